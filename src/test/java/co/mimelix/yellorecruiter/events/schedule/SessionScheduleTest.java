/*
 * Tests one session screen under Robolectric, using a tall screen qualifier so the session sits
 * below the interviews in the schedule. The test sets the session's staff capacity to 2, adds a
 * declined staff booking, and opens the session from the event schedule. It adds a candidate
 * through AddUsersActivity and checks that the backend holds exactly one session invite for that
 * candidate. It then opens the staff tab and checks that the declined user is offered when adding
 * staff. The openSession helper performs the navigation, and batchFromHeldAttendee builds on it to
 * reach the batch screen by a long press.
 */
package co.mimelix.yellorecruiter.events.schedule;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add.AddUsersActivity;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.SessionScheduleActivity;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.batch.BatchSessionAttendeesActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A session from the event schedule: its attendees, and adding one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that the schedule lays out the session below the interviews
public class SessionScheduleTest {

    /**
     * Runs once before the tests in this class. The returned backend is not kept.
     */
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void addedAttendeeIsRegisteredForTheSession() throws Exception {
        // Two staff seats: the recruiter takes one, and Lee's declined invite takes none.
        BackendData data = AppHost.backend().data;
        // find returns the stored session object, and put returns that same object. The capacity
        // change therefore lands in the backend data, and workshop refers to it.
        JSONObject workshop = data.find("event_sessions", "name", "Resume Workshop").put("max_capacity_staff", 2);
        // The booking is marked declined after book() creates it. The -1 argument is passed as it
        // stands.
        data.book(workshop, -1, data.find("users", "first_name", "Lee")).put("status", "declined");

        Activity session = openSession();
        // Waiting for both a listed candidate and the add action makes sure the attendee list has
        // loaded before the tap.
        EventSteps.waitForTexts(session, "Cat Chen", session.getString(R.string.add_candidate));

        EventSteps.tap(session, session.getString(R.string.add_candidate));
        Activity addUsers = next(session);
        assertTrue(addUsers instanceof AddUsersActivity);
        EventSteps.waitForTexts(addUsers, "Eve Evans");
        EventSteps.tap(addUsers, "Eve Evans");
        // The primary button is looked up inside the attendee bottom sheet, so a primary button
        // elsewhere on the screen is not the one clicked.
        addUsers.findViewById(R.id.bottomsheet_add_attendee).findViewById(R.id.button_bottom_bar_primary).performClick();
        // The add screen finishes once it is done, which is the signal that the request was sent.
        waitUntil(addUsers::isFinishing);

        // optInt yields 0 if the user has no id.
        int eve = data.find("users", "email_address", "eve.evans@student.example").optInt("id");
        // Exactly one invite must exist. Both a missing invite and a duplicate fail the test. Only
        // invites that carry a session occurrence id count, so event-level invites for the same
        // user are ignored.
        assertEquals(1, data.list("invites", i -> i.optInt("invited_id") == eve && i.has("session_occurrence_id")).size());

        // A staff seat is still open, so adding staff offers Lee.
        EventSteps.tap(session, session.getString(R.string.session_schedule_staff_label));
        // The add-staff button appears only after the staff tab has loaded.
        EventSteps.waitForTexts(session, session.getString(R.string.session_add_staff_button));
        EventSteps.tap(session, session.getString(R.string.session_add_staff_button));
        Activity addStaff = next(session);
        assertTrue(addStaff instanceof AddUsersActivity);
        // With capacity 2 and the declined booking in place, the declined user must still be
        // listed as a choice.
        EventSteps.waitForTexts(addStaff, "Lee Lead");
    }

    /** The workshop's schedule, opened from the event schedule. */
    static Activity openSession() {
        // Starts from the event screen showing the schedule, then opens the session by tapping its
        // name on the schedule page.
        Activity eventDetails = EventScheduleTest.openSchedule();
        EventSteps.waitForTexts(eventDetails, "Resume Workshop");
        EventSteps.tap(EventScheduleTest.schedulePage(eventDetails), "Resume Workshop");
        Activity session = next(eventDetails);
        assertTrue(session instanceof SessionScheduleActivity);
        return session;
    }

    /** The batch screen over the workshop's candidates, opened by holding one of them. */
    static FragmentActivity batchFromHeldAttendee(String name) {
        // Reuses openSession, so the batch screen is reached along the same path.
        Activity session = openSession();
        EventSteps.waitForTexts(session, name);
        // A long press on a listed attendee is what opens the batch screen.
        EventSteps.longPress(session, name);
        Activity batch = next(session);
        assertTrue(batch instanceof BatchSessionAttendeesActivity);
        EventSteps.waitForTexts(batch, name);
        // The cast throws ClassCastException if the batch screen is not a FragmentActivity. The
        // instanceof check above only proves its class.
        return (FragmentActivity) batch;
    }
}
