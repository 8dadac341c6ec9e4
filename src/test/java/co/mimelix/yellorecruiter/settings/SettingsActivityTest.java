/*
 * Runs one flow through settings for a company added for the class. The fingerprint shadow reports
 * hardware and one enrolled print, the test logs in and steps past two screens, then starts
 * settings directly. Tapping the fingerprint row must ask for the password in a dialog, and
 * confirming it must lead to the fingerprint-save dialog. A simulated successful read then sets
 * the fingerprint flag and closes the dialogs. Tapping log out opens a confirmation, and its
 * positive button must lead to the splash screen.
 */
package co.mimelix.yellorecruiter.settings;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.login.SplashActivity;
import co.mimelix.yellorecruiter.login.fingerprintsave.FingerprintSaveDialogFragment;
import co.mimelix.yellorecruiter.settings.passwordentry.PasswordEntryDialogFragment;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Settings: turning fingerprint login on asks for the password again and saves it; logging out returns to the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static String email;

    @BeforeClass
    public static void addCompany() throws Exception {
        email = LoginSteps.addCompany("settingsco");
    }

    @Test
    public void fingerprintAsksForThePasswordThenLogoutReturnsToSplash() {
        // The reader is set up before login, so fingerprint hardware is already reported when
        // settings opens.
        ShadowFingerprintManager reader = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        Activity login = LoginSteps.lookUpDomain(email);
        LoginSteps.enterPassword(login, LoginSteps.PASSWORD);
        // next is applied twice, moving from login to the following screen and then to the one
        // after it, so settings starts after the login flow.
        next(next(login));
        FragmentActivity settings = start(SettingsActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication()));

        settings.findViewById(R.id.layout_fingerprint).performClick();
        waitUntil(() -> dialog(settings) instanceof PasswordEntryDialogFragment);
        // The password goes into the dialog's field and its positive button is pressed, as a user
        // would do.
        DialogFragment passwordEntry = dialog(settings);
        ((EditText) passwordEntry.getDialog().findViewById(R.id.text_password)).setText(LoginSteps.PASSWORD);
        ((AlertDialog) passwordEntry.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> dialog(settings) instanceof FingerprintSaveDialogFragment);
        // Simulates the reader accepting a finger while the save dialog is showing.
        reader.authenticationSucceeds();
        UserPreferences preferences = UserPreferences.getInstance(RC2Module.getSharedPreferences());
        // Both conditions are required: the flag proves the save, and the empty dialog slot means
        // the logout tap starts with no dialog open.
        waitUntil(() -> preferences.getFingerprintEnabled().get() && dialog(settings) == null);

        settings.findViewById(R.id.layout_logout).performClick();
        // Logging out asks for confirmation first, and the positive button below confirms it.
        waitUntil(() -> dialog(settings) instanceof AlertDialogFragment);
        ((AlertDialog) dialog(settings).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity splash = next(settings);
        // AppHost.screen supplies the assertion message used if the reached screen is not the
        // splash screen.
        assertTrue(AppHost.screen(splash), splash instanceof SplashActivity);
    }
}
