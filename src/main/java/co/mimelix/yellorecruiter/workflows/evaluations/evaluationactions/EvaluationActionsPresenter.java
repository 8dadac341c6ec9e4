/*
 * Drives the list of actions a user can take on a workflow evaluation. For each new view state,
 * loadData builds a LoadActionsUseCase from the workflow manager's ids and an
 * ActionSelectedUseCase that wraps it. This presenter listens to both and collects their
 * subscriptions. Loaded actions go to the view as available and unavailable lists, or as an empty
 * state. A chosen action must pass several gates before the selection use case decides the next
 * step, which comes back through NextStepListener callbacks that open screens or dialogs.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationactions;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.RxUseCase;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;
import co.mimelix.yellorecruiter.workflows.evaluations.usecases.ActionSelectedUseCase;
import co.mimelix.yellorecruiter.workflows.evaluations.usecases.LoadActionsUseCase;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.models.RC2Action;
import com.pridenor.rc2module.network.NetworkFailureException;

import io.reactivex.disposables.Disposable;

public class EvaluationActionsPresenter extends RxPresenter<EvaluationActionsView, Void>
        implements ActionSelectedUseCase.NextStepListener,
        LoadActionsUseCase.OnActivityActionsLoaded, RxUseCase.OnSubscriptionCreated {

    private WorkflowManager workflowManager;
    private LoadActionsUseCase loadActionsUseCase;
    private ActionSelectedUseCase actionSelectedUseCase;

    EvaluationActionsPresenter(WorkflowManager workflowManager) {
        this.workflowManager = workflowManager;
    }

    /**
     * The loading use case is built first because ActionSelectedUseCase receives it. Passing this
     * makes its subscriptions reach addSubscription through onSubscriptionCreated.
     */
    public void loadData() {
        //setup actions use cases
        loadActionsUseCase =
                LoadActionsUseCase.getInstance(
                        getFeatureFlagManager(),
                        workflowManager.getActivityId(),
                        workflowManager.getTaskId(),
                        workflowManager.getActionId(),
                        this);
        // Sets this presenter as the loaded and error listener. It is set before loadActions so
        // that results have somewhere to go.
        loadActionsUseCase.setOnActivityActionsLoaded(this);

        loadActionsUseCase.loadActions();

        actionSelectedUseCase =
                ActionSelectedUseCase.getInstance(
                        loadActionsUseCase,
                        workflowManager,
                        this,
                        this);

        getViewState().setActionsBackgroundColor(workflowManager.getStatusColor());
        // The loading state is cleared in onActivityActionsLoaded.
        getViewState().showLoadingState(true);
    }

    /**
     * The checks run in order. A non-performable action, or a review or view action whose feature
     * flag is off, stops silently. Being offline shows a dialog instead, and unsaved changes make
     * the view ask the user first.
     */
    void onActionSelected(RC2Action action) {

        if (!action.canPerform()) {
            return;
        }

        if ("review".equals(action.getActionType())
                && !getFeatureFlagManager().isFeatureEnabled("workflows_review")) {
            //Review disabled - feature
            return;
        }

        if ("view".equals(action.getActionType())
                && !getFeatureFlagManager().isFeatureEnabled("workflows_view")) {
            //View disabled - feature
            return;
        }

        //Connection required - user wants to perform any action
        if (!RC2Module.isConnectedToInternet()) {
            getViewState().showOfflineActionSelectedDialog();
            return;
        }

        // Only with saved changes is the action tracked and passed on. Otherwise the view asks,
        // and ignoreSavedChanges can re-enter this method.
        if (workflowManager.isActionSaved()) {
            Analytics.ACTION analyticsAction = null;

            if ("complete".equals(action.getActionType())) {
                analyticsAction = Analytics.ACTION.EVALUATION_ACTIVITY_COMPLETE_ACTION;
            } else if ("reassign".equals(action.getActionType())) {
                analyticsAction = Analytics.ACTION.EVALUATION_ACTIVITY_REASSIGN_ACTION;
            }

            if (analyticsAction != null) {
                //only track complete/reassign actions
                getAnalytics().trackAction(analyticsAction);
            }

            actionSelectedUseCase.actionSelected(action);
        } else {
            getViewState().showActionNotSavedDialog(action);
        }
    }

    /**
     * Marks the changes as saved so the saved check passes. All the earlier checks in
     * onActionSelected run again.
     */
    void ignoreSavedChanges(RC2Action action) {
        workflowManager.setActionSaved(true);
        onActionSelected(action);
    }

    /**
     * The user's answer to the complete dialog goes straight back to the selection use case.
     */
    void onCompleteActionConfirmed() {
        actionSelectedUseCase.completeActionConfirmed();
    }

    void onCompleteActionCancelled() {
        actionSelectedUseCase.completeActionCancelled();
    }

    @Override
    public void onSubscriptionCreated(Disposable subscription) {
        addSubscription(subscription);
    }

    @Override
    public void onActivityActionsLoaded() {
        // The choice rests only on available actions. When none are available, the empty state is
        // shown even if unavailable actions exist.
        if (!loadActionsUseCase.getAvailableActions().isEmpty()) {
            actionsAvailable();
        } else {
            actionsNotAvailable();
        }

        getViewState().showLoadingState(false);
    }

    @Override
    public void onActivityActionsErrorLoading(Throwable throwable) {
        // A network failure gets the offline dialog, and any other error gets the generic API
        // error.
        if ((throwable instanceof NetworkFailureException)) {
            getViewState().showOfflineDialog();
        } else {
            getViewState().showApiError();
        }
    }

    @Override
    public void confirmCompleteAction() {
        getViewState().showCompleteActionDialog();
    }

    @Override
    public void completeEvaluationForm(WorkflowManager workflowManager) {
        getViewState().startCompleteAction(workflowManager);
    }

    @Override
    public void reviewEvaluationForm(WorkflowManager workflowManager) {
        getViewState().startReviewAction(workflowManager);

    }

    @Override
    public void selectAssignee(WorkflowManager workflowManager) {
        // Connectivity is checked again at this step. When offline, the view offers to continue
        // instead of opening assignee selection.
        if (!RC2Module.isConnectedToInternet()) {
            getViewState().showContinueActionOffline();
        } else {
            getViewState().startSelectAssignee(workflowManager);
        }
    }

    @Override
    public void sendEmail(WorkflowManager workflowManager) {
        getViewState().startWorkflowEmail(workflowManager);
    }

    @Override
    public void viewCompletedForm(WorkflowManager workflowManager) {
        getViewState().startViewAction(workflowManager);
    }

    @Override
    public void viewCompletedFormFeedback(WorkflowManager workflow) {
        getViewState().startViewFormFeedback(workflow);
    }

    @Override
    public void completeActionSuccess() {
        getViewState().showActionComplete(workflowManager.getSubjectName());
    }

    @Override
    public void completeActionError(Throwable throwable) {
        getViewState().showError();
    }

    private void actionsAvailable() {
        // Available actions are sent first because the adapter clears its list in
        // addAvailableActions. Unavailable ones are then appended after the header.
        getViewState().addAvailableActions(loadActionsUseCase.getAvailableActions());

        if (!loadActionsUseCase.getUnavailableActions().isEmpty()) {
            getViewState().addUnavailableActions(loadActionsUseCase.getUnavailableActions());
        }

        getViewState().showLoadedState(true);
    }

    private void actionsNotAvailable() {
        getViewState().showEmptyState(true);
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();

        loadData();
    }

    void offlineErrorConfirmed() {
        // Confirming the offline error sends the user to the home screen.
        getViewState().startHome();
    }
}
