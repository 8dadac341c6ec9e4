/*
 * Runs the event search of the scheduling flow. It turns a typed query into a list of events that
 * have not ended, and on a tap while online it checks the event's end date before continuing to
 * it. Search results come from getSearchObservable as EventsWidget items. A tap goes to
 * ContinueToEvent.eventEndedValidation, whose answer comes back through
 * ContinueToEventCallbackImpl.onEventEndDateValidation to endedDateHandler. Scheduling option taps
 * go to the SchedulingOptionsDelegate, which takes this presenter's view state as its options
 * view; attachView hands both collaborators this presenter's listener and callback, and detachView
 * replaces them with null.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.search;

import co.mimelix.yellorecruiter.models.widgets.EventsWidget;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;
import co.mimelix.yellorecruiter.models.widgets.Widgetable;
import co.mimelix.yellorecruiter.users.scheduling.ContinueToEvent;
import co.mimelix.yellorecruiter.users.scheduling.ContinueToEventSchedule;
import co.mimelix.yellorecruiter.users.scheduling.ScheduleEventSearchUseCase;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegate;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegateImpl;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegateListener;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsView;
import co.mimelix.yellorecruiter.users.scheduling.options.usecase.SchedulingOptionsUseCaseSchedule;
import co.mimelix.yellorecruiter.users.scheduling.search.BaseSchedulingEventSearchPresenter;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Event;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ScheduleEventSearchPresenter
        extends BaseSchedulingEventSearchPresenter<ScheduleEventSearchView>
        implements SchedulingOptionsDelegateListener {
    /**
     * Takes scheduling option clicks and reports back to this presenter as its
     * SchedulingOptionsDelegateListener, but only after attachView has set the listener.
     */
    private final SchedulingOptionsDelegate schedulingOptionsDelegate;
    /**
     * Runs the end-date check and the move to an event. It is built in the constructor from the
     * delegate, a schedule options use case, the manager and the presenter's repositories and task
     * manager.
     */
    private final ContinueToEvent continueToEvent;
    /**
     * Created once in the constructor, so each attachView sets the same callback object on
     * continueToEvent.
     */
    private final ContinueToEvent.ContinueToEventCallback continueToEventCallback;

    ScheduleEventSearchPresenter(final SchedulingManager manager) {
        super(manager);
        this.schedulingOptionsDelegate = SchedulingOptionsDelegateImpl.getInstance(manager);
        // The permission to attach candidates to events is read once here and passed as a plain
        // boolean, so this presenter's use case keeps the value it had at construction.
        this.continueToEvent = ContinueToEventSchedule.getInstance(
                schedulingOptionsDelegate,
                SchedulingOptionsUseCaseSchedule.getInstance(
                        getDaoManager(),
                        manager,
                        getUserPreferences().hasUserPermission(
                                PermissionContract.EVENTS.ATTENDEES,
                                PermissionContract.TYPES.ATTACH_CANDIDATES_TO_EVENTS
                        )
                ),
                manager,
                getEnvironmentRepository(),
                getUserRepository(),
                getTaskManager()
        );
        this.continueToEventCallback = new ContinueToEventCallbackImpl();
    }

    /**
     * Dismisses the scheduling options dialog once the view state has been restored.
     */
    @Override
    public void onRestoredViewState() {
        getViewState().dismissSchedulingOptionsDialog();
    }

    @Override
    protected Analytics.SCREEN getScreenName() {
        return Analytics.SCREEN.CANDIDATE_SCHEDULING_EVENT_SEARCH;
    }

    /**
     * Option taps reach the delegate only when online. Offline, the view shows the offline
     * scheduling error and the delegate is not called.
     */
    void onSchedulingOptionClicked(final SchedulingOption option) {
        if (isConnectedToInternet()) {
            schedulingOptionsDelegate.onSchedulingOptionsClicked(option);
        } else {
            getViewState().showOfflineSchedulingError();
        }
    }

    @Override
    public void attachView(final ScheduleEventSearchView view) {
        super.attachView(view);

        // Listener and callback are set again on each attach, because detachView replaces both
        // with null.
        schedulingOptionsDelegate.setListener(this);
        continueToEvent.setCallback(continueToEventCallback);
    }

    @Override
    public void detachView(final boolean retainInstance) {
        super.detachView(retainInstance);

        // Nulling both drops the collaborators' references to this presenter when the view
        // detaches, whatever retainInstance is.
        schedulingOptionsDelegate.setListener(null);
        continueToEvent.setCallback(null);
    }

    @Override
    protected Observable<List<Widgetable>> getSearchObservable(final CharSequence s) {
        // The query is lower-cased with Locale.US so the result does not depend on the device
        // locale; under a Turkish locale, for instance, "I" would not become "i". The use case's
        // list is flattened, duplicates are dropped by equals, and events whose end date is
        // already past are removed. The rest are wrapped as EventsWidget and collected back into
        // one list in the same order, and no matches give an empty list. Example: "Career Fair" is
        // searched as "career fair", and a result of [A, A, B] where B ended yesterday yields
        // [EventsWidget(A)].
        return ScheduleEventSearchUseCase
                .getInstance(s.toString().toLowerCase(Locale.US))
                .execute()
                .flatMapObservable(Observable::fromIterable)
                .distinct()
                .filter(rc2Event -> !rc2Event.getEndDateObject().isBeforeNow())
                .map(EventsWidget::new)
                .cast(Widgetable.class)
                .toList()
                .toObservable();
    }

    @Override
    public void onWidgetClicked(final WidgetClick widgetClicked) {
        // Only the end-date check starts here; the continue itself happens later in
        // endedDateHandler, once the callback reports the result.
        if (getEnvironmentRepository().isConnectedToInternet()) {
            continueToEvent.eventEndedValidation(widgetClicked.getEvent());
        } else {
            getViewState().showOfflineSchedulingError();
        }
    }

    /**
     * Receives the outcome of eventEndedValidation. An event whose end date has passed shows the
     * past-event error, and any other event is handed to continueToEvent.continueToEvent.
     */
    private void endedDateHandler(final RC2Event event, final boolean endDateHasPassed) {
        if (endDateHasPassed) {
            getViewState().showIsPastError();
        } else {
            continueToEvent.continueToEvent(event);
        }
    }

    /**
     * Search failures and API errors reported by continueToEvent's callback both land here, so
     * each gets the base handling, a Timber log and the same API error message.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);

        Timber.e(e);
        getViewState().showAPIError();
    }

    /**
     * The delegate draws its options view from here, and that view is this presenter's view state.
     */
    @Override
    public SchedulingOptionsView getSchedulingOptionsView() {
        return getViewState();
    }

    /**
     * The position is 0 for every result list, including an empty one.
     */
    @Override
    protected int getScrollPosition(final List<Widgetable> widgets) {
        return 0;
    }

    /**
     * Routes continueToEvent's results back into this presenter. The two dialog requests at the
     * end are not part of the schedule flow and throw UnsupportedOperationException if they
     * arrive.
     */
    private class ContinueToEventCallbackImpl implements ContinueToEvent.ContinueToEventCallback {
        @Override
        public void onDisposableCreated(final Disposable disposable) {
            // Disposables started by continueToEvent are added to this presenter's own
            // subscriptions.
            addSubscription(disposable);
        }

        @Override
        public void onAPIError(final Throwable throwable) {
            ScheduleEventSearchPresenter.this.onError(throwable);
        }

        @Override
        public void onOfflineError() {
            getViewState().showOfflineSchedulingError();
        }

        @Override
        public void onEventEndDateValidation(final RC2Event event, final boolean endDateHasPassed) {
            // Carries the answer to the eventEndedValidation call made in onWidgetClicked.
            endedDateHandler(event, endDateHasPassed);
        }

        @Override
        public void showEmailTemplateDialog() {
            throw new UnsupportedOperationException(
                    "Schedule does not support going directly to email so it shouldn't be possible to receive showEmailTemplateDialog."
            );
        }

        @Override
        public void showNoRsvp() {
            throw new UnsupportedOperationException(
                    "Schedule does not support RSVP so it shouldn't be possible to receive showNoRsvp."
            );
        }
    }
}
