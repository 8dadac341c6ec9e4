/*
 * Supplies the RC2Event for the candidate search graph: get takes an Intent from intentProvider
 * and passes it to CandidateSearchModule.provideEvent, so the event is derived from that Intent
 * rather than built here. Each get repeats the lookup.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch;

import android.content.Intent;

import com.pridenor.rc2module.models.RC2Event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CandidateSearchModule_ProvideEventFactory implements Factory<RC2Event> {
  private final CandidateSearchModule module;

  private final Provider<Intent> intentProvider;

  public CandidateSearchModule_ProvideEventFactory(
      CandidateSearchModule module, Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public RC2Event get() {
    return provideEvent(module, intentProvider.get());
  }

  public static CandidateSearchModule_ProvideEventFactory create(
      CandidateSearchModule module, Provider<Intent> intentProvider) {
    return new CandidateSearchModule_ProvideEventFactory(module, intentProvider);
  }

  public static RC2Event provideEvent(CandidateSearchModule instance, Intent intent) {
    // A null event from the module surfaces as a NullPointerException at this point rather than
    // later, in whatever receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideEvent(intent));
  }
}
