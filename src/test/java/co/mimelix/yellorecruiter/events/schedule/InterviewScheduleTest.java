/*
 * Robolectric test that walks from the event schedule tab into an interview schedule and then a
 * slot's detail. There it removes the booked candidate by a long press and a confirmation, and
 * books another user through the add-users screen. Each screen is reached with next() and checked
 * by type, and each waits for its texts before it is used. After each change, bookings() checks
 * the backend's invites for the user's e-mail: none for the removed candidate, exactly one for the
 * added one.
 */
package co.mimelix.yellorecruiter.events.schedule;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add.AddUsersActivity;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.InterviewScheduleActivity;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.slotdetail.SlotDetailActivity;

import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An interview schedule from the event schedule: its slots, a slot's detail, removing and adding booked users. */
@RunWith(RobolectricTestRunner.class)
public class InterviewScheduleTest {

    @BeforeClass
    public static void startBackend() {
        // The backend is obtained before any test starts a screen.
        AppHost.backend();
    }

    @Test
    public void slotDetailRemovesTheCandidateAndBooksAnother() {
        Activity eventDetails = EventScheduleTest.openSchedule();
        EventSteps.waitForTexts(eventDetails, "Engineering Interviews");
        // The tap is made within the schedule page only, because neighbouring pages are laid out
        // too and searching the whole screen could hit another page.
        EventSteps.tap(EventScheduleTest.schedulePage(eventDetails), "Engineering Interviews");
        Activity schedule = next(eventDetails);
        assertTrue(schedule instanceof InterviewScheduleActivity);
        // The slot's label has to show before the tap, so the slots are known to have loaded.
        EventSteps.waitForTexts(schedule, "10 - 10:30a");

        EventSteps.tap(schedule, "10 - 10:30a");
        FragmentActivity slot = (FragmentActivity) next(schedule);
        assertTrue(slot instanceof SlotDetailActivity);
        EventSteps.waitForTexts(slot, "Cat Chen", "Riley Recruiter");

        // A long press on the candidate row is what brings up the removal dialog answered on the
        // next line.
        slot.findViewById(R.id.candidate_item).performLongClick();
        EventScheduleTest.answerDialog(slot, slot.getString(R.string.event_schedule_remove_confirmation));
        // The add-candidate button appears once the slot is empty, so the screen has taken in the
        // removal before the backend is checked.
        waitUntil(() -> slot.findViewById(R.id.button_add_candidate).isShown());
        assertTrue(bookings("cat.chen@student.example").isEmpty());

        slot.findViewById(R.id.button_add_candidate).performClick();
        Activity addUsers = next(slot);
        assertTrue(addUsers instanceof AddUsersActivity);
        EventSteps.waitForTexts(addUsers, "Eve Evans");
        EventSteps.tap(addUsers, "Eve Evans");
        // The primary button is looked up inside the add-attendee bottom sheet rather than on the
        // whole screen.
        addUsers.findViewById(R.id.bottomsheet_add_attendee).findViewById(R.id.button_bottom_bar_primary).performClick();
        // The add-users screen finishing is the sign that the booking was sent before it is
        // counted.
        waitUntil(addUsers::isFinishing);
        // Exactly one invite means Eve was booked once and not twice.
        assertEquals(1, bookings("eve.evans@student.example").size());
    }

    /** The user's bookings into interview slots, as the backend keeps them. */
    private static List<JSONObject> bookings(String email) {
        BackendData data = AppHost.backend().data;
        int user = data.find("users", "email_address", email).optInt("id");
        // The user's id is found through the e-mail. Only invites with a schedule_occurrence_id
        // are interview-slot bookings; session bookings carry session_occurrence_id instead.
        return data.list("invites", i -> i.optInt("invited_id") == user && i.has("schedule_occurrence_id"));
    }
}
