/*
 * Stand-in for the EJS library's ControlTwoStateButton, which no registry serves: while its
 * variable is true it shows imageOn and a click runs actionOn; else imageOff and actionOff.
 */
package org.colos.ejs.library.control.swing;

public class ControlTwoStateButton extends ControlButton {
  private boolean on() { return toBoolean(property("variable")); }

  @Override protected void clicked() { action(on() ? "actionOn" : "actionOff"); }

  @Override protected void apply(String name, Object value) {
    if (name.equals("variable") || name.startsWith("image")) button.setIcon(icon(property(on() ? "imageOn" : "imageOff")));
  }
}
