/*
 * Adapts a LinkedInterviews group and its event into both the schedule model and the use case's
 * adapter. Each interview in the group is an occurrence, so the use case loads slots for all of
 * them. The presenter then draws one layout per occurrence, labelled with the slot's name, and
 * hides the location.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.model;

import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.InterviewScheduleUseCase;
import co.mimelix.yellorecruiter.models.LinkedInterviews;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;

import io.reactivex.annotations.NonNull;

import java.util.List;

class InterviewScheduleLinkedInterviews
    implements InterviewScheduleModel,
               InterviewScheduleUseCase.Adapter {

    @NonNull
    private final RC2Event event;

    @NonNull
    private final LinkedInterviews linkedInterviews;

    InterviewScheduleLinkedInterviews(@NonNull RC2Event event,
                                      @NonNull LinkedInterviews linkedInterview) {
        this.event = event;
        this.linkedInterviews = linkedInterview;
    }

    @Override
    public boolean hasSlots() {
        return linkedInterviews.getTotalSlots() > 0;
    }

    @Override
    public String getName() {
        return linkedInterviews.getName();
    }

    @Override
    public String getInterviewTime() {
        return linkedInterviews.getTimeFormattedString() + ", " + linkedInterviews.getDateObject().toString("MMM d, YYYY");
    }

    @Override
    public String getLocation() {
        // Always throws; the presenter avoids this call by checking isLinkedInterview first and
        // hiding the location instead.
        throw new UnsupportedOperationException("Linked Interviews should not show their location in the Event Schedule.");
    }

    @Override
    public RC2Event getEvent() {
        return event;
    }

    @Override
    public List<RC2Interview> getOccurrences() {
        return linkedInterviews.getInterviews();
    }

    @Override
    public boolean isLinkedInterview() {
        // True makes the presenter hide the location and name each occurrence's layout.
        return true;
    }
}
