/*
 * Runs two admin login network steps without the task base classes: listing the domains an admin
 * email belongs to, and fetching a client_credentials access token. Each static entry point
 * rebuilds the task injection component for the given API URL, injects a fresh instance, and
 * returns that instance's Observable. The clients used therefore depend on the URL passed in.
 * Domain listing parses the response body into Domain objects, and token fetching maps the login
 * response to its access token.
 */
package com.pridenor.rc2module.tasks.login;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.models.LoginResponse;
import com.pridenor.rc2module.network.NetworkModule;
import com.pridenor.rc2module.network.RC2LoginClient;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.UserType;
import com.pridenor.rc2module.utils.login.Domain;
import com.pridenor.rc2module.utils.login.DomainLoginUtils;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.Lazy;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AdminLoginTask {

    @Inject
    RC2LoginClient loginClient;

    /**
     * Wrapped in Lazy, so the REST client is obtained only at the first get() in
     * getDomainsObservable.
     */
    @Inject
    Lazy<RC2RestClient> restClient;

    @Inject
    UserPreferences userPreferences;


    public static Observable<List<Domain>> getInstance(String apiUrl, String email, String token) {
        return new AdminLoginTask(apiUrl).getDomainsObservable(apiUrl, email, token);
    }

    public static Observable<String> getAdminClientToken(String apiUrl, String clientName) {
        return new AdminLoginTask(apiUrl).getClientTokenObservable(clientName);
    }

    /**
     * Releases any existing task component before creating one for apiUrl, so injection uses a
     * component built for this URL.
     */
    private AdminLoginTask(String apiUrl) {
        RC2Module.releaseTaskComponent();
        RC2Module.createTaskComponent(apiUrl).inject(this);
    }

    private Observable<List<Domain>> getDomainsObservable(String apiUrl, String email, String token) {
        // The raw token is converted into an authorization header value before the call.
        final String authorizationToken = NetworkModule.getAuthorizationHeader(token);

        return restClient.get().getDomains(authorizationToken, email, UserType.admin)
                .map(networkResponse -> {
                    List<Domain> domains = new ArrayList<>();
                    String body = networkResponse.getBody();

                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        JSONArray jsonArray = jsonObject.getJSONArray("domains");
                        int domainCount = jsonArray.length();
                        // Domains keep the order of the response's "domains" array.
                        for (int i = 0; i < domainCount; i++) {
                            JSONObject arrayObject = jsonArray.getJSONObject(i);
                            domains.add(Domain.getInstance(arrayObject));
                        }
                    } catch (JSONException e) {
                        Timber.e(e);
                        // On any JSON error the exception is logged and null is returned in place
                        // of the list, so domains already parsed are discarded.
                        domains = null;
                    }
                    return domains;
                });
    }

    public Observable<String> getClientTokenObservable(String clientName) {
        final String pragmaHeader = NetworkModule.getPragmaHeader(clientName);
        final String grantType = "client_credentials";
        final String clientId = DomainLoginUtils.getClientId();
        final String clientSecret = DomainLoginUtils.getClientSecret();

        return loginClient.getClientToken(pragmaHeader, grantType, clientId, clientSecret)
                .map(LoginResponse::getAccessToken);
    }

}
