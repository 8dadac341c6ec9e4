package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms;

/**
 * Called when the form/review screen is visible to the user.
 */
public interface OnFormVisible {
  /**
   * Called once the form/review screen is displayed to the user.
   */
  void onFormVisible();
}
