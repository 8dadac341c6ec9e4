/*
 * Loads the client configurations for one domain and attaches them to that Domain, which is then
 * emitted. The constructor rebuilds the task component for the domain's API URL and injects the
 * REST client before calling createObservable. createObservable chains a client token request into
 * the configuration request. The database and paged network hooks of BaseTask return null here,
 * and the Observable is built entirely in createObservable.
 */
package com.pridenor.rc2module.tasks.login;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.network.NetworkModule;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.utils.login.Domain;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class GetClientConfigurationsForClientTokenTask extends BaseTask<Domain> {

    @Inject
    RC2RestClient restClient;

    private final Domain domain;

    public static Observable<Domain> getInstance(Domain domain) {
        return new GetClientConfigurationsForClientTokenTask(domain).observable;
    }

    public GetClientConfigurationsForClientTokenTask(Domain domain) {
        super(false, false, false, false);
        RC2Module.releaseTaskComponent();
        // restClient must be injected before the chain runs, so injection comes before
        // createObservable.
        RC2Module.createTaskComponent(domain.getApiUrl()).inject(this);
        this.domain = domain;

        final List<Object> arguments = Collections.emptyList();
        createObservable(arguments);
    }

    @Override
    protected void createObservable(List<Object> args) {
        // The token from GetClientTokenTask, requested with a null client name, becomes an
        // authorization header. flatMap then issues the configuration request for the domain name
        // with each emitted token.
        observable = GetClientTokenTask.getInstance(null)
                .map(NetworkModule::getAuthorizationHeader)
                .flatMap(authorizationToken -> restClient.getClientConfigurationsForClientToken(authorizationToken, domain.getDomainName())
                        .map(networkResponse -> {
                            String body = networkResponse.getBody();
                            JSONObject jsonObject = new JSONObject(body);
                            JSONArray clientConfigurations = jsonObject.getJSONArray("client_configurations");

                            // Mutates and returns the same Domain given to the constructor, so the
                            // caller's object also gains the configurations. A body without
                            // "client_configurations" throws JSONException, which map delivers as
                            // an error.
                            domain.setClientConfigurations(clientConfigurations);
                            return domain;
                        }));
    }

    @Override
    protected Observable<Domain> getDatabaseObservable(DaoManager daoManager) {
        return null;
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient restClient, Integer pageNumber, Integer perPage, String accessToken) {
        return null;
    }

    @Override
    protected String getLabel() {
        return "GetClientConfigurationsForClientToken";
    }
}
