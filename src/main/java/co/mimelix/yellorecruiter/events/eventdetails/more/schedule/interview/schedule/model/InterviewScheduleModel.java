/*
 * Joins the header data the presenter shows with the event and occurrences the use case reads, so
 * one object serves both.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.model;

import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.InterviewScheduleUseCase;

public interface InterviewScheduleModel
    extends InterviewScheduleUseCase.Adapter {

    boolean hasSlots();

    String getName();

    String getInterviewTime();

    String getLocation();

    boolean isLinkedInterview();
}
