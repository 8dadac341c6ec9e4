/*
 * Assigns the daoManager and userPreferences fields of any Model. injectMembers takes one value
 * from each provider and writes it, while the static methods let a caller that already holds the
 * values set the fields directly. DaggerModelsComponent uses it in that second way. The direct
 * assignments to the protected fields only compile because this class is in Model's package.
 */
package com.pridenor.rc2module.models;

import com.pridenor.rc2module.database.Dao;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Model_MembersInjector<T extends Dao> implements MembersInjector<Model<T>> {
  private final Provider<DaoManager> daoManagerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public Model_MembersInjector(
      Provider<DaoManager> daoManagerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.daoManagerProvider = daoManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static <T extends Dao> MembersInjector<Model<T>> create(
      Provider<DaoManager> daoManagerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new Model_MembersInjector<T>(daoManagerProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(Model<T> instance) {
    // Each injectMembers call asks each provider once; whether that creates a new object depends
    // on the provider passed in.
    injectDaoManager(instance, daoManagerProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static <T extends Dao> void injectDaoManager(Model<T> instance, DaoManager daoManager) {
    instance.daoManager = daoManager;
  }

  public static <T extends Dao> void injectUserPreferences(
      Model<T> instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
