/*
 * Long-presses one candidate on the event screen to open the batch screen, taps a second candidate
 * to add it to the selection, and checks the selected count after each step. It then checks that
 * the e-mail action opens the e-mail screen.
 */
package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.email.UserEmailActivity;
import co.mimelix.yellorecruiter.users.list.batch.BatchUsersActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Batch actions from the candidate list: a long press opens the batch screen, more candidates join the selection, and the batch is e-mailed. */
@RunWith(RobolectricTestRunner.class)
public class BatchUsersActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void longPressSelectsCandidatesAndEmailsThem() {
        Activity eventDetails = EventSteps.eventDetails(EventSteps.home(), "Fall Career Fair");
        EventSteps.waitForTexts(eventDetails, "Ann Avery", "Ben Brooks");

        EventSteps.longPress(eventDetails, "Ann Avery");
        Activity batch = next(eventDetails);
        assertTrue(batch instanceof BatchUsersActivity);
        // The batch screen starts with only the long-pressed candidate selected, so the count
        // reads 1, and Ben Brooks must be listed to be tapped next.
        EventSteps.waitForTexts(batch, "Ben Brooks", batch.getString(R.string.count_selected, 1));

        EventSteps.tap(batch, "Ben Brooks");
        // Tapping Ben Brooks adds him to the selection, so the count becomes 2.
        EventSteps.waitForTexts(batch, batch.getString(R.string.count_selected, 2));

        // The action is invoked directly with a fake menu item instead of through the toolbar.
        batch.onOptionsItemSelected(new RoboMenuItem(R.id.action_email));
        assertTrue(next(batch) instanceof UserEmailActivity);
    }
}
