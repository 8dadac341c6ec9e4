/*
 * Robolectric test that opens the batch screen for a session attendee, picks e-mail from its menu
 * and fills the four fields of the e-mail screen before sending. It then finds the sent message in
 * the backend's emails by its subject and checks that the recipient list holds only that
 * attendee's id.
 */
package co.mimelix.yellorecruiter.events.schedule;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.email.SessionEmailActivity;
import co.mimelix.yellorecruiter.views.CustomEditText;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** E-mailing a session's selected attendees sends the written message to them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that the schedule lays out the session below the interviews
public class SessionEmailTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void writtenMessageIsSentToTheSelectedAttendee() {
        FragmentActivity batch = SessionScheduleTest.batchFromHeldAttendee("Cat Chen");
        // The menu handler is called directly with the e-mail action id, and the next screen must
        // be the session e-mail screen.
        batch.onOptionsItemSelected(new RoboMenuItem(R.id.action_email));
        Activity email = next(batch);
        assertTrue(email instanceof SessionEmailActivity);

        ((CustomEditText) email.findViewById(R.id.text_from_name)).getEditText().setText("Riley Recruiter");
        ((CustomEditText) email.findViewById(R.id.text_from_email)).getEditText().setText("riley@acme.test");
        ((CustomEditText) email.findViewById(R.id.text_subject)).getEditText().setText("Workshop moved");
        ((CustomEditText) email.findViewById(R.id.text_message)).getEditText().setText("The workshop is now in Room 106.");
        // Sending is the primary button of the screen's bottom bar.
        email.findViewById(R.id.bottom_bar).findViewById(R.id.button_bottom_bar_primary).performClick();
        // The test waits for the e-mail screen to finish, so the message is stored before it is
        // looked up.
        waitUntil(email::isFinishing);

        // The subject typed above is the key for finding the stored message.
        JSONObject sent = AppHost.backend().data.find("emails", "subject", "Workshop moved");
        int cat = AppHost.backend().data.find("users", "email_address", "cat.chen@student.example").optInt("id");
        // Recipient ids are stored as strings, so for an id of 7 the expected text is ["7"]. A
        // second recipient, or a numeric element, would make the comparison fail.
        assertEquals("[\"" + cat + "\"]", sent.optJSONArray("user_ids").toString());
    }
}
