package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.completeworkflow;

import co.mimelix.yellorecruiter.workflows.WorkflowManager;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.BaseWorkflowEvaluationFormPresenter;

import java.util.HashMap;

class CompleteWorkflowFormPresenter extends
    BaseWorkflowEvaluationFormPresenter<CompleteWorkflowFormView> {

  CompleteWorkflowFormPresenter(WorkflowManager workflowManager) {
    super(workflowManager, false);
  }

  /**
   * Answers are read here with drafts disabled, as passed to the parent constructor. The body is
   * sent as {"fields": answers}.
   */
  @Override public void submit() {
    // The validation implemented in the parent updates the view with any errors; the request body
    // is only created once it passes.
    if (validateFields()) {
      HashMap<String, Object> requestBody = new HashMap<>();
      requestBody.put("fields", getAnswers());
      getViewState().requestBodyCreated(requestBody);
    }
  }

  /**
   * A saved form exits at once. Unsaved input asks the user to confirm first so it is not lost.
   */
  public void onBackPressed() {
    if (isSaved()) {
      getViewState().exitActivity();
    } else {
      getViewState().showExitConfirmDialog();
    }
  }
}
