/*
 * Supplies the Intent for the candidate search graph: get asks activityProvider for the activity
 * and hands it to CandidateSearchModule.intent, resolving the activity anew on every call.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CandidateSearchModule_IntentFactory implements Factory<Intent> {
  private final CandidateSearchModule module;

  private final Provider<CandidateSearchActivity> activityProvider;

  public CandidateSearchModule_IntentFactory(
      CandidateSearchModule module, Provider<CandidateSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Intent get() {
    return intent(module, activityProvider.get());
  }

  public static CandidateSearchModule_IntentFactory create(
      CandidateSearchModule module, Provider<CandidateSearchActivity> activityProvider) {
    return new CandidateSearchModule_IntentFactory(module, activityProvider);
  }

  public static Intent intent(CandidateSearchModule instance, CandidateSearchActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null Intent fails here and never reaches whatever consumes it.
    return Preconditions.checkNotNullFromProvides(instance.intent(activity));
  }
}
