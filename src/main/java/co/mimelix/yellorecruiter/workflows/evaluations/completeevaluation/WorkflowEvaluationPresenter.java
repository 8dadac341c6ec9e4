/*
 * Drives a workflow evaluation screen. When a new view state is created, one reactive chain loads
 * the current user as evaluator, then the subject user, the form, an optional event and the
 * eligible assignees, storing each on the shared WorkflowManager or in fields. The loaded data
 * then picks the form fragment and the bottom bar's primary action. Saving a draft and leaving the
 * screen both ask the view for answers and record why in getAnswersFor, so answersReceived must
 * come after getAnswers to do anything. Network actions check connectivity first and report the
 * result through the view.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.events.usecases.LoadEventByIdUseCase;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;

import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.forms.GetFormTask;
import com.pridenor.rc2module.tasks.workflows.GetEligibleAssigneesTask;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WorkflowEvaluationPresenter extends RxPresenter<WorkflowEvaluationView, Boolean> {
    /**
     * Values for primaryAction; togglePrimaryActionButton sets one of them and bottomBarClicked
     * dispatches on it.
     */
    static final int PRIMARY_ACTION_NEXT = 1;
    static final int PRIMARY_ACTION_SUBMIT = 2;
    static final int PRIMARY_ACTION_CONTINUE = 4;

    /**
     * Records which request the next answersReceived call is serving, because both draft saving
     * and leaving the screen get answers through the same view callback.
     */
    private enum GetAnswersFor {
        NOTHING,
        SAVING_AS_DRAFT,
        LEAVING_ACTIVITY
    }

    private WorkflowManager workflowManager;

    private RC2UserDao userDao;

    private RC2Form form;
    private RC2Event event;
    private List<RC2User> eligibleAssignees;

    /**
     * Set once the automatic review feedback screen has been opened, so formVisible opens it at
     * most once per presenter instance.
     */
    private boolean reviewsShown = false;

    /**
     * Stays -1 until showData runs togglePrimaryActionButton; pressing the primary button before
     * then reaches the default branch in bottomBarClicked and throws.
     */
    private int primaryAction = -1;
    private GetAnswersFor getAnswersFor = GetAnswersFor.NOTHING;

    public WorkflowEvaluationPresenter(WorkflowManager workflowManager) {
        super();
        this.workflowManager = workflowManager;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        loadData();
    }

    /**
     * Each step stores what it loaded before starting the next lookup, and the subject and form
     * ids are read from the manager. The event step uses flatMapSingle because the event lookup
     * returns a Single. A failure anywhere goes to onError, and success hands the assignee list to
     * formLoaded.
     */
    public void loadData() {
        showLoading();
        // Kept in a field because setEvaluatorAndRetrieveSubject uses it again later in the chain.
        userDao = (RC2UserDao) getDaoManager().getDao("users");
        addSubscription(userDao.getUserById(getUserPreferences().getMyUserId())
                .flatMap(this::setEvaluatorAndRetrieveSubject)
                .flatMap(this::setSubjectAndRetrieveForm)
                .flatMapSingle(this::setFormAndRetrieveEvent)
                .flatMap(this::setEventAndRetrieveAssigneeIds)
                .compose(getTransformer().applyIoSchedulers())
                .subscribe(this::formLoaded, this::onError));
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        // Replaces the loading state with the load error state after the base error handling.
        getViewState().showErrorLoading();
    }

    void requestBodyReceived(Map<String, Object> requestBody) {
        workflowManager.putRequestBody(requestBody);
        // Depends on eligibleAssignees from loadData. The selection screen opens only when the
        // manager has assignees and more than one user is eligible; with one or none the action
        // goes through the single assignee path.
        if(workflowManager.hasAssignees() && eligibleAssignees.size() > 1) {
            multipleAssigneesRequest();
        } else {
            singleAssigneeRequest();
        }
    }

    void answersReceived(List<Map<String, Object>> copyOfAnswers) {
        if(getAnswersFor == GetAnswersFor.SAVING_AS_DRAFT) {
            saveAsDraft(copyOfAnswers);
        } else if(getAnswersFor == GetAnswersFor.LEAVING_ACTIVITY) {
            leavingActivity(copyOfAnswers);
        }
        // Reset after dispatch so a later answers delivery that nobody requested does nothing.
        getAnswersFor = GetAnswersFor.NOTHING;
    }

    public void submitClicked() {
        if(!isConnectedToInternet()) {
            getViewState().completeActionOffline();
        } else {
            getViewState().validateForm();
        }
    }

    void continueClicked() {
        if(!isConnectedToInternet()) {
            getViewState().continueActionOffline();
        } else {
            getViewState().validateForm();
        }
    }

    void nextActionsClicked() {
        getViewState().showNextActions(true);
    }

    void homeButtonPressed() {
        leavingActivity();
    }

    /**
     * canGoBack is stored on the manager before navigating, because the manager itself is what the
     * actions screen receives.
     */
    void goToActivityActions(boolean canGoBack) {
        getAnalytics().trackAction(Analytics.ACTION.EVALUATION_ACTIVITY_COMPLETE_ACTION_ACTIVITY_DETAILS);
        workflowManager.setActionSaved(canGoBack);
        getViewState().goToActivityActions(workflowManager);
    }

    void goToViewResume() {
        if(isConnectedToInternet()) {
            getAnalytics().trackAction(Analytics.ACTION.EVALUATION_ACTIVITY_COMPLETE_ACTION_VIEW_RESUME);
            getViewState().goToViewResume(workflowManager.getSubject());
        } else {
            getViewState().showViewResumeOffline();
        }
    }

    public void goToUserProfile() {
        if(!isConnectedToInternet()) {
            getViewState().showViewProfileOffline();
        } else {
            getAnalytics().trackAction(Analytics.ACTION.EVALUATION_ACTIVITY_COMPLETE_ACTION_VIEW_DETAILS);
            getViewState().goToUserProfile(workflowManager.getSubject());
        }
    }

    public void exit() {
        getViewState().exit();
    }

    void formVisible() {
        getViewState().setEvaluationAssignee(workflowManager.getAssigneeName(), true);
        getViewState().setDetailsFormName(form.getName());

        // The event name row is shown only when an event was loaded and its name is non-empty;
        // without an event id the field holds null.
        if(event != null && !TextUtils.isEmpty(event.getEventName())) {
            getViewState().setDetailsEventName(event.getEventName());
            getViewState().showDetailsEventName(true);
        } else {
            getViewState().showDetailsEventName(false);
        }

        // Opens review feedback automatically only when the feature flag is on, the manager has
        // reviews and this has not happened yet. The 750 ms delay runs on the IO scheduler from
        // the transformer.
        if (getFeatureFlagManager().isFeatureEnabled("workflows_review")
                && workflowManager.hasReviews() && !reviewsShown) {
            addSubscription(Completable.complete()
                    .delay(750, TimeUnit.MILLISECONDS, getTransformer().getIoScheduler())
                    .compose(getTransformer().applyCompletableIoSchedulers())
                    .subscribe(() -> {
                        getViewState().goToReviewFeedback(workflowManager);
                        reviewsShown = true;
            }));
        }
    }

    void reviewButtonClicked() {
        if (getFeatureFlagManager().isFeatureEnabled("workflows_review")) {
            getViewState().goToReviewFeedback(workflowManager);
        }
    }

    private void formLoaded(List<RC2User> users) {
        this.eligibleAssignees = users;
        showData();
    }

    /**
     * Returns true as soon as one answer map is non-null and non-empty; a null list or a list such
     * as [{}, null] returns false.
     */
    private boolean hasAnswers(List<Map<String, Object>> copyOfAnswers) {
        if(copyOfAnswers != null) {
            for (Map<String, Object> answerMap : copyOfAnswers) {
                if (answerMap != null && !answerMap.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void leavingActivity() {
        getAnswersFor = GetAnswersFor.LEAVING_ACTIVITY;
        // The view replies through answersReceived, which then calls the list overload below.
        getViewState().getAnswers();
    }

    private void leavingActivity(List<Map<String, Object>> copyOfAnswers) {
        // View-only screens and empty answers exit at once; otherwise the user confirms before
        // leaving, with the action name shown in the dialog.
        if (isViewOnly() || !hasAnswers(copyOfAnswers)) {
            exit();
        } else {
            getViewState().showExitConfirmationDialog(workflowManager.getActionName());
        }
    }

    private void showLoading() {
        getViewState().showSaveLayout(false);
        getViewState().showEvaluationDetails(false);
        getViewState().showEvaluationLayout(false);
        getViewState().showProgressBar(true);
    }

    private void hideLoading() {
        getViewState().showProgressBar(false);
        getViewState().showEvaluationLayout(true);
        getViewState().showSaveLayout(true);
        getViewState().showEvaluationDetails(true);
    }

    private void showData() {
        getViewState().setActionBarTitle(workflowManager.getSubjectName());
        getViewState().setActionBarSubtitle(workflowManager.getActionName());
        getViewState().showSaveAsDraft(workflowManager.canSaveAsDraft());

        // Run before the form fragment is shown, so primaryAction is set before the bottom bar can
        // be used.
        togglePrimaryActionButton();

        hideLoading();

        // A form that allows feedback text or reasons is shown as a review form even when the
        // action type is view.
        if (isReviewForm()) {
            getViewState().showReviewWorkflowFormFragment(workflowManager);
        } else if (isViewOnly()) {
            getViewState().showViewWorkflowFormFragment(workflowManager);
        } else {
            getViewState().showCompleteWorkflowFormFragment(workflowManager);
        }
    }

    private void togglePrimaryActionButton() {
        if (isViewOnly()) {
            primaryAction = PRIMARY_ACTION_NEXT;
            getViewState().showNextAction();
        } else if (workflowManager.hasAssignees() && eligibleAssignees.size() > 1
                || workflowManager.hasEmailTemplate()) {
            primaryAction = PRIMARY_ACTION_CONTINUE;
            getViewState().showContinue();
        } else {
            primaryAction = PRIMARY_ACTION_SUBMIT;
            getViewState().showSubmit();
        }
    }

    void saveAsDraft() {
        // Offline saving is refused before any answers are requested.
        if(!isConnectedToInternet()) {
            getViewState().showDraftOfflineError();
        } else {
            getAnalytics().trackAction(Analytics.ACTION.EVALUATION_ACTIVITY_SAVE_AS_DRAFT);
            getAnswersFor = GetAnswersFor.SAVING_AS_DRAFT;
            getViewState().getAnswers();
        }
    }

    /**
     * Button values other than the primary and secondary buttons are ignored.
     */
    void bottomBarClicked(int button) {
        switch (button) {
            case BottomBar.BUTTON_PRIMARY:
                switch (primaryAction) {
                    case PRIMARY_ACTION_NEXT:
                        nextActionsClicked();
                        break;

                    case PRIMARY_ACTION_SUBMIT:
                        submitClicked();
                        break;

                    case PRIMARY_ACTION_CONTINUE:
                        continueClicked();
                        break;

                    default:
                        throw new UnsupportedOperationException("Primary button clicked without a primary"
                                + " action set.");
                }
                break;

            case BottomBar.BUTTON_SECONDARY:
                saveAsDraft();
                break;
        }
    }

    private void saveAsDraft(List<Map<String, Object>> copyOfAnswers) {
        getViewState().showSubmitting();

        workflowManager.setFieldAnswers(copyOfAnswers);
        // A draft is assigned back to the evaluator and is posted through the same complete-action
        // request as a real submission, with the draft flag set.
        workflowManager.setNextAssignee(workflowManager.getEvaluator());
        workflowManager.setSaveAsDraft(true);

        addSubscription(getTaskManager().postCompleteAction(workflowManager.getCompleteAction(), workflowManager.getRequestBody())
                .compose(getTransformer().applyCompletableIoSchedulers())
                .subscribe(() -> {
                    getViewState().hideSubmitting();
                    getViewState().draftSaved(workflowManager.getSubjectName());
                }, e -> {
                    // Clears the draft flag on failure so the manager does not stay in draft mode
                    // for a later submission.
                    workflowManager.setSaveAsDraft(false);
                    getViewState().hideSubmitting();
                    getViewState().saveAsDraftError();
                }));
    }

    private void multipleAssigneesRequest() {
        getViewState().goToSelectAssignee(workflowManager);
    }

    private void singleAssigneeRequest() {
        // Uses the first eligible user when there is one; an empty list leaves the manager's next
        // assignee unchanged.
        if(!eligibleAssignees.isEmpty()) {
            workflowManager.setNextAssignee(eligibleAssignees.get(0));
        }
        // With an email template the user moves to the email screen, and the action is not posted
        // here.
        if(workflowManager.hasEmailTemplate()) {
            getViewState().goToWorkflowEmail(workflowManager);
        } else {
            getViewState().showSubmitting();
            addSubscription(getTaskManager().postCompleteAction(workflowManager.getCompleteAction(), workflowManager.getRequestBody())
                    .compose(getTransformer().applyCompletableIoSchedulers())
                    .subscribe(() -> {
                        getViewState().hideSubmitting();
                        getViewState().showSuccessDialog(workflowManager.getSubjectName());
                    }, e -> {
                        getViewState().hideSubmitting();
                        getViewState().showErrorDialog();
                    }));
        }
    }

    private boolean isViewOnly() {
        // Compared ignoring case, so "View" and "VIEW" also count as view-only.
        return "view".equalsIgnoreCase(workflowManager.getActionType());
    }

    private boolean isReviewForm() {
        return workflowManager.allowFeedbackText() || workflowManager.allowReasons();
    }

    private Observable<Optional<RC2User>> setEvaluatorAndRetrieveSubject(Optional<RC2User> user) {
        // Sets the current user, looked up by the id from user preferences, as evaluator before
        // the subject is looked up.
        workflowManager.setEvaluator(user.get());
        return userDao.getUserById(workflowManager.getSubjectId());
    }

    private Observable<Optional<RC2Form>> setSubjectAndRetrieveForm(Optional<RC2User> user) {
        workflowManager.setSubject(user.get());
        return GetFormTask.getInstance(workflowManager.getFormId());
    }

    private Single<Optional<RC2Event>> setFormAndRetrieveEvent(Optional<RC2Form> form) {
        this.form = form.get();
        // The event is fetched only for a positive id; a null, zero or negative id gives an empty
        // Optional so the chain still continues.
        if(workflowManager.getEventId() != null && workflowManager.getEventId() > 0) {
            return LoadEventByIdUseCase.getInstance(workflowManager.getEventId(), true, false).execute();
        } else {
            return Single.just(new Optional<RC2Event>(null));
        }
    }

    private Observable<List<RC2User>> setEventAndRetrieveAssigneeIds(Optional<RC2Event> event) {
        // getAllowingNull lets the event be null, which formVisible checks for. Eligible assignees
        // are then requested by action, activity and task ids.
        this.event = event.getAllowingNull();
        return GetEligibleAssigneesTask.getInstance(workflowManager.getActionId(), workflowManager.getActivityId(), workflowManager.getTaskId(), null,  null, null);
    }

    /**
     * Both permission checks read the current user's stored permissions and make no network call.
     */
    public boolean canViewResume() {
        return getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.DOCUMENTS, PermissionContract.TYPES.VIEW);
    }

    public boolean canViewProfile() {
        return getUserPreferences().hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.VIEW);
    }
}
