/*
 * Starts the whole program once per test, as main would, then works its frame through its own
 * components the way a person would: slider moves, mouse drags on the drawing panel, button
 * clicks. Painted pixels are checked by drawing the panel into an offscreen image rather than
 * reading the screen. Each test ends by pausing the timer and disposing of the frame, so no window
 * or timer is left for the next test.
 */
package users.ntnu.fkh.illusion_samesize_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs under a display (xvfb-run): the program as main starts it, then the jobs a person does. */
public class illusion_samesizeTest {
  private illusion_samesize model;
  private illusion_samesizeView view;
  private double start;

  @Before public void startTheProgram() throws Exception {
    model = new illusion_samesize();
    view = model._view;
    start = model.dy;
    // Waits until Swing events queued before this point have run, so the frame is realised before
    // any test looks at it.
    SwingUtilities.invokeAndWait(() -> { });
  }

  @After public void closeTheFrame() {
    model._simulation.pause();
    ((Frame) view.drawingFrame).dispose();
  }

  private Point2D pixel(double x, double y) {
    return view.drawingPanel.getPixelTransform().transform(new Point2D.Double(x, y), null);
  }

  /** Whether the drawing panel, painted now, shows a line within a pixel of this world point. */
  private boolean drawnAt(double x, double y) {
    // The panel paints into a fresh image of its own size, so the check does not depend on what
    // the screen last showed.
    BufferedImage image = new BufferedImage(view.drawingPanel.getWidth(), view.drawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
    view.drawingPanel.paint(image.getGraphics());
    Point2D pixel = pixel(x, y);
    // A 3×3 neighbourhood allows for the truncation to int pixels and for antialiased lines that
    // miss the exact pixel.
    for (int i = -1; i <= 1; i++) {
      for (int j = -1; j <= 1; j++) {
        if (image.getRGB((int) pixel.getX() + i, (int) pixel.getY() + j) != view.drawingPanel.getBackground().getRGB()) return true;
      }
    }
    return false;
  }

  private void mouse(int id, Point2D pixel) {
    view.drawingPanel.dispatchEvent(new MouseEvent(view.drawingPanel, id, 0, InputEvent.BUTTON1_DOWN_MASK,
        (int) pixel.getX(), (int) pixel.getY(), 1, false, MouseEvent.BUTTON1));
  }

  @Test public void startOpensTheFrameWithBothShapesTheQuestionAndTheSlider() {
    Frame frame = (Frame) view.drawingFrame;
    assertTrue(frame.isVisible());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Dimension(501, 401), frame.getSize());
    assertTrue(view.slider.isShowing());
    assertEquals("Are they the same size? drag the slider to find out!", view.text.getText());
    assertTrue(drawnAt(model.x[0], model.y[0]));
    assertTrue(drawnAt(model.x[0], model.y[0] + model.dy));
    // Halfway between the two copies of the first outline point nothing is drawn, so at the
    // starting dy the copies are apart.
    assertFalse(drawnAt(model.x[0], model.y[0] + model.dy / 2));
  }

  @Test public void theSliderMovesTheSecondShape() {
    view.slider.setValue(view.slider.getMaximum() / 4);
    // A quarter of the slider's 1000 steps gives -5 when its range is -10..10: -10 + 20·250/1000.
    assertEquals(-5, model.dy, 1e-9);
    assertEquals(-5, view.getDouble("dy"), 1e-9);
    assertTrue(drawnAt(model.x[0], model.y[0] - 5));
    assertFalse(drawnAt(model.x[0], model.y[0] + start));
  }

  @Test public void theSliderFollowsTheRangeAndAModelValueIsNoInput() {
    model.ymin = -20;
    model.dy = 3.01;
    // The refresh sets the slider while ControlElement.applying is true, so variableChanged
    // returns early and the listener does not run.
    view.update();
    // had the refresh run the listener, dy would be rounded to the slider's steps
    assertEquals(3.01, model.dy, 0);
    // With a range of -20..10 each step is 0.03, so the knob can be off by half a step, 0.015.
    assertEquals(3.01, view.slider.getDoubleValue(), 0.02);
    view.slider.setValue(0);
    assertEquals(-20, model.dy, 1e-9);
  }

  @Test public void draggingTheSecondShapeMovesItUpOnlyAndTheSliderFollows() {
    // Midway between the arcs at x = xr lies only in the lower copy: -9 - 7.5 + 12 = -4.5, below
    // the upper copy's 0..6.
    Point2D inside = pixel(model.xr, model.y0 + model.dy + (model.r1 + model.r2) / 2);
    mouse(MouseEvent.MOUSE_PRESSED, inside);
    mouse(MouseEvent.MOUSE_DRAGGED, new Point2D.Double(inside.getX() + 40, inside.getY() - 60));
    mouse(MouseEvent.MOUSE_RELEASED, new Point2D.Double(inside.getX() + 40, inside.getY() - 60));
    // Only the 60 pixels up count; the x scale stands in for the y scale, which holds when the
    // panel is square.
    assertEquals(start + 60 / view.drawingPanel.getPixelTransform().getScaleX(), model.dy, 1e-9);
    assertTrue(drawnAt(model.x[0], model.y[0] + model.dy));
    assertEquals(model.dy, view.slider.getDoubleValue(), 0.02);
  }

  @Test public void playPauseButtonPlaysThenPauses() {
    view.playPauseButton.doClick();
    assertTrue(model._simulation.isPlaying());
    view.playPauseButton.doClick();
    assertFalse(model._simulation.isPlaying());
  }

  @Test public void resetPausesAndBringsTheSecondShapeBackEvenWhenBlocked() {
    view.playPauseButton.doClick();
    view.slider.setValue(0);
    view.blockVariable("dy");
    view.resetButton.doClick();
    assertFalse(model._simulation.isPlaying());
    assertEquals(start, model.dy, 0);
    assertEquals(start, view.getDouble("dy"), 0);
    assertTrue(drawnAt(model.x[0], model.y[0] + start));
  }

  @Test public void readCopiesIntoTheModelArrayAndABlockedVariableWaitsForRead() {
    double[] x = model.x;
    double fourth = x[3];
    view.setValue("x", new double[] {1, 2, 3});
    view.read("x");
    // read copies into the model's existing array; a shorter source leaves the rest, and a longer
    // one fills only the model's length.
    assertSame(x, model.x);
    assertArrayEquals(new double[] {1, 2, 3, fourth}, Arrays.copyOf(model.x, 4), 0);
    view.setValue("x", new double[x.length + 5]);
    view.read("x");
    assertEquals(0, model.x[x.length - 1], 0);

    // While dy is blocked, propagateValues leaves the view's value; read pulls that value back
    // into the model, and after it new model values propagate again.
    view.blockVariable("dy");
    model.dy = 4;
    view.propagateValues();
    assertEquals(start, view.getDouble("dy"), 0);
    view.read("dy");
    assertEquals(start, model.dy, 0);
    model.dy = 4;
    view.propagateValues();
    assertEquals(4, view.getDouble("dy"), 0);
  }
}
