/*
 * Stand-in for the EJS library's ControlText2D, which no registry serves: an ElementText with x, y,
 * text and font "Name,STYLE,size"; its lower-left corner sits at x, y.
 */
package org.colos.ejs.library.control.drawing2d;

import java.awt.Font;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement {
  private final ElementText text = new ElementText();

  @Override public Object getObject() { return text; }

  @Override protected void apply(String name, Object value) {
    switch (name) {
      case "x" -> text.setX(toDouble(value));
      case "y" -> text.setY(toDouble(value));
      case "text" -> text.setText(value.toString());
      case "font" -> text.setFont(Font.decode(value.toString().replace(',', '-')));
      default -> { }
    }
  }
}
