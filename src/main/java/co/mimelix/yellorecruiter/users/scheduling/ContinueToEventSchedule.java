/*
 * Handles the step after a user picks an event. It tells the options delegate, checks that the
 * flow may continue, then downloads the event, its users and the scheduling options in turn and
 * hands the options to the delegate. It also checks whether an event has ended by fetching its end
 * date and comparing it with the current time. Results, errors and each created Disposable go to
 * the ContinueToEventCallback, which setCallback must supply first. Subclasses change the gate by
 * overriding showSchedulingOptions.
 */
package co.mimelix.yellorecruiter.users.scheduling;

import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.tasks.TaskRepository;
import co.mimelix.yellorecruiter.tasks.UserRepository;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegate;
import co.mimelix.yellorecruiter.users.scheduling.options.usecase.SchedulingOptionsUseCase;
import co.mimelix.yellorecruiter.utils.RxTransformerImpl;

import com.pridenor.rc2module.models.RC2Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

/**
 * Use this class when user clicks to schedule to an event. The basics here are to get the Event
 * object from the API and then handle the flow when the user wants to schedule.
 */
public class ContinueToEventSchedule implements ContinueToEvent
{
    // IOC
    private final EnvironmentRepository environmentRepository;
    /**
     * Package-private so the invite subclass can read the RSVP option.
     */
    final SchedulingManager schedulingManager;
    private final SchedulingOptionsDelegate schedulingOptionsDelegate;
    private final SchedulingOptionsUseCase schedulingOptionsUseCase;
    private final TaskRepository taskRepository;
    private final UserRepository userRepository;

    // Variable
    ContinueToEvent.ContinueToEventCallback continueToEventCallback;
    /**
     * The event whose end-date check is in flight, stored because the success handler receives
     * only the DateTime.
     */
    private RC2Event lastEventEndedDate;

    // region Factory

    public static ContinueToEvent getInstance(SchedulingOptionsDelegate schedulingOptionsDelegate,
                                              SchedulingOptionsUseCase schedulingOptionsUseCase,
                                              SchedulingManager schedulingManager,
                                              EnvironmentRepository environmentRepository,
                                              UserRepository userRepository,
                                              TaskRepository taskRepository) {

        return new ContinueToEventSchedule(schedulingOptionsDelegate, schedulingOptionsUseCase, schedulingManager,
                environmentRepository, userRepository, taskRepository);
    }

    // endregion

    // Constructor
    ContinueToEventSchedule(SchedulingOptionsDelegate schedulingOptionsDelegate,
                            SchedulingOptionsUseCase schedulingOptionsUseCase,
                            SchedulingManager schedulingManager,
                            EnvironmentRepository environmentRepository,
                            UserRepository userRepository,
                            TaskRepository taskRepository) {

        this.schedulingOptionsDelegate = schedulingOptionsDelegate;
        this.schedulingOptionsUseCase = schedulingOptionsUseCase;
        this.schedulingManager = schedulingManager;
        this.environmentRepository = environmentRepository;
        this.taskRepository = taskRepository;
        this.userRepository = userRepository;
    }

    // region Interface Implementation

    @Override
    public void continueToEvent(RC2Event event) {
        // Failing here, rather than silently returning false from the gate, surfaces a missing
        // setCallback at once.
        if(continueToEventCallback == null) {
            throw new IllegalStateException("You must call setCallback with a " +
                    "non-null implementation of ContinueToEventInterface before invoking " +
                    "continueToEvent.");
        }
        // The delegate learns the event before the gate, so it is notified even when offline or
        // when a subclass stops the flow.
        schedulingOptionsDelegate.onEventSelected(event);
        if(showSchedulingOptions()) {
            schedulingOptionsDelegate.showSchedulingOptionsLoading();

            // Each later step starts only after the one before it completes: event download, then
            // the event's users, then the options use case that yields the value. Any failure
            // skips the rest and goes to onAPIError.
            Disposable disposable = taskRepository.downloadEventById(event.getEventId(), Boolean.TRUE, false)
                    .andThen(userRepository.downloadUsersByEvent(event.getEventId(), true, true))
                    .andThen(schedulingOptionsUseCase.execute(event.getEventId()))
                    .compose(RxTransformerImpl.getInstance().applySingleIoSchedulers())
                    .subscribe(schedulingOptionsDelegate::showSchedulingOptions, continueToEventCallback::onAPIError);

            // The callback receives the disposable so it can cancel the chain, for example when
            // the screen closes.
            continueToEventCallback.onDisposableCreated(disposable);
        }
    }

    @Override
    public void eventEndedValidation(RC2Event event) {
        // Unlike continueToEvent, this method has no null check, so setCallback must already have
        // been called.
        lastEventEndedDate = event;

        // The lookup runs on the IO scheduler, and results come back on the main thread so the
        // callback can update the UI.
        Disposable disposable = taskRepository.eventEndedDateById(event.getEventId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::currentStateOfEventSuccessful, this::currentStateOfEventError);

        continueToEventCallback.onDisposableCreated(disposable);
    }

    private void currentStateOfEventSuccessful(DateTime dateTime) {
        // isBeforeNow compares against the current time: an end an hour ago reports eventEnded
        // true, and one tomorrow reports false.
        continueToEventCallback.onEventEndDateValidation(lastEventEndedDate, dateTime.isBeforeNow());
    }

    private void currentStateOfEventError(Throwable throwable) {
        // End-date fetch failures take the same API error path as the options download.
        continueToEventCallback.onAPIError(throwable);
    }

    @Override
    public void setCallback(ContinueToEvent.ContinueToEventCallback continueToEventCallback) {
        this.continueToEventCallback = continueToEventCallback;
    }

    // endregion
    
    // region Scheduling Options

    boolean showSchedulingOptions() {
        // A null callback returns false without notice; continueToEvent already throws before
        // reaching here, so only direct calls hit this branch.
        if(continueToEventCallback == null) {
            return false;
        } else if(!environmentRepository.isConnectedToInternet()) {
            // When offline, the user sees the offline error and no downloads start.
            continueToEventCallback.onOfflineError();
            return false;
        } else {
            return true;
        }
    }

    // endregion
}
