/*
 * Supplies a String for Dagger by resolving an Intent and handing it to
 * ForgotPasswordModule.provideEmail; the presenter factory in this package takes an unqualified
 * String provider for its username.
 */
package co.mimelix.yellorecruiter.login.forgotpassword;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordModule_ProvideEmailFactory implements Factory<String> {
  private final ForgotPasswordModule module;

  private final Provider<Intent> intentProvider;

  public ForgotPasswordModule_ProvideEmailFactory(ForgotPasswordModule module,
      Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public String get() {
    // The Intent is resolved again on each call, so the String tracks the Intent the provider
    // currently returns.
    return provideEmail(module, intentProvider.get());
  }

  public static ForgotPasswordModule_ProvideEmailFactory create(ForgotPasswordModule module,
      Provider<Intent> intentProvider) {
    return new ForgotPasswordModule_ProvideEmailFactory(module, intentProvider);
  }

  public static String provideEmail(ForgotPasswordModule instance, Intent intent) {
    // A null email from the module throws a NullPointerException here rather than reaching the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideEmail(intent));
  }
}
