/*
 * Supplies StringLoader instances by reading a Context from appContextProvider on every get and
 * handing it to PresenterModule.getStringLoader; checkNotNullFromProvides turns a null return into
 * a NullPointerException, and since that method uses new, each get yields a fresh
 * StringLoaderImpl.
 */
package co.mimelix.yellorecruiter;

import android.content.Context;

import com.pridenor.rc2module.utils.StringLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetStringLoaderFactory implements Factory<StringLoader> {
  private final PresenterModule module;

  private final Provider<Context> appContextProvider;

  public PresenterModule_GetStringLoaderFactory(PresenterModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public StringLoader get() {
    return getStringLoader(module, appContextProvider.get());
  }

  public static PresenterModule_GetStringLoaderFactory create(PresenterModule module,
      Provider<Context> appContextProvider) {
    return new PresenterModule_GetStringLoaderFactory(module, appContextProvider);
  }

  /**
   * Static path skips the provider: the caller passes the Context directly.
   */
  public static StringLoader getStringLoader(PresenterModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.getStringLoader(appContext));
  }
}
