/*
 * Builds MultiSSOPart2Presenter instances for Dagger from six providers: user preferences, an auth
 * repository, an environment repository, an Rx transformer, analytics and a login repository.
 * get() draws one value from each provider in constructor order and passes them to newInstance,
 * which calls the presenter constructor. Nothing is cached, so each get() call constructs a new
 * presenter object; whether the dependencies it receives are shared depends on how their own
 * providers are bound.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.parttwo;

import co.mimelix.yellorecruiter.login.LoginRepository;
import co.mimelix.yellorecruiter.tasks.AuthRepository;
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiSSOPart2Presenter_Factory implements Factory<MultiSSOPart2Presenter> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentProvider;

  private final Provider<RxTransformer> transformerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public MultiSSOPart2Presenter_Factory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EnvironmentRepository> environmentProvider,
      Provider<RxTransformer> transformerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.environmentProvider = environmentProvider;
    this.transformerProvider = transformerProvider;
    this.analyticsProvider = analyticsProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Providers are called in the constructor's parameter order, and each call to get() asks every
   * provider again rather than reusing earlier results.
   */
  @Override
  public MultiSSOPart2Presenter get() {
    return newInstance(
        userPreferencesProvider.get(),
        authRepositoryProvider.get(),
        environmentProvider.get(),
        transformerProvider.get(),
        analyticsProvider.get(),
        loginRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring the graph. It only stores the six providers and resolves none of
   * them, so no dependency is created until get() runs.
   */
  public static MultiSSOPart2Presenter_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EnvironmentRepository> environmentProvider,
      Provider<RxTransformer> transformerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new MultiSSOPart2Presenter_Factory(
        userPreferencesProvider,
        authRepositoryProvider,
        environmentProvider,
        transformerProvider,
        analyticsProvider,
        loginRepositoryProvider);
  }

  /**
   * Calls the constructor directly, with no provider lookups, for callers that already hold all
   * six values. No argument is checked for null here; whatever is passed reaches the presenter
   * unchanged.
   */
  public static MultiSSOPart2Presenter newInstance(
      UserPreferences userPreferences,
      AuthRepository authRepository,
      EnvironmentRepository environment,
      RxTransformer transformer,
      Analytics analytics,
      LoginRepository loginRepository) {
    return new MultiSSOPart2Presenter(
        userPreferences,
        authRepository,
        environment,
        transformer,
        analytics,
        loginRepository);
  }
}
