/*
 * Supplies the email String for the domain-list screen. get() takes an Intent from its provider
 * and asks DomainListModule.provideEmail to read it, and the static helper refuses a null result.
 */
package co.mimelix.yellorecruiter.login.domain.domainlist;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainListModule_ProvideEmailFactory implements Factory<String> {
  private final DomainListModule module;

  private final Provider<Intent> intentProvider;

  public DomainListModule_ProvideEmailFactory(
      DomainListModule module, Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public String get() {
    return provideEmail(module, intentProvider.get());
  }

  public static DomainListModule_ProvideEmailFactory create(
      DomainListModule module, Provider<Intent> intentProvider) {
    return new DomainListModule_ProvideEmailFactory(module, intentProvider);
  }

  public static String provideEmail(DomainListModule instance, Intent intent) {
    // A null String from the module causes a NullPointerException here. An empty string is not
    // null and is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideEmail(intent));
  }
}
