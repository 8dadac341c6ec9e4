/*
 * Produces the Domain array for the domain-list screen. get() fetches an Intent from its provider
 * and passes it to DomainListModule.provideDomains through a static helper that refuses null. The
 * Intent is requested again on every call.
 */
package co.mimelix.yellorecruiter.login.domain.domainlist;

import android.content.Intent;

import com.pridenor.rc2module.utils.login.Domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainListModule_ProvideDomainsFactory implements Factory<Domain[]> {
  private final DomainListModule module;

  private final Provider<Intent> intentProvider;

  public DomainListModule_ProvideDomainsFactory(
      DomainListModule module, Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public Domain[] get() {
    return provideDomains(module, intentProvider.get());
  }

  public static DomainListModule_ProvideDomainsFactory create(
      DomainListModule module, Provider<Intent> intentProvider) {
    return new DomainListModule_ProvideDomainsFactory(module, intentProvider);
  }

  public static Domain[] provideDomains(DomainListModule instance, Intent intent) {
    // If the module returns a null array, this throws a NullPointerException. An empty array is
    // not null, so it passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideDomains(intent));
  }
}
