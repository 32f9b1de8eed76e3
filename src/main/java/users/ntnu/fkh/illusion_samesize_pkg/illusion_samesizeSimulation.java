package users.ntnu.fkh.illusion_samesize_pkg;

/**
 * Joins the model and its view. The model is set before the view is built, since the view's
 * constructor reads it.
 */
class illusion_samesizeSimulation extends org.colos.ejs.library.Simulation {
  illusion_samesizeSimulation(illusion_samesize _model) {
    setModel(_model);
    _model._simulation = this;
    setView(new illusion_samesizeView(this, null, null));
  }

  @Override protected void resetModel() { ((illusion_samesize) getModel())._resetModel(); }
}
