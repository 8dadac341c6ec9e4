package co.mimelix.yellorecruiter.login.sso;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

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

/** Log in through the company's single sign-on page in the web view. */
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
    public void logsInWithTheTokenOfTheSignOnPage() throws Exception {
        Activity sso = LoginSteps.lookUpDomain(email);
        assertTrue(sso instanceof SSOActivity);
        WebView webView = sso.findViewById(R.id.webview);
        ShadowWebView browser = shadowOf(webView);
        waitUntil(() -> browser.getLastLoadDataWithBaseURL() != null);
        assertTrue(browser.getLastLoadDataWithBaseURL().data.contains("/cas/login"));

        // The host is the browser: the user signs in on the page, which then shows the token, and
        // the page script the activity injects logs it to the console.
        String page = signIn(email, LoginSteps.PASSWORD);
        Matcher token = Pattern.compile("<p>(.*)</p>").matcher(page);
        assertTrue(token.find());
        browser.getWebViewClient().onPageFinished(webView, backend.url() + "/cas/login");
        browser.getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("SSOActivity" + token.group(1), "", 0, ConsoleMessage.MessageLevel.LOG));

        assertTrue(next(sso) instanceof LoginLoadingActivity);
    }

    private static String signIn(String email, String password) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "/cas/login")
                .post(new FormBody.Builder().add("username", email).add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
