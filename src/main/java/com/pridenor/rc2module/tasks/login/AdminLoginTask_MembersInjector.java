/*
 * Fills the injected fields of an AdminLoginTask from three providers, implementing Dagger's
 * MembersInjector. injectMembers takes the login client and user preferences from their providers
 * immediately. The REST client is wrapped in DoubleCheck.lazy, so its provider is called only on
 * first use and that value is reused afterwards. Each static inject method sets a single field
 * from a value that is already built.
 */
package com.pridenor.rc2module.tasks.login;

import com.pridenor.rc2module.network.RC2LoginClient;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AdminLoginTask_MembersInjector implements MembersInjector<AdminLoginTask> {
    private final Provider<RC2LoginClient> loginClientProvider;

    private final Provider<RC2RestClient> restClientProvider;

    private final Provider<UserPreferences> userPreferencesProvider;

    public AdminLoginTask_MembersInjector(Provider<RC2LoginClient> loginClientProvider,
            Provider<RC2RestClient> restClientProvider,
            Provider<UserPreferences> userPreferencesProvider) {
        this.loginClientProvider = loginClientProvider;
        this.restClientProvider = restClientProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    public static MembersInjector<AdminLoginTask> create(
            Provider<RC2LoginClient> loginClientProvider,
            Provider<RC2RestClient> restClientProvider,
            Provider<UserPreferences> userPreferencesProvider) {
        return new AdminLoginTask_MembersInjector(
                loginClientProvider, restClientProvider, userPreferencesProvider);
    }

    @Override
    public void injectMembers(AdminLoginTask instance) {
        instance.loginClient = loginClientProvider.get();
        // DoubleCheck.lazy memoizes the result, so every get() on this Lazy returns the same
        // RC2RestClient from a single provider call.
        instance.restClient = DoubleCheck.lazy(restClientProvider);
        instance.userPreferences = userPreferencesProvider.get();
    }

    // These direct assignments require the task's fields to stay non-private and in this package.
    public static void injectLoginClient(AdminLoginTask instance, RC2LoginClient loginClient) {
        instance.loginClient = loginClient;
    }

    public static void injectRestClient(AdminLoginTask instance, Lazy<RC2RestClient> restClient) {
        instance.restClient = restClient;
    }

    public static void injectUserPreferences(AdminLoginTask instance, UserPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }
}
