/*
 * Robolectric test that gives the emulated device a fingerprint reader with one enrolled
 * fingerprint. It logs in once by password with remember on, and a successful fingerprint answers
 * the save dialog that follows. It then starts the login screen again and expects the fingerprint
 * login dialog, where a second successful fingerprint must lead to the loading screen. The two
 * fingerprint successes have to come in this order, each after its own dialog is shown.
 */
package co.mimelix.yellorecruiter.login.fingerprintlogin;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.login.fingerprintsave.FingerprintSaveDialogFragment;
import co.mimelix.yellorecruiter.login.loading.LoginLoadingActivity;
import co.mimelix.yellorecruiter.login.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Log in with the fingerprint instead of typing the password. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginDialogFragmentTest {

    private static String email;

    @BeforeClass
    public static void addCompany() throws Exception {
        email = LoginSteps.addCompany("printlogin");
    }

    @Test
    public void fingerprintFillsInThePasswordAndLogsIn() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // The reader reports hardware and one enrolled fingerprint from here on, before any login
        // screen starts.
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);

        // An earlier login remembered the user and saved the password for the fingerprint.
        FragmentActivity first = (FragmentActivity) LoginSteps.lookUpDomain(email);
        ((CompoundButton) first.findViewById(R.id.switch_remember)).setChecked(true);
        LoginSteps.enterPassword(first, LoginSteps.PASSWORD);
        // The save dialog has to be showing before the fingerprint succeeds, so that it is the one
        // receiving the result.
        waitUntil(() -> dialog(first) instanceof FingerprintSaveDialogFragment);
        // This success answers the save dialog's pending authentication.
        reader.authenticationSucceeds();

        // The next start opens the login of the stored domain, which asks for the fingerprint.
        FragmentActivity login = start(LoginActivity.Companion.getStartIntent(app, false));
        // The test waits until the fingerprint login dialog is shown before the second success.
        waitUntil(() -> dialog(login) instanceof FingerprintLoginDialogFragment);
        // This second success answers the login dialog in place of a typed password.
        reader.authenticationSucceeds();

        // Reaching the loading screen shows that the fingerprint login was accepted.
        assertTrue(next(login) instanceof LoginLoadingActivity);
    }
}
