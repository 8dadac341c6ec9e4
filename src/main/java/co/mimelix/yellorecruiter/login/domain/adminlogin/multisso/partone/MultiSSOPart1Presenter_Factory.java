/*
 * Builds presenters for the first multi-SSO step from six dependencies. The factory stores one
 * provider for each constructor argument. get resolves them all and forwards the results to
 * newInstance, which invokes the presenter constructor. create mirrors the public constructor, and
 * newInstance serves callers that already have the dependencies in hand. The factory caches
 * nothing, so each get call yields a distinct presenter, and reusing one instance has to be
 * arranged by whatever holds this factory.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partone;

import co.mimelix.yellorecruiter.login.LoginRepository;
import co.mimelix.yellorecruiter.tasks.AuthRepository;
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiSSOPart1Presenter_Factory implements Factory<MultiSSOPart1Presenter> {
  /**
   * Only providers are kept, so building the factory requests no dependencies; resolution happens
   * inside get, once per call for each of the six.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentProvider;

  private final Provider<RxTransformer> transformerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public MultiSSOPart1Presenter_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EnvironmentRepository> environmentProvider,
      Provider<RxTransformer> transformerProvider, Provider<Analytics> analyticsProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.environmentProvider = environmentProvider;
    this.transformerProvider = transformerProvider;
    this.analyticsProvider = analyticsProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public MultiSSOPart1Presenter get() {
    // Arguments are resolved left to right in constructor order; an exception from any provider
    // aborts construction and leaves the providers after it unqueried.
    return newInstance(userPreferencesProvider.get(), authRepositoryProvider.get(), environmentProvider.get(), transformerProvider.get(), analyticsProvider.get(), loginRepositoryProvider.get());
  }

  public static MultiSSOPart1Presenter_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EnvironmentRepository> environmentProvider,
      Provider<RxTransformer> transformerProvider, Provider<Analytics> analyticsProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new MultiSSOPart1Presenter_Factory(userPreferencesProvider, authRepositoryProvider, environmentProvider, transformerProvider, analyticsProvider, loginRepositoryProvider);
  }

  /**
   * Works on resolved values only, performing no lookups, and passes the six arguments to the
   * constructor unchanged and in the same order.
   */
  public static MultiSSOPart1Presenter newInstance(UserPreferences userPreferences,
      AuthRepository authRepository, EnvironmentRepository environmentRepository,
      RxTransformer transformer, Analytics analytics, LoginRepository loginRepository) {
    return new MultiSSOPart1Presenter(userPreferences, authRepository, environmentRepository, transformer, analytics, loginRepository);
  }
}
