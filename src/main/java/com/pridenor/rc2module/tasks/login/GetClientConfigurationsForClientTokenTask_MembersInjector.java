/*
 * Sets the REST client field of a GetClientConfigurationsForClientTokenTask, implementing Dagger's
 * MembersInjector. injectMembers asks the provider for a client on every call, with no lazy
 * wrapping. The static injectRestClient assigns a ready instance directly. Both paths require the
 * target field to remain non-private and in this package.
 */
package com.pridenor.rc2module.tasks.login;

import com.pridenor.rc2module.network.RC2RestClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GetClientConfigurationsForClientTokenTask_MembersInjector implements MembersInjector<GetClientConfigurationsForClientTokenTask> {
    private final Provider<RC2RestClient> restClientProvider;

    public GetClientConfigurationsForClientTokenTask_MembersInjector(Provider<RC2RestClient> restClientProvider) {
        this.restClientProvider = restClientProvider;
    }

    public static MembersInjector<GetClientConfigurationsForClientTokenTask> create(
            Provider<RC2RestClient> restClientProvider) {
        return new GetClientConfigurationsForClientTokenTask_MembersInjector(restClientProvider);
    }

    @Override
    public void injectMembers(GetClientConfigurationsForClientTokenTask instance) {
        instance.restClient = restClientProvider.get();
    }

    public static void injectRestClient(GetClientConfigurationsForClientTokenTask instance, RC2RestClient restClient) {
        instance.restClient = restClient;
    }
}
