/*
 * Builds a Swing window whose drawing panel shows two polygons drawn from the same model point
 * arrays, with a vertical slider beside them and a hidden panel holding play/pause and reset
 * buttons. The constructor links view and model both ways, resets the model, creates every control
 * on the event dispatch thread, then registers one listener per model variable. Values flow both
 * ways by name: read(String) copies one control value into the matching model field, and
 * propagateValues pushes every model field whose flag allows it back into the controls.
 * blockVariable clears a flag so a variable the user is editing is not overwritten; read for that
 * name or reset sets it again.
 */
package users.ntnu.fkh.illusion_samesize_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * Exposes each created control as a public field so other code can reach the Swing and drawing
 * objects directly; these fields stay null until createControl has run.
 */
class illusion_samesizeView extends EjsControl implements View {
  /**
   * Used for the play/pause state pushed in propagateValues and for translateString lookups of
   * titles, texts and image paths.
   */
  private illusion_samesizeSimulation _simulation;
  /**
   * The model whose public fields read(String) writes and propagateValues reads; fetched from the
   * simulation and cast in the constructor.
   */
  private illusion_samesize _model;

  public Component drawingFrame;
  public DrawingPanel2D drawingPanel;
  public ElementPolygon polygon;
  public ElementPolygon polygon2;
  public ElementText text;
  public JPanel panel;
  public JPanel buttonsPanel;
  public JButton playPauseButton;
  public JButton resetButton;
  public JSliderDouble slider;

  /**
   * One flag per model variable, all starting true. propagateValues only pushes a model value to
   * the view while its flag is true; blockVariable sets it false, and read(String) and reset set
   * it true again.
   */
  private boolean __t_canBeChanged__ = true,
                  __dt_canBeChanged__ = true,
                  __range_canBeChanged__ = true,
                  __xmin_canBeChanged__ = true,
                  __xmax_canBeChanged__ = true,
                  __ymin_canBeChanged__ = true,
                  __ymax_canBeChanged__ = true,
                  __size_canBeChanged__ = true,
                  __pi_canBeChanged__ = true,
                  __stroke_canBeChanged__ = true,
                  __npt_canBeChanged__ = true,
                  __n_canBeChanged__ = true,
                  __n2_canBeChanged__ = true,
                  __x_canBeChanged__ = true,
                  __y_canBeChanged__ = true,
                  __ci_canBeChanged__ = true,
                  __dc_canBeChanged__ = true,
                  __c_canBeChanged__ = true,
                  __d_canBeChanged__ = true,
                  __r1_canBeChanged__ = true,
                  __r2_canBeChanged__ = true,
                  __xr_canBeChanged__ = true,
                  __y0_canBeChanged__ = true,
                  __dy_canBeChanged__ = true;

  /**
   * Order matters here: the model is reset before the first update so the controls start from
   * initial values, and listeners are added only after the controls exist and simulation updates
   * are back on.
   */
  public illusion_samesizeView(illusion_samesizeSimulation _simulation,String _name,Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // Throws ClassCastException if the simulation's model is not an illusion_samesize.
    _model = (illusion_samesize) _simulation.getModel();
    // Back-reference so model code can reach this view and its control fields.
    _model._view = this;

    // Registers the names "_simulation" and "_model", which the action strings in createControl,
    // such as "_model._onExit()", refer to.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);

    _model._resetModel();
    initialize();
    // Simulation updates stay off while controls are built and first filled, and are switched back
    // on after the second update.
    setUpdateSimulation(false);
    // If the jnlp.codebase property is unset, System.getProperty returns null, the URL constructor
    // throws, and the empty catch leaves the codebase unset.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception _exc) {}
    update();
    // invokeAndWait blocks until createControl finishes, so the lines after it see every element.
    // If it fails, the stack trace is printed and construction goes on with the control fields
    // possibly still null.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {public void run() {createControl(); }});
      } catch(InvocationTargetException _exc) { _exc.printStackTrace(); } catch(InterruptedException _exc) { _exc.printStackTrace(); }
    }
    // Runs only after the elements exist, since the menu entries are built from them.
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Each listener ties a view variable to an apply call with the same name; the names match the
    // cases in read(String), blockVariable and the flags.
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("size","apply(\"size\")");
    addListener("pi","apply(\"pi\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("npt","apply(\"npt\")");
    addListener("n","apply(\"n\")");
    addListener("n2","apply(\"n2\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("ci","apply(\"ci\")");
    addListener("dc","apply(\"dc\")");
    addListener("c","apply(\"c\")");
    addListener("d","apply(\"d\")");
    addListener("r1","apply(\"r1\")");
    addListener("r2","apply(\"r2\")");
    addListener("xr","apply(\"xr\")");
    addListener("y0","apply(\"y0\")");
    addListener("dy","apply(\"dy\")");
  }

  /**
   * Does nothing; values come back into the model one variable at a time through read(String).
   */
  public void read() {  }

  /**
   * Copies the control value named by _interaction into the model field of the same name and
   * clears that variable's block. The names are distinct, so at most one branch runs; an unknown
   * or null name changes nothing.
   */
  public void read(String _interaction) {
    if("t".equals(_interaction)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_interaction)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("range".equals(_interaction)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("xmin".equals(_interaction)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_interaction)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_interaction)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_interaction)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("size".equals(_interaction)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("pi".equals(_interaction)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if("stroke".equals(_interaction)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if("npt".equals(_interaction)) {
      // npt, n and n2 are read with getInt because the model holds them as ints; every other
      // scalar uses getDouble.
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if("n".equals(_interaction)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("n2".equals(_interaction)) {
      _model.n2 = getInt("n2");
      __n2_canBeChanged__ = true;
    }
    if("x".equals(_interaction)) {
      // Copies into the model's existing array rather than replacing it, up to the shorter of the
      // two lengths. With 5 values and a model array of 3, only the first 3 are copied; with 2
      // values and a model array of 4, the last 2 model entries keep their old values. The cast
      // throws if the stored value is not a double[].
      double[] array = (double[]) getValue("x").getObject();
      int length = array.length;
      if(length > _model.x.length) length = _model.x.length;
      for(int index=0;index<length;index++) _model.x[index] = array[index];
      __x_canBeChanged__ = true;
    }
    if("y".equals(_interaction)) {
      // Same bounded in-place copy as for x, applied to the y array.
      double[] array = (double[]) getValue("y").getObject();
      int length = array.length;
      if(length > _model.y.length) length = _model.y.length;
      for(int index=0;index<length;index++) _model.y[index] = array[index];
      __y_canBeChanged__ = true;
    }
    if("ci".equals(_interaction)) {
      _model.ci = getDouble("ci");
      __ci_canBeChanged__ = true;
    }
    if("dc".equals(_interaction)) {
      _model.dc = getDouble("dc");
      __dc_canBeChanged__ = true;
    }
    if("c".equals(_interaction)) {
      _model.c = getDouble("c");
      __c_canBeChanged__ = true;
    }
    if("d".equals(_interaction)) {
      _model.d = getDouble("d");
      __d_canBeChanged__ = true;
    }
    if("r1".equals(_interaction)) {
      _model.r1 = getDouble("r1");
      __r1_canBeChanged__ = true;
    }
    if("r2".equals(_interaction)) {
      _model.r2 = getDouble("r2");
      __r2_canBeChanged__ = true;
    }
    if("xr".equals(_interaction)) {
      _model.xr = getDouble("xr");
      __xr_canBeChanged__ = true;
    }
    if("y0".equals(_interaction)) {
      _model.y0 = getDouble("y0");
      __y0_canBeChanged__ = true;
    }
    if("dy".equals(_interaction)) {
      _model.dy = getDouble("dy");
      __dy_canBeChanged__ = true;
    }
  }

  /**
   * The play and pause state is always pushed because playPauseButton's state is bound to
   * _isPaused. Each model variable is pushed only while its flag is true, so a blocked variable
   * keeps the value shown in its control.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__range_canBeChanged__) setValue("range",_model.range);
    if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if(__size_canBeChanged__) setValue("size",_model.size);
    if(__pi_canBeChanged__) setValue("pi",_model.pi);
    if(__stroke_canBeChanged__) setValue("stroke",_model.stroke);
    if(__npt_canBeChanged__) setValue("npt",_model.npt);
    if(__n_canBeChanged__) setValue("n",_model.n);
    if(__n2_canBeChanged__) setValue("n2",_model.n2);
    // The model's x and y arrays are handed over as they are; both polygons are bound to these
    // names.
    if(__x_canBeChanged__) setValue("x",_model.x);
    if(__y_canBeChanged__) setValue("y",_model.y);
    if(__ci_canBeChanged__) setValue("ci",_model.ci);
    if(__dc_canBeChanged__) setValue("dc",_model.dc);
    if(__c_canBeChanged__) setValue("c",_model.c);
    if(__d_canBeChanged__) setValue("d",_model.d);
    if(__r1_canBeChanged__) setValue("r1",_model.r1);
    if(__r2_canBeChanged__) setValue("r2",_model.r2);
    if(__xr_canBeChanged__) setValue("xr",_model.xr);
    if(__y0_canBeChanged__) setValue("y0",_model.y0);
    if(__dy_canBeChanged__) setValue("dy",_model.dy);
  }

  /**
   * Marks one variable as blocked so propagateValues stops overwriting its control; an unknown
   * name has no effect. The block lasts until read(String) gets that name or reset runs.
   */
  public void blockVariable(String _varname) {
    if("t".equals(_varname)) __t_canBeChanged__ = false;
    if("dt".equals(_varname)) __dt_canBeChanged__ = false;
    if("range".equals(_varname)) __range_canBeChanged__ = false;
    if("xmin".equals(_varname)) __xmin_canBeChanged__ = false;
    if("xmax".equals(_varname)) __xmax_canBeChanged__ = false;
    if("ymin".equals(_varname)) __ymin_canBeChanged__ = false;
    if("ymax".equals(_varname)) __ymax_canBeChanged__ = false;
    if("size".equals(_varname)) __size_canBeChanged__ = false;
    if("pi".equals(_varname)) __pi_canBeChanged__ = false;
    if("stroke".equals(_varname)) __stroke_canBeChanged__ = false;
    if("npt".equals(_varname)) __npt_canBeChanged__ = false;
    if("n".equals(_varname)) __n_canBeChanged__ = false;
    if("n2".equals(_varname)) __n2_canBeChanged__ = false;
    if("x".equals(_varname)) __x_canBeChanged__ = false;
    if("y".equals(_varname)) __y_canBeChanged__ = false;
    if("ci".equals(_varname)) __ci_canBeChanged__ = false;
    if("dc".equals(_varname)) __dc_canBeChanged__ = false;
    if("c".equals(_varname)) __c_canBeChanged__ = false;
    if("d".equals(_varname)) __d_canBeChanged__ = false;
    if("r1".equals(_varname)) __r1_canBeChanged__ = false;
    if("r2".equals(_varname)) __r2_canBeChanged__ = false;
    if("xr".equals(_varname)) __xr_canBeChanged__ = false;
    if("y0".equals(_varname)) __y0_canBeChanged__ = false;
    if("dy".equals(_varname)) __dy_canBeChanged__ = false;
  }

  /**
   * Adds each element after its parent, since every child names its parent by element name.
   * Unquoted property values such as "xmin" or "dy" name variables bound by name, while the quoted
   * defaults passed to translateString are literal text.
   */
  private void createControl() {
    ControlElement ctrl;
    // An invisible 100 by 100 frame, added first and never used as a parent by the other elements.
    ctrl = addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_");
    ctrl.setProperty("waitForReset","true");
    ctrl.setProperty("visible","false");
    ctrl.setProperty("background","green");
    ctrl.setProperty("size","100,100");
    ctrl = addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"drawingFrame");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("exit","true");
    // Closing the drawing frame calls the model's _onExit method.
    ctrl.setProperty("onExit","_model._onExit()");
    ctrl.setProperty("waitForReset","true");
    ctrl.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""));
    ctrl.setProperty("layout","border");
    ctrl.setProperty("visible","true");
    ctrl.setProperty("size",_simulation.translateString("View.drawingFrame.size","\"501,401\""));
    drawingFrame = (Component) ctrl.getObject();
    ctrl = addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"drawingPanel");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("position","center");
    ctrl.setProperty("parent","drawingFrame");
    // Autoscaling is off, so the visible range comes only from xmin, xmax, ymin and ymax, which
    // change whenever those model values are pushed.
    ctrl.setProperty("autoscaleX","false");
    ctrl.setProperty("autoscaleY","false");
    ctrl.setProperty("minimumX","xmin");
    ctrl.setProperty("maximumX","xmax");
    ctrl.setProperty("minimumY","ymin");
    ctrl.setProperty("maximumY","ymax");
    ctrl.setProperty("square","true");
    drawingPanel = (DrawingPanel2D) ctrl.getObject();
    ctrl = addElement(new org.colos.ejs.library.control.drawing2d.ControlPolygon2D(),"polygon");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","drawingPanel");
    ctrl.setProperty("xData","x");
    ctrl.setProperty("yData","y");
    polygon = (ElementPolygon) ctrl.getObject();
    // Uses the same x and y arrays as polygon, so both outlines have the same shape; its vertical
    // position is bound to dy, which is the slider's variable.
    ctrl = addElement(new org.colos.ejs.library.control.drawing2d.ControlPolygon2D(),"polygon2");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","drawingPanel");
    ctrl.setProperty("xData","x");
    ctrl.setProperty("yData","y");
    ctrl.setProperty("y","dy");
    ctrl.setProperty("enabledPosition","ENABLED_Y");
    ctrl.setProperty("sensitivity","0");
    polygon2 = (ElementPolygon) ctrl.getObject();
    ctrl = addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(),"text");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","drawingPanel");
    ctrl.setProperty("x","xmin");
    // The text's y position comes from a model method, while its x position is bound to xmin.
    ctrl.setProperty("y","%_model._method_for_text_y()%");
    ctrl.setProperty("pixelSize","true");
    ctrl.setProperty("text",_simulation.translateString("View.text.text","\"Are they the same size? drag the slider to find out!\""));
    ctrl.setProperty("font","Monospaced,BOLD,20");
    ctrl.setProperty("elementposition","SOUTH_WEST");
    text = (ElementText) ctrl.getObject();
    ctrl = addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("position","south");
    ctrl.setProperty("parent","drawingFrame");
    ctrl.setProperty("layout","border");
    // The panel holding the play/pause and reset buttons starts hidden, and reset hides it again.
    ctrl.setProperty("visible","false");
    panel = (JPanel) ctrl.getObject();
    ctrl = addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonsPanel");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("position","east");
    ctrl.setProperty("parent","panel");
    ctrl.setProperty("layout","HBOX");
    ctrl.setProperty("borderType","LOWERED_ETCHED");
    buttonsPanel = (JPanel) ctrl.getObject();
    ctrl = addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"playPauseButton");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","buttonsPanel");
    // The button shows imageOn or imageOff and calls actionOn or actionOff according to _isPaused.
    ctrl.setProperty("variable","_isPaused");
    ctrl.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"));
    ctrl.setProperty("actionOn","_model._method_for_playPauseButton_actionOn()");
    ctrl.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    ctrl.setProperty("actionOff","_model._method_for_playPauseButton_actionOff()");
    playPauseButton = (JButton) ctrl.getObject();
    ctrl = addElement(new org.colos.ejs.library.control.swing.ControlButton(),"resetButton");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("parent","buttonsPanel");
    ctrl.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    ctrl.setProperty("action","_model._method_for_resetButton_action()");
    resetButton = (JButton) ctrl.getObject();
    // Writes dy within the ymin to ymax range, so dragging it moves polygon2 across the same
    // vertical span that the drawing panel shows.
    ctrl = addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"slider");
    ctrl.setProperty("_ejs_SecondAction_","updateAfterModelAction()");
    ctrl.setProperty("position","east");
    ctrl.setProperty("parent","drawingFrame");
    ctrl.setProperty("variable","dy");
    ctrl.setProperty("minimum","ymin");
    ctrl.setProperty("maximum","ymax");
    ctrl.setProperty("orientation","VERTICAL");
    slider = (JSliderDouble) ctrl.getObject();
  }

  /**
   * Sets the fixed, non-bound properties back to their startup values; bound values such as the
   * axis limits and dy are left to the variable bindings. Every block is then cleared before
   * super.reset, so each model value can reach its control again.
   */
  public void reset() {
    ControlElement ctrl;
    ctrl = getElement("drawingFrame");
    ctrl.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""));
    ctrl.setProperty("visible","true");
    ctrl = getElement("drawingPanel");
    ctrl.setProperty("autoscaleX","false");
    ctrl.setProperty("autoscaleY","false");
    ctrl.setProperty("square","true");
    // Nothing is set on polygon, since all its properties are bound to the x and y variables.
    ctrl = getElement("polygon");
    ctrl = getElement("polygon2");
    ctrl.setProperty("enabledPosition","ENABLED_Y");
    ctrl.setProperty("sensitivity","0");
    ctrl = getElement("text");
    ctrl.setProperty("pixelSize","true");
    ctrl.setProperty("text",_simulation.translateString("View.text.text","\"Are they the same size? drag the slider to find out!\""));
    ctrl.setProperty("font","Monospaced,BOLD,20");
    ctrl.setProperty("elementposition","SOUTH_WEST");
    ctrl = getElement("panel");
    ctrl.setProperty("visible","false");
    ctrl = getElement("buttonsPanel");
    ctrl.setProperty("borderType","LOWERED_ETCHED");
    ctrl = getElement("playPauseButton");
    ctrl.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"));
    ctrl.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    ctrl = getElement("resetButton");
    ctrl.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    ctrl = getElement("slider");
    ctrl.setProperty("orientation","VERTICAL");
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __n2_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __ci_canBeChanged__ = true;
    __dc_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __r1_canBeChanged__ = true;
    __r2_canBeChanged__ = true;
    __xr_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __dy_canBeChanged__ = true;
    super.reset();
  }

}
