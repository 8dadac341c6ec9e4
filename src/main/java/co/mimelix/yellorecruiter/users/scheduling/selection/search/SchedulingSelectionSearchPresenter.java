package co.mimelix.yellorecruiter.users.scheduling.selection.search;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.base.search.QuerySearchUseCaseAdapter;
import co.mimelix.yellorecruiter.base.search.SearchUseCase;
import co.mimelix.yellorecruiter.calendar.items.DateCalendarItem;
import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.users.scheduling.ScheduleItemUtils;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent;

import com.pridenor.rc2module.database.RC2InterviewDao;
import com.pridenor.rc2module.database.RC2SessionDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import timber.log.Timber;

/**
 * Presenter which contains all the logic for providing schedule and session search.
 */
public class SchedulingSelectionSearchPresenter<V extends SchedulingSelectionSearchView>
        extends RxPresenter<V, List<ScheduleItem>>
        implements QuerySearchUseCaseAdapter {

    protected final SchedulingManager schedulingManager;
    private final SearchUseCase searchUseCase;

    protected SchedulingSelectionSearchPresenter(SchedulingManager schedulingManager) {
        super();
        this.schedulingManager = schedulingManager;
        // The search use case calls back into this presenter through QuerySearchUseCaseAdapter, so
        // it is created with this after the manager is set.
        searchUseCase = SearchUseCase.getQuerySearchUseCase(this);
    }

    @Override
    protected Analytics.SCREEN getScreenName() {
        return Analytics.SCREEN.CANDIDATE_SCHEDULING_SCHEDULE_SEARCH;
    }

    /**
     * Sets up the layout.
     */
    public void setupLayout() {
        // A manager of neither interview nor session type sets up no list, but the save bar and
        // count below are still initialized.
        if (schedulingManager.isInterviewType()) {
            getViewState().setupScheduleLayout(schedulingManager.getSelectedScheduleItems());
        } else if (schedulingManager.isSessionType()) {
            getViewState().setupSessionLayout(schedulingManager.getSelectedScheduleItems());
        }

        // Initialize selected count
        getViewState().setSaveBarVisibility(!schedulingManager.getSelectedScheduleItems().isEmpty());
        getViewState().updateSelectedCount(schedulingManager.getSelectedScheduleItems().size());
    }

    @SuppressWarnings({"PMD.UselessParentheses"})
    @Override
    public void onQueryTextChange(String text) {
        // The offline check comes first, so even clearing the query while offline shows the error
        // instead of the empty layout.
        if (!isConnectedToInternet()) {
            getViewState().showOfflineSearchError();
            return;
        } else if (TextUtils.isEmpty(text)) {
            getViewState().showEmptyLayout();
            return;
        }

        // Stays null for a manager of neither type, in which case no search runs and the previous
        // results remain.
        Observable<ScheduleItem> observable = null;
        if (schedulingManager.isInterviewType()) {
            observable = lookupSchedules();
        } else if (schedulingManager.isSessionType()) {
            observable = lookupSessions();
        }

        if (observable != null) {
            //noinspection ConstantConditions
            this.observable = observable
                    .filter(searchItem ->
                            searchItem.getName().toLowerCase(Locale.getDefault())
                                    .contains(text.toLowerCase(Locale.getDefault())))
                    .groupBy(item -> item.getDate().toLowerCase(Locale.US))
                    .concatMap((Function<GroupedObservable<String, ScheduleItem>, Observable<ScheduleItem>>)
                            group -> group.startWith(new DateCalendarItem(group.getKey())))
                    .toList()
                    .toObservable();

            // The result list is delivered through onNext, or onError on failure.
            subscribe();
        }
    }


    private Observable<ScheduleItem> lookupSchedules() {
        RC2InterviewDao dao = (RC2InterviewDao) getDaoManager().getDao("interviews");
        return dao.loadInterviews(schedulingManager.getEventId())
                .flatMap((Function<List<RC2Interview>, Observable<RC2Interview>>) Observable::fromIterable)
                .flatMap((Function<RC2Interview, Observable<ScheduleItem>>) interview -> {
                    // Interviews with no open slots skip the extra open slot query and keep their
                    // slot list unset.
                    if (interview.getSlotsOpen() == 0) {
                        return Observable.just(interview);
                    } else {
                        return getOpenSlots(schedulingManager.getEventId(), interview.getOccurrenceId(), dao)
                                .flatMap((Function<List<RC2Interview>, Observable<ScheduleItem>>) openSlots -> {
                                    // Only open slots not already in the past are attached to the
                                    // interview.
                                    interview.setOpenInterviewSlots(openSlots);
                                    return Observable.just(interview);
                                });
                    }
                });
    }

    private Observable<List<RC2Interview>> getOpenSlots(int eventId, int occurrenceId, RC2InterviewDao dao) {
        return dao.getOpenInterviews(eventId, occurrenceId)
                .flatMap((Function<List<RC2Interview>, Observable<RC2Interview>>) Observable::fromIterable)
                .filter(rc2Interview -> !rc2Interview.isPast())
                .toList()
                .toObservable();
    }

    @SuppressWarnings({"PMD.UselessParentheses"})
    private Observable<ScheduleItem> lookupSessions() {
        RC2SessionDao dao = (RC2SessionDao) getDaoManager().getDao("sessions");
        // Session search needs exactly one user; multi-user managers throw here, from inside
        // onQueryTextChange.
        if (schedulingManager.getSingleUserId() == null) {
            throw new UnsupportedOperationException("Currently cannot batch schedule or invite.");
        }
        return dao.loadSessionsWithUserAttendanceStatus(schedulingManager.getEventId(), schedulingManager.getSingleUserId())
                .flatMapObservable((Function<List<RC2Session>, Observable<RC2Session>>) Observable::fromIterable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onNext(List<ScheduleItem> scheduleItems) {
        super.onNext(scheduleItems);
        if (scheduleItems.isEmpty()) {
            if (schedulingManager.isInterviewType()) {
                getViewState().showEmptySchedule();
            } else if (schedulingManager.isSessionType()) {
                getViewState().showEmptySession();
            }
        } else {
            getViewState().showResults(scheduleItems);
            // After showing results, the list scrolls to the index chosen by getUpcomingIndex so
            // the next upcoming item is at the top.
            getViewState().scrollToItem(ScheduleItemUtils.getUpcomingIndex(scheduleItems));
        }
    }

    /**
     * <p>Adds the item to or removes it from the selected schedule items.</p>
     * <p>If the item can't be selected it is deselected in the view.</p>
     *
     * @param scheduleItem the schedule or interview
     * @param selected     true if adding else remove
     */
    public void inviteSelected(ScheduleItem scheduleItem, boolean selected) {
        // First check if is item can be selected
        if (selected && !canSelectItem(scheduleItem)) {
            getViewState().deselectItem(scheduleItem);
            return;
        }

        // See if checked
        if (selected) {
            // A duplicate add or a remove of an absent item depends on the collection the manager
            // returns; the count below simply reports its size.
            schedulingManager.getSelectedScheduleItems().add(scheduleItem);
        } else {
            schedulingManager.getSelectedScheduleItems().remove(scheduleItem);
        }

        // Update views
        getViewState().setSaveBarVisibility(!schedulingManager.getSelectedScheduleItems().isEmpty());
        getViewState().updateSelectedCount(schedulingManager.getSelectedScheduleItems().size());
    }

    /**
     * Sets up and confirms schedule selected already with a session.
     *
     * @param schedule the schedule to confirm
     * @param slot     the slot for the schedule
     */
    public void scheduleSelected(ScheduleItem schedule, ScheduleItem slot) {
        schedulingManager.selectScheduleItem(schedule);
        schedulingManager.setSelectedSlotItem(slot);
        getViewState().showConfirmation(schedulingManager);
    }

    /**
     * Called when back is pressed.
     */
    public void onBackPressed() {
        getViewState().goBack(schedulingManager.getSelectedScheduleItems());
    }

    /**
     * Continue to confirmation step once users are selected.
     */
    public void submitClicked() {
        getViewState().showConfirmation(schedulingManager);
    }

    /**
     * <p>Checks if an item can be selected based off {@link RC2Interview#hasOpenSlotsInFuture()}
     * if {@param item} is {@link RC2Interview} or {@link LinkedInterviews} or check if
     * {@link RC2Session#hasOpenCandidateSlots()} if {@param item} is a {@link RC2Session}.
     * Past interviews and sessions can't be selected.</p>
     * <p>The user will be notified through the view if the selection failed.</p>
     *
     * @param item the item to check
     * @return true if selection was okay, false if can't select
     */
    @SuppressWarnings("PMD.OnlyOneReturn")
    boolean canSelectItem(final ScheduleItem item) {
        if (item instanceof RC2Interview || item instanceof LinkedInterviews) {
            // Linked interviews are judged by their first interview only.
            RC2Interview interview = item instanceof RC2Interview ?
                    (RC2Interview) item : ((LinkedInterviews) item).getFirstInterview();

            if (interview.isPast()) {
                getViewState().showInterviewPast();
                return false;
            } else if (!interview.hasOpenSlotsInFuture()) {
                getViewState().showSlotsFull();
                return false;
            }

        } else if (item instanceof RC2Session) {
            RC2Session session = (RC2Session) item;
            if (session.isPast()) {
                getViewState().showSessionPast();
                return false;
            } else if (!session.hasOpenCandidateSlots()) {
                getViewState().showSessionFull();
                return false;
            }

        }
        // Item types other than interviews, linked interviews and sessions are always selectable.
        return true;
    }

    /**
     * @return the event for {@link SchedulingManager} schedule selection
     */
    public RC2Event getEvent() {
        return schedulingManager.getSelectedEvent();
    }

    /**
     * @return the users for {@link SchedulingManager} schedule selection
     */
    public Set<RC2User> getUsers() {
        return schedulingManager.getUsers();
    }

    @Override public void onError(Throwable e) {
        super.onError(e);
        Timber.d(e);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onKeyboardVisibilityUpdated(boolean visisble) {
        if (visisble) {
            getViewState().showKeyboard();
        } else {
            getViewState().hideKeyboard();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCloseButtonVisibilityUpdated(boolean show) {
        getViewState().showCloseButton(show);
    }

    /**
     * Restores the last search query if possible
     */
    public void restoreSearchQuery() {
        getViewState().setSearchQuery(searchUseCase.getLastQuery());
    }

    /**
     * Subscribes to query events.
     *
     * @param queryEvents the events from the search view
     */
    public void subscribeToQueryEvents(Observable<GenericSearchViewQueryTextEvent> queryEvents) {
        addSubscription(searchUseCase.subscribeToQueryEvents(queryEvents));
    }
}
