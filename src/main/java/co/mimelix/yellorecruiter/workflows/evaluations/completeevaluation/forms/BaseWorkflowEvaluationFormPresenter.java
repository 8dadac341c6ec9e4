/*
 * Loads an evaluation form in two stages. loadForm stores the form id and asks LoadFormUseCase for
 * the form request, using the workflow subject and its complete action. onFormLoadSuccess then
 * stores the returned form request id and draft flag, and hands the saved form id to the parent's
 * loadForm. Field answers are read by that form request id, so they depend on the first stage
 * having finished. Use-case failures reach the view through showError, and the use case's
 * subscriptions are registered with the presenter so they are disposed along with it.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms;

import co.mimelix.yellorecruiter.base.RxUseCase;
import co.mimelix.yellorecruiter.forms.BaseFormPresenter;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.usecases.LoadFormUseCase;

import com.pridenor.rc2module.database.RC2FieldAnswerDao;
import com.pridenor.rc2module.models.CandidateKt;
import com.pridenor.rc2module.models.RC2FieldAnswer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public abstract class BaseWorkflowEvaluationFormPresenter<V extends BaseWorkflowEvaluationFormView> extends
        BaseFormPresenter<V> implements RxUseCase.OnSubscriptionCreated, LoadFormUseCase.OnFormLoaded {
  private LoadFormUseCase loadFormUseCase;
  private Integer formId;
  /**
   * Stays null until onFormLoadSuccess runs; getFieldAnswers passes it straight to the DAO.
   */
  private Integer formRequestId;
  private WorkflowManager workflowManager;

  protected BaseWorkflowEvaluationFormPresenter(WorkflowManager workflowManager, boolean isDraftEnabled) {
    super(CandidateKt.toRC2Candidate(workflowManager.getSubject()), workflowManager.getEventId(), isDraftEnabled);
    setFormId(workflowManager.getFormId());
    this.workflowManager = workflowManager;
    // The presenter is passed twice because it serves as both the subscription callback and the
    // form-loaded callback.
    loadFormUseCase = new LoadFormUseCase(this, this, getTaskManager());
  }

  @Override public void loadForm(Integer formId) {
    this.formId = formId;
    loadFormUseCase.loadForm(formId, workflowManager.getSubjectId(), workflowManager.getCompleteAction());
  }

  @Override protected Observable<List<RC2FieldAnswer>> getFieldAnswers(Integer userId) {
    // The userId argument is not used; answers are keyed by the form request id from the first
    // loading stage.
    return getFieldAnswerDao().getUserFieldAnswers(formRequestId);
  }

  @Override protected Observable<Boolean> getNetworkTask() {
    return null;
  }

  @Override protected void showError(Throwable throwable) {
    super.showError(throwable);
    getViewState().showError();
  }

  @Override public void onFormLoadSuccess(Integer formRequestId, boolean hasDraft) {
    this.formRequestId = formRequestId;
    this.isDraft = hasDraft;
    // This calls the parent's loadForm rather than this override, which would send the request
    // back into the use case again.
    super.loadForm(formId);
  }

  @Override public void onFormLoadError(Throwable throwable) {
    showError(throwable);
  }

  @Override public void onSubscriptionCreated(Disposable disposable) {
    addSubscription(disposable);
  }

  public List<Map<String, Object>> getAnswers() {
    return hashForAnswers(false);
  }

  protected RC2FieldAnswerDao getFieldAnswerDao() {
    // The DAO registered under "fieldanswers" must be an RC2FieldAnswerDao, or this cast throws
    // ClassCastException.
    return (RC2FieldAnswerDao) getDaoManager().getDao("fieldanswers");
  }
}
