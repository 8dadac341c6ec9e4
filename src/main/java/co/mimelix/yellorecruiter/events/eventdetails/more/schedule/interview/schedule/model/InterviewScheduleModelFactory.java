/*
 * Chooses the schedule model by the runtime type of the schedule item. An RC2Interview gets a
 * single-interview model, LinkedInterviews gets a linked model, and any other item throws
 * UnsupportedOperationException.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.model;

import co.mimelix.yellorecruiter.models.LinkedInterviews;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

import io.reactivex.annotations.NonNull;

public class InterviewScheduleModelFactory {

    /**
     * The presenter's constructor calls this, so an unsupported item fails when the presenter is
     * created.
     */
    public static InterviewScheduleModel create(@NonNull RC2Event event, @NonNull ScheduleItem scheduleItem) {
        if (scheduleItem instanceof RC2Interview) {
            return new InterviewScheduleInterview(
                event,
                (RC2Interview) scheduleItem);

        } else if (scheduleItem instanceof LinkedInterviews) {
            return new InterviewScheduleLinkedInterviews(
                event,
                (LinkedInterviews) scheduleItem);

        } else {
            throw new UnsupportedOperationException("Can only create InterviewScheduleModel from a RC2Interview or LinkedInterviews.");
        }
    }

    /**
     * Private, so the class is used only through its static method.
     */
    private InterviewScheduleModelFactory() {
    }
}
