/*
 * Wraps ModelsModule.provideUserPreferences as a Factory, so the component can obtain
 * UserPreferences through a Provider. Every get() calls the module method again; caching comes
 * only from the DoubleCheck wrapper that the component adds.
 */
package com.pridenor.rc2module.models;

import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelsModule_ProvideUserPreferencesFactory implements Factory<UserPreferences> {
  private final ModelsModule module;

  public ModelsModule_ProvideUserPreferencesFactory(ModelsModule module) {
    this.module = module;
  }

  @Override
  public UserPreferences get() {
    return provideUserPreferences(module);
  }

  public static ModelsModule_ProvideUserPreferencesFactory create(ModelsModule module) {
    return new ModelsModule_ProvideUserPreferencesFactory(module);
  }

  public static UserPreferences provideUserPreferences(ModelsModule instance) {
    // A null return from the module throws here rather than reaching a model's field.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferences());
  }
}
