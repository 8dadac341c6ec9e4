/*
 * Builds HomePresenter instances for Dagger from a UserPreferences and an EnvironmentRepository.
 * get() asks both providers for a value and constructs a new presenter on every call. The factory
 * caches nothing, so any reuse comes from how the binding is scoped. create wraps the providers,
 * and newInstance constructs a presenter from dependencies that are already resolved.
 */
package co.mimelix.yellorecruiter.home;

import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;

import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  public HomePresenter_Factory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  @Override
  public HomePresenter get() {
    return newInstance(userPreferencesProvider.get(), environmentRepositoryProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    return new HomePresenter_Factory(userPreferencesProvider, environmentRepositoryProvider);
  }

  public static HomePresenter newInstance(
      UserPreferences userPreferences, EnvironmentRepository environmentRepository) {
    // Argument order follows the HomePresenter constructor: preferences first, repository second.
    return new HomePresenter(userPreferences, environmentRepository);
  }
}
