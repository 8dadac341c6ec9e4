/*
 * Keeps the review form's state: every reason loaded for the complete action, the reasons the user
 * selected, and the latest comment text. A new view state loads the reasons and applies the
 * required flags; a restored one only reapplies the flags, since the reasons are still held here.
 * submitForm counts the missing required fields, and either shows a dialog with that count or
 * builds a request body with optional feedback_text and reason_ids.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.reviewworkflow;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;

import com.pridenor.rc2module.database.RC2CompleteActionDao;
import com.pridenor.rc2module.models.RC2Reason;
import com.pridenor.rc2module.tasks.workflows.GetReasonsTask;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import timber.log.Timber;

class ReviewWorkflowFormPresenter extends RxPresenter<ReviewWorkflowFormView, Void> {

  private WorkflowManager workflowManager;

  private ArrayList<RC2Reason> allReasons;
  /**
   * Keeps insertion order, so reason_ids and the joined reasons text follow the order of the set
   * passed to reasonsSelected.
   */
  private LinkedHashSet<RC2Reason> selectedReasons;
  /**
   * Null until the comment observable first emits; TextUtils.isEmpty counts null as empty.
   */
  private String comment;

  ReviewWorkflowFormPresenter(WorkflowManager workflowManager) {
    this.workflowManager = workflowManager;
    allReasons = new ArrayList<>();
    selectedReasons = new LinkedHashSet<>();
  }

  @Override public void onNewViewStateInstance() {
    super.onNewViewStateInstance();
    loadData();
    setupView();
  }

  @Override public void onRestoredViewState() {
    super.onRestoredViewState();
    setupView();
  }

  void loadData() {
    // Gets the reason ids of the complete action, turns them into reasons through GetReasonsTask,
    // and adds each emitted list to allReasons. Errors are only logged, which leaves the list as
    // it was.
    addSubscription(((RC2CompleteActionDao) getDaoManager().getDao("completeactions")).getReasonIds(
        workflowManager.getCompleteActionId())
        .flatMap(GetReasonsTask::getInstance)
        .compose(getTransformer().applyIoSchedulers())
        .subscribe(reasons -> {
          if (reasons != null) {
            allReasons.addAll(reasons);
          }
        }, Timber::e));
  }

  void setupView() {
    getViewState().setCommentRequired(workflowManager.feedbackTextRequired());
    getViewState().setReasonRequired(workflowManager.reasonsRequired());
  }

  void submitForm() {
    int missingFields = reviewFormErrorCount();
    if (missingFields == 0) {
      // Errors are cleared only on a successful submit, because reviewFormErrorCount only ever
      // turns them on.
      getViewState().showCommentError(false);
      getViewState().showReasonsError(false);
      HashMap<String, Object> requestBody = new HashMap<>();
      if (!TextUtils.isEmpty(comment)) {
        requestBody.put("feedback_text", comment);
      }
      if (!selectedReasons.isEmpty()) {
        ArrayList<Integer> reasonIds = new ArrayList<>();
        for (RC2Reason reason : selectedReasons) {
          // For example, selected reasons with ids 4 and 9 give reason_ids [4, 9].
          reasonIds.add(reason.getReasonId());
        }
        requestBody.put("reason_ids", reasonIds);
      }
      getViewState().requestBodyCreated(requestBody);
    } else {
      getViewState().showMissingFieldsDialog(missingFields);
    }
  }

  void onSelectReasonClicked() {
    getViewState().showReasonsDialog(allReasons, selectedReasons);
  }

  void reasonsSelected(Set<RC2Reason> selectedReasons) {
    // The dialog's result replaces the earlier selection instead of adding to it.
    this.selectedReasons.clear();
    this.selectedReasons.addAll(selectedReasons);
    // The text joins each reason's toString with a comma and a space.
    getViewState().setReasonsText(TextUtils.join(", ", this.selectedReasons));
  }

  /**
   * Showing the errors is a side effect of counting. With both fields required and both empty, the
   * result is 2 and both errors are shown.
   */
  private int reviewFormErrorCount() {
    int missingFields = 0;
    if (workflowManager.feedbackTextRequired() && TextUtils.isEmpty(comment)) {
      missingFields++;
      getViewState().showCommentError(true);
    }
    if (workflowManager.reasonsRequired() && selectedReasons.isEmpty()) {
      missingFields++;
      getViewState().showReasonsError(true);
    }

    return missingFields;
  }

  void registerCommentObservable(Observable<CharSequence> textObservable) {
    // Each emission overwrites comment with the latest text.
    addSubscription(textObservable.subscribe(text -> comment = text.toString()));
  }
}
