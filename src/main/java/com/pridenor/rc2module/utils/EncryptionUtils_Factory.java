/*
 * Dagger factory whose create() returns one shared, stateless instance from a lazily initialised
 * holder; each get() builds a new EncryptionUtils.
 */
package com.pridenor.rc2module.utils;

import dagger.internal.Factory;

public final class EncryptionUtils_Factory implements Factory<EncryptionUtils> {
  @Override
  public EncryptionUtils get() {
    return newInstance();
  }

  public static EncryptionUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EncryptionUtils newInstance() {
    return new EncryptionUtils();
  }

  private static final class InstanceHolder {
    private static final EncryptionUtils_Factory INSTANCE = new EncryptionUtils_Factory();
  }
}
