/*
 * Stand-in for the EJS library's ControlSlider, which no registry serves: a JSliderDouble that
 * shows its variable between minimum and maximum; moving it writes the variable.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() { slider.addChangeListener(event -> variableChanged("variable", slider.getDoubleValue())); }

  @Override public Object getObject() { return slider; }

  @Override protected void apply(String name, Object value) {
    if (name.equals("minimum")) slider.setDoubleMinimum(toDouble(value));
    if (name.equals("maximum")) slider.setDoubleMaximum(toDouble(value));
    if (name.equals("orientation")) slider.setOrientation("VERTICAL".equals(value) ? JSlider.VERTICAL : JSlider.HORIZONTAL);
    // the knob's place depends on the range, so it is set again whatever changed
    if (property("variable") != null) slider.setDoubleValue(toDouble(property("variable")));
  }
}
