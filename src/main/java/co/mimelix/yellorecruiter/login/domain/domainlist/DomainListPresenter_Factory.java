/*
 * Creates DomainListPresenter instances for Dagger from four providers: an email String, a Domain
 * array, an auth repository and an Rx transformer. The String and array have the same types that
 * DomainListModule derives from the screen's Intent. get() resolves all four and passes them in
 * order to newInstance, which calls the constructor, so each call yields a new presenter object.
 */
package co.mimelix.yellorecruiter.login.domain.domainlist;

import co.mimelix.yellorecruiter.tasks.AuthRepository;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.utils.login.Domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainListPresenter_Factory implements Factory<DomainListPresenter> {
  private final Provider<String> emailProvider;

  private final Provider<Domain[]> domainsProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RxTransformer> transformerProvider;

  public DomainListPresenter_Factory(
      Provider<String> emailProvider,
      Provider<Domain[]> domainsProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RxTransformer> transformerProvider) {
    this.emailProvider = emailProvider;
    this.domainsProvider = domainsProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public DomainListPresenter get() {
    // All four providers are queried on each call; the class holds no earlier result.
    return newInstance(
        emailProvider.get(),
        domainsProvider.get(),
        authRepositoryProvider.get(),
        transformerProvider.get());
  }

  public static DomainListPresenter_Factory create(
      Provider<String> emailProvider,
      Provider<Domain[]> domainsProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RxTransformer> transformerProvider) {
    return new DomainListPresenter_Factory(
        emailProvider, domainsProvider, authRepositoryProvider, transformerProvider);
  }

  /**
   * A direct constructor call for values already in hand. Nothing is checked here, so an array
   * with no elements reaches the presenter unchanged.
   */
  public static DomainListPresenter newInstance(
      String email,
      Domain[] domains,
      AuthRepository authRepository,
      RxTransformer transformer) {
    return new DomainListPresenter(email, domains, authRepository, transformer);
  }
}
