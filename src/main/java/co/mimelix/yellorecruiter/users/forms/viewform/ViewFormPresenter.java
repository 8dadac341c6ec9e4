/*
 * Drives the view-form screen. It loads the evaluation's form and stored answers through
 * BaseFormPresenter, decides whether the current user may edit, and routes bottom-bar and menu
 * actions. inEditMode tracks whether the edit fragment is showing: the primary button opens the
 * editor and then submits, and the secondary button either saves a draft or starts deletion.
 * Deleting a draft either marks the request completed or deletes the evaluation, then removes its
 * offline answers and reports the result to the view.
 */
package co.mimelix.yellorecruiter.users.forms.viewform;

import co.mimelix.yellorecruiter.forms.BaseFormPresenter;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.pridenor.rc2module.database.RC2EvaluationDao;
import com.pridenor.rc2module.database.RC2FieldAnswerDao;
import com.pridenor.rc2module.models.CandidateKt;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.util.AccessLevelsUtil;

import io.reactivex.Observable;

import java.util.List;

import timber.log.Timber;

class ViewFormPresenter extends BaseFormPresenter<ViewFormView> {

  private final EvaluationProcess evaluationProcess;
  /**
   * False in view mode; performPrimaryAction sets it, and showForm and exitingEvaluationForm reset
   * it.
   */
  boolean inEditMode = false;

  ViewFormPresenter(final EvaluationProcess evaluationProcess) {
    super(CandidateKt.toRC2Candidate(evaluationProcess.getSubject()), evaluationProcess.getEventId(), true);
    this.evaluationProcess = evaluationProcess;
  }

  @Override
  public void onNewViewStateInstance() {
    super.onNewViewStateInstance();
    setIsDraft(evaluationProcess.isDraft());

    // Setup the toolbar
    getViewState().setupToolbar(evaluationProcess.getSubject());


    // Setup the evaluation
    getViewState().setupHeader(evaluationProcess.getEvaluation());

    // Track for analytics
    if (getUserPreferences().getMyUserId() != evaluationProcess.getEvaluatorId()){
      // A different user is viewing someone else's evaluation.
      getAnalytics().trackAction(Analytics.ACTION.VIEW_OTHER_EVALUATION);
    }
  }

  public void loadForm() {
    super.loadForm(evaluationProcess.getSelectedFormId());
  }

  @Override
  protected Observable<List<RC2FieldAnswer>> getFieldAnswers(final Integer formId) {
    // Answers are looked up in the field-answer DAO by the process's form request id and subject
    // id.
    return ((RC2FieldAnswerDao) getDaoManager().getDao("fieldanswers"))
        .getEvaluationFieldAnswers(evaluationProcess.getFormRequestId(), evaluationProcess.getSubjectId());
  }

  @Override
  public void showForm() {
    super.showForm();

    //Unlock the evaluation form if the logged in user is the author AND can Edit Evaluations
    final boolean isReadOnly = getUserPreferences().getMyUserId() != evaluationProcess.getPreviousEvaluatorId()
        || (!getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.EVALUATIONS,
        PermissionContract.TYPES.EDIT) && !evaluationProcess.isDraft());

    // Starts outside edit mode; performPrimaryAction opens the editor on the first press.
    inEditMode = false;

    if (isReadOnly) {
      getViewState().hideEditEvaluation();
    } else {
      getViewState().showEditEvaluation();
    }

    // Uses the base isDraft, which submitSuccessfully sets to false before reloading, so a form
    // that was just submitted hides its delete button.
    if (isDraft) {
      getViewState().showDeleteButton();
    } else {
      getViewState().hideDeleteButton();
    }
  }


  /**
   * The first press opens the editor and sets inEditMode; the next press submits through the
   * fragment.
   */
  void performPrimaryAction() {
    if (inEditMode) {
      getViewState().saveEvaluation();
    } else {
      getViewState().goToEditEvaluationPage(evaluationProcess);
      inEditMode = true;
    }
  }

  void saveAsDraft() {
    getViewState().saveAsDraft();
  }

  @Override
  protected Observable<Boolean> getNetworkTask() {
    return null;
  }

  @Override
  public Integer getFormId() {
    return evaluationProcess.getSelectedFormId();
  }

  void exitingEvaluationForm() {
    inEditMode = false;
    getViewState().goToViewEvaluationPage(isDraft);
  }

  void menuCreated() {
    //Check if user can view profiles
    if (!AccessLevelsUtil.canViewProfile(getUserPreferences())) {
      getViewState().hideProfileOption();
    }

    //Check if user can view resumes
    if (!AccessLevelsUtil.canViewResume(getUserPreferences())) {
      getViewState().hideResumeOption();
    }
  }

  void goToViewResume() {
    getViewState().goToResumes(evaluationProcess.getSubject());
  }

  void goToUserProfile() {
    getViewState().goToProfile(evaluationProcess.getSubject());
  }

  void deleteDraft(){
    RC2EvaluationDao evaluationDao = (RC2EvaluationDao) getDaoManager().getDao("evaluations");

    Observable<Boolean> task;

    // A positive form request id has its status set to completed; a null or non-positive id goes
    // to deleteEvaluation instead.
    if (evaluationProcess.getFormRequestId() != null && evaluationProcess.getFormRequestId() > 0) {
      // updated status to 'completed'
      task = evaluationDao.updateEvaluationStatus(evaluationProcess.getFormRequestId(), "completed");

    } else {
      task = evaluationDao.deleteEvaluation(evaluationProcess.getFormRequestId());
    }

    // cleanup
    addSubscription(task.flatMap(isSuccess -> {
          if (isSuccess == null || !isSuccess) {
            return Observable.error(new Throwable("Evaluation not found"));
          }
          return ((RC2FieldAnswerDao) getDaoManager().getDao("fieldanswers"))
              .deleteOfflineAnswersForOwner(evaluationProcess.getFormRequestId());
        })
            .compose(getTransformer().applyIoSchedulers())
            .subscribe(this::formDeleted, this::errorDeletingForm));
  }

  private void formDeleted(final Boolean deleted) {
    // The success dialog uses DIALOG_EXIT, so confirming it closes the screen with
    // RESULT_FORM_DELETED.
    getAnalytics().trackAction(Analytics.ACTION.DELETE_EVALUATION_DRAFT);

    // Notify the user of the success.
    getViewState().showFormDeletedSuccess();
  }

  private void errorDeletingForm(Throwable throwable) {
    // Any failure in the chain, including the not-found error above, is logged and shown as a
    // delete error dialog, and the screen stays open.
    Timber.e(throwable, "Error deleting form draft");

    getViewState().showFormDeleteError();
  }

  /**
   * Secondary button: while editing it saves a draft, otherwise it asks to delete. Other ids are
   * ignored.
   */
  void bottomButtonClicked(final int id) {
    // Primary presses toggle between opening the editor and submitting, as performPrimaryAction
    // decides.
    if (id == BottomBar.BUTTON_PRIMARY) {
      performPrimaryAction();
    } else if (id == BottomBar.BUTTON_SECONDARY) {
      if (inEditMode) {
        // Save as draft
        saveAsDraft();
      } else {
        // Otherwise delete draft
        getViewState().showDeleteDraftDialog();
      }
    }
  }
}
