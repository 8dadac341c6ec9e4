/*
 * Adapts SplashModule.intent to a Factory<Intent>: each get() call takes the current
 * SplashActivity from its provider and asks the module for an Intent built from it.
 */
package co.mimelix.yellorecruiter.login;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_IntentFactory implements Factory<Intent> {
  private final SplashModule module;

  private final Provider<SplashActivity> activityProvider;

  public SplashModule_IntentFactory(SplashModule module, Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Intent get() {
    return intent(module, activityProvider.get());
  }

  public static SplashModule_IntentFactory create(SplashModule module,
      Provider<SplashActivity> activityProvider) {
    return new SplashModule_IntentFactory(module, activityProvider);
  }

  public static Intent intent(SplashModule instance, SplashActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing Intent fails during injection instead of later.
    return Preconditions.checkNotNullFromProvides(instance.intent(activity));
  }
}
