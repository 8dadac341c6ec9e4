/*
 * Turns the connection off, adds a candidate through the e-mail lookup and the collect form, and
 * checks that the backend has no user with that e-mail. It then turns the connection back on and
 * opens the offline candidates screen from the event details button. It syncs from there and waits
 * until the backend holds the user. The two helpers find the current step fragment in the add
 * screen's frame and the alert dialog that confirms the save on the device.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.offlinecandidates;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.CollectFormFragment;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpCodeEmailFragment;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.KioskSteps;

import com.pridenor.rc2module.fragments.AlertDialogFragment;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A candidate added while the device is offline is kept on it and reaches the server when the recruiter syncs back online. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCandidatesActivityTest {

    /**
     * The address must not exist in the seeded users, because the test uses its appearance in
     * "users" as proof that the sync happened.
     */
    private static final String EMAIL = "olive.offline@student.test";

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void aCandidateCapturedOfflineSyncsBackOnline() {
        Activity home = EventSteps.home();
        Application app = RuntimeEnvironment.getApplication();
        JSONObject event = AppHost.backend().data.find("events", "name", "Fall Career Fair");
        // The event details screen is started directly with the seeded event's id, looked up by
        // name, rather than through the home list.
        EventDetailsActivity details = start(EventDetailsActivity.getStartIntent(home, event.optInt("id"), "Fall Career Fair", false));
        EventSteps.waitForTexts(details, "Ann Avery");

        // The connection is turned off before add is pressed, so the capture takes the offline
        // path.
        AppHost.connected(app, false);
        details.findViewById(R.id.fab_add_candidate).performClick();
        FragmentActivity add = (FragmentActivity) next(details);
        // The add screen swaps its steps into one frame, so each step is awaited by checking which
        // fragment occupies that frame.
        waitUntil(() -> step(add) instanceof LookUpCodeEmailFragment);
        ((TextView) add.findViewById(R.id.editTextEmailOrCode)).setText(EMAIL);
        ((LookUpCodeEmailFragment) step(add)).lookUpEmailOrYelloCode();
        waitUntil(() -> step(add) instanceof CollectFormFragment);
        EventSteps.waitForTexts(add, "First Name");
        ViewGroup form = ((CollectFormFragment<?, ?>) step(add)).getQuestionLayout();
        KioskSteps.answer(form, "First Name", "Olive");
        KioskSteps.answer(form, "Last Name", "Offline");
        KioskSteps.acceptTerms(form);
        add.findViewById(R.id.button_bottom_bar_primary).performClick();
        // The candidate counts as saved on the device once this alert exists; the test then
        // confirms it with the positive button.
        waitUntil(() -> savedOffline(add) != null);
        ((AlertDialog) savedOffline(add).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Back to the e-mail step to add another, or back to the event.
        waitUntil(() -> add.isFinishing() || step(add) instanceof LookUpCodeEmailFragment);
        // While offline, nothing may reach the backend.
        assertNull(AppHost.backend().data.find("users", "email_address", EMAIL));

        AppHost.connected(app, true);
        // The view-offline button is awaited after reconnecting, because it is not shown right
        // away.
        waitUntil(() -> details.findViewById(R.id.button_view_offline).isShown());
        details.findViewById(R.id.button_view_offline).performClick();
        Activity offline = next(details);
        assertTrue(offline instanceof OfflineCandidatesActivity);
        EventSteps.waitForTexts(offline, "Olive Offline");
        offline.findViewById(R.id.button_bottom_bar_primary).performClick();
        // Pressing the primary button starts the sync, and the test waits until the user exists on
        // the backend.
        waitUntil(() -> AppHost.backend().data.find("users", "email_address", EMAIL) != null);
    }

    /** The dialog telling the candidate was saved on the device. */
    private static AlertDialogFragment savedOffline(FragmentActivity activity) {
        // Returns the first AlertDialogFragment whose dialog has been created and skips any
        // without one. A null result lets waitUntil keep polling.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlertDialogFragment && ((AlertDialogFragment) fragment).getDialog() != null) {
                return (AlertDialogFragment) fragment;
            }
        }
        return null;
    }

    private static Fragment step(FragmentActivity activity) {
        // The fragment in frameLayout is the current step, or null before any step has been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }
}
