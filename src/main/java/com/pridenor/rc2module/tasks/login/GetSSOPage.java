/*
 * Fetches a domain's single sign-on page by posting a SAML request, and returns the response body
 * as a Single<String>. The caller chooses the primary or secondary SSO setup of the Domain, and
 * the matching SAML request, relay state and URL are posted as form fields. The request runs only
 * when the Single is subscribed, on a new OkHttpClient whose cookies go through
 * WebviewCookieHandler.
 */
package com.pridenor.rc2module.tasks.login;

import com.pridenor.rc2module.utils.WebviewCookieHandler;
import com.pridenor.rc2module.utils.login.Domain;

import io.reactivex.Single;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetSSOPage {

    private final boolean primarySSOSelected;
    private final Domain domain;

    public static Single<String> getInstance(boolean primarySSOSelected, Domain domain) {
        return new GetSSOPage(primarySSOSelected, domain).getSingleWithSSOPageResponse();
    }


    private GetSSOPage(boolean primarySSOSelected, Domain domain) {
        this.primarySSOSelected = primarySSOSelected;
        this.domain = domain;
    }

    private Single<String> getSingleWithSSOPageResponse() {
        return Single.fromCallable(() -> {
            // Determine which SAML request we're authenticating with
            String samlRequest;
            String relayState;
            String ssoURL;
            // The three values are always taken from the same set, so a primary request is never
            // posted to the secondary URL.
            if (primarySSOSelected) {
                samlRequest = domain.getSamlRequest();
                relayState = domain.getRelayState();
                ssoURL = domain.getSsoUrl();
            } else {
                samlRequest = domain.getSecondarySamlRequest();
                relayState = domain.getSecondaryRelayState();
                ssoURL = domain.getSecondarySSOUrl();
            }

            // HTTP call for obtaining sso page
            final OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(new WebviewCookieHandler())
                    .build();

            // The values are sent as a URL-encoded form body in a POST.
            final FormBody formBody = new FormBody.Builder()
                    .add("SAMLRequest", samlRequest)
                    .add("RelayState", relayState)
                    .build();

            final Request request = new Request.Builder()
                    .url(ssoURL)
                    .post(formBody)
                    .build();

            // The body is returned whatever the status code, so a failed HTTP status still yields
            // its text; only I/O errors reach the Single as errors.
            final Response response = client.newCall(request).execute();
            return response.body().string();
        });
    }
}
