/*
 * Stand-in for the EJS library's ControlButton, which no registry serves: a JButton with an image
 * from the classpath; a click runs its action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> clicked()); }

  protected void clicked() { action("action"); }

  @Override public Object getObject() { return button; }

  @Override protected void apply(String name, Object value) {
    if (name.equals("image")) button.setIcon(icon(value));
  }
}
