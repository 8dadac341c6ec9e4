/*
 * Robolectric tests of the domain lookup screen, each going through startDomainLogin, which types
 * an e-mail, presses login and idles. A known e-mail opens the login screen with that company's
 * Domain in its intent. An unknown e-mail changes the screen's header to the invalid-credentials
 * title.
 */
package co.mimelix.yellorecruiter.login.domain.domainlogin;

import static co.mimelix.yellorecruiter.AppHost.idle;
import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.login.LoginActivity;

import com.pridenor.rc2module.utils.login.Domain;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Find my company's domain by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class DomainLoginActivityTest {

    private static String email;

    @BeforeClass
    public static void addCompany() throws Exception {
        // The recruiter of the company added here supplies the e-mail that the first test looks
        // up.
        email = LoginSteps.addCompany("findme");
    }

    @Test
    public void findsTheDomainOfTheEmail() {
        Activity domainLogin = startDomainLogin(email);

        Activity login = next(domainLogin);
        Domain domain = (Domain) login.getIntent().getSerializableExtra(LoginActivity.EXTRA_DOMAIN);
        assertEquals("findme", domain.getDomainName());
    }

    @Test
    public void unknownEmailIsRefused() {
        // No user in the backend has this address, so the lookup cannot match a domain.
        Activity domainLogin = startDomainLogin("nobody@nowhere.test");

        TextView header = domainLogin.findViewById(R.id.text_header);
        String refused = domainLogin.getString(R.string.invalid_credentials_error_title);
        // The comparison uses contentEquals because getText returns a CharSequence that need not
        // be a String, and String.equals would then fail.
        waitUntil(() -> refused.contentEquals(header.getText()));
    }

    private static Activity startDomainLogin(String email) {
        Activity domainLogin = start(DomainLoginActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), null));
        ((TextView) domainLogin.findViewById(R.id.text_email)).setText(email);
        domainLogin.findViewById(R.id.button_login).performClick();
        // Queued main-looper work runs here so that the click's result has been handled before the
        // caller checks it.
        idle();
        return domainLogin;
    }
}
