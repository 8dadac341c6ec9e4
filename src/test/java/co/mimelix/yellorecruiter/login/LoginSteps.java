package co.mimelix.yellorecruiter.login;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;

import android.app.Activity;
import android.widget.TextView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginActivity;

import org.robolectric.RuntimeEnvironment;

/** The user's steps through the login screens that several tests share. */
public final class LoginSteps {

    private LoginSteps() {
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

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
