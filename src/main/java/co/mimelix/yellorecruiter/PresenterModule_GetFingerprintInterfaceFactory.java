/*
 * Hands out FingerprintInterface objects: each get pulls a Context from appContextProvider and
 * passes it to PresenterModule.getFingerprintInterface, then rejects a null result. Because that
 * module method uses new, every get yields a separate FingerprintInterfaceImpl.
 */
package co.mimelix.yellorecruiter;

import android.content.Context;

import co.mimelix.yellorecruiter.utils.FingerprintInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_GetFingerprintInterfaceFactory implements Factory<FingerprintInterface> {
  private final PresenterModule module;

  /**
   * Queried on each get, not at construction, so the Context is resolved only when an object is
   * requested.
   */
  private final Provider<Context> appContextProvider;

  public PresenterModule_GetFingerprintInterfaceFactory(PresenterModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FingerprintInterface get() {
    return getFingerprintInterface(module, appContextProvider.get());
  }

  public static PresenterModule_GetFingerprintInterfaceFactory create(PresenterModule module,
      Provider<Context> appContextProvider) {
    return new PresenterModule_GetFingerprintInterfaceFactory(module, appContextProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if the module returns null.
   */
  public static FingerprintInterface getFingerprintInterface(PresenterModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.getFingerprintInterface(appContext));
  }
}
