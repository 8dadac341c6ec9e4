/*
 * Presenter for the candidate-inviting screen that ties a scheduling-options delegate to a
 * ContinueToEvent flow built for invites. The view clicks an option, and the presenter sends it to
 * the delegate only when the device is online. When the presenter continues to a target event, it
 * asks ContinueToEvent to check whether the event has ended. The answer comes back through the
 * inner callback, which either shows a past-event error or continues. A chosen email template ends
 * the flow with a modified copy of the SchedulingManager handed to the view.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite;

import co.mimelix.yellorecruiter.users.scheduling.BaseSchedulingPresenter;
import co.mimelix.yellorecruiter.users.scheduling.ContinueToEvent;
import co.mimelix.yellorecruiter.users.scheduling.ContinueToEventInvite;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegate;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegateImpl;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegateListener;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsView;
import co.mimelix.yellorecruiter.users.scheduling.options.usecase.SchedulingOptionsUseCaseInvite;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Event;

import io.reactivex.disposables.Disposable;

import java.util.Set;

import timber.log.Timber;

public class InvitePresenter extends BaseSchedulingPresenter<InviteView> implements SchedulingOptionsDelegateListener {
    private SchedulingOptionsDelegate schedulingOptionsDelegate;
    private final ContinueToEvent.ContinueToEventCallback continueToEventCallback;
    private ContinueToEvent continueToEvent;

    InvitePresenter(SchedulingManager schedulingManager) {
        super(schedulingManager);
        this.schedulingOptionsDelegate = SchedulingOptionsDelegateImpl.getInstance(schedulingManager);
        this.continueToEvent = ContinueToEventInvite.getInstance(schedulingOptionsDelegate, SchedulingOptionsUseCaseInvite.getInstance(getDaoManager()), schedulingManager, getEnvironmentRepository(), getUserRepository(), getTaskManager());
        // Built once, then attached in attachView and cleared in detachView together with the
        // delegate listener.
        this.continueToEventCallback = new ContinueToEventCallbackImpl();
    }

    @Override
    public void onRestoredViewState() {
        // A restored view state closes any open scheduling options dialog.
        getViewState().dismissSchedulingOptionsDialog();
    }

    @Override
    protected Analytics.SCREEN getScreenName() {
        return Analytics.SCREEN.CANDIDATE_INVITING;
    }

    void onSchedulingOptionClicked(SchedulingOption schedulingOption) {
        // When offline, the delegate is never called and only the offline error is shown.
        if (isConnectedToInternet()) {
            schedulingOptionsDelegate.onSchedulingOptionsClicked(schedulingOption);
        } else {
            getViewState().showOfflineError();
        }
    }

    void onEmailTemplateSelected(Set<RC2EmailTemplate> rc2EmailTemplates) {
        // Exactly one template is required. This check runs even before the connectivity check, so
        // a wrong count throws whether or not the device is online.
        if (rc2EmailTemplates.size() != 1) {
            throw new IllegalStateException("Must select only 1 email template.");
        }

        if (!isConnectedToInternet()) {
            getViewState().showOfflineError();
            return;
        }

        // Works on a copy, so the presenter's own schedulingManager keeps its state. The copy
        // takes the delegate's selected event and the one template.
        SchedulingManager modifiedSchedulingManager = new SchedulingManager(schedulingManager);
        modifiedSchedulingManager.selectEvent(schedulingOptionsDelegate.getSelectedEvent());
        // Email template should only ever be 1.
        modifiedSchedulingManager.selectEmailTemplate(rc2EmailTemplates.iterator().next());
        getViewState().inviteEvent(modifiedSchedulingManager);
    }

    @Override
    public void attachView(InviteView view) {
        super.attachView(view);
        // The listener and callback are set here and set back to null in detachView, so they are
        // only registered while a view is attached.
        schedulingOptionsDelegate.setListener(this);
        continueToEvent.setCallback(continueToEventCallback);
    }

    @Override
    public void detachView(boolean removedByUser) {
        super.detachView(removedByUser);
        schedulingOptionsDelegate.setListener(null);
        continueToEvent.setCallback(null);
    }


    @Override
    protected void continueToEvent(RC2Event targetEvent) {
        // Loading is hidden first. The validation result arrives through the callback's
        // onEventEndDateValidation, which calls endedDateHandler.
        schedulingOptionsDelegate.hideSchedulingOptionsLoading();

        if (getEnvironmentRepository().isConnectedToInternet()) {
            continueToEvent.eventEndedValidation(targetEvent);
        } else {
            getViewState().showOfflineError();
        }
    }

    private void endedDateHandler(RC2Event targetEvent, boolean eventHasEnded) {
        // An ended event closes the dialog and shows the past-event error. Otherwise the flow goes
        // on to continueToEvent.continueToEvent.
        if (eventHasEnded) {
            getViewState().dismissSchedulingOptionsDialog();
            getViewState().showIsPastError();
        } else {
            continueToEvent.continueToEvent(targetEvent);
        }
    }

    @Override
    protected void showLoading() {
        schedulingOptionsDelegate.showSchedulingOptionsLoading();
    }

    @Override
    protected void onError(Throwable error) {
        // Hides the options loading before the base class handles the error, then logs it and
        // shows the API error.
        schedulingOptionsDelegate.hideSchedulingOptionsLoading();
        super.onError(error);

        Timber.e(error);

        getViewState().showAPIError();
    }

    @Override
    public SchedulingOptionsView getSchedulingOptionsView() {
        return getViewState();
    }

    private class ContinueToEventCallbackImpl implements ContinueToEvent.ContinueToEventCallback {
        @Override
        public void onDisposableCreated(Disposable disposable) {
            // Hands each disposable the flow creates to the presenter through addSubscription.
            addSubscription(disposable);
        }

        @Override
        public void showEmailTemplateDialog() {
            getViewState().showEmailTemplateDialog();
        }

        @Override
        public void showNoRsvp() {
            getViewState().showNoRSVP();
        }

        @Override
        public void onAPIError(Throwable error) {
            // Routed through onError so API failures also hide the loading state and show the API
            // error.
            onError(error);
        }

        @Override
        public void onOfflineError() {
            getViewState().showOfflineError();
        }

        @Override
        public void onEventEndDateValidation(RC2Event targetEvent, boolean hasEnded) {
            endedDateHandler(targetEvent, hasEnded);
        }
    }
}
