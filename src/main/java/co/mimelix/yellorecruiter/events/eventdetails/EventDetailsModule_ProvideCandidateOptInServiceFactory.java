/*
 * Supplies ICandidateOptInService instances by delegating to
 * EventDetailsModule.provideCandidateOptInService. It needs no other dependencies, and a null
 * result from the module throws NullPointerException.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import co.mimelix.yellorecruiter.events.eventdetails.candidateoptin.ICandidateOptInService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDetailsModule_ProvideCandidateOptInServiceFactory implements Factory<ICandidateOptInService> {
  private final EventDetailsModule module;

  public EventDetailsModule_ProvideCandidateOptInServiceFactory(EventDetailsModule module) {
    this.module = module;
  }

  @Override
  public ICandidateOptInService get() {
    return provideCandidateOptInService(module);
  }

  public static EventDetailsModule_ProvideCandidateOptInServiceFactory create(
      EventDetailsModule module) {
    return new EventDetailsModule_ProvideCandidateOptInServiceFactory(module);
  }

  public static ICandidateOptInService provideCandidateOptInService(EventDetailsModule module) {
    // Every get calls the module again; nothing is cached in this factory.
    return Preconditions.checkNotNullFromProvides(module.provideCandidateOptInService());
  }
}
