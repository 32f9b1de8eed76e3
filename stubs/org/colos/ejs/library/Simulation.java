/*
 * Stand-in for the EJS library's Simulation (org.colos.ejs.library), which no registry serves: it
 * joins a model and its view, plays (a Swing timer that refreshes the view) and pauses, resets,
 * and answers the calls of the view. Only what this project calls.
 */
package org.colos.ejs.library;

import javax.swing.Timer;

public abstract class Simulation {
  private Object model;
  private View view;
  private final Timer timer = new Timer(100, e -> updateAfterModelAction());

  public void setModel(Object model) { this.model = model; }

  public Object getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  /** No translations ship: every key gets its default. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  /** Copies one variable from the view into the model. */
  public void apply(String variable) { view.read(variable); }

  public void updateAfterModelAction() { view.update(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  /** Pauses, gives the model its starting values and resets the view. */
  public void reset() {
    pause();
    resetModel();
    view.reset();
  }

  protected abstract void resetModel();
}
