/*
 * Stand-in for the text of the Open Source Physics 2D drawing library, which no registry serves: a
 * line of text in a font of pixel size, its lower-left corner at the element's x, y.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class ElementText extends Element {
  private String text = "";
  private Font font;

  public String getText() { return text; }

  public void setText(String text) { this.text = text; repaint(); }

  public void setFont(Font font) { this.font = font; repaint(); }

  @Override boolean contains(Point2D point) { return false; }

  @Override void draw(Graphics2D graphics, AffineTransform transform) {
    Point2D corner = transform.transform(new Point2D.Double(getX(), getY()), null);
    if (font != null) graphics.setFont(font);
    graphics.drawString(text, (float) corner.getX(), (float) corner.getY() - graphics.getFontMetrics().getDescent());
  }
}
