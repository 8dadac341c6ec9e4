/*
 * Builds admin login presenters from six dependencies. The factory keeps one provider per
 * constructor argument. get resolves each provider and passes the six results to newInstance,
 * which calls the presenter constructor. create is a static alternative to the public constructor,
 * and newInstance can be called alone when the caller already holds resolved dependencies. Nothing
 * is cached here, so every get call produces a new presenter object, and any sharing of a single
 * instance must come from whatever wraps this factory.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin;

import co.mimelix.yellorecruiter.login.LoginRepository;
import co.mimelix.yellorecruiter.tasks.AuthRepository;
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminLoginPresenter_Factory implements Factory<AdminLoginPresenter> {
  /**
   * Providers are stored rather than resolved, so no dependency is requested until get runs, and
   * each get call requests all six again.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentProvider;

  private final Provider<RxTransformer> transformerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public AdminLoginPresenter_Factory(Provider<UserPreferences> userPreferencesProvider,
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
  public AdminLoginPresenter get() {
    // Java evaluates the arguments left to right, in constructor order; if any provider throws,
    // the presenter is not built and the providers after it are never called.
    return newInstance(userPreferencesProvider.get(), authRepositoryProvider.get(), environmentProvider.get(), transformerProvider.get(), analyticsProvider.get(), loginRepositoryProvider.get());
  }

  public static AdminLoginPresenter_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EnvironmentRepository> environmentProvider,
      Provider<RxTransformer> transformerProvider, Provider<Analytics> analyticsProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new AdminLoginPresenter_Factory(userPreferencesProvider, authRepositoryProvider, environmentProvider, transformerProvider, analyticsProvider, loginRepositoryProvider);
  }

  /**
   * Takes already resolved values, so it does no provider lookups; each argument is handed
   * unchanged to the constructor in the same order.
   */
  public static AdminLoginPresenter newInstance(UserPreferences userPreferences,
      AuthRepository authRepository, EnvironmentRepository environmentRepository,
      RxTransformer transformer, Analytics analytics, LoginRepository loginRepository) {
    return new AdminLoginPresenter(userPreferences, authRepository, environmentRepository, transformer, analytics, loginRepository);
  }
}
