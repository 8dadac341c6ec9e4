/*
 * Adapts a single RC2Interview and its event into both the schedule model and the use case's
 * adapter. Its only occurrence is the interview itself, so the use case queries one set of slots
 * and the presenter draws one unnamed layout with the location shown.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.model;

import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.InterviewScheduleUseCase;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;

import io.reactivex.annotations.NonNull;

import java.util.Collections;
import java.util.List;

class InterviewScheduleInterview
    implements InterviewScheduleModel,
               InterviewScheduleUseCase.Adapter {

    @NonNull
    private final RC2Event event;

    @NonNull
    private final RC2Interview interview;

    InterviewScheduleInterview(@NonNull RC2Event event,
                               @NonNull RC2Interview interview) {
        this.event = event;
        this.interview = interview;
    }

    @Override
    public boolean hasSlots() {
        return interview.getTotalSlots() > 0;
    }

    @Override
    public String getName() {
        return interview.getName();
    }

    @Override
    public String getInterviewTime() {
        // Joins the time string, a comma and the date formatted with the pattern "MMM d, YYYY".
        return interview.getTimeFormattedString() + ", " + interview.getDateObject().toString("MMM d, YYYY");
    }

    @Override
    public String getLocation() {
        return interview.getLocation();
    }

    @Override
    public RC2Event getEvent() {
        return event;
    }

    @Override
    public List<RC2Interview> getOccurrences() {
        // An immutable one-element list holding the wrapped interview.
        return Collections.singletonList(interview);
    }

    @Override
    public boolean isLinkedInterview() {
        return false;
    }
}
