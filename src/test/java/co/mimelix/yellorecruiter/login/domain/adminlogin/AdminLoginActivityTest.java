/*
 * Robolectric test that adds a company named adminco with one recruiter before the tests. It then
 * fills the admin login screen's site URL, client name, e-mail and password by hand, and expects
 * the loading screen next.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.login.loading.LoginLoadingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Admin login: site, client name, e-mail and password entered by hand. */
@RunWith(RobolectricTestRunner.class)
public class AdminLoginActivityTest {

    private static String email;

    @BeforeClass
    public static void addCompany() throws Exception {
        // The returned e-mail belongs to the added recruiter, whose password is
        // LoginSteps.PASSWORD.
        email = LoginSteps.addCompany("adminco");
    }

    @Test
    public void logsInToTheGivenSiteAndClient() {
        Activity admin = start(AdminLoginActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication()));
        // The site URL is the backend's own URL, so the login's requests go to it.
        LoginSteps.type(admin, R.id.text_site_url, AppHost.backend().url());
        LoginSteps.type(admin, R.id.text_client_name, "adminco");
        LoginSteps.type(admin, R.id.text_email, email);
        LoginSteps.enterPassword(admin, LoginSteps.PASSWORD);

        // Reaching the loading screen shows that the site, client and credentials were accepted.
        assertTrue(next(admin) instanceof LoginLoadingActivity);
    }
}
