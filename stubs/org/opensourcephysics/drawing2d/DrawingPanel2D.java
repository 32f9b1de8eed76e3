/*
 * Stand-in for the drawing panel of the Open Source Physics 2D drawing library, which no registry
 * serves: a JPanel that draws its elements in the world window minimumX..maximumX by
 * minimumY..maximumY, y up, centred; square keeps one scale for both axes. Pressing inside an
 * element enabled in y and dragging moves it up and down.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  private final List<Element> elements = new ArrayList<>();
  private double minimumX, maximumX = 1, minimumY, maximumY = 1;
  private boolean square;
  private Element dragged;
  private double dragY;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent event) {
        Point2D point = toWorld(event);
        dragged = null;
        for (Element element : elements) if (element.isEnabledY() && element.contains(point)) dragged = element;
        dragY = point.getY();
      }

      @Override public void mouseDragged(MouseEvent event) {
        if (dragged == null) return;
        double y = toWorld(event).getY();
        dragged.moveY(y - dragY);
        dragY = y;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) {
    elements.add(element);
    element.panel = this;
    repaint();
  }

  public void setMinimumX(double minimumX) { this.minimumX = minimumX; repaint(); }

  public void setMaximumX(double maximumX) { this.maximumX = maximumX; repaint(); }

  public void setMinimumY(double minimumY) { this.minimumY = minimumY; repaint(); }

  public void setMaximumY(double maximumY) { this.maximumY = maximumY; repaint(); }

  public void setSquare(boolean square) { this.square = square; repaint(); }

  /** Takes world coordinates to this panel's pixels. */
  public AffineTransform getPixelTransform() {
    double scaleX = getWidth() / (maximumX - minimumX), scaleY = getHeight() / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    AffineTransform transform = AffineTransform.getTranslateInstance(
        (getWidth() - scaleX * (maximumX - minimumX)) / 2, (getHeight() + scaleY * (maximumY - minimumY)) / 2);
    transform.scale(scaleX, -scaleY);
    transform.translate(-minimumX, -minimumY);
    return transform;
  }

  private Point2D toWorld(MouseEvent event) {
    try {
      return getPixelTransform().inverseTransform(event.getPoint(), new Point2D.Double());
    } catch (NoninvertibleTransformException exception) {
      throw new IllegalStateException(exception);
    }
  }

  @Override protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D graphics2D = (Graphics2D) graphics;
    graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    AffineTransform transform = getPixelTransform();
    for (Element element : elements) element.draw(graphics2D, transform);
  }
}
