/*
 * Adds a company with government settings and a timeout setting once per class and logs in through
 * its screens. It then moves InactivitySingleton's static timestamp back and returns to the home
 * screen. The test passes when the next activity is SplashActivity and carries
 * EXTRA_SESSION_EXPIRED set to true.
 */
package co.mimelix.yellorecruiter;

import static co.mimelix.yellorecruiter.AppHost.next;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.base.InactivitySingleton;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.login.SplashActivity;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A government domain logs the user out once the app was left alone longer than its timeout. */
@RunWith(RobolectricTestRunner.class)
public class InactivityTimeoutTest {

    private static String email;

    @BeforeClass
    public static void addGovernmentCompany() throws Exception {
        email = LoginSteps.addCompany("statecorp", "govt_settings", "1", "security_settings_admin_timeout_duration", "30");
    }

    @Test
    public void logsOutAfterTheTimeout() throws Exception {
        Activity login = LoginSteps.lookUpDomain(email);
        LoginSteps.enterPassword(login, LoginSteps.PASSWORD);
        // The password screen starts one activity and that one starts home, so two next calls are
        // needed.
        Activity home = next(next(login));

        // The last check was 31 minutes ago; the clock itself cannot be moved.
        Field lastCheck = InactivitySingleton.class.getDeclaredField("lastTimeStamp");
        lastCheck.setAccessible(true);
        // setLong needs a long field, and a null target only works for a static one.
        lastCheck.setLong(null, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31));
        // resume drives the activity from pause back to resume and then idles, so whatever runs on
        // return sees the moved timestamp.
        AppHost.resume(home);

        Activity splash = next(home);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(splash.getIntent().getBooleanExtra(SplashActivity.EXTRA_SESSION_EXPIRED, false));
    }
}
