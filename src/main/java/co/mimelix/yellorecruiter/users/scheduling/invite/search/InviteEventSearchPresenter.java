/*
 * Lets a user search for events to invite a candidate to, then carries the chosen event and email
 * template on to the invite step. Search text goes to ScheduleEventSearchUseCase, and the results
 * become a single list of EventsWidget rows with events that have already ended left out. When a
 * row is clicked, continueToEvent checks the event's end date. The answer comes back through
 * ContinueToEventCallbackImpl to endedDateHandler, which either shows an error or continues. The
 * delegate listener and the continueToEvent callback are only set between attachView and
 * detachView.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.search;

import co.mimelix.yellorecruiter.models.widgets.EventsWidget;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;
import co.mimelix.yellorecruiter.models.widgets.Widgetable;
import co.mimelix.yellorecruiter.users.scheduling.ContinueToEvent;
import co.mimelix.yellorecruiter.users.scheduling.ContinueToEventInvite;
import co.mimelix.yellorecruiter.users.scheduling.ScheduleEventSearchUseCase;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegate;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegateImpl;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegateListener;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsView;
import co.mimelix.yellorecruiter.users.scheduling.options.usecase.SchedulingOptionsUseCaseInvite;
import co.mimelix.yellorecruiter.users.scheduling.search.BaseSchedulingEventSearchPresenter;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Event;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import timber.log.Timber;

public class InviteEventSearchPresenter extends BaseSchedulingEventSearchPresenter<InviteEventSearchView> implements SchedulingOptionsDelegateListener {

    /**
     * Obtained from the scheduling manager and also passed into continueToEvent.
     * onEmailTemplateSelected reads the selected event from it.
     */
    private SchedulingOptionsDelegate schedulingOptionsDelegate;
    private ContinueToEvent continueToEvent;
    /**
     * Built once in the constructor. It is attached to continueToEvent in attachView and set back
     * to null in detachView, so the callbacks never reach a detached view.
     */
    private final ContinueToEvent.ContinueToEventCallback continueToEventCallback;

    InviteEventSearchPresenter(SchedulingManager schedulingManager) {
        super(schedulingManager);
        schedulingOptionsDelegate = SchedulingOptionsDelegateImpl.getInstance(schedulingManager);
        continueToEvent = ContinueToEventInvite.getInstance(
                schedulingOptionsDelegate,
                SchedulingOptionsUseCaseInvite.getInstance(getDaoManager()),
                schedulingManager,
                getEnvironmentRepository(),
                getUserRepository(),
                getTaskManager());
        continueToEventCallback = new ContinueToEventCallbackImpl();
    }

    @Override
    public void onRestoredViewState() {
        // After the view state is restored, any open scheduling options dialog is dismissed.
        getViewState().dismissSchedulingOptionsDialog();
    }

    @Override
    protected Analytics.SCREEN getScreenName() {
        return Analytics.SCREEN.CANDIDATE_SCHEDULING_EVENT_SEARCH;
    }

    void onSchedulingOptionClicked(SchedulingOption clickedOption) {
        // The clicked option goes to the delegate only when online; offline, the view shows the
        // scheduling error instead.
        if (isConnectedToInternet()) {
            //noinspection ConstantConditions
            schedulingOptionsDelegate.onSchedulingOptionsClicked(clickedOption);
        } else {
            getViewState().showOfflineSchedulingError();
        }
    }

    void onEmailTemplateSelected(Set<RC2EmailTemplate> emailTemplates) {
        // Precondition: exactly one template. An empty or multi-item set throws
        // IllegalStateException, even when offline, because this check runs before the
        // connectivity test.
        if (emailTemplates.size() != 1) {
            throw new IllegalStateException("Must select only 1 email template.");
        }

        if (isConnectedToInternet()) {
            // A new SchedulingManager is built from the presenter's own, and the event and
            // template are set on that new instance. The presenter's manager is not the one handed
            // to inviteEvent.
            SchedulingManager schedulingManager = new SchedulingManager(this.schedulingManager);
            schedulingManager.selectEvent(schedulingOptionsDelegate.getSelectedEvent());
            schedulingManager.selectEmailTemplate(emailTemplates.iterator().next());

            getViewState().inviteEvent(schedulingManager);
        } else {
            getViewState().showOfflineSchedulingError();
        }
    }

    @Override
    public void attachView(InviteEventSearchView view) {
        super.attachView(view);
        // Registers this presenter as the delegate's listener and attaches the callback;
        // detachView clears both with null.
        schedulingOptionsDelegate.setListener(this);
        continueToEvent.setCallback(continueToEventCallback);
    }

    @Override
    public void detachView(boolean isFinishing) {
        super.detachView(isFinishing);
        schedulingOptionsDelegate.setListener(null);
        continueToEvent.setCallback(null);
    }

    @Override
    protected Observable<List<Widgetable>> getSearchObservable(CharSequence nextText) {
        // Example: typing "Career Fair" searches for "career fair". Locale.US keeps lowercasing
        // the same whatever the device locale. The use case result is flattened into single
        // events, de-duplicated with equals, filtered so that only events whose end date is not
        // before now remain, and wrapped as widgets. toList then emits one list, which is empty
        // when nothing matches.
        return ScheduleEventSearchUseCase.getInstance(nextText.toString().toLowerCase(Locale.US))
                .execute()
                .flatMapObservable(Observable::fromIterable)
                .distinct()
                .filter(event -> !event.getEndDateObject().isBeforeNow())
                .map(EventsWidget::new)
                .cast(Widgetable.class)
                .toList()
                .toObservable();
    }

    @Override
    public void onWidgetClicked(WidgetClick widgetClick) {
        // Checks connectivity through the environment repository directly, unlike the
        // isConnectedToInternet helper used above.
        if (getEnvironmentRepository().isConnectedToInternet()) {
            // The validation result returns through onEventEndDateValidation in the callback,
            // which passes it to endedDateHandler.
            continueToEvent.eventEndedValidation(widgetClick.getEvent());
        } else {
            getViewState().showOfflineSchedulingError();
        }
    }

    @Override
    protected int getScrollPosition(List<Widgetable> widgetables) {
        // The result list is always shown from the top, whatever it contains.
        return 0;
    }

    private void endedDateHandler(RC2Event rc2Event, boolean isEnded) {
        // An event whose end date is in the past shows the past-event error; any other event is
        // passed to continueToEvent.
        if (isEnded) {
            getViewState().showIsPastError();
        } else {
            //noinspection ConstantConditions
            continueToEvent.continueToEvent(rc2Event);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Runs the base error handling first, then logs the throwable and shows the API error.
        super.onError(e);
        Timber.e(e);
        getViewState().showAPIError();
    }

    @Override
    public SchedulingOptionsView getSchedulingOptionsView() {
        // The presenter's view also acts as the SchedulingOptionsView that the delegate drives.
        return getViewState();
    }

    /**
     * Forwards continueToEvent's callbacks to the presenter and its view. Disposables go to
     * addSubscription, so the presenter keeps track of them.
     */
    private class ContinueToEventCallbackImpl implements ContinueToEvent.ContinueToEventCallback {
        @Override
        public void onDisposableCreated(Disposable disposable) {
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
        public void onAPIError(Throwable throwable) {
            // Goes through the presenter's onError, so API failures are logged and shown the same
            // way as search errors.
            InviteEventSearchPresenter.this.onError(throwable);
        }

        @Override
        public void onOfflineError() {
            getViewState().showOfflineError();
        }

        @Override
        public void onEventEndDateValidation(RC2Event rc2Event, boolean isEndDateInPast) {
            endedDateHandler(rc2Event, isEndDateInPast);
        }
    }
}
