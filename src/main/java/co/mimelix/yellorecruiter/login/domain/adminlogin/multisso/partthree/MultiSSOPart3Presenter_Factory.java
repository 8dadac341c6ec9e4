/*
 * Builds presenters for the third multi-SSO step from six dependencies. The factory holds one
 * provider per constructor argument. get resolves each provider and hands the six values to
 * newInstance, which calls the presenter constructor. create offers a static path equivalent to
 * the public constructor, and newInstance is usable directly by callers that already own resolved
 * dependencies. Nothing is cached, so every get call returns a new presenter, and any single
 * shared instance must come from whatever wraps this factory.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partthree;

import co.mimelix.yellorecruiter.login.LoginRepository;
import co.mimelix.yellorecruiter.tasks.AuthRepository;
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiSSOPart3Presenter_Factory implements Factory<MultiSSOPart3Presenter> {
  /**
   * Storing providers defers every lookup until get runs, and each get call triggers all six
   * lookups again.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentProvider;

  private final Provider<RxTransformer> transformerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public MultiSSOPart3Presenter_Factory(Provider<UserPreferences> userPreferencesProvider,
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
  public MultiSSOPart3Presenter get() {
    // Evaluation is left to right in constructor order; if one provider throws, no presenter is
    // created and the later providers are never invoked.
    return newInstance(userPreferencesProvider.get(), authRepositoryProvider.get(), environmentProvider.get(), transformerProvider.get(), analyticsProvider.get(), loginRepositoryProvider.get());
  }

  public static MultiSSOPart3Presenter_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EnvironmentRepository> environmentProvider,
      Provider<RxTransformer> transformerProvider, Provider<Analytics> analyticsProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new MultiSSOPart3Presenter_Factory(userPreferencesProvider, authRepositoryProvider, environmentProvider, transformerProvider, analyticsProvider, loginRepositoryProvider);
  }

  /**
   * Accepts already resolved dependencies, does no lookups of its own, and passes each argument
   * unchanged, in order, to the constructor.
   */
  public static MultiSSOPart3Presenter newInstance(UserPreferences userPreferences,
      AuthRepository authRepository, EnvironmentRepository environmentRepository,
      RxTransformer transformer, Analytics analytics, LoginRepository loginRepository) {
    return new MultiSSOPart3Presenter(userPreferences, authRepository, environmentRepository, transformer, analytics, loginRepository);
  }
}
