/*
 * Sends a reset password request for an email address and exposes the result as an
 * Observable<Boolean>. getInstance builds the task; its constructor stores the access token,
 * client name and email, then builds the observable from them through createObservable.
 */
package com.pridenor.rc2module.tasks.login;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.network.NetworkModule;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ResetPasswordTask extends BaseTask<Boolean> {
    private final String accessToken;
    private final String clientName;
    private final String email;

    public static Observable<Boolean> getInstance(final String accessToken, final String clientName, final String email) {
        final ResetPasswordTask resetPasswordTask = new ResetPasswordTask(accessToken, clientName, email);
        return resetPasswordTask.observable;
    }

    private ResetPasswordTask(final String accessToken, final String clientName, final String email) {
        super(false, false, false, false);
        this.accessToken = accessToken;
        this.clientName = clientName;
        this.email = email;
        // The fields are assigned first because createObservable reads them. The payload list is
        // empty and is not read.
        createObservable(new ArrayList<>());
    }

    @Override
    protected String getLabel() {
        return "GetDomains";
    }

    @Override
    protected Observable<Boolean> getDatabaseObservable(final DaoManager daoManager) {
        return null;
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(final RC2RestClient restClient,
                                                       final Integer page, final Integer pageSize, final String lastUpdate) {
        return null;
    }

    @Override
    protected void createObservable(final List<Object> payload) {
        final String pragmaHeader = NetworkModule.getPragmaHeader(clientName);
        final String authHeader = NetworkModule.getAuthorizationHeader(accessToken);
        // Headers are derived from the client name and access token. The response content is not
        // inspected, so any emitted response maps to true, while an error from the request passes
        // through as the Observable's error rather than false.
        observable = getRestClient().resetPassword(pragmaHeader, authHeader, email).map(yelloResponse -> {
            return true;
        });
    }
}
