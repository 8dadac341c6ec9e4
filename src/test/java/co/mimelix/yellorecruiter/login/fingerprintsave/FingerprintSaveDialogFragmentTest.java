/*
 * Drives a first password login with the remember switch on, against a company added once for the
 * class, and checks the fingerprint-save step. The fingerprint shadow is set to report hardware
 * and one enrolled print before the login screen opens. The test waits for the save dialog and
 * simulates a successful read. It then waits for the fingerprint flag in user preferences and
 * checks that the stored password differs from the one typed.
 */
package co.mimelix.yellorecruiter.login.fingerprintsave;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertNotEquals;

import android.hardware.fingerprint.FingerprintManager;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** After a first login with "remember me", the password is saved for fingerprint login. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintSaveDialogFragmentTest {

    private static String email;

    @BeforeClass
    public static void addCompany() throws Exception {
        email = LoginSteps.addCompany("printsave");
    }

    @Test
    public void savesThePasswordOnceTheFingerprintIsRead() {
        // The reader settings are made before the login starts, so they already hold when the app
        // reaches the save step.
        ShadowFingerprintManager reader = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);

        FragmentActivity login = (FragmentActivity) LoginSteps.lookUpDomain(email);
        ((CompoundButton) login.findViewById(R.id.switch_remember)).setChecked(true);
        LoginSteps.enterPassword(login, LoginSteps.PASSWORD);
        // The save dialog appears only after the password login completes, so the simulated read
        // must wait for it.
        waitUntil(() -> dialog(login) instanceof FingerprintSaveDialogFragment);

        reader.authenticationSucceeds();
        // The flag is polled on this preferences object because the save completes asynchronously
        // after the read.
        UserPreferences preferences = UserPreferences.getInstance(RC2Module.getSharedPreferences());
        waitUntil(() -> preferences.getFingerprintEnabled().get());
        // The stored value must not equal the typed password, so the password is not kept as
        // entered.
        assertNotEquals(LoginSteps.PASSWORD, preferences.getPassword());
    }
}
