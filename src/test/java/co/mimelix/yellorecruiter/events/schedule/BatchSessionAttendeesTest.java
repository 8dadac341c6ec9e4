/*
 * Robolectric test that reaches a session's batch screen through the shared session-schedule
 * helper, runs its remove action and confirms the dialog. It then reads the backend's invites to
 * check that the attendee no longer has a session booking. The order matters: the backend is only
 * read after the batch screen finishes, so the removal has been stored by then.
 */
package co.mimelix.yellorecruiter.events.schedule;

import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** Batch-managing a session's attendees: the held attendee is selected and removed from the session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that the schedule lays out the session below the interviews
public class BatchSessionAttendeesTest {

    @BeforeClass
    public static void startBackend() {
        // The backend is obtained once, before any screen starts, and the result is not kept; the
        // test fetches it again when it reads the data.
        AppHost.backend();
    }

    @Test
    public void heldAttendeeIsRemovedFromTheSession() {
        // The shared helper opens the batch screen starting from the attendee named here, so the
        // remove action below applies to that attendee.
        FragmentActivity batch = SessionScheduleTest.batchFromHeldAttendee("Cat Chen");

        // The menu handler is called directly with a fake item that carries only the remove id, so
        // no menu view is needed.
        batch.onOptionsItemSelected(new RoboMenuItem(R.id.action_remove));
        // The removal waits on a confirmation dialog, whose button is the remove-confirmation
        // string.
        EventScheduleTest.answerDialog(batch, batch.getString(R.string.event_schedule_remove_confirmation));
        // The batch screen finishing is the sign that the removal is done.
        waitUntil(batch::isFinishing);

        BackendData data = AppHost.backend().data;
        int cat = data.find("users", "email_address", "cat.chen@student.example").optInt("id");
        // Session bookings are invites carrying a session_occurrence_id, so an empty list means
        // Cat has none left; interview bookings use schedule_occurrence_id and are not counted.
        assertTrue(data.list("invites", i -> i.optInt("invited_id") == cat && i.has("session_occurrence_id")).isEmpty());
    }
}
