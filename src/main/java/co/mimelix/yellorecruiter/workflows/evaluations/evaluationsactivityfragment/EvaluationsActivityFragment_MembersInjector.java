/*
 * Sets the presenter field of an EvaluationsActivityFragment through Dagger's MembersInjector.
 * create wraps a Provider, and each injectMembers call takes a presenter from that provider and
 * passes it to the static injectEvaluationsActivityPresenter, which writes the fragment's field
 * directly.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationsActivityFragment_MembersInjector implements MembersInjector<EvaluationsActivityFragment> {
  private final Provider<EvaluationsActivityPresenter> evaluationsActivityPresenterProvider;

  public EvaluationsActivityFragment_MembersInjector(
      Provider<EvaluationsActivityPresenter> evaluationsActivityPresenterProvider) {
    this.evaluationsActivityPresenterProvider = evaluationsActivityPresenterProvider;
  }

  public static MembersInjector<EvaluationsActivityFragment> create(
      Provider<EvaluationsActivityPresenter> evaluationsActivityPresenterProvider) {
    return new EvaluationsActivityFragment_MembersInjector(evaluationsActivityPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluationsActivityFragment instance) {
    // get() is called on every injection, so whether two fragments share a presenter depends on
    // how the provider was bound.
    injectEvaluationsActivityPresenter(instance, evaluationsActivityPresenterProvider.get());
  }

  public static void injectEvaluationsActivityPresenter(EvaluationsActivityFragment instance,
      EvaluationsActivityPresenter evaluationsActivityPresenter) {
    // Writing the field directly requires it to be non-private and visible from this package.
    instance.evaluationsActivityPresenter = evaluationsActivityPresenter;
  }
}
