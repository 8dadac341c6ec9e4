/*
 * Builds an EventDetailsExitUseCase from four dependency providers, using Dagger's Factory
 * interface. The providers are captured once, at construction or through create(). Each get() then
 * reads all four providers afresh and passes the values to newInstance, which calls the use case's
 * constructor directly.
 */
package co.mimelix.yellorecruiter.events.eventdetails.exit;

import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;
import co.mimelix.yellorecruiter.utils.Analytics;

import com.pridenor.rc2module.database.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsExitUseCase_Factory implements Factory<EventDetailsExitUseCase> {
  private final Provider<Integer> eventIdProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<DaoManager> daoManagerProvider;

  private final Provider<EnvironmentRepository> environmentProvider;

  public EventDetailsExitUseCase_Factory(
      Provider<Integer> eventIdProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DaoManager> daoManagerProvider,
      Provider<EnvironmentRepository> environmentProvider) {
    this.eventIdProvider = eventIdProvider;
    this.analyticsProvider = analyticsProvider;
    this.daoManagerProvider = daoManagerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public EventDetailsExitUseCase get() {
    // Every call asks each provider for a new value, so the providers decide whether instances are
    // shared. The Integer from eventIdProvider is unboxed into the int parameter, so a null id
    // throws NullPointerException here.
    return newInstance(
        eventIdProvider.get(),
        analyticsProvider.get(),
        daoManagerProvider.get(),
        environmentProvider.get());
  }

  /**
   * This static entry point does the same thing as the constructor.
   */
  public static EventDetailsExitUseCase_Factory create(
      Provider<Integer> eventIdProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DaoManager> daoManagerProvider,
      Provider<EnvironmentRepository> environmentProvider) {
    return new EventDetailsExitUseCase_Factory(
        eventIdProvider, analyticsProvider, daoManagerProvider, environmentProvider);
  }

  /**
   * This skips the providers entirely, so callers that already hold the values can build the use
   * case without any factory.
   */
  public static EventDetailsExitUseCase newInstance(
      int eventId,
      Analytics analytics,
      DaoManager daoManager,
      EnvironmentRepository environment) {
    return new EventDetailsExitUseCase(eventId, analytics, daoManager, environment);
  }
}
