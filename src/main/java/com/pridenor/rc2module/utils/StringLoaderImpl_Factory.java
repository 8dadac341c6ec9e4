/*
 * Dagger factory that, unlike the shared EncryptionUtils factory, is created per provider. Each
 * get() builds a new StringLoaderImpl.
 */
package com.pridenor.rc2module.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringLoaderImpl_Factory implements Factory<StringLoaderImpl> {
  private final Provider<Context> contextProvider;

  public StringLoaderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringLoaderImpl get() {
    // The Context is fetched from the provider on every get, not once at construction.
    return newInstance(contextProvider.get());
  }

  public static StringLoaderImpl_Factory create(Provider<Context> contextProvider) {
    return new StringLoaderImpl_Factory(contextProvider);
  }

  public static StringLoaderImpl newInstance(Context context) {
    return new StringLoaderImpl(context);
  }
}
