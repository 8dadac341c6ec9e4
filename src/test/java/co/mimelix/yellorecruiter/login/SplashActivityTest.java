/*
 * Robolectric tests of the splash screen's start-up checks; each test starts the screen through
 * startSplash, with or without the session-expired flag. One test presses continue and follows the
 * login screen on to the domain lookup. The others wait for a dialog and check its message: the
 * session expired, a superuser package installed in the shadow package manager (with the
 * ShadowRootBeer shadow set for the rootbeer package), or a minimum version raised in the
 * backend's min_versions. In the last two cases continue must also be disabled.
 */
package co.mimelix.yellorecruiter.login;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import backend.BackendServer;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.ShadowRootBeer;
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginActivity;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start: the launcher's checks, then on to the domain lookup. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRootBeer.class, instrumentedPackages = "com.scottyab.rootbeer")
public class SplashActivityTest {

    /**
     * Kept so that the version test can edit the backend's min_versions record.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.backend();
    }

    @Test
    public void continueLeadsToTheDomainLookup() {
        // As on a first start: no earlier login in this sandbox lets the splash screen be skipped.
        UserPreferences.getInstance(RC2Module.getSharedPreferences()).setShowSplashScreen(true);
        // A normal start, without the session-expired flag.
        SplashActivity splash = startSplash(false);
        splash.findViewById(R.id.button_continue).performClick();

        // The login screen sends a user without a domain on to the domain lookup.
        Activity login = next(splash);
        assertTrue(next(login) instanceof DomainLoginActivity);
    }

    @Test
    public void sessionExpiredStartSaysSo() {
        SplashActivity splash = startSplash(true);
        // The dialog appears after the screen starts, so its text is checked only once it is
        // shown.
        waitUntil(() -> dialog(splash) != null);
        assertTrue(texts(splash).contains(splash.getString(R.string.session_expired_message)));
    }

    @Test
    public void rootedDeviceIsRefused() {
        PackageInfo superuser = new PackageInfo();
        // A package by this name, a known superuser app, is what the root check finds once it is
        // installed in the emulated package manager.
        superuser.packageName = "eu.chainfire.supersu";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(superuser);

        SplashActivity splash = startSplash(false);
        waitUntil(() -> dialog(splash) != null);
        assertTrue(texts(splash).contains(splash.getString(R.string.root_detected_message)));
        // A disabled continue button keeps the user from going past the refusal.
        assertFalse(splash.findViewById(R.id.button_continue).isEnabled());
    }

    @Test
    public void outdatedAppMustBeUpdatedFirst() throws Exception {
        // The backend's minimum-version record for the Recruiter app, whose value is saved so it
        // can be put back.
        JSONObject minimum = backend.data.find("min_versions", "app_name", "Recruiter");
        String required = minimum.getString("minimum_version");
        // A minimum far above any installed version makes the app count as outdated.
        minimum.put("minimum_version", "9999.0.0");
        try {
            SplashActivity splash = startSplash(false);
            // No app store on the emulated device: the user is sent to support.
            waitUntil(() -> dialog(splash) != null);
            assertTrue(texts(splash).contains(splash.getString(R.string.force_update_contact_support_message)));
            assertFalse(splash.findViewById(R.id.button_continue).isEnabled());
        } finally {
            // The minimum is put back in a finally block, so later tests see the original value
            // even when an assertion fails.
            minimum.put("minimum_version", required);
        }
    }

    private static SplashActivity startSplash(boolean sessionExpired) {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is passed into the start intent, which is how the session-expired case is
        // chosen.
        return start(SplashActivity.Companion.getStartIntent(app, sessionExpired));
    }
}
