/*
 * Builds SplashPresenter objects from seven providers. The constructor and create() only store the
 * providers; every get() call takes one value from each and hands them, in the same order, to the
 * SplashPresenter constructor. The Boolean provider feeds the constructor's
 * showSessionExpiredMessage flag and is unboxed on the way in. newInstance lets a caller build a
 * presenter from values it already has.
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.tasks.AuthRepository;
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.coroutinesupport.CoroutineContextProvider;

import com.pridenor.rc2module.utils.preferences.UserPreferences;
import com.scottyab.rootbeer.RootBeer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Its value is unboxed when passed to newInstance, so a null from this provider would throw a
   * NullPointerException.
   */
  private final Provider<Boolean> showSessionExpiredMessageProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RootBeer> rootBeerProvider;

  private final Provider<CoroutineContextProvider> contextPoolProvider;

  public SplashPresenter_Factory(Provider<Boolean> showSessionExpiredMessageProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<RootBeer> rootBeerProvider,
      Provider<CoroutineContextProvider> contextPoolProvider) {
    this.showSessionExpiredMessageProvider = showSessionExpiredMessageProvider;
    this.preferencesProvider = preferencesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.rootBeerProvider = rootBeerProvider;
    this.contextPoolProvider = contextPoolProvider;
  }

  @Override
  public SplashPresenter get() {
    // Providers are read left to right in parameter order, so any side effects of their get()
    // calls happen in that order; a new presenter is built on every call.
    return newInstance(showSessionExpiredMessageProvider.get(), preferencesProvider.get(), authRepositoryProvider.get(), environmentRepositoryProvider.get(), analyticsProvider.get(), rootBeerProvider.get(), contextPoolProvider.get());
  }

  /**
   * Static entry point for wiring: it only stores the providers, so nothing is resolved until
   * get() is called.
   */
  public static SplashPresenter_Factory create(
      Provider<Boolean> showSessionExpiredMessageProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<RootBeer> rootBeerProvider,
      Provider<CoroutineContextProvider> contextPoolProvider) {
    return new SplashPresenter_Factory(showSessionExpiredMessageProvider, preferencesProvider, authRepositoryProvider, environmentRepositoryProvider, analyticsProvider, rootBeerProvider, contextPoolProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, the same step get() takes after
   * reading its providers.
   */
  public static SplashPresenter newInstance(boolean showSessionExpiredMessage,
      UserPreferences preferences, AuthRepository authRepository,
      EnvironmentRepository environmentRepository, Analytics analytics, RootBeer rootBeer,
      CoroutineContextProvider contextPool) {
    return new SplashPresenter(showSessionExpiredMessage, preferences, authRepository, environmentRepository, analytics, rootBeer, contextPool);
  }
}
