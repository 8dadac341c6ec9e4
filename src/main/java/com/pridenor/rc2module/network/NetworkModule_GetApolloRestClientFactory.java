/*
 * Dagger factory that yields an ApolloClient by taking an OkHttpClient from the client provider
 * and passing it to the module's getApolloRestClient. Each get builds a new ApolloClient. The
 * static method runs the same step with a module and client already in hand, and throws if the
 * module returns null.
 */
package com.pridenor.rc2module.network;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_GetApolloRestClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_GetApolloRestClientFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApolloClient get() {
    return getApolloRestClient(module, clientProvider.get());
  }

  public static NetworkModule_GetApolloRestClientFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_GetApolloRestClientFactory(module, clientProvider);
  }

  public static ApolloClient getApolloRestClient(NetworkModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.getApolloRestClient(client));
  }
}
