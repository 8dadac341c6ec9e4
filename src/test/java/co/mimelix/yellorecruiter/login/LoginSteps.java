package co.mimelix.yellorecruiter.login;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;

import android.app.Activity;
import android.widget.TextView;

import backend.BackendServer;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** The user's steps through the login screens that several tests share, and the companies they log in to. */
public final class LoginSteps {

    /**
     * Every recruiter added by addCompany or addUser gets this password, so passing it to
     * enterPassword gives a login that succeeds.
     */
    public static final String PASSWORD = "Secret123!";

    private LoginSteps() {
    }

    /**
     * Adds a company to the backend stand-in: its domain with the given client configuration
     * (option, value, ...) and one recruiter, whose e-mail is returned (password {@link #PASSWORD}).
     */
    public static String addCompany(String domainName, String... configuration) throws JSONException {
        BackendServer backend = AppHost.backend();
        JSONObject config = new JSONObject().put("client_name", domainName);
        // The configuration is read in pairs, option then value; an odd-length array makes
        // configuration[i + 1] run past the end on the last option.
        for (int i = 0; i < configuration.length; i += 2) {
            config.put(configuration[i], configuration[i + 1]);
        }
        backend.data.put("domains", new JSONObject().put("domain_name", domainName).put("display_name", domainName)
                .put("logo", JSONObject.NULL).put("api_url", backend.url()).put("site_url", backend.url().replaceFirst("^https?://", ""))
                .put("mobile_sso_enabled", false).put("_config", config));
        String email = "recruiter@" + domainName + ".test";
        addUser(domainName, email);
        return email;
    }

    /** Adds a recruiter with the password {@link #PASSWORD} to a company. */
    public static void addUser(String domainName, String email) throws JSONException {
        // Each call adds another user entry; DomainListActivityTest calls this a second time with
        // another domain to give one e-mail two companies.
        AppHost.backend().data.put("users", new JSONObject().put("first_name", "Robin").put("last_name", "Recruiter")
                .put("email_address", email).put("phone_number", "").put("user_type", "admin")
                .put("profile_picture", JSONObject.NULL).put("auto_generated_email", false)
                .put("external_system_links", new JSONArray()).put("_password", PASSWORD).put("_domain", domainName));
    }

    /** The client configuration of a company that signs its users on through the SSO page. */
    public static String[] singleSignOn() {
        // sso_url and sso_base_url both point at the same backend, so the sign-on page is served
        // there too.
        String url = AppHost.backend().url();
        return new String[]{"mobile_sso_enabled", "1", "sso_url", url + "/sso/saml", "sso_base_url", url,
                "saml_request_packet", "SAMLRequest=request RelayState=relay"};
    }

    /** Looks up the domain for the e-mail and returns the screen the app opens next. */
    public static Activity lookUpDomain(String email) {
        Activity domainLogin = start(DomainLoginActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), null));
        type(domainLogin, R.id.text_email, email);
        domainLogin.findViewById(R.id.button_login).performClick();
        return next(domainLogin);
    }

    /** Enters the password on the login screen and presses the login button. */
    public static void enterPassword(Activity login, String password) {
        type(login, R.id.text_password, password);
        login.findViewById(R.id.button_login).performClick();
    }

    /**
     * Sets the text directly, with no key events; the view with this id must be a TextView or the
     * cast fails.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
