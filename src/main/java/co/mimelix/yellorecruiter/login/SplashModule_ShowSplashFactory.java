/*
 * Turns the Intent supplied for the splash screen into a Boolean binding by passing it to
 * SplashModule.showSplash.
 */
package co.mimelix.yellorecruiter.login;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModule_ShowSplashFactory implements Factory<Boolean> {
  private final SplashModule module;

  private final Provider<Intent> intentProvider;

  public SplashModule_ShowSplashFactory(SplashModule module, Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from showSplash is autoboxed to fit Factory<Boolean>; a primitive
    // cannot be null, so no null check is made, unlike the sibling factories.
    return showSplash(module, intentProvider.get());
  }

  public static SplashModule_ShowSplashFactory create(SplashModule module,
      Provider<Intent> intentProvider) {
    return new SplashModule_ShowSplashFactory(module, intentProvider);
  }

  public static boolean showSplash(SplashModule instance, Intent intent) {
    return instance.showSplash(intent);
  }
}
