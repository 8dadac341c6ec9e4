/*
 * Dagger factory handing out the module's Gson. Each get builds a new instance through getGson,
 * and a null result from the module throws at once instead of reaching callers.
 */
package com.pridenor.rc2module.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_GetGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_GetGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return getGson(module);
  }

  public static NetworkModule_GetGsonFactory create(NetworkModule module) {
    return new NetworkModule_GetGsonFactory(module);
  }

  public static Gson getGson(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getGson());
  }
}
