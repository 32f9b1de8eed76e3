/*
 * Stand-in for the EJS library's ControlFrame, which no registry serves: a JFrame with title, size
 * "w,h", visible, layout and exit; closing it runs its onExit action, and with exit true then ends
 * the program.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) { run("onExit"); }
    });
  }

  @Override public Object getObject() { return frame; }

  @Override protected void apply(String name, Object value) {
    switch (name) {
      case "title" -> frame.setTitle(value.toString());
      case "size" -> {
        String[] size = value.toString().split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        frame.validate();
      }
      case "visible" -> frame.setVisible(toBoolean(value));
      case "layout" -> layout(frame.getContentPane(), value);
      case "exit" -> frame.setDefaultCloseOperation(toBoolean(value) ? JFrame.EXIT_ON_CLOSE : JFrame.DISPOSE_ON_CLOSE);
      default -> { }
    }
  }
}
