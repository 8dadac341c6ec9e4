/*
 * Fills a PresenterWrapper's injected fields from ten providers given at construction.
 * injectMembers wraps nine of them in lazy holders, so their objects are created only when a
 * getter first asks. It calls the analytics provider straight away and stores that object
 * directly. Each static inject method assigns one field and can also be called on its own.
 */
package co.mimelix.yellorecruiter.utils.diutils;

import co.mimelix.yellorecruiter.login.LoginTaskRepository;
import co.mimelix.yellorecruiter.tasks.AppEnvironmentRepository;
import co.mimelix.yellorecruiter.tasks.TaskRepositoryImpl;
import co.mimelix.yellorecruiter.tasks.UserRepositoryImpl;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.FingerprintInterface;
import co.mimelix.yellorecruiter.utils.featureflags.FeatureFlagManager;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.utils.StringLoader;
import com.pridenor.rc2module.utils.preferences.UserPreferences;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterWrapper_MembersInjector implements MembersInjector<PresenterWrapper> {
  // Each provider is kept as given; the analytics one is called once per injection, and the others
  // only when a stored Lazy is first read.
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<FingerprintInterface> fingerprintInterfaceProvider;

  private final Provider<DaoManager> daoManagerProvider;

  private final Provider<StringLoader> stringLoaderProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<TaskRepositoryImpl> taskManagerProvider;

  private final Provider<AppEnvironmentRepository> environmentRepositoryProvider;

  private final Provider<LoginTaskRepository> authRepositoryProvider;

  private final Provider<UserRepositoryImpl> userRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  // Takes one provider per injected field, in the order the fields are declared in
  // PresenterWrapper.
  public PresenterWrapper_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<FingerprintInterface> fingerprintInterfaceProvider,
      Provider<DaoManager> daoManagerProvider,
      Provider<StringLoader> stringLoaderProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<TaskRepositoryImpl> taskManagerProvider,
      Provider<AppEnvironmentRepository> environmentRepositoryProvider,
      Provider<LoginTaskRepository> authRepositoryProvider,
      Provider<UserRepositoryImpl> userRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.fingerprintInterfaceProvider = fingerprintInterfaceProvider;
    this.daoManagerProvider = daoManagerProvider;
    this.stringLoaderProvider = stringLoaderProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Static factory with the same parameters in the same order; it only forwards them to the
  // constructor.
  public static MembersInjector<PresenterWrapper> create(Provider<UserPreferences> userPreferencesProvider,
      Provider<FingerprintInterface> fingerprintInterfaceProvider,
      Provider<DaoManager> daoManagerProvider,
      Provider<StringLoader> stringLoaderProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<TaskRepositoryImpl> taskManagerProvider,
      Provider<AppEnvironmentRepository> environmentRepositoryProvider,
      Provider<LoginTaskRepository> authRepositoryProvider,
      Provider<UserRepositoryImpl> userRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new PresenterWrapper_MembersInjector(userPreferencesProvider, fingerprintInterfaceProvider, daoManagerProvider, stringLoaderProvider, featureFlagManagerProvider, taskManagerProvider, environmentRepositoryProvider, authRepositoryProvider, userRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PresenterWrapper instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get and returns that
    // object afterwards. A new holder is made on each call, so two injected wrappers keep separate
    // cached objects unless the provider itself returns a shared one.
    injectUserPreferences(instance, DoubleCheck.lazy(userPreferencesProvider));
    injectFingerprintInterface(instance, DoubleCheck.lazy(fingerprintInterfaceProvider));
    injectDaoManager(instance, DoubleCheck.lazy(daoManagerProvider));
    injectStringLoader(instance, DoubleCheck.lazy(stringLoaderProvider));
    injectFeatureFlagManager(instance, DoubleCheck.lazy(featureFlagManagerProvider));
    injectTaskManager(instance, DoubleCheck.lazy(taskManagerProvider));
    injectEnvironmentRepository(instance, DoubleCheck.lazy(environmentRepositoryProvider));
    injectAuthRepository(instance, DoubleCheck.lazy(authRepositoryProvider));
    injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
    // Analytics is fetched now, so any cost or failure of creating it happens during injection
    // rather than on first use.
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Writes the field directly, which works only because PresenterWrapper's fields are non-private
  // and in this package.
  public static void injectUserPreferences(PresenterWrapper instance, Lazy<UserPreferences> userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectFingerprintInterface(PresenterWrapper instance, Lazy<FingerprintInterface> fingerprintInterface) {
    instance.fingerprintInterface = fingerprintInterface;
  }

  public static void injectDaoManager(PresenterWrapper instance, Lazy<DaoManager> daoManager) {
    instance.daoManager = daoManager;
  }

  public static void injectStringLoader(PresenterWrapper instance, Lazy<StringLoader> stringLoader) {
    instance.stringLoader = stringLoader;
  }

  public static void injectFeatureFlagManager(PresenterWrapper instance, Lazy<FeatureFlagManager> featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  // Stores the concrete TaskRepositoryImpl; PresenterWrapper's getter returns it as
  // TaskRepository.
  public static void injectTaskManager(PresenterWrapper instance, Lazy<TaskRepositoryImpl> taskManager) {
    instance.taskManager = taskManager;
  }

  // Stores the concrete AppEnvironmentRepository, which the wrapper exposes as an
  // EnvironmentRepository.
  public static void injectEnvironmentRepository(PresenterWrapper instance, Lazy<AppEnvironmentRepository> environmentRepository) {
    instance.environmentRepository = environmentRepository;
  }

  // Stores the LoginTaskRepository Lazy that the wrapper hands out as an AuthRepository.
  public static void injectAuthRepository(PresenterWrapper instance, Lazy<LoginTaskRepository> authRepository) {
    instance.authRepository = authRepository;
  }

  // Stores the concrete UserRepositoryImpl, which the wrapper exposes as a UserRepository.
  public static void injectUserRepository(PresenterWrapper instance, Lazy<UserRepositoryImpl> userRepository) {
    instance.userRepository = userRepository;
  }

  // Unlike the other inject methods, this one stores a ready object rather than a Lazy.
  public static void injectAnalytics(PresenterWrapper instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
