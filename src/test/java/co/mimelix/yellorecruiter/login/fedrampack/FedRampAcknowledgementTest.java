/*
 * Robolectric test that adds a company whose client configuration turns on government settings and
 * the FedRAMP disclaimer, then logs in by password and expects the acknowledgement screen. After
 * the box is ticked and continue is pressed, the acknowledgement's result is handed to the login
 * screen by hand, and the login must then open the loading screen.
 */
package co.mimelix.yellorecruiter.login.fedrampack;

import static co.mimelix.yellorecruiter.AppHost.next;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.login.loading.LoginLoadingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A government domain asks for the FedRAMP acknowledgement before the login goes on. */
@RunWith(RobolectricTestRunner.class)
public class FedRampAcknowledgementTest {

    private static String email;

    @BeforeClass
    public static void addGovernmentCompany() throws Exception {
        // The configuration is read as option and value pairs: govt_settings set to 1 and
        // fedramp_disclaimer set to 1.
        email = LoginSteps.addCompany("fedgov", "govt_settings", "1", "fedramp_disclaimer", "1");
    }

    @Test
    public void loginGoesOnOnceAcknowledged() {
        Activity login = LoginSteps.lookUpDomain(email);
        LoginSteps.enterPassword(login, LoginSteps.PASSWORD);

        Activity acknowledgement = next(login);
        assertTrue(acknowledgement instanceof FedRampAcknowledgement);
        ((CheckBox) acknowledgement.findViewById(R.id.fed_ramp_checkbox)).setChecked(true);
        // Continue is pressed only after the box is ticked.
        acknowledgement.findViewById(R.id.fed_ramp_continue_button).performClick();

        // The host hands the acknowledgement's result back to the login screen.
        ShadowActivity shadow = shadowOf(acknowledgement);
        // Finishing shows that the screen closed with the result read below.
        assertTrue(acknowledgement.isFinishing());
        // receiveResult matches the pending request by the intent that started the
        // acknowledgement, then passes on its result code and data.
        shadowOf(login).receiveResult(acknowledgement.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        assertTrue(next(login) instanceof LoginLoadingActivity);
    }
}
