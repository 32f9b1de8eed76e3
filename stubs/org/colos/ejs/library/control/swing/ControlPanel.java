/*
 * Stand-in for the EJS library's ControlPanel, which no registry serves: a JPanel with layout
 * "border" or "HBOX", and visible.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override public Object getObject() { return panel; }

  @Override protected void apply(String name, Object value) {
    if (name.equals("layout")) layout(panel, value);
    if (name.equals("visible")) panel.setVisible(toBoolean(value));
  }
}
