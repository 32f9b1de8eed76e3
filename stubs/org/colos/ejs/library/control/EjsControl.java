/*
 * Stand-in for the EJS library's EjsControl (org.colos.ejs.library.control), which no registry
 * serves: it holds the view's variables, its elements and its named targets, runs the listener of
 * a variable that an element changes, and runs actions on the targets by reflection. Only what
 * this project calls.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class EjsControl {
  private final Object defaultTarget;
  private final Map<String, Object> targets = new HashMap<>(), values = new HashMap<>();
  private final Map<String, String> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  public interface Value { Object getObject(); }

  public EjsControl(Object defaultTarget, String name, Frame owner) { this.defaultTarget = defaultTarget; }

  /** Pushes the model's values into the view with setValue. */
  public abstract void propagateValues();

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Nothing to prepare: each element is made when it is added. */
  public void initialize() { }

  /** While false, a variable that an element changes runs no listener. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Button images load from the classpath, so no codebase is kept. */
  public void setUserCodebase(java.net.URL codebase) { }

  /** This stand-in has no menus. */
  public void addElementsMenuEntries() { }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void reset() { update(); }

  public void addListener(String variable, String action) { listeners.put(variable, action); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  public Value getValue(String name) { return () -> values.get(name); }

  public void setValue(String name, Object value) { values.put(name, value); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  boolean hasValue(String name) { return values.containsKey(name); }

  Object value(String name) { return values.get(name); }

  /** An element wrote a new value into a variable: runs that variable's listener. */
  void variableChanged(String variable, Object value) {
    setValue(variable, value);
    if (updateSimulation && listeners.containsKey(variable)) invoke(listeners.get(variable));
  }

  /** Runs "[target.]method()" or "method(\"argument\")" and returns what the method returns. */
  Object invoke(String action) {
    int open = action.indexOf('('), dot = action.lastIndexOf('.', open);
    Object target = dot < 0 ? defaultTarget : targets.get(action.substring(0, dot));
    String method = action.substring(dot + 1, open), argument = action.substring(open + 1, action.lastIndexOf(')'));
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class).invoke(target, argument.replace("\"", ""));
    } catch (ReflectiveOperationException exception) {
      throw new IllegalStateException("cannot run " + action, exception);
    }
  }
}
