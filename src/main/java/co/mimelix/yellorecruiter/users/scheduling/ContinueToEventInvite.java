/*
 * Invitation variant of the schedule flow. It reuses ContinueToEventSchedule for everything and
 * only narrows the gate that decides whether scheduling options are downloaded. A "register" RSVP
 * option read from the SchedulingManager diverts to the email template dialog, and "none" diverts
 * to the no-RSVP notice. Any other value lets the download and the options display go ahead.
 */
package co.mimelix.yellorecruiter.users.scheduling;

import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.tasks.TaskRepository;
import co.mimelix.yellorecruiter.tasks.UserRepository;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOptionsDelegate;
import co.mimelix.yellorecruiter.users.scheduling.options.usecase.SchedulingOptionsUseCase;

/**
 * Use this class when user clicks to invite to an event. On top of the scheduling flow it checks
 * the event's RSVP option before showing the scheduling options.
 */
public class ContinueToEventInvite extends ContinueToEventSchedule
{

    // region Factory

    public static ContinueToEvent getInstance(SchedulingOptionsDelegate schedulingOptionsDelegate,
                                              SchedulingOptionsUseCase schedulingOptionsUseCase,
                                              SchedulingManager schedulingManager,
                                              EnvironmentRepository environmentRepository,
                                              UserRepository userRepository,
                                              TaskRepository taskRepository) {

        // Returns the interface type; setCallback must still be called on the result before
        // continueToEvent.
        return new ContinueToEventInvite(schedulingOptionsDelegate, schedulingOptionsUseCase, schedulingManager,
                environmentRepository, userRepository, taskRepository);
    }

    // endregion

    // Constructor
    ContinueToEventInvite(SchedulingOptionsDelegate schedulingOptionsDelegate,
                          SchedulingOptionsUseCase schedulingOptionsUseCase,
                          SchedulingManager schedulingManager,
                          EnvironmentRepository environmentRepository,
                          UserRepository userRepository,
                          TaskRepository taskRepository) {

        super(schedulingOptionsDelegate, schedulingOptionsUseCase, schedulingManager, environmentRepository,
                userRepository, taskRepository);
    }

    // region Options Implementation

    @Override
    boolean showSchedulingOptions() {
        // The base checks run first, so a missing callback or an offline device stops the flow
        // before the RSVP option is read, and offline users see only the offline error.
        if(!super.showSchedulingOptions()) {
            return false;
        } else if("register".equals(schedulingManager.getRsvpOption())) {
            continueToEventCallback.showEmailTemplateDialog();
            return false;
        } else if("none".equals(schedulingManager.getRsvpOption())) {
            continueToEventCallback.showNoRsvp();
            return false;
        } else {
            // Returning true makes continueToEvent start the event, user and options downloads.
            return true;
        }
    }

    // endregion
}
