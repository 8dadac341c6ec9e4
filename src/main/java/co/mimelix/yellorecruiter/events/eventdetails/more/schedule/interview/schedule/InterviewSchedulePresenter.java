/*
 * Drives the interview schedule screen: it fills the header from a schedule model, loads slots
 * through the use case and draws them into the view state. Loading takes one of two paths. Online,
 * the completable from UpdateEventObservable runs first and the local read follows it; offline or
 * on restore, the local read runs directly. A DAO update subscription on "slotattendances" is
 * added alongside, and every path ends in onInterviewSlotsReceived, which clears and redraws the
 * whole schedule.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.UpdateEventObservable;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.model.InterviewScheduleModel;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.model.InterviewScheduleModelFactory;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

import timber.log.Timber;

class InterviewSchedulePresenter extends RxPresenter<InterviewScheduleView, Void> {

    private final InterviewScheduleModel interviewScheduleModel;

    private final InterviewScheduleUseCase interviewScheduleUseCase;

    /**
     * The model also serves as the use case's adapter, so the header and the slot query read the
     * same event and schedule item; the factory throws for any other kind of schedule item.
     */
    InterviewSchedulePresenter(RC2Event event, ScheduleItem schedule) {
        interviewScheduleModel = InterviewScheduleModelFactory.create(event, schedule);
        interviewScheduleUseCase = InterviewScheduleUseCase.getInstance(interviewScheduleModel, getDaoManager());
    }

    @Override
    public void onNewViewStateInstance() {
        getAnalytics().trackAction(Analytics.SCREEN.EVENT_SCHEDULE_SCHEDULE);

        setupHeaderInfo();

        // Without slots nothing is subscribed or loaded.
        if (!interviewScheduleModel.hasSlots()) {
            getViewState().showNoSlots();
            return;
        }

        subscribeToUpdates();

        if (this.isConnectedToInternet()) {
            download();
        } else {
            retrieve();
        }
    }

    /**
     * Unlike a new instance, no analytics action is tracked and no download is tried; the schedule
     * is rebuilt from local data only.
     */
    @Override
    public void onRestoredViewState() {
        setupHeaderInfo();

        if (!interviewScheduleModel.hasSlots()) {
            getViewState().showNoSlots();
            return;
        }

        subscribeToUpdates();
        retrieve();
    }

    /**
     * toSingleDefault turns completion into a value, so the local read runs only after the update
     * finishes; an update failure goes to onError and skips the read.
     */
    void download() {
        addSubscription(
            UpdateEventObservable.getCompletable(interviewScheduleModel.getEvent())
                .toSingleDefault(true)
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(
                    ignored -> retrieve(),
                    this::onError));
    }

    void retrieve() {
        addSubscription(
            interviewScheduleUseCase.execute()
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(this::onInterviewSlotsReceived, this::onError));
    }

    /**
     * Each list this stream emits redraws the schedule the same way a one-off read does.
     */
    void subscribeToUpdates() {
        addSubscription(
            getDaoManager()
                .doOnUpdates(interviewScheduleUseCase.execute(), "slotattendances")
                .compose(getTransformer().applyIoSchedulers())
                .subscribe(this::onInterviewSlotsReceived, this::onError));
    }

    void setupHeaderInfo() {
        getViewState().setInterviewName(interviewScheduleModel.getName());

        if (interviewScheduleModel.hasSlots()) {
            getViewState().setInterviewTime(interviewScheduleModel.getInterviewTime());
            getViewState().setTimeTextVisibility(true);
        } else {
            getViewState().setTimeTextVisibility(false);
        }

        // Linked interviews must take this branch, because their model's getLocation throws.
        if (interviewScheduleModel.isLinkedInterview()) {
            getViewState().hideLocation();
        } else {
            getViewState().setInterviewLocation(interviewScheduleModel.getLocation());
        }
    }

    /**
     * Offline, only the error is shown; no update subscription is added here beyond the one from
     * setup, if any.
     */
    void onPullToRefresh() {
        getAnalytics().trackAction(Analytics.ACTION.EVENT_SCHEDULE_REFRESH);

        if (isConnectedToInternet()) {
            setupHeaderInfo();

            if (interviewScheduleModel.hasSlots()) {
                download();
            } else {
                getViewState().showNoSlots();
            }
        } else {
            getViewState().showOfflineRefreshError();
        }
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
        Timber.e(error);
        getViewState().showGenericError();
    }

    /**
     * A new layout starts whenever the occurrence id changes, so this relies on the use case
     * keeping each occurrence's slots together.
     */
    void onInterviewSlotsReceived(List<RC2Interview> interviewSlots) {
        getViewState().resetView();

        // -1 is a sentinel so that the first slot always opens a layout, provided no occurrence
        // has id -1.
        Integer occurrenceId = -1;
        int openSlots = 0;
        int totalSlots = 0;
        boolean shouldCount = true;

        for (RC2Interview interviewSlot : interviewSlots) {
            if (!occurrenceId.equals(interviewSlot.getOccurrenceId())) {
                occurrenceId = interviewSlot.getOccurrenceId();
                String occurrenceName = interviewScheduleModel.isLinkedInterview()
                    ? interviewSlot.getName()
                    : null;

                getViewState().addScheduleLayout(occurrenceName);
                // Each layout starts with the timeline and future times hidden; addInterviewSlot
                // shows them once a slot that is not past is added.
                getViewState().hideTimeLine();
                getViewState().hideFutureSlotTimes();

                // Only count slots of the first occurrence that has any
                shouldCount = openSlots <= 0 && totalSlots <= 0;
            }

            // Breaks are never counted. Example: A holds only breaks, B has three slots with one
            // taken, and C has two open. A leaves both counts at 0, so B gives 2 open of 3, and C
            // is skipped because totalSlots is 3.
            if (shouldCount && !interviewSlot.isBreak() && !interviewSlot.isHardBreak()) {
                totalSlots++;

                if (!interviewSlot.hasCandidate()) {
                    openSlots++;
                }
            }

            // Every slot is drawn, even breaks and slots of occurrences that are not counted.
            addInterviewSlot(interviewSlot);
        }

        getViewState().setSlotDetails(openSlots, totalSlots);
        getViewState().showSlots();
    }

    private void addInterviewSlot(RC2Interview interviewSlot) {
        if (interviewSlot.isPast()) {
            if (interviewSlot.isBreak() || interviewSlot.isHardBreak()) {
                getViewState().addPastSlotAsBreak(interviewSlot);
            } else {
                getViewState().addPastSlot(interviewSlot);
            }
        } else {
            getViewState().showTimeLine();
            getViewState().showFutureSlotTimes();

            if (interviewSlot.isBreak() || interviewSlot.isHardBreak()) {
                getViewState().addFutureSlotAsBreak(interviewSlot);
            } else {
                getViewState().addFutureSlot(interviewSlot);
            }
        }
    }

    void interviewSlotTimeClicked(RC2Interview interviewSlot) {
        getViewState().startSlotDetails(interviewScheduleModel.getEvent(), interviewSlot);
    }
}
