/*
 * Lists the domains an admin email can sign in to, given an access token, and emits them as a list
 * of Domain objects. It makes the same request and does the same parsing as AdminLoginTask's
 * domain lookup, but is built on BaseTask and uses the base class's REST client. The constructor
 * stores the token and email and then calls createObservable, which sends the request and parses
 * the "domains" array.
 */
package com.pridenor.rc2module.tasks.login;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.network.NetworkModule;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.UserType;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.utils.login.Domain;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import timber.log.Timber;

public class GetDomainsTask extends BaseTask<List<Domain>> {

    private final String accessToken;
    private final String email;

    public static Observable<List<Domain>> getInstance(String token, String email) {
        return new GetDomainsTask(token, email).observable;
    }

    /**
     * Private, so instances come only from getInstance, which hands back the Observable directly.
     */
    private GetDomainsTask(String token, String email) {
        super(false, false, false, false);
        this.accessToken = token;
        this.email = email;

        final List<Object> arguments = new ArrayList<>();
        createObservable(arguments);
    }

    @Override
    protected void createObservable(List<Object> arguments) {
        // The header is built once, when the Observable is created, not on each subscription.
        final String authorizationToken = NetworkModule.getAuthorizationHeader(accessToken);

        // The user type is always admin here, whatever email is given.
        observable = getRestClient().getDomains(authorizationToken, email, UserType.admin)
                .map(networkResponse -> {
                    List<Domain> domains = new ArrayList<>();
                    String body = networkResponse.getBody();

                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        JSONArray jsonArray = jsonObject.getJSONArray("domains");
                        int domainCount = jsonArray.length();
                        // For example, a body whose "domains" array holds two objects yields a
                        // two-element list in the same order.
                        for (int i = 0; i < domainCount; i++) {
                            JSONObject arrayObject = jsonArray.getJSONObject(i);
                            domains.add(Domain.getInstance(arrayObject));
                        }
                    } catch (JSONException e) {
                        Timber.e(e);
                        // A malformed body or a missing "domains" key logs the error and returns
                        // null in place of any partial list.
                        domains = null;
                    }
                    return domains;
                });
    }

    @Override
    protected Observable<List<Domain>> getDatabaseObservable(DaoManager daoManager) {
        return null;
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient restClient, Integer pageNumber, Integer perPage, String accessToken) {
        return null;
    }

    @Override
    protected String getLabel() {
        return "GetDomains";
    }

}
