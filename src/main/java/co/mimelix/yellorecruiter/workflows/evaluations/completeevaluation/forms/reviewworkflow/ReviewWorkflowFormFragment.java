/*
 * Fragment that serves as the passive view of the review form, driven by
 * ReviewWorkflowFormPresenter. Reason-picker clicks, dialog saves and validation requests go to
 * the presenter. The presenter calls back to set the required labels, the error states and the
 * details header, and finally calls requestBodyCreated, whose map is passed on to the host
 * activity. onAttach checks that the host implements OnFormRequestBody and OnFormVisible.
 * onViewCreated puts a details view above the bound fields and streams the comment text to the
 * presenter.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.reviewworkflow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.views.CustomSelectText;
import co.mimelix.yellorecruiter.views.EvaluationFormDetailsView;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.OnFormRequestBody;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.OnFormVisible;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Reason;

import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Screen used to display the review evaluation form and gather form field data input.
 */
public class ReviewWorkflowFormFragment extends
    BaseFragment<ReviewWorkflowFormView, ReviewWorkflowFormPresenter> implements ReviewWorkflowFormView,
    CustomSelectText.OnSelectClickListener,
    SelectionListDialogFragment.OnItemsSavedListener<RC2Reason> {

  // region Fields
  //

  protected static final String ARGUMENT_WORKFLOW_MANAGER = "workflow_manager";

  /**
   * Set in onAttach; requestBodyCreated calls it with no null check.
   */
  protected OnFormRequestBody onFormRequestBody;
  protected OnFormVisible onFormVisible;
  /**
   * Created in onViewCreated, so the setDetails and show-details methods must only run after the
   * view exists.
   */
  protected EvaluationFormDetailsView evaluationFormDetailsView;

  //
  // endregion


  // region Injected fields
  //

  @BindView(R.id.text_comment) CustomEditText textComment;
  @BindView(R.id.text_reasons) CustomSelectText textReasons;
  @BindView(R.id.layout_root) LinearLayout layoutRoot;

  //
  // endregion


  // region Factory
  //

  public static ReviewWorkflowFormFragment getInstance(WorkflowManager workflowManager) {
    // The workflow manager is stored in the arguments so that createPresenter can read it back
    // under the same key, including after the fragment is recreated.
    Bundle arguments = new Bundle();
    arguments.putParcelable(ARGUMENT_WORKFLOW_MANAGER, workflowManager);
    ReviewWorkflowFormFragment fragment = new ReviewWorkflowFormFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  //
  // endregion


  // region Base overrides
  //

  @Override protected int getLayoutRes() {
    return R.layout.fragment_review_workflow_form;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Select taps come back to onSelectClicked, which asks the presenter to open the reasons
    // dialog.
    textReasons.setOnSelectClickListener(this);
    evaluationFormDetailsView = EvaluationFormDetailsView.getInstance(getContext());
    // onAttach runs before onViewCreated, so this listener has already been set here.
    onFormVisible.onFormVisible();
    // Index 0 puts the details header above the comment and reasons fields in the root layout.
    layoutRoot.addView(evaluationFormDetailsView, 0);
    //noinspection unchecked
    getPresenter().registerCommentObservable(textComment.getTextListener());
  }

  /**
   * Each cast failure is logged and then rethrown with a message naming the missing interface.
   * OnFormRequestBody is checked first.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      onFormRequestBody = (OnFormRequestBody) activity;
    } catch (ClassCastException exception) {
      Timber.e(exception);
      throw new ClassCastException(activity.toString() + " must implement OnFormRequestBody");
    }

    try {
      onFormVisible = (OnFormVisible) activity;
    } catch (ClassCastException exception) {
      Timber.e(exception);
      throw new ClassCastException(activity.toString() + " must implement OnFormVisible");
    }
  }

  @Override public ReviewWorkflowFormPresenter createPresenter() {
    // Reads the parcel back using the key the factory wrote it under.
    return new ReviewWorkflowFormPresenter(getArguments().getParcelable(ARGUMENT_WORKFLOW_MANAGER));
  }

  @Override public void requestBodyCreated(Map<String, Object> requestBody) {
    onFormRequestBody.onFormRequestBody(requestBody);
  }

  @Override public void setCommentRequired(boolean required) {
    setSubHeaderRequired(textComment, required);
  }

  @Override public void setReasonRequired(boolean required) {
    // This compiles only because CustomSelectText is assignable to the CustomEditText parameter of
    // setSubHeaderRequired.
    setSubHeaderRequired(textReasons, required);
  }

  @Override public void showReasonsDialog(List<RC2Reason> allReasons,
      Set<RC2Reason> selectedReasons) {
    // The chosen set comes back through onItemsSaved.
    SelectionListDialogFragment.getInstance(-1, getString(R.string.review_action_select_reasons),
        allReasons, selectedReasons, true).show(getChildFragmentManager(), null);
  }

  @Override public void setReasonsText(String reasonsText) {
    textReasons.setText(reasonsText);
  }

  @Override public void validateForm() {
    // Required-field checks and the building of the request body happen in the presenter.
    getPresenter().submitForm();
  }

  @Override public void showMissingFieldsDialog(int missingFields) {
    // The plural resource picks its wording from missingFields and also formats that count into
    // the text.
    AlertDialogFragment.getInstance(-1, getString(R.string.required_field_error_title),
        getResources().getQuantityString(R.plurals.required_error, missingFields, missingFields),
        null, null).show(getChildFragmentManager(), null);
  }

  @Override public void showCommentError(boolean shouldShow) {
    if (shouldShow) {
      textComment.showError();
    } else {
      textComment.hideError();
    }
  }

  @Override public void showReasonsError(boolean shouldShow) {
    if (shouldShow) {
      textReasons.showError();
    } else {
      textReasons.hideError();
    }
  }

  @Override public void setDetailsFormName(String formName) {
    evaluationFormDetailsView.setEvaluationFormName(formName);
  }

  @Override public void setDetailsEventName(String eventName) {
    evaluationFormDetailsView.setEventName(eventName);
  }

  @Override public void setDetailsAssigneeName(String assigneeName, boolean hideIfEmpty) {
    evaluationFormDetailsView.setEvaluationAssigneeName(assigneeName, hideIfEmpty);
  }

  @Override public void showEvaluationFormDetails(boolean shouldShow) {
    // GONE removes the header's space from the layout as well as hiding it.
    evaluationFormDetailsView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
  }

  @Override public void showDetailsEventName(boolean shouldShow) {
    evaluationFormDetailsView.setEventNameVisible(shouldShow);
  }

  @Override public void onSelectClicked() {
    getPresenter().onSelectReasonClicked();
  }

  @Override public void onItemsSaved(int requestCode, Set<RC2Reason> selectedReasons) {
    // The request code is ignored; the selection simply replaces the presenter's current reasons.
    getPresenter().reasonsSelected(selectedReasons);
  }

  /**
   * The label text is set only when the field becomes required. Visibility follows the flag either
   * way, so turning it off just hides the old text.
   */
  private void setSubHeaderRequired(CustomEditText textView, boolean required) {
    if (required) {
      textView.setSubHeaderText(getString(R.string.required_field_label));
    }
    textView.setSubHeaderVisible(required);
  }

  //
  // endregion
}
