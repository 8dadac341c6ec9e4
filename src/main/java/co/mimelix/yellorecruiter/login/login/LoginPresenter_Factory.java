/*
 * Builds LoginPresenter objects from nine providers. The constructor and create only store them.
 * Each get draws one value from every provider in declared order and passes them to newInstance,
 * which calls the presenter constructor. The email String and the Domain come first, then
 * preferences, repositories, fingerprint, transformer, analytics and the login repository. The
 * factory keeps no instance, so each get produces a new LoginPresenter.
 */
package co.mimelix.yellorecruiter.login.login;

import co.mimelix.yellorecruiter.login.LoginRepository;
import co.mimelix.yellorecruiter.tasks.AuthRepository;
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.FingerprintInterface;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.utils.login.Domain;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * The only String dependency; whatever String is bound here becomes the presenter's first
   * constructor argument.
   */
  private final Provider<String> emailAddressProvider;

  private final Provider<Domain> domainProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FingerprintInterface> fingerprintInterfaceProvider;

  private final Provider<EnvironmentRepository> environmentProvider;

  private final Provider<RxTransformer> transformerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * No provider is called here, so building the factory is cheap and dependencies are resolved
   * only when get runs.
   */
  public LoginPresenter_Factory(
      Provider<String> emailAddressProvider,
      Provider<Domain> domainProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FingerprintInterface> fingerprintInterfaceProvider,
      Provider<EnvironmentRepository> environmentProvider,
      Provider<RxTransformer> transformerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.emailAddressProvider = emailAddressProvider;
    this.domainProvider = domainProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.fingerprintInterfaceProvider = fingerprintInterfaceProvider;
    this.environmentProvider = environmentProvider;
    this.transformerProvider = transformerProvider;
    this.analyticsProvider = analyticsProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Providers are called left to right in argument order, so a provider with side effects in its
    // get runs before the ones after it. Reordering the arguments changes both this call order and
    // which value lands in which constructor parameter.
    return newInstance(emailAddressProvider.get(), domainProvider.get(), userPreferencesProvider.get(), authRepositoryProvider.get(), fingerprintInterfaceProvider.get(), environmentProvider.get(), transformerProvider.get(), analyticsProvider.get(), loginRepositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving them, which is the same as calling the constructor
   * directly.
   */
  public static LoginPresenter_Factory create(
      Provider<String> emailAddressProvider,
      Provider<Domain> domainProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FingerprintInterface> fingerprintInterfaceProvider,
      Provider<EnvironmentRepository> environmentProvider,
      Provider<RxTransformer> transformerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginPresenter_Factory(emailAddressProvider, domainProvider, userPreferencesProvider, authRepositoryProvider, fingerprintInterfaceProvider, environmentProvider, transformerProvider, analyticsProvider, loginRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all nine values build a presenter without providers; each
   * argument goes to the constructor in the same position.
   */
  public static LoginPresenter newInstance(String emailAddress, Domain domain,
      UserPreferences userPreferences, AuthRepository authRepository,
      FingerprintInterface fingerprintInterface, EnvironmentRepository environmentRepository,
      RxTransformer transformer, Analytics analytics, LoginRepository loginRepository) {
    return new LoginPresenter(emailAddress, domain, userPreferences, authRepository, fingerprintInterface, environmentRepository, transformer, analytics, loginRepository);
  }
}
