package co.mimelix.yellorecruiter;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.screen;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import backend.BackendData;

import co.mimelix.yellorecruiter.home.HomeActivity;
import co.mimelix.yellorecruiter.login.LoginSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command (README): launches the app from its launcher against the local backend
 * stand-in and logs in as a recruiter of the seeded company, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRootBeer.class, instrumentedPackages = "com.scottyab.rootbeer")
public class StartApp {

    /** The seed's own addresses end in ".example", a top-level domain the app's e-mail rule refuses. */
    private static final String EMAIL = "riley@acme.test";

    @BeforeClass
    public static void startBackend() throws Exception {
        // Adds the user the login below types in to the seeded domain, before the app starts.
        LoginSteps.addUser(BackendData.DOMAIN, EMAIL);
    }

    @Test
    public void logsInToTheHomeScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent, so the run begins where a device launch would.
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        print(splash);
        // The splash screen continues to the login screen.
        splash.findViewById(R.id.button_continue).performClick();

        // The login screen sends a user without a domain on to the domain lookup.
        Activity domainLogin = next(next(splash));
        print(domainLogin);
        ((TextView) domainLogin.findViewById(R.id.text_email)).setText(EMAIL);
        // A known address moves on to the password screen of its domain.
        domainLogin.findViewById(R.id.button_login).performClick();

        Activity login = next(domainLogin);
        print(login);
        ((TextView) login.findViewById(R.id.text_password)).setText(LoginSteps.PASSWORD);
        login.findViewById(R.id.button_login).performClick();

        // After login the loading screen comes first, then home.
        Activity loading = next(login);
        print(loading);
        Activity home = next(loading);
        // Home fills in only after its data loads, so wait for some text before printing.
        waitUntil(() -> AppHost.texts(home).size() > 0);
        print(home);
        assertTrue(home instanceof HomeActivity);
    }

    private static void print(Activity activity) {
        // Printed to standard output so the command shows each screen in turn.
        System.out.println(screen(activity));
    }
}
