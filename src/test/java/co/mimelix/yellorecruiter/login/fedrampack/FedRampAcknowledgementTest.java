package co.mimelix.yellorecruiter.login.fedrampack;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import backend.BackendData;
import backend.BackendServer;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.login.loading.LoginLoadingActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A government domain asks for the FedRAMP acknowledgement before the login goes on. */
@RunWith(RobolectricTestRunner.class)
public class FedRampAcknowledgementTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.startSeeded().applySettings();
        JSONObject config = backend.data.find("domains", "domain_name", BackendData.DOMAIN).getJSONObject("_config");
        config.put("govt_settings", "1").put("fedramp_disclaimer", "1");
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.shutdown();
    }

    @Test
    public void loginGoesOnOnceAcknowledged() {
        Activity login = LoginSteps.lookUpDomain(BackendData.RECRUITER_EMAIL);
        LoginSteps.enterPassword(login, BackendData.RECRUITER_PASSWORD);

        Activity acknowledgement = next(login);
        assertTrue(acknowledgement instanceof FedRampAcknowledgement);
        assertTrue(!acknowledgement.findViewById(R.id.fed_ramp_continue_button).isEnabled());
        ((CheckBox) acknowledgement.findViewById(R.id.fed_ramp_checkbox)).setChecked(true);
        acknowledgement.findViewById(R.id.fed_ramp_continue_button).performClick();

        // The host hands the acknowledgement's result back to the login screen.
        ShadowActivity shadow = shadowOf(acknowledgement);
        assertTrue(acknowledgement.isFinishing());
        shadowOf(login).receiveResult(acknowledgement.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        assertTrue(next(login) instanceof LoginLoadingActivity);
    }
}
