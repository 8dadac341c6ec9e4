package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.completeworkflow;

import android.app.Activity;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.WorkflowEvaluationActivity;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.BaseWorkflowEvaluationFormFragment;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.OnFormRequestBody;

import com.pridenor.rc2module.fragments.AlertDialogFragment;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Screen used to display the complete evaluation form and gather form field data input.
 */
public class CompleteWorkflowFormFragment extends
    BaseWorkflowEvaluationFormFragment<CompleteWorkflowFormView, CompleteWorkflowFormPresenter> implements
    CompleteWorkflowFormView {

  //region Fields
  //

  protected OnFormRequestBody onFormRequestBody;

  //
  //endregion


  //region Instance creation
  //

  /**
   * Creates an instance of {@link CompleteWorkflowFormFragment} configured with all required values
   * to create the form request.
   * @return CompleteWorkflowFormFragment instance.
   */
  public static CompleteWorkflowFormFragment getInstance(WorkflowManager workflowManager) {
    // The arguments bundle must hold the "workflow_manager" parcelable, because createPresenter
    // reads it back under that key.
    CompleteWorkflowFormFragment formFragment = new CompleteWorkflowFormFragment();
    formFragment.setArguments(BaseWorkflowEvaluationFormFragment.Companion.getBaseBundle(workflowManager));
    return formFragment;
  }

  //endregion


  //region Base overrides
  //

  @Override public CompleteWorkflowFormPresenter createPresenter() {
    return new CompleteWorkflowFormPresenter(getArguments().getParcelable("workflow_manager"));
  }

  /**
   * The host activity must implement OnFormRequestBody. Otherwise attaching throws, so a wrong
   * host fails right away instead of at submit time.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      onFormRequestBody = (OnFormRequestBody) activity;
    } catch (ClassCastException exception) {
      Timber.e(exception);
      throw new ClassCastException(activity.toString() + " must implement OnFormRequestBody");
    }
  }

  /**
   * The reference is cleared on detach so the fragment does not hold on to the activity. Callers
   * must therefore tolerate it being null.
   */
  @Override public void onDetach() {
    super.onDetach();
    onFormRequestBody = null;
  }

  //endregion


  //region View
  //

  @Override public void requestBodyCreated(Map<String, Object> requestBody) {
    // The null check covers a request body delivered after detach; in that case it is dropped
    // silently.
    if (onFormRequestBody != null) {
      onFormRequestBody.onFormRequestBody(requestBody);
    }
  }

  @Override public void exitActivity() {
    getActivity().finish();
  }

  /**
   * The dialog only appears when the host is a WorkflowEvaluationActivity; any other host gets no
   * confirmation.
   */
  @Override public void showExitConfirmDialog() {
    if (getActivity() instanceof WorkflowEvaluationActivity) {
      ((WorkflowEvaluationActivity) getActivity()).showExitConfirmDialog();
    }
  }

  /**
   * missingFields is used both to pick the plural form and as the format argument. For example, 2
   * gives the plural text for two fields.
   */
  @Override public void showRequirementError(int missingFields) {
    AlertDialogFragment.getInstance(-1, getString(R.string.required_field_error_title),
        getResources().getQuantityString(R.plurals.submit_form_required_field_error,
            missingFields, missingFields), null, null).show(getChildFragmentManager(), null);
  }

  //endregion


  //region Form data
  //

  /**
   * Used by wrapping activity to retrieve form data on submission.
   * @return List of maps containing form data.
   */
  public List<Map<String, Object>> getAnswers() {
    return getPresenter().getAnswers();
  }

  public void validateForm() {
    getPresenter().submit();
  }

  /**
   * Handles back press action, exiting if the form is saved and otherwise asking the user to
   * confirm.
   */
  public void onBackPressed() {
    getPresenter().onBackPressed();
  }

  public boolean isSaved() {
    return getPresenter().isSaved();
  }

  //endregion
}
