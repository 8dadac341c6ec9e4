/*
 * Fills the injected fields of a MultiSSOPart2Activity for Dagger. injectMembers takes one value
 * from each of its two providers. It first sets the fragment injector the activity inherits,
 * through the base class's own injector, and then sets the presenter field. The class keeps no
 * state beyond the two providers.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.parttwo;

import co.mimelix.yellorecruiter.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MultiSSOPart2Activity_MembersInjector implements MembersInjector<MultiSSOPart2Activity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<MultiSSOPart2Presenter> multiSSOPart2PresenterProvider;

  public MultiSSOPart2Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<MultiSSOPart2Presenter> multiSSOPart2PresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.multiSSOPart2PresenterProvider = multiSSOPart2PresenterProvider;
  }

  public static MembersInjector<MultiSSOPart2Activity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<MultiSSOPart2Presenter> multiSSOPart2PresenterProvider) {
    return new MultiSSOPart2Activity_MembersInjector(
        fragmentInjectorProvider, multiSSOPart2PresenterProvider);
  }

  @Override
  public void injectMembers(MultiSSOPart2Activity instance) {
    // The inherited fragment injector is written first, by the base class's static helper, so the
    // base class's part of the object is filled before the field this activity declares.
    BaseActivity2_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    injectMultiSSOPart2Presenter(instance, multiSSOPart2PresenterProvider.get());
  }

  /**
   * Assigns the field directly, with no setter, so the activity's field must not be private. It is
   * static so it can be called without building this injector.
   */
  public static void injectMultiSSOPart2Presenter(
      MultiSSOPart2Activity instance, MultiSSOPart2Presenter multiSSOPart2Presenter) {
    instance.multiSSOPart2Presenter = multiSSOPart2Presenter;
  }
}
