/*
 * Creates EventDetailsPresenter instances from ten providers, one per constructor argument. Each
 * get call resolves every provider in argument order and passes the values to newInstance, which
 * calls the presenter constructor directly. create mirrors the constructor. newInstance can be
 * used on its own when the caller already holds the values.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import co.mimelix.yellorecruiter.events.eventdetails.exit.EventDetailsExitUseCase;
import co.mimelix.yellorecruiter.models.filters.SharedEventFilters;
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.tasks.UserRepository;
import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsPresenter_Factory implements Factory<EventDetailsPresenter> {
  /**
   * Supplies the event id as a boxed Integer, which newInstance takes as a primitive int.
   */
  private final Provider<Integer> eventIdProvider;

  private final Provider<EventDetailsExitUseCase> eventDetailsExitUseCaseProvider;

  private final Provider<LoadEventDetailsUseCase> loadEventDetailsUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<DaoManager> daoManagerProvider;

  private final Provider<SharedEventFilters> sharedEventFiltersProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RxTransformer> transformerProvider;

  /**
   * No provider is invoked here, so dependencies are not resolved until get is called.
   */
  public EventDetailsPresenter_Factory(Provider<Integer> eventIdProvider,
      Provider<EventDetailsExitUseCase> eventDetailsExitUseCaseProvider,
      Provider<LoadEventDetailsUseCase> loadEventDetailsUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DaoManager> daoManagerProvider,
      Provider<SharedEventFilters> sharedEventFiltersProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RxTransformer> transformerProvider) {
    this.eventIdProvider = eventIdProvider;
    this.eventDetailsExitUseCaseProvider = eventDetailsExitUseCaseProvider;
    this.loadEventDetailsUseCaseProvider = loadEventDetailsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.daoManagerProvider = daoManagerProvider;
    this.sharedEventFiltersProvider = sharedEventFiltersProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public EventDetailsPresenter get() {
    // A new presenter is built on every call and each provider is queried each time, so whether
    // dependencies are shared depends on how each provider is scoped.
    return newInstance(eventIdProvider.get(), eventDetailsExitUseCaseProvider.get(), loadEventDetailsUseCaseProvider.get(), analyticsProvider.get(), userPreferencesProvider.get(), daoManagerProvider.get(), sharedEventFiltersProvider.get(), environmentRepositoryProvider.get(), userRepositoryProvider.get(), transformerProvider.get());
  }

  public static EventDetailsPresenter_Factory create(Provider<Integer> eventIdProvider,
      Provider<EventDetailsExitUseCase> eventDetailsExitUseCaseProvider,
      Provider<LoadEventDetailsUseCase> loadEventDetailsUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DaoManager> daoManagerProvider,
      Provider<SharedEventFilters> sharedEventFiltersProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RxTransformer> transformerProvider) {
    // Returns a fresh factory holding the given providers; calling it resolves no dependency.
    return new EventDetailsPresenter_Factory(eventIdProvider, eventDetailsExitUseCaseProvider, loadEventDetailsUseCaseProvider, analyticsProvider, userPreferencesProvider, daoManagerProvider, sharedEventFiltersProvider, environmentRepositoryProvider, userRepositoryProvider, transformerProvider);
  }

  /**
   * eventId is a primitive, so the Integer from eventIdProvider is unboxed in get. A null from
   * that provider throws a NullPointerException before the presenter exists.
   */
  public static EventDetailsPresenter newInstance(int eventId,
      EventDetailsExitUseCase eventDetailsExitUseCase,
      LoadEventDetailsUseCase loadEventDetailsUseCase, Analytics analytics,
      UserPreferences userPreferences, DaoManager daoManager,
      SharedEventFilters sharedEventFilters, EnvironmentRepository environmentRepository,
      UserRepository userRepository, RxTransformer transformer) {
    // Arguments go to the presenter constructor in the order they arrive, with no checks on the
    // nine object references.
    return new EventDetailsPresenter(eventId, eventDetailsExitUseCase, loadEventDetailsUseCase, analytics, userPreferences, daoManager, sharedEventFilters, environmentRepository, userRepository, transformer);
  }
}
