/*
 * Stand-in for the EJS library's ControlDrawingPanel, which no registry serves: a DrawingPanel2D
 * with its world window minimumX..maximumX, minimumY..maximumY and square; its children are drawn
 * elements.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override public Object getObject() { return panel; }

  @Override protected void add(ControlElement child) { panel.addElement((Element) child.getObject()); }

  @Override protected void apply(String name, Object value) {
    switch (name) {
      case "minimumX" -> panel.setMinimumX(toDouble(value));
      case "maximumX" -> panel.setMaximumX(toDouble(value));
      case "minimumY" -> panel.setMinimumY(toDouble(value));
      case "maximumY" -> panel.setMaximumY(toDouble(value));
      case "square" -> panel.setSquare(toBoolean(value));
      default -> { }
    }
  }
}
