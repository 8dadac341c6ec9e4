/*
 * Supplies RootBeer objects by passing the Context from contextProvider to
 * SplashModule.providesRootBeer on each get() call. No caching happens in this class, so every
 * call reaches the module again.
 */
package co.mimelix.yellorecruiter.login;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidesRootBeerFactory implements Factory<RootBeer> {
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  public SplashModule_ProvidesRootBeerFactory(SplashModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RootBeer get() {
    return providesRootBeer(module, contextProvider.get());
  }

  public static SplashModule_ProvidesRootBeerFactory create(SplashModule module,
      Provider<Context> contextProvider) {
    return new SplashModule_ProvidesRootBeerFactory(module, contextProvider);
  }

  public static RootBeer providesRootBeer(SplashModule instance, Context context) {
    // Fails fast with a NullPointerException if the module hands back null instead of a RootBeer.
    return Preconditions.checkNotNullFromProvides(instance.providesRootBeer(context));
  }
}
