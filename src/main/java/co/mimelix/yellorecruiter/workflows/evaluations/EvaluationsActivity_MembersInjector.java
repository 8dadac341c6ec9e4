/*
 * Holds providers for EvaluationsActivity's fragment injector and presenter; create and the
 * constructor only store them. injectMembers asks each provider for a value at injection time.
 * Both values are obtained eagerly, unlike Lazy fields, so whatever the providers build exists as
 * soon as the activity is injected.
 */
package co.mimelix.yellorecruiter.workflows.evaluations;

import androidx.fragment.app.Fragment;

import co.mimelix.yellorecruiter.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills EvaluationsActivity's injected fields: the inherited fragment injector first, then its own
 * presenter.
 */
public final class EvaluationsActivity_MembersInjector implements MembersInjector<EvaluationsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<EvaluationsPresenter> evaluationsPresenterProvider;

  public EvaluationsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<EvaluationsPresenter> evaluationsPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.evaluationsPresenterProvider = evaluationsPresenterProvider;
  }

  public static MembersInjector<EvaluationsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<EvaluationsPresenter> evaluationsPresenterProvider) {
    return new EvaluationsActivity_MembersInjector(fragmentInjectorProvider, evaluationsPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluationsActivity instance) {
    // Uses BaseActivity's own static setter, so the inherited field is written by the injector of
    // the class that declares it.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectEvaluationsPresenter(instance, evaluationsPresenterProvider.get());
  }

  /**
   * Writes the field directly, so evaluationsPresenter must stay non-private.
   */
  public static void injectEvaluationsPresenter(EvaluationsActivity instance,
      EvaluationsPresenter evaluationsPresenter) {
    instance.evaluationsPresenter = evaluationsPresenter;
  }
}
