package users.ntnu.fkh.illusion_samesize_pkg;

/**
 * The model: one ring segment, an arch, drawn twice by the view, the second time dy lower. At
 * dy = 0 the two lie on each other.
 */
public class illusion_samesize {
  public illusion_samesizeSimulation _simulation;
  public illusion_samesizeView _view;

  public double t, dt, range, xmin, xmax, ymin, ymax, size, pi, stroke;
  public int npt, n, n2;
  public double[] x, y;
  public double ci, dc, c, d, r1, r2, xr, y0, dy;

  public static void main(String[] _args) { new illusion_samesize(); }

  /** The simulation this creates builds the view, which gives the model its starting values. */
  public illusion_samesize() { new illusion_samesizeSimulation(this); }

  /**
   * Starting values. x and y get the outline of the ring segment around (xr, y0): the outer arc
   * (radius r2) walked by c from ci - dc to ci + dc, then the inner arc (radius r1) back by d.
   */
  public void _resetModel() {
    t = 0;
    dt = 0.1;
    range = 10;
    xmin = -range;
    xmax = range;
    ymin = -range;
    ymax = range;
    size = 1;
    pi = Math.PI;
    stroke = 1;
    n = 30;
    n2 = 2 * n;
    npt = n2;
    ci = pi / 2;
    dc = pi / 5;
    r1 = 9;
    r2 = 15;
    xr = 0;
    y0 = -9;
    // The tallest vertical cut through the segment is 6.76, so the second one starts just below.
    dy = -7.5;
    x = new double[npt];
    y = new double[npt];
    for (int i = 0; i < n; i++) {
      c = ci - dc + 2 * dc * i / (n - 1);
      x[i] = xr + r2 * Math.cos(c);
      y[i] = y0 + r2 * Math.sin(c);
      d = ci + dc - 2 * dc * i / (n - 1);
      x[n + i] = xr + r1 * Math.cos(d);
      y[n + i] = y0 + r1 * Math.sin(d);
    }
  }

  /** The text sits near the top, above both segments. */
  public double _method_for_text_y() { return ymax - range / 5; }

  public void _method_for_playPauseButton_actionOn() { _simulation.play(); }

  public void _method_for_playPauseButton_actionOff() { _simulation.pause(); }

  public void _method_for_resetButton_action() { _simulation.reset(); }

  public void _onExit() { _simulation.pause(); }
}
