/*
 * Opens the agenda, taps the interview slot booked with Cat Chen, and checks that the details
 * screen shows the schedule name, the room, the candidate and the interviewer.
 */
package co.mimelix.yellorecruiter.events.myagenda;

import static co.mimelix.yellorecruiter.AppHost.next;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.scheduledetails.ScheduleDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An interview slot on my agenda opens its details: the booked candidate and the interviewers. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailsTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void bookedSlotShowsItsCandidateAndInterviewer() {
        Activity eventDetails = MyAgendaTest.openAgenda();
        // The slot's label is built from the same string resource the agenda uses, so it matches
        // whatever format that resource has.
        String bookedSlot = eventDetails.getString(R.string.calendar_items_interview_item_with, "Cat Chen");
        EventSteps.waitForTexts(eventDetails, bookedSlot);

        // Tapping only inside the agenda page keeps the same text on a neighbouring page from
        // being matched.
        EventSteps.tap(MyAgendaTest.agendaPage(eventDetails), bookedSlot);
        Activity details = next(eventDetails);
        assertTrue(details instanceof ScheduleDetailsActivity);
        // All four texts must appear together on the details screen.
        EventSteps.waitForTexts(details, "Engineering Interviews", "Room 201", "Cat Chen", "Riley Recruiter");
    }
}
