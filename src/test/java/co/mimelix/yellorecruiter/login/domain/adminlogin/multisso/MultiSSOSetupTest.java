/*
 * Robolectric test that drives the three multi-SSO set-up screens. Part one takes the site URL and
 * the e-mail; parts two and three each pick the first list row through pickFirst and then
 * continue. The flow ends on admin login, which must go on to the SSO screen. The company is added
 * with the single sign-on configuration, so its domain has SSO settings for these steps to offer.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.login.domain.adminlogin.AdminLoginActivity;
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partone.MultiSSOPart1Activity;
import co.mimelix.yellorecruiter.login.sso.SSOActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The admin's multi-SSO set-up: site and e-mail, then the domain, then the sign-on provider. */
@RunWith(RobolectricTestRunner.class)
public class MultiSSOSetupTest {

    private static BackendServer backend;
    private static String email;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.backend();
        // The single sign-on options enable mobile SSO and point the SSO URLs at the backend.
        email = LoginSteps.addCompany("multisso", LoginSteps.singleSignOn());
    }

    @Test
    public void threeStepsLeadToTheSignOnPage() {
        // Part one is started by an explicit intent, since no start-intent helper is called for
        // it.
        Activity partOne = start(new Intent(RuntimeEnvironment.getApplication(), MultiSSOPart1Activity.class));
        LoginSteps.type(partOne, R.id.text_site_url, backend.url());
        LoginSteps.type(partOne, R.id.text_email, email);
        partOne.findViewById(R.id.button_submit).performClick();

        Activity partTwo = next(partOne);
        pickFirst(partTwo);
        partTwo.findViewById(R.id.button_continue).performClick();

        Activity partThree = next(partTwo);
        pickFirst(partThree);
        partThree.findViewById(R.id.button_continue).performClick();

        Activity admin = next(partThree);
        assertTrue(admin instanceof AdminLoginActivity);
        // With nothing typed into it, the admin login screen must open the SSO screen next.
        assertTrue(next(admin) instanceof SSOActivity);
    }

    private static void pickFirst(Activity activity) {
        RecyclerView list = activity.findViewById(android.R.id.list);
        // The list fills after loading, so the test waits for at least one row before clicking the
        // first.
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The test waits for continue to become enabled after the pick, so the caller's click does
        // not land on a disabled button.
        waitUntil(() -> activity.findViewById(R.id.button_continue).isEnabled());
    }
}
