/*
 * Stand-in for the EJS library's ControlElement (org.colos.ejs.library.control), which no registry
 * serves: one element of a view. A property's value is a call between % signs, evaluated again on
 * each update; or the name of a variable of the control, bound to it and refreshed on each update;
 * or else a constant, with its surrounding double quotes taken off. Every element takes "parent"
 * (the name of its container), "position" (its place there) and "_ejs_SecondAction_" (run after its
 * own action, or after it writes a variable).
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class ControlElement {
  EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, Object> properties = new HashMap<>();
  private boolean applying;

  public abstract Object getObject();

  /** Shows a property's value on the element's object; a property that has no effect is ignored. */
  protected abstract void apply(String name, Object value);

  public ControlElement setProperty(String name, String value) {
    bindings.remove(name);
    if (value.startsWith("%") || control.hasValue(value)) bindings.put(name, value);
    set(name, bindings.containsKey(name) ? resolve(value) : value.replaceAll("^\"|\"$", ""));
    return this;
  }

  void refresh() { bindings.forEach((name, value) -> set(name, resolve(value))); }

  private Object resolve(String value) {
    return value.startsWith("%") ? control.invoke(value.substring(1, value.length() - 1)) : control.value(value);
  }

  private void set(String name, Object value) {
    properties.put(name, value);
    applying = true;
    if (name.equals("parent")) control.getElement((String) value).add(this);
    else apply(name, value);
    applying = false;
  }

  protected Object property(String name) { return properties.get(name); }

  /** Places a child's object in this element's container, at the child's border position. */
  protected void add(ControlElement child) {
    Object position = child.property("position");
    ((Container) getObject()).add((Component) child.getObject(),
        position == null ? null : Character.toUpperCase(position.toString().charAt(0)) + position.toString().substring(1));
    ((Component) getObject()).revalidate();
  }

  /** Runs the action held by a property, then the second action. */
  protected void action(String property) {
    run(property);
    run("_ejs_SecondAction_");
  }

  protected void run(String property) {
    Object action = property(property);
    if (action != null) control.invoke(action.toString());
  }

  /** A person changed the value that a property shows: writes its variable, then the second action. */
  protected void variableChanged(String property, Object value) {
    if (applying) return;
    control.variableChanged(bindings.get(property), value);
    run("_ejs_SecondAction_");
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) { return Boolean.parseBoolean(value.toString()); }

  protected static void layout(Container container, Object layout) {
    container.setLayout("HBOX".equals(layout) ? new BoxLayout(container, BoxLayout.X_AXIS) : new BorderLayout());
  }

  /** The image at this classpath path, or no icon when none ships there. */
  protected static Icon icon(Object path) {
    URL url = path == null ? null : ControlElement.class.getResource(path.toString());
    return url == null ? null : new ImageIcon(url);
  }
}
