/*
 * Wraps SplashModule.providesContextPool as a Factory for CoroutineContextProvider; it needs
 * nothing but the module instance passed to create(), and asks the module again on every get().
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.utils.coroutinesupport.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvidesContextPoolFactory implements Factory<CoroutineContextProvider> {
  private final SplashModule module;

  public SplashModule_ProvidesContextPoolFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    return providesContextPool(module);
  }

  public static SplashModule_ProvidesContextPoolFactory create(SplashModule module) {
    return new SplashModule_ProvidesContextPoolFactory(module);
  }

  public static CoroutineContextProvider providesContextPool(SplashModule instance) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesContextPool());
  }
}
