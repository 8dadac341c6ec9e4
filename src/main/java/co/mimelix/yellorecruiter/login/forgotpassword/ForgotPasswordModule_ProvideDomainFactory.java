/*
 * Supplies a Domain for Dagger by resolving an Intent from its provider and passing it to
 * ForgotPasswordModule.provideDomain.
 */
package co.mimelix.yellorecruiter.login.forgotpassword;

import android.content.Intent;

import com.pridenor.rc2module.utils.login.Domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordModule_ProvideDomainFactory implements Factory<Domain> {
  private final ForgotPasswordModule module;

  private final Provider<Intent> intentProvider;

  public ForgotPasswordModule_ProvideDomainFactory(ForgotPasswordModule module,
      Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public Domain get() {
    // The Intent is resolved on each get(), so the Domain follows whichever Intent the provider
    // returns at that time.
    return provideDomain(module, intentProvider.get());
  }

  public static ForgotPasswordModule_ProvideDomainFactory create(ForgotPasswordModule module,
      Provider<Intent> intentProvider) {
    return new ForgotPasswordModule_ProvideDomainFactory(module, intentProvider);
  }

  public static Domain provideDomain(ForgotPasswordModule instance, Intent intent) {
    // checkNotNullFromProvides rejects a null Domain with a NullPointerException, so consumers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideDomain(intent));
  }
}
