/*
 * Stand-in for the polygon of the Open Source Physics 2D drawing library, which no registry serves:
 * the closed outline through xData, yData, shifted by the element's x, y.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public class ElementPolygon extends Element {
  private double[] xData = new double[0], yData = new double[0];

  public void setXData(double[] xData) { this.xData = xData; repaint(); }

  public void setYData(double[] yData) { this.yData = yData; repaint(); }

  private Path2D outline() {
    Path2D outline = new Path2D.Double();
    for (int i = 0; i < Math.min(xData.length, yData.length); i++) {
      if (i == 0) outline.moveTo(xData[i] + getX(), yData[i] + getY());
      else outline.lineTo(xData[i] + getX(), yData[i] + getY());
    }
    if (outline.getCurrentPoint() != null) outline.closePath();
    return outline;
  }

  @Override boolean contains(Point2D point) { return outline().contains(point); }

  @Override void draw(Graphics2D graphics, AffineTransform transform) { graphics.draw(transform.createTransformedShape(outline())); }
}
