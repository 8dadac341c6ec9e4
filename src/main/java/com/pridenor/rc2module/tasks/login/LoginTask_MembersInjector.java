/*
 * Fills LoginTask's three package-visible fields from Dagger providers. injectMembers fetches the
 * login client and user preferences at once, but wraps the rest client provider so it is only
 * created on demand. The static inject methods each set one field and can be called on their own.
 */
package com.pridenor.rc2module.tasks.login;

import com.pridenor.rc2module.network.RC2LoginClient;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LoginTask_MembersInjector implements MembersInjector<LoginTask> {
    private final Provider<RC2LoginClient> loginClientProvider;

    private final Provider<RC2RestClient> restClientProvider;

    private final Provider<UserPreferences> userPreferencesProvider;

    public LoginTask_MembersInjector(Provider<RC2LoginClient> loginClientProvider,
                                     Provider<RC2RestClient> restClientProvider,
                                     Provider<UserPreferences> userPreferencesProvider) {
        this.loginClientProvider = loginClientProvider;
        this.restClientProvider = restClientProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    public static MembersInjector<LoginTask> create(Provider<RC2LoginClient> loginClientProvider,
                                                    Provider<RC2RestClient> restClientProvider,
                                                    Provider<UserPreferences> userPreferencesProvider) {
        return new LoginTask_MembersInjector(
                loginClientProvider, restClientProvider, userPreferencesProvider);
    }

    @Override
    public void injectMembers(LoginTask instance) {
        injectLoginClient(instance, loginClientProvider.get());
        // DoubleCheck.lazy creates the rest client on the first get() and returns that same
        // instance on later calls. This lets LoginTask defer creating it until after the tokens
        // are stored.
        injectRestClient(instance, DoubleCheck.lazy(restClientProvider));
        injectUserPreferences(instance, userPreferencesProvider.get());
    }

    /**
     * Plain field assignments, which is why LoginTask's injected fields cannot be private.
     */
    public static void injectLoginClient(LoginTask instance, RC2LoginClient loginClient) {
        instance.loginClient = loginClient;
    }

    public static void injectRestClient(LoginTask instance, Lazy<RC2RestClient> restClient) {
        instance.restClient = restClient;
    }

    public static void injectUserPreferences(LoginTask instance, UserPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }
}
