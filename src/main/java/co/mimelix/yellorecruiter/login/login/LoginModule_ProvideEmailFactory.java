/*
 * Derives a String from the Intent through the module's provideEmail each time get is called,
 * first resolving the Intent from its own provider.
 */
package co.mimelix.yellorecruiter.login.login;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideEmailFactory implements Factory<String> {
  private final LoginModule module;
  private final Provider<Intent> intentProvider;

  public LoginModule_ProvideEmailFactory(
      LoginModule module,
      Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public String get() {
    return provideEmail(module, intentProvider.get());
  }

  public static LoginModule_ProvideEmailFactory create(
      LoginModule module,
      Provider<Intent> intentProvider) {
    return new LoginModule_ProvideEmailFactory(module, intentProvider);
  }

  public static String provideEmail(LoginModule instance, Intent intent) {
    // A null from the module throws here, so a missing value surfaces as a NullPointerException
    // when it is injected rather than being handed on as null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmail(intent));
  }
}
