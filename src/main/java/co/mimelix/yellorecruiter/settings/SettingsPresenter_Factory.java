/*
 * Builds SettingsPresenter instances from six dependency providers. get() resolves each provider
 * at call time and passes the results to newInstance, which calls the presenter constructor with
 * the arguments in the same order. create is a static wrapper around the constructor, and
 * newInstance also lets callers that already hold the six values build a presenter without any
 * providers.
 */
package co.mimelix.yellorecruiter.settings;

import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.tasks.UserRepository;
import co.mimelix.yellorecruiter.utils.FingerprintInterface;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * The six providers are stored unresolved, so no dependency is created until get() runs.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<DaoManager> daoManagerProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<FingerprintInterface> fingerprintInterfaceProvider;

  private final Provider<RxTransformer> transformerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SettingsPresenter_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<DaoManager> daoManagerProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<FingerprintInterface> fingerprintInterfaceProvider,
      Provider<RxTransformer> transformerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.daoManagerProvider = daoManagerProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.fingerprintInterfaceProvider = fingerprintInterfaceProvider;
    this.transformerProvider = transformerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The arguments follow newInstance's parameter order: preferences, DAO manager, environment
    // repository, fingerprint interface, transformer, user repository. Reordering same-typed
    // parameters elsewhere would need the same change here. Each call constructs a new presenter,
    // even when the providers return shared objects.
    return newInstance(userPreferencesProvider.get(), daoManagerProvider.get(), environmentRepositoryProvider.get(), fingerprintInterfaceProvider.get(), transformerProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Creates a new factory on every call. Nothing is cached between factories.
   */
  public static SettingsPresenter_Factory create(
      Provider<UserPreferences> userPreferencesProvider, Provider<DaoManager> daoManagerProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<FingerprintInterface> fingerprintInterfaceProvider,
      Provider<RxTransformer> transformerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SettingsPresenter_Factory(userPreferencesProvider, daoManagerProvider, environmentRepositoryProvider, fingerprintInterfaceProvider, transformerProvider, userRepositoryProvider);
  }

  /**
   * Always calls the constructor directly, so each presenter it returns is a fresh object.
   */
  public static SettingsPresenter newInstance(UserPreferences userPreferences,
      DaoManager daoManager, EnvironmentRepository environmentRepository,
      FingerprintInterface fingerprintInterface, RxTransformer transformer,
      UserRepository userRepository) {
    return new SettingsPresenter(userPreferences, daoManager, environmentRepository, fingerprintInterface, transformer, userRepository);
  }
}
