/*
 * Stand-in for the EJS library's JSliderDouble, which no registry serves: a JSlider whose value is a
 * double from a minimum to a maximum, in 1000 steps.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private double minimum, maximum = 1;

  public JSliderDouble() { super(0, 1000, 0); }

  public void setDoubleMinimum(double minimum) { this.minimum = minimum; }

  public void setDoubleMaximum(double maximum) { this.maximum = maximum; }

  public void setDoubleValue(double value) { setValue((int) Math.round((value - minimum) / (maximum - minimum) * getMaximum())); }

  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / getMaximum(); }
}
