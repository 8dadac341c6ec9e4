/*
 * Drives the screen for picking the next assignee. It owns a LoadAssigneeUseCase built from the
 * workflow's complete action and turns that use case's paging callbacks into view updates. On
 * submit, it stores the chosen assignee on the WorkflowManager. Then it opens the email step when
 * a template exists, or otherwise posts the completed action directly. Subscriptions from the use
 * case and from the post are all added to this presenter.
 */
package co.mimelix.yellorecruiter.workflows.selectassignee;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.RxUseCase;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;

import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.NetworkFailureException;

import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public class SelectAssigneePresenter extends RxPresenter<SelectAssigneeView, List<RC2User>>
        implements RxUseCase.OnSubscriptionCreated, LoadAssigneeUseCase.OnAssigneesLoaded,
        LoadAssigneeUseCase.OnAssigneesLoading {

    private WorkflowManager workflowManager;
    private LoadAssigneeUseCase loadAssigneeUseCase;
    private RC2User selectedAssignee;
    /**
     * Limits the offline dialog to once per run of failures; it is reset when a page of assignees
     * loads.
     */
    private boolean shouldShowOfflineDialog = true;

    SelectAssigneePresenter(WorkflowManager workflowManager) {
        this.workflowManager = workflowManager;

        // The complete action is read only once, here, so it must already be set on
        // workflowManager.
        loadAssigneeUseCase = LoadAssigneeUseCase.getInstance(workflowManager.getCompleteAction(),
                this);
        loadAssigneeUseCase.setOnAssigneesLoaded(this);
        loadAssigneeUseCase.setOnAssigneesLoading(this);
    }

    @Override
    protected Analytics.SCREEN getScreenName() {
        return Analytics.SCREEN.EVALUATION_ACTIVITY_NEXT_ASSIGNEE;
    }

    void setupBaseView() {
        getViewState().setActionBarTitle(workflowManager.getSubjectName());

        if (workflowManager.hasEmailTemplate()) {
            getViewState().showContinue();
        } else {
            getViewState().showSubmit();
        }
    }

    public void loadData() {
        loadAssigneeUseCase.loadData();
    }

    void setSelectedAssignee(RC2User user) {
        selectedAssignee = user;

        getViewState().setSelected(selectedAssignee);
    }

    public void submitClicked() {
        // Checks run in order: first connectivity, then whether an assignee was selected. Only
        // when both pass is the assignee stored.
        if (!isConnectedToInternet()) {
            if (workflowManager.hasEmailTemplate()) {
                getViewState().showOfflineEmailError();
            } else {
                getViewState().showOfflineSubmitError();
            }

            return;
        } else if (selectedAssignee == null) {
            getViewState().showErrorDialog(4);

            return;
        }

        workflowManager.setNextAssignee(selectedAssignee);

        // With a template, posting is left to the email step; without one, the action is posted
        // here.
        if (workflowManager.hasEmailTemplate()) {
            getViewState().startEmailActivity(workflowManager);
        } else {
            addSubscription(getTaskManager().postCompleteAction(workflowManager
                    .getCompleteAction(), workflowManager.getRequestBody())
                    .compose(getTransformer().applyCompletableIoSchedulers())
                    .subscribe(this::showCompletion, this::showSubmitError));
        }
    }

    @Override
    public void onAssigneesLoaded(List<RC2User> assignees) {
        ((SelectAssigneeView) getViewState()).addAssignees(assignees);

        getViewState().isLoading(false);
        shouldShowOfflineDialog = true;
    }

    @Override
    public void onNoAssigneesLoaded(Integer pageNumber) {
        getViewState().isLoading(false);
    }

    @Override
    public void onLoading(int pageNumber) {
        // Page numbers start at 1, so the spinner shows only for the first page; later pages load
        // without it.
        if (pageNumber <= 1) {
            getViewState().isLoading(true);
        }
    }

    @Override
    public void onLoadingAssigneesError(Throwable error, Integer pageNumber) {
        Timber.e(error);
        getViewState().isLoading(false);

        // Example: three offline failures in a row show dialog 5 once, and it can show again only
        // after a page loads. Any other error shows 1 on the first page and 2 on later ones.
        if (error instanceof NetworkFailureException) {
            if (shouldShowOfflineDialog) {
                getViewState().showErrorDialog(5);
                shouldShowOfflineDialog = false;
            }
        } else if (pageNumber <= 1) {
            getViewState().showErrorDialog(1);
        } else {
            getViewState().showErrorDialog(2);
        }
    }

    @Override
    public void onSubscriptionCreated(Disposable subscription) {
        addSubscription(subscription);
    }

    private void showCompletion() {
        getViewState().showSuccessDialog(workflowManager.getSubjectName());
    }

    private void showSubmitError(Throwable error) {
        // Only the message is logged before the generic submit error dialog is shown.
        Timber.e(error.getMessage());
        getViewState().showErrorDialog(3);
    }

    void assigneeSearchClicked() {
        if (!isConnectedToInternet()) {
            getViewState().showOfflineSearchError();
        } else {
            getViewState().startAssigneeSearch(workflowManager);
        }
    }
}
