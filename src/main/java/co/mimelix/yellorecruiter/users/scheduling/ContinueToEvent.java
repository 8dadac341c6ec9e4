package co.mimelix.yellorecruiter.users.scheduling;

import com.pridenor.rc2module.models.RC2Event;

import io.reactivex.disposables.Disposable;

/**
 * Use this class when user clicks to invite or schedule to an event. The basics here are to get
 * the Event object from the API and then handle the flow when the user wants to schedule.
 */
public interface ContinueToEvent
{

    // region Continue To Event Interface

    interface ContinueToEventCallback
    {
        void onDisposableCreated(Disposable disposable);

        void onAPIError(Throwable throwable);

        void onOfflineError();

        /**
         * eventEnded is true when the loaded end date is before the current time.
         */
        void onEventEndDateValidation(RC2Event event, boolean eventEnded);

        void showEmailTemplateDialog();

        void showNoRsvp();
    }

    // endregion

    void continueToEvent(RC2Event event);

    /**
     * The result arrives through onEventEndDateValidation or onAPIError.
     */
    void eventEndedValidation(RC2Event event);

    /**
     * Must be called before continueToEvent, which throws when no callback is set.
     */
    void setCallback(ContinueToEventCallback callback);
}
