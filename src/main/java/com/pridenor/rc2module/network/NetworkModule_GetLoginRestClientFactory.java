/*
 * Dagger factory for the login REST interface. get takes an OkHttpClient and then a Gson from
 * their providers and passes both to the module's getLoginRestClient, which targets the module's
 * bare base URL. Each get builds a new Retrofit instance and interface proxy. The static create
 * and getLoginRestClient methods build the factory or run the provision step directly, and a null
 * result throws.
 */
package com.pridenor.rc2module.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_GetLoginRestClientFactory implements Factory<RC2LoginClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_GetLoginRestClientFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RC2LoginClient get() {
    return getLoginRestClient(module, clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_GetLoginRestClientFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_GetLoginRestClientFactory(module, clientProvider, gsonProvider);
  }

  public static RC2LoginClient getLoginRestClient(NetworkModule instance,
      OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.getLoginRestClient(client, gson));
  }
}
