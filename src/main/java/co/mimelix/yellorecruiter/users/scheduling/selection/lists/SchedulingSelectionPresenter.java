/*
 * Loads the interviews or the sessions of the manager's event, places a date header before each
 * run of items sharing a date, and pushes the list to the view. The items the user picks are kept
 * in the SchedulingManager's selected list, which itemSelected, clearSelections and
 * updateSelectedItems change, and which showConfirmation hands on. The last list shown is cached,
 * so a restored view state is filled again without a new load. For sessions, items whose
 * occurrence id is in the event's deleted-session list are dropped before display.
 */
package co.mimelix.yellorecruiter.users.scheduling.selection.lists;

import androidx.core.util.Pair;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;
import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.users.scheduling.ScheduleItemUtils;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.pridenor.rc2module.database.EventSessionDeletedDao;
import com.pridenor.rc2module.database.RC2InterviewDao;
import com.pridenor.rc2module.database.RC2SessionDao;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

public class SchedulingSelectionPresenter<V extends SchedulingSelectionView> extends RxPresenter<V, List<ScheduleItem>> {

    /**
     * Set at the start of loadData, not when results arrive, so a view restored while a load is
     * still running gets the current scheduleItems, which may still be empty.
     */
    private boolean wasDataLoaded = false;
    List<ScheduleItem> scheduleItems = new ArrayList<>();

    protected final SchedulingManager schedulingManager;
    /**
     * Orders by date and then by name, so on the same date "Ann" comes before "Bob".
     */
    private Comparator<ScheduleItem> scheduleItemComparator = (scheduleItem1, scheduleItem2) -> {
        int value = scheduleItem1.getDateObject().compareTo(scheduleItem2.getDateObject());
        if (value == 0) {
            value = scheduleItem1.getName().compareTo(scheduleItem2.getName());
        }
        return value;
    };

    public SchedulingSelectionPresenter(SchedulingManager schedulingManager) {
        this.schedulingManager = schedulingManager;
    }

    /**
     * The empty text and the adapter are set only for the interview or session type; any other
     * type still gets the selected count.
     */
    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        if (schedulingManager.isInterviewType()) {
            getViewState().setInterviewEmptyText();
            getViewState().setInterviewAdapter();
        } else if (schedulingManager.isSessionType()) {
            getViewState().setSessionEmptyText();
            getViewState().setSessionAdapter();
        }
        getViewState().updateSelectedCount(schedulingManager.getSelectedScheduleItems().size());
    }

    @Override
    public void onRestoredViewState() {
        super.onRestoredViewState();
        if (!wasDataLoaded) {
            loadData();
        } else {
            onNext(scheduleItems);
        }
    }

    /**
     * After this, the next view restore runs a fresh load instead of reusing scheduleItems.
     */
    protected void resetDataLoaded() {
        wasDataLoaded = false;
    }

    public void loadData() {
        wasDataLoaded = true;

        // Each group of items sharing a date is preceded by its date header
        addSubscription(getScheduleItemObservable()
                .groupBy(scheduleItem -> new DateCalendarItem(scheduleItem.getDate()))
                .concatMap(observable -> observable.startWith(observable.getKey()))
                .toList()
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(this::onNext, this::onError));
    }

    /**
     * A manager of neither type yields an empty stream, which becomes an empty list.
     */
    private Observable<ScheduleItem> getScheduleItemObservable() {
        if (schedulingManager.isInterviewType()) {
            return getScheduleObservable();
        } else if (schedulingManager.isSessionType()) {
            return getSessionObservable();
        }
        return Observable.empty();
    }

    /**
     * Each loaded list of interviews gets its open slots filled in, then interviews are grouped by
     * (group id, date); the final sort runs after merging, so linked items are ordered with the
     * rest.
     */
    Observable<ScheduleItem> getScheduleObservable() {
        return ((RC2InterviewDao) getDaoManager().getDao("interviews"))
                .loadInterviews(schedulingManager.getEventId())
                .concatMap(this::addOpenSlots)
                .groupBy(interview -> new Pair<>(interview.getGroupId(), interview.getDate()))
                // Interviews with the same group id and date are merged into one linked item
                .<ScheduleItem>flatMap(interviewObservable -> {
                    // cache lets the group's interviews be read once even though the collect path
                    // subscribes to it again.
                    final Observable<RC2Interview> observable = interviewObservable.cache();
                    // A null group id means the interviews are not linked, so each one is emitted
                    // as its own item.
                    if (interviewObservable.getKey().first == null) {
                        return observable;
                    } else {
                        return observable.collect(LinkedInterviews::new,
                                (BiConsumer<LinkedInterviews, RC2Interview>) LinkedInterviews::addInterview).toObservable();
                    }
                })
                .sorted((scheduleItemComparator));
    }

    /**
     * For each interview with open slots, the open interviews of the same occurrence that are not
     * in the past are looked up and stored on that interview. ignoreElements waits for every
     * lookup to finish, and andThen emits the original interviews in their original order, so for
     * [I1 (2 open), I2 (0 open)] only I1 is looked up and I1, I2 come out in that order.
     */
    private Observable<RC2Interview> addOpenSlots(List<RC2Interview> filledInterviews) {
        final RC2InterviewDao interviewDao = (RC2InterviewDao) getDaoManager().getDao("interviews");
        final Observable<RC2Interview> filledInterviewsObservable = Observable.fromIterable(filledInterviews);
        return filledInterviewsObservable.flatMap(interview -> {
            if (interview.getSlotsOpen() > 0) {
                return interviewDao.getOpenInterviews(schedulingManager.getEventId(), interview.getOccurrenceId())
                        .concatMap(Observable::fromIterable)
                        .filter(interview1 -> !interview1.isPast())
                        .toList()
                        .doOnSuccess(interview::setOpenInterviewSlots)
                        .map(interview1 -> interview)
                        .toObservable();
            }

            return Observable.just(interview);
        }).ignoreElements()
                .andThen(filledInterviewsObservable);
    }

    Observable<ScheduleItem> getSessionObservable() {
        final RC2SessionDao sessionDao = (RC2SessionDao) getDaoManager().getDao("sessions");
        // This is thrown while loadData builds the stream, before anything subscribes, so it
        // reaches the caller of loadData rather than onError.
        if (schedulingManager.getSingleUserId() == null) {
            throw new UnsupportedOperationException("Currently cannot batch schedule or invite.");
        }

        return sessionDao.loadSessionsWithUserAttendanceStatus(schedulingManager.getEventId(), schedulingManager.getSingleUserId())
                .flatMapObservable(Observable::fromIterable);
    }

    @Override
    protected void onNext(List<ScheduleItem> scheduleItemList) {
        // Each emission of deleted ids filters the given list again and shows the result. Only
        // RC2Session items can be removed, so date headers always stay; with deleted ids [7], a
        // session whose occurrence id is 7 is dropped.
        if (schedulingManager.isSessionType()) {
            addSubscription(deletedSessions(schedulingManager.getEventId())
                    .subscribe(deletedSessionIds -> {

                        List<ScheduleItem> itemDeletedFilter = new ArrayList<>();

                        for (int i = 0; i < scheduleItemList.size(); i++) {
                            ScheduleItem scheduleItem = scheduleItemList.get(i);

                            boolean belongs = true;
                            if (scheduleItem instanceof RC2Session) {
                                if (deletedSessionIds.contains(((RC2Session) scheduleItem).getOccurrenceId())) {
                                    belongs = false;
                                }
                            }

                            if (belongs) {
                                itemDeletedFilter.add(scheduleItemList.get(i));
                            }
                        }

                        this.scheduleItems = itemDeletedFilter;
                        showData(itemDeletedFilter);
                    }));

        } else {
            showData(scheduleItemList);
        }
    }

    private Observable<List<Integer>> deletedSessions(Integer eventId) {
        return ((EventSessionDeletedDao) getDaoManager().getDao("eventsessiondeleted")).deletedSessions(eventId);
    }

    /**
     * Stores the list, shows it and scrolls to the index ScheduleItemUtils picks as upcoming. An
     * earlier selection is applied again only if one exists; with none, the save bar and the count
     * are left as they are.
     */
    private void showData(List<ScheduleItem> scheduleItems) {
        this.scheduleItems = scheduleItems;
        getViewState().showData(scheduleItems);
        getViewState().scrollToItem(ScheduleItemUtils.getUpcomingIndex(scheduleItems));

        if (!schedulingManager.getSelectedScheduleItems().isEmpty()) {
            getViewState().updateSelectedItems(new HashSet<>(schedulingManager.getSelectedScheduleItems()));
            getViewState().setSaveBarVisibility(true);
            getViewState().updateSelectedCount(schedulingManager.getSelectedScheduleItems().size());
        }
    }

    @Override
    protected void onError(Throwable error) {
        Timber.e(error);
        super.onError(error);
    }

    /**
     * Changes the manager's list in place, so the change is kept in the SchedulingManager. After
     * selecting two items and deselecting one, the count is 1 and the save bar stays visible.
     */
    public void itemSelected(ScheduleItem scheduleItem, boolean isSelected) {
        final List<ScheduleItem> scheduleItems = schedulingManager.getSelectedScheduleItems();
        if (isSelected)
            scheduleItems.add(scheduleItem);
        else
            scheduleItems.remove(scheduleItem);
        getViewState().setSaveBarVisibility(!scheduleItems.isEmpty());
        getViewState().updateSelectedCount(scheduleItems.size());
    }

    /**
     * Clears the shared list first so later reads see no selection, then resets the rows, the save
     * bar and the count.
     */
    void clearSelections() {
        schedulingManager.getSelectedScheduleItems().clear();
        getViewState().clearSelections();
        getViewState().setSaveBarVisibility(false);
        getViewState().updateSelectedCount(0);
    }

    public void searchClicked() {
        getViewState().showSearch(schedulingManager);
    }

    /**
     * An empty list leaves the current selection unchanged.
     */
    public void updateSelectedItems(List<ScheduleItem> scheduleItems) {
        if (!scheduleItems.isEmpty())
            schedulingManager.selectScheduleItems(scheduleItems);
    }

    protected void submitClicked() {
        // Offline, the confirmation screen is never opened and only the offline error is shown.
        if (!isConnectedToInternet()) {
            getViewState().showOfflineError();
            return;
        }

        getViewState().showConfirmation(schedulingManager);
    }

    void bottomButtonClicked(int buttonId) {
        // Any other index does nothing.
        if (buttonId == BottomBar.BUTTON_PRIMARY) {
            submitClicked();
        } else if (buttonId == BottomBar.BUTTON_SECONDARY) {
            clearSelections();
        }
    }
}
