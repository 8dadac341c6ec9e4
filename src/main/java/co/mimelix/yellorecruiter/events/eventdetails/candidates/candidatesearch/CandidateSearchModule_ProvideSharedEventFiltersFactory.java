/*
 * Supplies SharedEventFilters straight from CandidateSearchModule; no other input is needed, so
 * the factory holds only the module.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch;

import co.mimelix.yellorecruiter.models.filters.SharedEventFilters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CandidateSearchModule_ProvideSharedEventFiltersFactory
    implements Factory<SharedEventFilters> {
  private final CandidateSearchModule module;

  public CandidateSearchModule_ProvideSharedEventFiltersFactory(CandidateSearchModule module) {
    this.module = module;
  }

  @Override
  public SharedEventFilters get() {
    return provideSharedEventFilters(module);
  }

  public static CandidateSearchModule_ProvideSharedEventFiltersFactory create(
      CandidateSearchModule module) {
    return new CandidateSearchModule_ProvideSharedEventFiltersFactory(module);
  }

  public static SharedEventFilters provideSharedEventFilters(CandidateSearchModule instance) {
    // Each call asks the module again, and provideSharedEventFilters alone decides whether the
    // same filters object comes back every time. A null result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedEventFilters());
  }
}
