/*
 * Presenter for the candidate scheduling screen that wires a scheduling-options delegate to a
 * ContinueToEvent flow. Option clicks go to the delegate only when online. Choosing an event
 * starts an ended-date check whose result returns through the inner callback, which either shows a
 * past-event error or continues to the event. The delegate listener and the flow callback are set
 * in attachView and cleared in detachView, so they are only set while a view is attached.
 * Disposables reported by the flow are added to this presenter's subscriptions.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule;

import co.mimelix.yellorecruiter.users.scheduling.BaseSchedulingPresenter;
import co.mimelix.yellorecruiter.users.scheduling.ContinueToEvent;
import co.mimelix.yellorecruiter.users.scheduling.ContinueToEventSchedule;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegate;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegateImpl;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegateListener;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsView;
import co.mimelix.yellorecruiter.users.scheduling.options.usecase.SchedulingOptionsUseCaseSchedule;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Event;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class SchedulePresenter extends BaseSchedulingPresenter<ScheduleView> implements SchedulingOptionsDelegateListener {

    private SchedulingOptionsDelegate schedulingOptionsDelegate;
    private ContinueToEvent continueToEvent;
    /**
     * Created once in the constructor and set on continueToEvent again at each attach.
     */
    private final ContinueToEvent.ContinueToEventCallback continueToEventCallback;

    SchedulePresenter(SchedulingManager schedulingManager) {
        super(schedulingManager);
        this.schedulingOptionsDelegate = SchedulingOptionsDelegateImpl.getInstance(schedulingManager);
        // The attach-to-events permission is read once here, so the use case keeps that value for
        // the presenter's whole life.
        this.continueToEvent = ContinueToEventSchedule.getInstance(schedulingOptionsDelegate,
                SchedulingOptionsUseCaseSchedule.getInstance(
                        getDaoManager(),
                        schedulingManager,
                        getUserPreferences()
                                .hasUserPermission(PermissionContract.EVENTS.ATTENDEES, PermissionContract.TYPES.ATTACH_CANDIDATES_TO_EVENTS)
                ),
                schedulingManager,
                getEnvironmentRepository(),
                getUserRepository(),
                getTaskManager());
        this.continueToEventCallback = new ContinueToEventCallbackImpl();
    }

    @Override
    public void onRestoredViewState() {
        // Every view-state restore closes an options dialog that may still be showing.
        getViewState().dismissSchedulingOptionsDialog();
    }


    @Override
    protected Analytics.SCREEN getScreenName() {
        return Analytics.SCREEN.CANDIDATE_SCHEDULING;
    }

    void onSchedulingOptionClicked(final SchedulingOption selection) {
        // When offline, an error is shown and the click never reaches the delegate.
        if (isConnectedToInternet()) {
            schedulingOptionsDelegate.onSchedulingOptionsClicked(selection);
        } else {
            getViewState().showOfflineError();
        }
    }

    @Override
    public void attachView(ScheduleView view) {
        super.attachView(view);
        schedulingOptionsDelegate.setListener(this);
        // Set on every attach because detachView resets both the listener and the callback to
        // null.
        continueToEvent.setCallback(continueToEventCallback);
    }

    @Override
    public void detachView(boolean removeMvpFromCache) {
        super.detachView(removeMvpFromCache);
        schedulingOptionsDelegate.setListener(null);
        continueToEvent.setCallback(null);
    }

    @Override
    protected void continueToEvent(RC2Event eventToAttach) {
        // When online, this starts the ended-date validation, whose outcome arrives later through
        // onEventEndDateValidation.
        if (getEnvironmentRepository().isConnectedToInternet()) {
            continueToEvent.eventEndedValidation(eventToAttach);
        } else {
            getViewState().showOfflineError();
        }
    }

    private void endedDateHandler(RC2Event eventToAttach, boolean eventEnded) {
        // An ended event closes the options dialog before showing the past-date error; otherwise
        // the flow continues to that event.
        if (eventEnded) {
            getViewState().dismissSchedulingOptionsDialog();
            getViewState().showIsPastError();
        } else {
            continueToEvent.continueToEvent(eventToAttach);
        }
    }

    @Override
    protected void showLoading() {
        // Loading goes through the delegate, which owns the options dialog's state.
        schedulingOptionsDelegate.showSchedulingOptionsLoading();
    }

    @Override
    protected void onError(Throwable error) {
        // The base handling runs first, then the error is logged and the API error shown.
        super.onError(error);
        Timber.e(error);
        getViewState().showAPIError();
    }

    @Override
    public SchedulingOptionsView getSchedulingOptionsView() {
        // The schedule view also serves as the options view, so the delegate drives the dialog on
        // this same view state.
        return getViewState();
    }

    /**
     * Routes ContinueToEvent results back into the presenter. The email-template and RSVP
     * callbacks throw because the schedule flow does not support them.
     */
    private class ContinueToEventCallbackImpl implements ContinueToEvent.ContinueToEventCallback {

        @Override
        public void onDisposableCreated(Disposable disposable) {
            // Added to the presenter's subscriptions through addSubscription.
            addSubscription(disposable);
        }

        @Override
        public void onAPIError(Throwable error) {
            // Follows the same path as other presenter errors: base handling, logging, then
            // showAPIError.
            onError(error);
        }

        @Override
        public void onOfflineError() {
            getViewState().showOfflineError();
        }

        @Override
        public void onEventEndDateValidation(RC2Event event, boolean isEnded) {
            // Hands the result to endedDateHandler, which either stops with the past-date error or
            // continues.
            endedDateHandler(event, isEnded);
        }

        @Override
        public void showEmailTemplateDialog() {
            throw new UnsupportedOperationException("Schedule does not support going directly to email so it shouldn't be possible to receive showEmailTemplateDialog.");
        }

        @Override
        public void showNoRsvp() {
            throw new UnsupportedOperationException("Schedule does not support RSVP so it shouldn't be possible to receive showNoRsvp.");
        }
    }
}
