package co.mimelix.yellorecruiter.login.fingerprintlogin;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;

import androidx.fragment.app.FragmentActivity;

import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.login.loading.LoginLoadingActivity;
import co.mimelix.yellorecruiter.utils.FingerprintInterfaceImpl;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.utils.EncryptionUtils;
import com.pridenor.rc2module.utils.preferences.UserPreferences;
import com.zenrotia.rxfingerprint.data.FingerprintEncryptionResult;

import io.reactivex.observers.TestObserver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        ShadowFingerprintManager reader = shadowOf(app.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);

        // Saved at an earlier login, as the save dialog does: the password encrypted for the fingerprint.
        TestObserver<FingerprintEncryptionResult> saving = new FingerprintInterfaceImpl(app)
                .savePassword(new EncryptionUtils().encrypt(LoginSteps.PASSWORD).blockingFirst()).test();
        reader.authenticationSucceeds();
        waitUntil(() -> saving.valueCount() > 0);
        UserPreferences preferences = UserPreferences.getInstance(RC2Module.getSharedPreferences());
        preferences.setPassword(saving.values().get(0).getEncrypted());
        preferences.setFingerprintEnabled(true);

        FragmentActivity login = (FragmentActivity) LoginSteps.lookUpDomain(email);
        waitUntil(() -> dialog(login) instanceof FingerprintLoginDialogFragment);
        reader.authenticationSucceeds();

        assertTrue(next(login) instanceof LoginLoadingActivity);
    }
}
