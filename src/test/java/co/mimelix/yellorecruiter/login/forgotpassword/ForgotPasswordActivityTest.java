/*
 * Checks the forgot-password path from the login screen for a company added once for the class.
 * Tapping the link opens the next screen with the looked-up e-mail already filled in. Sending
 * shows a dialog with the success text. The backend's user record for that company and e-mail also
 * gains a reset-requested mark.
 */
package co.mimelix.yellorecruiter.login.forgotpassword;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reset a forgotten password from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    private static String email;

    @BeforeClass
    public static void addCompany() throws Exception {
        email = LoginSteps.addCompany("forgotco");
    }

    @Test
    public void sendsTheResetEmailForTheDomain() {
        Activity login = LoginSteps.lookUpDomain(email);
        login.findViewById(R.id.text_forgot_password).performClick();

        FragmentActivity forgotPassword = next(login);
        // The e-mail comes from the domain look-up rather than typing, so the field must already
        // hold it.
        assertEquals(email, ((TextView) forgotPassword.findViewById(R.id.text_email)).getText().toString());
        forgotPassword.findViewById(R.id.button_send).performClick();

        // Sending completes asynchronously, so the text checks run only once a dialog is showing.
        waitUntil(() -> dialog(forgotPassword) != null);
        assertTrue(texts(forgotPassword).contains(forgotPassword.getString(R.string.forgot_password_success)));
        // Checks that the request reached the fake backend's user record, not just the screen.
        assertTrue(AppHost.backend().data.findUser("forgotco", email).has("_password_reset_requested"));
    }
}
