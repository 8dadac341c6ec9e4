/*
 * Wraps ModelsModule.providesDaoManager as a Factory for the component's Provider. Each get()
 * calls the module again; the component's DoubleCheck wrapper does the caching.
 */
package com.pridenor.rc2module.models;

import com.pridenor.rc2module.database.DaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelsModule_ProvidesDaoManagerFactory implements Factory<DaoManager> {
  private final ModelsModule module;

  public ModelsModule_ProvidesDaoManagerFactory(ModelsModule module) {
    this.module = module;
  }

  @Override
  public DaoManager get() {
    return providesDaoManager(module);
  }

  public static ModelsModule_ProvidesDaoManagerFactory create(ModelsModule module) {
    return new ModelsModule_ProvidesDaoManagerFactory(module);
  }

  public static DaoManager providesDaoManager(ModelsModule instance) {
    // A null DaoManager from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesDaoManager());
  }
}
