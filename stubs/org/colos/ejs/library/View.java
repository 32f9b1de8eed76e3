/*
 * Stand-in for the EJS library's View (org.colos.ejs.library), which no registry serves: only what
 * the stand-in Simulation calls on its view.
 */
package org.colos.ejs.library;

public interface View {
  void read(String variable);

  void update();

  void reset();
}
