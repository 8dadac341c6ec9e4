/*
 * Selects one candidate on the batch screen and runs its check-in action. It confirms the first
 * alert, waits for the check-in dialog fragment, then polls the backend until that candidate has a
 * sign-in and the batch screen is finishing.
 */
package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.checkin.CheckInDialogFragment;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Checking a candidate in from the event's candidate list (batch screen): the sign-in reaches the server and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class CheckInDialogFragmentTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void confirmedCheckInSignsTheCandidateIn() {
        Activity eventDetails = EventSteps.eventDetails(EventSteps.home(), "Fall Career Fair");
        EventSteps.waitForTexts(eventDetails, "Ben Brooks");

        EventSteps.longPress(eventDetails, "Ben Brooks");
        FragmentActivity batch = (FragmentActivity) next(eventDetails);
        EventSteps.waitForTexts(batch, batch.getString(R.string.count_selected, 1));

        batch.onOptionsItemSelected(new RoboMenuItem(R.id.action_check_in));
        // Check-in first shows an alert whose positive button confirms the action.
        waitUntil(() -> dialog(batch) != null);
        ((AlertDialog) dialog(batch).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the shown dialog becomes the CheckInDialogFragment.
        waitUntil(() -> dialog(batch) instanceof CheckInDialogFragment);

        BackendData data = AppHost.backend().data;
        // Ben's id is read from the seeded user with this e-mail, because the sign-in row carries
        // the user id.
        JSONObject ben = data.find("users", "email_address", "ben.brooks@student.example");
        // Both conditions share one wait because the sign-in is posted in the background and the
        // screen closes after it.
        waitUntil(() -> data.find("sign_ins", "user_id", ben.optInt("id")) != null && batch.isFinishing());
    }
}
