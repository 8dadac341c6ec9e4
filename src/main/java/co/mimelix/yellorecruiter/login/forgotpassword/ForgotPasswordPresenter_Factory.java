/*
 * Builds ForgotPasswordPresenter instances for Dagger from providers of a username String, a
 * Domain, an Rx transformer and an AuthRepository. get() resolves all four on each call and passes
 * them to newInstance, which calls the presenter constructor in the same order. create only wraps
 * the providers.
 */
package co.mimelix.yellorecruiter.login.forgotpassword;

import co.mimelix.yellorecruiter.tasks.AuthRepository;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.utils.login.Domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  /**
   * Unqualified String provider: the component must hold exactly one unqualified String binding
   * for it to resolve.
   */
  private final Provider<String> usernameProvider;

  private final Provider<Domain> domainProvider;

  private final Provider<RxTransformer> transformerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ForgotPasswordPresenter_Factory(Provider<String> usernameProvider,
      Provider<Domain> domainProvider, Provider<RxTransformer> transformerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.usernameProvider = usernameProvider;
    this.domainProvider = domainProvider;
    this.transformerProvider = transformerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Each call returns a new presenter built from freshly resolved values.
    return newInstance(usernameProvider.get(), domainProvider.get(), transformerProvider.get(), authRepositoryProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(Provider<String> usernameProvider,
      Provider<Domain> domainProvider, Provider<RxTransformer> transformerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ForgotPasswordPresenter_Factory(usernameProvider, domainProvider, transformerProvider, authRepositoryProvider);
  }

  /**
   * Values pass through to the constructor without null checks.
   */
  public static ForgotPasswordPresenter newInstance(String username, Domain domain, RxTransformer transformer, AuthRepository authRepository) {
    return new ForgotPasswordPresenter(username, domain, transformer, authRepository);
  }
}
