/*
 * Checks under Robolectric, with a tablet-width qualifier, that a kiosk left open after a
 * cancelled exit is not logged out by the inactivity check. Before the tests, the backend's domain
 * config is marked with govt_settings "1". The test starts the kiosk and presses back. It cancels
 * the exit dialog, moves the stored last-check time 31 minutes into the past, and resumes the
 * activity. It then asserts that no dialog is showing and that no activity was started.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.base.InactivitySingleton;

import com.pridenor.rc2module.fragments.AlertDialogFragment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A government domain's inactivity timeout does not log the recruiter out of a kiosk that is still open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class KioskInactivityTest {

    /**
     * Changes the shared backend data before any test in this class runs, so every test here sees
     * the governmental setting.
     */
    @BeforeClass
    public static void makeTheDomainGovernmental() throws Exception {
        // config() returns the domain's own nested config object, so this put changes the backend
        // data in place.
        config().put("govt_settings", "1");
    }

    @Test
    public void cancellingTheExitKeepsTheKioskOpen() throws Exception {
        KioskModeActivity kiosk = KioskSteps.startKiosk(KioskSteps.panel());

        kiosk.onBackPressed();
        // Back opens a confirmation instead of leaving at once. The test polls until that dialog
        // fragment is attached.
        waitUntil(() -> AppHost.dialog(kiosk) instanceof AlertDialogFragment);
        ((AlertDialog) AppHost.dialog(kiosk).getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits until the dialog is gone, so the later checks do not see it.
        waitUntil(() -> AppHost.dialog(kiosk) == null);

        // The last check was 31 minutes ago; the clock itself cannot be moved.
        Field lastCheck = InactivitySingleton.class.getDeclaredField("lastTimeStamp");
        lastCheck.setAccessible(true);
        // The field is static and long, hence setLong with a null target. Thirty-one minutes is
        // 1,860,000 ms before now.
        lastCheck.setLong(null, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31));
        // Resuming the kiosk is what makes the activity look at the moved timestamp.
        AppHost.resume(kiosk);

        // No logout starts: neither its loading dialog nor the splash screen shows.
        assertFalse(AppHost.screen(kiosk), ShadowDialog.getLatestDialog().isShowing());
        // A null here means the resume started no activity.
        assertNull(shadowOf(kiosk).getNextStartedActivity());
    }

    private static JSONObject config() throws Exception {
        return AppHost.backend().data.find("domains", "domain_name", BackendData.DOMAIN).getJSONObject("_config");
    }
}
