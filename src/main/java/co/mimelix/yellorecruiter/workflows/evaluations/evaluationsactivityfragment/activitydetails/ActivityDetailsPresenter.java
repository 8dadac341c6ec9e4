/*
 * Fills the task details screen from a WorkflowManager, which is either passed in or taken from
 * WorkflowManager.getInstance for a task. onNewViewStateInstance first calls actionsLoading(true),
 * then synchronously sets title, status, dates and assignees, starts the event-name request, and
 * finally hands the manager to the view's evaluation actions. The screen must later call
 * actionsLoading(false) to reveal the details and the action bar. The event lookup runs on the
 * schedulers from getTransformer and is kept through addSubscription.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.activitydetails;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.events.usecases.LoadEventByIdUseCase;
import co.mimelix.yellorecruiter.workflows.WorkflowManager;

import com.pridenor.rc2module.models.RC2Task;
import com.pridenor.rc2module.utils.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Shows a task's status, dates, people and event, and hands the task on to the actions fragment;
 * the details stay behind the loading view until the actions have loaded.
 */
public class ActivityDetailsPresenter extends RxPresenter<ActivityDetailsView, Boolean> {

    private final WorkflowManager workflowManager;

    public ActivityDetailsPresenter(WorkflowManager workflowManager) {
        super();
        this.workflowManager = workflowManager;
    }

    public ActivityDetailsPresenter(RC2Task task) {
        this(WorkflowManager.getInstance(task));
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        ActivityDetailsView view = getViewState();
        view.setActionBarTitle(workflowManager.getSubjectName());
        view.setLoadingView(workflowManager.getSubjectName(), workflowManager.getStatusColor());
        actionsLoading(true);
        view.setStatus(workflowManager.getStatus());

        DateTime assignedDate = workflowManager.getAssignedDateObject();
        // An assigned date on the device's current day is shown as today, any other date is
        // formatted with DateUtils, and a null date sets neither.
        if (assignedDate != null && assignedDate.toLocalDate().equals(new LocalDate())) {
            view.setAssignedDateToToday();
        } else if (assignedDate != null) {
            view.setAssignedDate(DateUtils.getApiDateFromDateTime(assignedDate));
        }

        DateTime dueDate = workflowManager.getActivityDueDateObject();
        if (dueDate != null) {
            // isBeforeNow marks a due date that has already passed; showDueDate below hides the
            // field when there is no date.
            view.setDueDate(DateUtils.getApiDateFromDateTime(dueDate), dueDate.isBeforeNow());
        }
        view.showDueDate(dueDate != null);

        int myUserId = getUserPreferences().getMyUserId();
        // Only the previous-assignee check takes the user id from preferences; the assignee check
        // takes no argument.
        view.setAssignedFrom(workflowManager.getPreviousAssigneeName(), workflowManager.isPreviousAssigneeLoggedInUser(myUserId));
        view.setAssignedTo(workflowManager.getAssigneeName(), workflowManager.isAssigneeLoggedInUser());

        loadEventName();
        view.showEvaluationActions(workflowManager);
    }

    /**
     * The event name is shown only for tasks tied to an event that could be loaded.
     */
    private void loadEventName() {
        Integer eventId = workflowManager.getEventId();
        // An id that is null, zero or negative counts as no event, so no request is made.
        if (eventId == null || eventId <= 0) {
            getViewState().showEventName(false);
            return;
        }
        addSubscription(LoadEventByIdUseCase.getInstance(eventId, false, false).execute()
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(event -> {
                    if (event.isEmpty()) {
                        getViewState().showEventName(false);
                    } else {
                        getViewState().setEventName(event.get().getEventName());
                        getViewState().showEventName(true);
                    }
                }, throwable -> {
                    // A failed lookup is passed to onError and hides the name row, the same as a
                    // missing event.
                    onError(throwable);
                    getViewState().showEventName(false);
                }));
    }

    /**
     * Called by the screen while the actions fragment loads its actions.
     */
    void actionsLoading(boolean loading) {
        getViewState().isLoading(loading);
        getViewState().showActionBar(!loading);
    }
}
