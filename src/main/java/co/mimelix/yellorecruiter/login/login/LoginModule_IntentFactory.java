/*
 * Supplies the LoginActivity's Intent by calling the module's intent method on each get, and
 * throws on a null result instead of passing it on.
 */
package co.mimelix.yellorecruiter.login.login;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_IntentFactory implements Factory<Intent> {
  private final LoginModule module;
  private final Provider<LoginActivity> activityProvider;

  public LoginModule_IntentFactory(
      LoginModule module,
      Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Intent get() {
    // A fresh activity is fetched from the provider on every call; nothing is cached here.
    return intent(module, activityProvider.get());
  }

  public static LoginModule_IntentFactory create(
      LoginModule module,
      Provider<LoginActivity> activityProvider) {
    return new LoginModule_IntentFactory(module, activityProvider);
  }

  public static Intent intent(LoginModule instance, LoginActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // anything that receives this Intent can count on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.intent(activity));
  }
}
