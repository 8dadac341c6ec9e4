package co.mimelix.yellorecruiter.login.sso;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.login.loading.LoginLoadingActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Log in through the company's single sign-on page in the web view: a wrong password is answered on the page, a token the
 * backend refuses shows the login error, the right one logs in. */
@RunWith(RobolectricTestRunner.class)
public class SSOActivityTest {

    private static BackendServer backend;
    private static String email;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.backend();
        email = LoginSteps.addCompany("ssocorp", LoginSteps.singleSignOn());
    }

    @Test
    public void wrongPasswordShowsTheFormAgainRightOneLogsIn() throws Exception {
        Activity sso = LoginSteps.lookUpDomain(email);
        assertTrue(sso instanceof SSOActivity);
        WebView webView = sso.findViewById(R.id.webview);
        ShadowWebView browser = shadowOf(webView);
        waitUntil(() -> browser.getLastLoadDataWithBaseURL() != null);
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(browser.getLastLoadDataWithBaseURL().data);
        assertTrue(action.find());

        // The host is the browser: the user signs in on the page. A wrong password shows the form again with a message.
        String[] wrong = signIn(action.group(1), email, "not-the-password");
        browser.getWebViewClient().onPageFinished(webView, wrong[0]);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertTrue(wrong[1].contains("The e-mail or password is incorrect") && wrong[1].contains("name=\"password\""));

        // The right one leads to the page with the token, which the page script the activity injects logs to the console.
        String[] right = signIn(action.group(1), email, LoginSteps.PASSWORD);
        Matcher token = Pattern.compile("<p>(.*)</p>").matcher(right[1]);
        assertTrue(token.find());
        browser.getWebViewClient().onPageFinished(webView, right[0]);
        assertEquals(View.GONE, webView.getVisibility());

        // A token the backend refuses shows the login error over the hidden page; closing it leaves the screen open.
        String refused = token.group(1).replaceFirst("\"access_token\":\"[^\"]*\"", "\"access_token\":\"not-a-token\"");
        browser.getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("SSOActivity" + refused, "", 0, ConsoleMessage.MessageLevel.LOG));
        FragmentActivity screen = (FragmentActivity) sso;
        waitUntil(() -> AppHost.dialog(screen) != null && AppHost.texts(screen).contains(sso.getString(R.string.login_error_api)));
        AppHost.dialog(screen).dismiss();
        assertTrue(!sso.isFinishing());

        browser.getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("SSOActivity" + token.group(1), "", 0, ConsoleMessage.MessageLevel.LOG));

        assertTrue(next(sso) instanceof LoginLoadingActivity);
    }

    /** Posts the sign-in form as the browser would; returns the URL of the page it ends on and the page. */
    private static String[] signIn(String action, String email, String password) throws Exception {
        Request request = new Request.Builder().url(backend.url() + action)
                .post(new FormBody.Builder().add("username", email).add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new String[]{response.request().url().toString(), response.body().string()};
        }
    }
}
