/*
 * Supplies the email String for the domain-login screen. get() takes an Intent from its provider
 * and passes it to DomainLoginModule.provideEmail, through a static helper that refuses null.
 */
package co.mimelix.yellorecruiter.login.domain.domainlogin;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainLoginModule_ProvideEmailFactory implements Factory<String> {
  private final DomainLoginModule module;

  private final Provider<Intent> intentProvider;

  public DomainLoginModule_ProvideEmailFactory(
      DomainLoginModule module, Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public String get() {
    return provideEmail(module, intentProvider.get());
  }

  public static DomainLoginModule_ProvideEmailFactory create(
      DomainLoginModule module, Provider<Intent> intentProvider) {
    return new DomainLoginModule_ProvideEmailFactory(module, intentProvider);
  }

  public static String provideEmail(DomainLoginModule instance, Intent intent) {
    // A null from the module raises a NullPointerException here. An empty string is returned
    // unchanged because only null is checked.
    return Preconditions.checkNotNullFromProvides(instance.provideEmail(intent));
  }
}
