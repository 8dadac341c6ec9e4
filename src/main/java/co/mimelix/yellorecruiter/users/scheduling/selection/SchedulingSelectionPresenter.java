/*
 * Drives the selection screen: when a fresh view state is created, it sends toolbar, header,
 * layout and subtitle calls to the view in that order, then downloads the selected event and its
 * invites and, once both finish, tells the view to reload its details.
 */
package co.mimelix.yellorecruiter.users.scheduling.selection;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.RC2Event;

public class SchedulingSelectionPresenter extends RxPresenter<SchedulingSelectionView, RC2Event> {
    /* Scheduler */
    protected final SchedulingManager schedulingManager;

    /* Constructor */
    protected SchedulingSelectionPresenter(SchedulingManager schedulingManager) {
        this.schedulingManager = schedulingManager;
    }

    /* RxPresenter Overrides */
    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();

        // Construct View & Subtitle
        getViewState().setUpToolbar(true);
        // Exactly one user gets a header with that user's first name; any other count, zero
        // included, gets the batch header with the number.
        if (schedulingManager.getNumUsers() == 1) {
            getViewState().setupSingleHeader(schedulingManager.getUsers().iterator().next().getFirstName());
        }
        else {
            getViewState().setupBatchHeader(schedulingManager.getNumUsers());
        }
        getViewState().setupLayout(schedulingManager);

        if (schedulingManager.isInterviewType()) {
            getViewState().setupInterviewSubtitle();
        }
        else {
            getViewState().setupScheduleSubtitle();
        }

        // Load Existing Invites
        loadData();
    }

    public void loadData() {
        RC2Event currentEvent = schedulingManager.getSelectedEvent();
        // andThen starts the invite download only after the event download completes, and
        // toSingleDefault then emits the same currentEvent object, not a downloaded copy. A
        // selected event is required here.
        observable = getTaskManager().downloadEventById(currentEvent.getEventId(), true, true).andThen(getTaskManager().downloadInvitesByEventId(currentEvent.getEventId(), false)).toSingleDefault(currentEvent).toObservable();

        subscribe();
    }

    @Override
    protected void onNext(RC2Event event) {
        // One emission arrives per loadData call, so each successful load triggers one fragment
        // reload.
        getViewState().loadDetails();
    }
}
