/*
 * Builds a Boolean dependency by asking EventDetailsModule.providesIsPhone for its answer, passing
 * it the EnvironmentRepository taken from the stored provider. The static create method wraps the
 * constructor, and the static providesIsPhone lets callers reach the module method without a
 * factory instance.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import co.mimelix.yellorecruiter.tasks.EnvironmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsModule_ProvidesIsPhoneFactory implements Factory<Boolean> {
  private final EventDetailsModule module;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  public EventDetailsModule_ProvidesIsPhoneFactory(EventDetailsModule module,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    this.module = module;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  @Override
  public Boolean get() {
    // The repository is fetched anew on every call and the module's primitive result is autoboxed,
    // so nothing is cached between calls.
    return providesIsPhone(module, environmentRepositoryProvider.get());
  }

  public static EventDetailsModule_ProvidesIsPhoneFactory create(EventDetailsModule module,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    return new EventDetailsModule_ProvidesIsPhoneFactory(module, environmentRepositoryProvider);
  }

  public static boolean providesIsPhone(EventDetailsModule instance,
      EnvironmentRepository environmentRepository) {
    return instance.providesIsPhone(environmentRepository);
  }
}
