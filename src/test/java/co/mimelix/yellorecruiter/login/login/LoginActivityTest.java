/*
 * Two login checks against one company added for the class. The right password leads to the
 * loading screen. A wrong one puts the invalid-credentials text in the message view, and no next
 * activity is started.
 */
package co.mimelix.yellorecruiter.login.login;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.login.loading.LoginLoadingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in with password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static String email;

    @BeforeClass
    public static void addCompany() throws Exception {
        email = LoginSteps.addCompany("passwordco");
    }

    @Test
    public void logsInWithThePassword() {
        Activity login = LoginSteps.lookUpDomain(email);
        LoginSteps.enterPassword(login, LoginSteps.PASSWORD);

        assertTrue(next(login) instanceof LoginLoadingActivity);
    }

    @Test
    public void wrongPasswordIsRefused() {
        Activity login = LoginSteps.lookUpDomain(email);
        LoginSteps.enterPassword(login, "not-the-password");

        TextView message = login.findViewById(R.id.text_message);
        String refused = login.getString(R.string.login_invalid_credentials_error);
        // contentEquals compares the string with the view's CharSequence directly; polling covers
        // the asynchronous reply.
        waitUntil(() -> refused.contentEquals(message.getText()));
        // A null next activity shows the refused login stays on this screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
