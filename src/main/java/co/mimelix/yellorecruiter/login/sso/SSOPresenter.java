/*
 * Loads a single sign-on page into the view and turns the token it returns into a login. When a
 * new view state starts, it picks a domain: the passed one on first login, otherwise client
 * configuration fetched after getting a client token. It then uses either the primary or the
 * secondary SAML settings to build an SSOModel holding HTML content or a URL, and handleModel
 * passes that to the view. gotToken runs LoginTask; success stores the domain and reports it,
 * failure shows an error.
 */
package co.mimelix.yellorecruiter.login.sso;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.base.RxPresenter;

import com.pridenor.rc2module.tasks.login.GetSSOPage;
import com.pridenor.rc2module.tasks.login.LoginTask;
import com.pridenor.rc2module.utils.login.Domain;
import com.pridenor.rc2module.utils.login.DomainLoginUtils;

import io.reactivex.Single;

import org.jsoup.Jsoup;

import timber.log.Timber;

class SSOPresenter extends RxPresenter<SSOView, Void> {
    private final boolean primarySSOSelected;
    private final Domain domain;
    private final boolean firstLogin;

    public SSOPresenter(boolean primarySSOSelected, Domain domain, boolean firstLogin) {
        this.primarySSOSelected = primarySSOSelected;
        this.domain = domain;
        this.firstLogin = firstLogin;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        // On first login the domain from the constructor is used as is, so no network calls happen
        // before the SAML fields are read.
        addSubscription((firstLogin ? Single.just(domain) :
                getAuthRepository().getClientToken(null).flatMap(token ->
                        getAuthRepository().getClientConfigurationForClientToken(domain))
        ).flatMap(thisDomain -> {
            String samlPacket = primarySSOSelected ? thisDomain.getSamlPacket() : thisDomain.getSecondarySAMLPacket();
            String baseUrl = primarySSOSelected ? thisDomain.getBaseUrl() : thisDomain.getSecondaryBaseURL();
            String samlRequestURL = primarySSOSelected ? thisDomain.getSamlRequestUrl() : thisDomain.getSecondarySAMLRequestURL();

            // The packet is checked first, so a domain with both a packet and a request URL takes
            // the fetched-content path.
            if (!TextUtils.isEmpty(samlPacket)) {
                return GetSSOPage.getInstance(primarySSOSelected, thisDomain)
                        .map(this::decodeString)
                        .map(result -> new SSOModel(baseUrl, null, result));

            } else if (!TextUtils.isEmpty(samlRequestURL)) {
                return Single.just(new SSOModel(baseUrl, samlRequestURL, null));

            } else {
                // Throwing inside flatMap turns into an error on the Single, which only reaches
                // Timber::e, so the view is never loaded.
                throw new IllegalStateException("Unknown SSO Login Type for client " + thisDomain.getDisplayName());
            }
        })
                .compose(getTransformer().applySingleIoSchedulers())
                .subscribe(this::handleModel, Timber::e));
    }

    private String decodeString(String result) {
        // Parsing and re-serialising with Jsoup returns the HTML as a whole document.
        return Jsoup.parse(result).toString();
    }

    private void handleModel(SSOModel model) {
        // In the request-URL case the content is null, so the view loads the URL instead.
        if (!TextUtils.isEmpty(model.getContent())) {
            getViewState().setWebViewContent(model.getBaseUrl(), model.getContent());
        } else {
            getViewState().setWebViewUrl(model.getUrl());
        }
    }

    public void gotToken(String jwtToken) {
        // doOnSubscribe shows the loading indicator before the task runs, and both outcomes hide
        // it again.
        LoginTask.getInstance(domain, jwtToken)
                .compose(getTransformer().applyIoSchedulers())
                .doOnSubscribe(disposable -> getViewState().showLoading())
                .subscribe(this::onLoginSuccess, this::onLoginError);
    }

    private void onLoginSuccess(Boolean isSuccess) {
        getViewState().hideLoading();
        // A false or null result only hides the loading indicator: no error is shown and nothing
        // is stored.
        if (Boolean.TRUE.equals(isSuccess)) {
            getUserPreferences().setShowSplashScreen(false);
            getUserPreferences().setFirstLogin(false);
            DomainLoginUtils.storeDomain(domain);
            getViewState().showSuccess(domain);
        }
    }

    private void onLoginError(Throwable e) {
        Timber.e(e);
        getViewState().hideLoading();
        getViewState().showLoginError();
    }
}
