/*
 * Stand-in for the EJS library's ControlPolygon2D, which no registry serves: an ElementPolygon with
 * xData, yData, its x/y offset and enabledPosition ENABLED_Y; a drag writes the variable of y.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlPolygon2D extends ControlElement {
  private final ElementPolygon polygon = new ElementPolygon();

  public ControlPolygon2D() { polygon.setOnMove(() -> variableChanged("y", polygon.getY())); }

  @Override public Object getObject() { return polygon; }

  @Override protected void apply(String name, Object value) {
    switch (name) {
      case "xData" -> polygon.setXData((double[]) value);
      case "yData" -> polygon.setYData((double[]) value);
      case "x" -> polygon.setX(toDouble(value));
      case "y" -> polygon.setY(toDouble(value));
      case "enabledPosition" -> polygon.setEnabledY("ENABLED_Y".equals(value));
      default -> { }
    }
  }
}
