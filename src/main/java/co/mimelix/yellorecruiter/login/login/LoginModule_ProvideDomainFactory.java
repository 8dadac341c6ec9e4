/*
 * Turns the Intent from another provider into a Domain through the module's provideDomain, so
 * resolving a Domain always resolves the Intent first.
 */
package co.mimelix.yellorecruiter.login.login;

import android.content.Intent;

import com.pridenor.rc2module.utils.login.Domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideDomainFactory implements Factory<Domain> {
  private final LoginModule module;
  private final Provider<Intent> intentProvider;

  public LoginModule_ProvideDomainFactory(
      LoginModule module,
      Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public Domain get() {
    // The Intent is requested again on each get, so every call repeats the module's work.
    return provideDomain(module, intentProvider.get());
  }

  public static LoginModule_ProvideDomainFactory create(
      LoginModule module,
      Provider<Intent> intentProvider) {
    return new LoginModule_ProvideDomainFactory(module, intentProvider);
  }

  public static Domain provideDomain(LoginModule instance, Intent intent) {
    // Unlike the email and intent factories, this returns the module's result unchecked, so a null
    // Domain reaches the caller unchanged.
    return instance.provideDomain(intent);
  }
}
