package co.mimelix.yellorecruiter.login.sso;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivitySsoBinding;
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginActivity;
import co.mimelix.yellorecruiter.login.fedrampack.FedRampAcknowledgement;
import co.mimelix.yellorecruiter.login.loading.LoginLoadingActivity;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.utils.login.Domain;

import timber.log.Timber;

public class SSOActivity extends BaseActivity<SSOView, SSOPresenter> implements SSOView {

    // region Constants
    private static final String TAG = "SSOActivity";
    // endregion

    // region Extras
    public static final String EXTRA_PRIMARY_SSO_SELECTED = "primaryssoseelcted";
    public static final String EXTRA_DOMAIN = "domain";
    public static final String EXTRA_FIRST_LOGIN = "firstlogin";
    // endregion

    // region Bound Views
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    // endregion

    // region Activity Overrides
    @Override
    protected View getContentView() {
        return ActivitySsoBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public SSOPresenter createPresenter() {
        return new SSOPresenter(getIntent().getBooleanExtra(EXTRA_PRIMARY_SSO_SELECTED, true),
                (Domain) getIntent().getSerializableExtra(EXTRA_DOMAIN),
                getIntent().getBooleanExtra(EXTRA_FIRST_LOGIN, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_close_white_24dp, R.color.white);

        webView.setWebChromeClient(new WebChromeClient() {
            /**
             * Grants the page's request to use the camera and microphone (VIDEO_CAPTURE and AUDIO_CAPTURE).
             *
             * @param request the necessary permission
             */
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                runOnUiThread(() ->
                        request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE, PermissionRequest.RESOURCE_VIDEO_CAPTURE}));
            }
        });

        webView.setWebViewClient(new WebViewClient() {
             // Once the web view has finished loading a page, we execute some javascript to find the p html tag which we expect to
             // contain the JWT which will then be sent to the server in order to login. The entire HTML result is
             // also printed for debugging in onConsoleMessage method below.

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url.contains("cas/login")) {
                    view.loadUrl("javascript:console.log('" + TAG + "'+document.body.getElementsByTagName(\"p\")[0].innerHTML);");
                    view.loadUrl("javascript:console.log('" + TAG + "2"+"'+document.body.innerHTML);");
                    view.setVisibility(View.GONE);
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // On the cas/login screen we execute javascript which looks for the JWT in the page source.
            // Now we use this handler to pick up the messages and act on the messages that we were
            // looking for.
            /**
             * Process a JS console message on the debugging console
             * @param consoleMessage the console message to process
             * @return true if the message is handled, false if the default implementation should be called
             */
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (consoleMessage.message().startsWith(TAG + "2")) {
                    Timber.d("WV: OCM1: %s", consoleMessage.message());
                    return true;
                } else if (consoleMessage.message().startsWith(TAG)) {
                    Timber.d("WV: OCM2: %s", consoleMessage.message());
                    getPresenter().gotToken(consoleMessage.message().substring(TAG.length()));
                    return true;
                } else {
                    Timber.d("WV: OCM3: %s", consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " YelloMobileApp");

        webView.clearCache(true);
        webView.clearHistory();

        clearCookies();
    }

    @Override
    public void onBackPressed() {
        startActivity(DomainLoginActivity.Companion.getStartIntent(this, null));
        finish();
    }

    @Override
    public void positiveButtonPressed(int requestCode, Bundle bundle) {
        if (requestCode == AlertDialogFragment.ERROR_DIALOG) {
            finish();
        }
        else {
            super.positiveButtonPressed(requestCode, bundle);
        }
    }

    @Override
    public void negativeButtonPressed(int requestCode, Bundle bundle) {
        super.negativeButtonPressed(requestCode, bundle);
    }
    // endregion

    // region SSOView Overrides
    @Override
    public void setWebViewContent(String baseUrl, String content) {
        webView.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
    }

    @Override
    public void setWebViewUrl(String baseUrl) {
        webView.loadUrl(baseUrl);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoginError() {
        AlertDialogFragment.getApiErrorInstance(R.string.login_error_api).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showSuccess(Domain domain) {
        if(domain.hasGovtSettings() && domain.hasFedRAMPDisclaimer()) {
            showFedRAMPDisclaimerFlow();
        } else {
            runPostAcknowledgementLoginFlow();
        }
    }

    private void showFedRAMPDisclaimerFlow() {
        FedRampAcknowledgement.Companion.startFedRampAcknowledgementScreenBeforeLogin(this);
    }

    private void runPostAcknowledgementLoginFlow() {
        startActivity(LoginLoadingActivity.Companion.getStartIntent(this));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FedRampAcknowledgement.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                runPostAcknowledgementLoginFlow();
            } else {
                AlertDialogFragment.getErrorInstanceWithCustomTitleAndMessage(
                        getString(R.string.disclaimer_not_accepted_title),
                        getString(R.string.disclaimer_not_accepted_message)
                ).show(getSupportFragmentManager(), null);
            }
        }
    }
    // endregion

    // region Helper Functions
    public static Intent getStartIntent(final Context context, boolean primarySSOSelected, final Domain domain, boolean firstLogin) {
        Intent intent = new Intent(context, SSOActivity.class);
        intent.putExtra(EXTRA_PRIMARY_SSO_SELECTED, primarySSOSelected);
        intent.putExtra(EXTRA_DOMAIN, domain);
        intent.putExtra(EXTRA_FIRST_LOGIN, firstLogin);
        return intent;
    }

    /**
     * Clears all cookies, then accepts first- and third-party cookies for the web view.
     */

    public void clearCookies() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }
    // endregion
}
