/*
 * Walks the event details screen through a batch selection and an export, then checks the e-mails
 * the backend has stored. The test opens the seeded event and long-presses one candidate to reach
 * the batch screen. It picks the export menu item, types an address into the dialog and confirms.
 * It finally reads the first entry of the backend's "emails" list to check its recipient and
 * attachment.
 */
package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.export.ExportDialogFragment;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Exporting candidates: the selected candidates go out as a CSV attachment e-mailed to the recruiter. */
@RunWith(RobolectricTestRunner.class)
public class ExportDialogFragmentTest {

    /**
     * Runs once before the test, so the backend is in place when the screens load their data.
     */
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void exportMailsTheSelectedCandidatesAsCsv() {
        FragmentActivity eventDetails = (FragmentActivity) EventSteps.eventDetails(EventSteps.home(), "Fall Career Fair");
        EventSteps.waitForTexts(eventDetails, "Ann Avery");

        EventSteps.longPress(eventDetails, "Ann Avery");
        // The long press launches a new screen, which next returns. The count text then confirms
        // that exactly one candidate is selected.
        FragmentActivity batch = (FragmentActivity) next(eventDetails);
        EventSteps.waitForTexts(batch, batch.getString(R.string.count_selected, 1));

        batch.onOptionsItemSelected(new RoboMenuItem(R.id.action_export));
        // The dialog appears later, so the test waits for it before looking up its fields.
        waitUntil(() -> dialog(batch) instanceof ExportDialogFragment);
        ((TextView) dialog(batch).getDialog().findViewById(R.id.text_email)).setText("hiring@acme.test");
        dialog(batch).getDialog().findViewById(R.id.button_bottom_bar_primary).performClick();

        BackendData data = AppHost.backend().data;
        // Both conditions are needed: the e-mail must be recorded and the batch screen must close.
        // This also guarantees that get(0) below never reads an empty list.
        waitUntil(() -> !data.list("emails").isEmpty() && batch.isFinishing());
        JSONObject email = data.list("emails").get(0);
        assertTrue(email.optString("to_emails").contains("hiring@acme.test"));
        // Only the surname is looked for in the attachment, not the layout of the CSV.
        assertTrue(email.optString("attachments").contains("Avery"));
    }
}
