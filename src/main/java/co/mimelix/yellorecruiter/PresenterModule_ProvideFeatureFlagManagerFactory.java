/*
 * Supplies FeatureFlagManager: each get reads a Context from appContextProvider and calls
 * PresenterModule.provideFeatureFlagManager, which applies setDefaults to the getInstance object.
 * A null result raises NullPointerException through checkNotNullFromProvides.
 */
package co.mimelix.yellorecruiter;

import android.content.Context;

import co.mimelix.yellorecruiter.utils.featureflags.FeatureFlagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideFeatureFlagManagerFactory implements Factory<FeatureFlagManager> {
  private final PresenterModule module;

  private final Provider<Context> appContextProvider;

  public PresenterModule_ProvideFeatureFlagManagerFactory(PresenterModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FeatureFlagManager get() {
    // The Context is fetched anew on every get, so setDefaults is reapplied each time the manager
    // is requested.
    return provideFeatureFlagManager(module, appContextProvider.get());
  }

  public static PresenterModule_ProvideFeatureFlagManagerFactory create(PresenterModule module,
      Provider<Context> appContextProvider) {
    return new PresenterModule_ProvideFeatureFlagManagerFactory(module, appContextProvider);
  }

  public static FeatureFlagManager provideFeatureFlagManager(PresenterModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagManager(appContext));
  }
}
