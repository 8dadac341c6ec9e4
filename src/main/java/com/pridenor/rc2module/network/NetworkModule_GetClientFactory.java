/*
 * Dagger factory that calls the module's getClient on each get, so each call yields a newly built
 * OkHttpClient with that method's interceptors and timeouts. checkNotNullFromProvides makes a null
 * result throw at once rather than be injected.
 */
package com.pridenor.rc2module.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_GetClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_GetClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return getClient(module);
  }

  public static NetworkModule_GetClientFactory create(NetworkModule module) {
    return new NetworkModule_GetClientFactory(module);
  }

  public static OkHttpClient getClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getClient());
  }
}
