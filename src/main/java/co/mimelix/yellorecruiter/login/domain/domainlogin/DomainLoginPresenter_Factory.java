/*
 * Creates DomainLoginPresenter instances for Dagger from five providers: an email-address String,
 * user preferences, an auth repository, an environment repository and an Rx transformer. get()
 * resolves each provider once per call, in constructor order, and passes the values to
 * newInstance, which calls the constructor. No result is cached, so every get() returns a newly
 * constructed presenter.
 */
package co.mimelix.yellorecruiter.login.domain.domainlogin;

import co.mimelix.yellorecruiter.tasks.AuthRepository;
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainLoginPresenter_Factory implements Factory<DomainLoginPresenter> {
  private final Provider<String> emailAddressProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentProvider;

  private final Provider<RxTransformer> transformerProvider;

  public DomainLoginPresenter_Factory(
      Provider<String> emailAddressProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EnvironmentRepository> environmentProvider,
      Provider<RxTransformer> transformerProvider) {
    this.emailAddressProvider = emailAddressProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.environmentProvider = environmentProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public DomainLoginPresenter get() {
    // The String comes first because it is the first constructor parameter. Providers are asked
    // afresh on each call, so an Intent-based value is read again every time.
    return newInstance(
        emailAddressProvider.get(),
        userPreferencesProvider.get(),
        authRepositoryProvider.get(),
        environmentProvider.get(),
        transformerProvider.get());
  }

  /**
   * Only stores the five providers for later use. Nothing is resolved until get() runs, so
   * creating the factory builds none of the dependencies.
   */
  public static DomainLoginPresenter_Factory create(
      Provider<String> emailAddressProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EnvironmentRepository> environmentProvider,
      Provider<RxTransformer> transformerProvider) {
    return new DomainLoginPresenter_Factory(
        emailAddressProvider,
        userPreferencesProvider,
        authRepositoryProvider,
        environmentProvider,
        transformerProvider);
  }

  /**
   * Constructs the presenter straight from values already held, skipping the providers. No null
   * check is done on any argument, so each one passes through to the constructor as given.
   */
  public static DomainLoginPresenter newInstance(
      String emailAddress,
      UserPreferences userPreferences,
      AuthRepository authRepository,
      EnvironmentRepository environment,
      RxTransformer transformer) {
    return new DomainLoginPresenter(
        emailAddress, userPreferences, authRepository, environment, transformer);
  }
}
