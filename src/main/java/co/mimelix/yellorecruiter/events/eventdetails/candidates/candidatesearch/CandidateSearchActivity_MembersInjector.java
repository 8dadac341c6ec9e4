/*
 * Fills the injectable fields of a CandidateSearchActivity. injectMembers takes one value from
 * each of its two providers and assigns them: the fragment injector goes through the BaseActivity2
 * injector and the presenter through injectCandidateSearchPresenter. Every call to injectMembers
 * asks both providers again, so the scoping of candidateSearchPresenterProvider decides whether
 * the activity gets a fresh presenter or a shared one.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch;

import co.mimelix.yellorecruiter.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CandidateSearchActivity_MembersInjector implements MembersInjector<CandidateSearchActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<CandidateSearchPresenter> candidateSearchPresenterProvider;

  public CandidateSearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<CandidateSearchPresenter> candidateSearchPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.candidateSearchPresenterProvider = candidateSearchPresenterProvider;
  }

  public static MembersInjector<CandidateSearchActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<CandidateSearchPresenter> candidateSearchPresenterProvider) {
    return new CandidateSearchActivity_MembersInjector(
        fragmentInjectorProvider, candidateSearchPresenterProvider);
  }

  @Override
  public void injectMembers(CandidateSearchActivity instance) {
    BaseActivity2_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectCandidateSearchPresenter(instance, candidateSearchPresenterProvider.get());
  }

  /**
   * Writes straight to the activity's field, so candidateSearchPresenter must stay visible to this
   * package and cannot be private.
   */
  public static void injectCandidateSearchPresenter(
      CandidateSearchActivity instance, CandidateSearchPresenter candidateSearchPresenter) {
    instance.candidateSearchPresenter = candidateSearchPresenter;
  }
}
