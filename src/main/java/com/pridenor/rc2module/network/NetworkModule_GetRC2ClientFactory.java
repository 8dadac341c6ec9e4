/*
 * Dagger factory for the main REST interface. get takes an OkHttpClient and then a Gson from their
 * providers and hands both to the module's getRC2Client, which appends the configured API version
 * to the base URL. Each get builds a new Retrofit instance and proxy. The static create and
 * getRC2Client methods build the factory or run the provision step directly, and a null result
 * throws.
 */
package com.pridenor.rc2module.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_GetRC2ClientFactory implements Factory<RC2RestClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_GetRC2ClientFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RC2RestClient get() {
    return getRC2Client(module, clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_GetRC2ClientFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_GetRC2ClientFactory(module, clientProvider, gsonProvider);
  }

  public static RC2RestClient getRC2Client(NetworkModule instance, OkHttpClient client,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.getRC2Client(client, gson));
  }
}
