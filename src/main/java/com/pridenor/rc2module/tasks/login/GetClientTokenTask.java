package com.pridenor.rc2module.tasks.login;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.models.LoginResponse;
import com.pridenor.rc2module.network.NetworkModule;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.utils.login.DomainLoginUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GetClientTokenTask extends BaseTask<String> {

    private final String clientName;

    public static Observable<String> getInstance(String clientName) {
        return new GetClientTokenTask(clientName).observable;
    }

    public GetClientTokenTask(String clientName) {
        super(false, false, false, false);
        this.clientName = clientName;

        final List<Object> arguments = new ArrayList<>();
        createObservable(arguments);
    }

    @Override
    protected void createObservable(List<Object> arguments) {

        final String pragmaHeader = NetworkModule.getPragmaHeader(clientName);
        final String grantType = "client_credentials";
        final String clientId = DomainLoginUtils.getClientId();
        final String clientSecret = DomainLoginUtils.getClientSecret();

        // Uses the base class's login client, not its REST client.
        observable = getLoginClient().getClientToken(pragmaHeader, grantType, clientId, clientSecret)
                .map(LoginResponse::getAccessToken);
    }

    @Override
    protected Observable<String> getDatabaseObservable(DaoManager daoManager) {
        return null;
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient restClient, Integer pageNumber, Integer perPage, String accessToken) {
        return null;
    }

    @Override
    protected String getLabel() {
        return "GetClientTokenTask";
    }
}
