/*
 * Stand-in for an element of the Open Source Physics 2D drawing library, which no registry serves:
 * something drawn at x, y in the world coordinates of a DrawingPanel2D. One enabled in y can be
 * dragged up and down; its onMove runs after each such move.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public abstract class Element {
  DrawingPanel2D panel;
  private double x, y;
  private boolean enabledY;
  private Runnable onMove;

  public double getX() { return x; }

  public double getY() { return y; }

  public void setX(double x) { this.x = x; repaint(); }

  public void setY(double y) { this.y = y; repaint(); }

  public void setEnabledY(boolean enabledY) { this.enabledY = enabledY; }

  public void setOnMove(Runnable onMove) { this.onMove = onMove; }

  boolean isEnabledY() { return enabledY; }

  void moveY(double distance) {
    setY(y + distance);
    if (onMove != null) onMove.run();
  }

  void repaint() { if (panel != null) panel.repaint(); }

  /** Whether the world point lies on this element. */
  abstract boolean contains(Point2D point);

  /** Draws this element; the transform takes world coordinates to pixels. */
  abstract void draw(Graphics2D graphics, AffineTransform transform);
}
