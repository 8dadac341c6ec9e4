/*
 * Fills the injectable fields of the third multi-SSO step activity once the activity exists.
 * injectMembers pulls one value from each of two providers: the fragment injector goes in through
 * the base activity's injector, and the presenter is assigned directly to the activity's field.
 * Since providers are stored instead of values, every injection queries them again, so sharing a
 * presenter across activities depends entirely on the presenter provider's scoping.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partthree;

import co.mimelix.yellorecruiter.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MultiSSOPart3Activity_MembersInjector implements MembersInjector<MultiSSOPart3Activity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<MultiSSOPart3Presenter> multiSSOPart3PresenterProvider;

  public MultiSSOPart3Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<MultiSSOPart3Presenter> multiSSOPart3PresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.multiSSOPart3PresenterProvider = multiSSOPart3PresenterProvider;
  }

  public static MembersInjector<MultiSSOPart3Activity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<MultiSSOPart3Presenter> multiSSOPart3PresenterProvider) {
    return new MultiSSOPart3Activity_MembersInjector(fragmentInjectorProvider, multiSSOPart3PresenterProvider);
  }

  @Override
  public void injectMembers(MultiSSOPart3Activity instance) {
    // The inherited field is set before the subclass's presenter field, and both providers are
    // asked for a value on each call to injectMembers.
    BaseActivity2_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectMultiSSOPart3Presenter(instance, multiSSOPart3PresenterProvider.get());
  }

  /**
   * Static, so it can be used with a presenter built elsewhere without creating an injector; it
   * just assigns the field, replacing any earlier presenter.
   */
  public static void injectMultiSSOPart3Presenter(MultiSSOPart3Activity instance,
      MultiSSOPart3Presenter multiSSOPart3Presenter) {
    instance.multiSSOPart3Presenter = multiSSOPart3Presenter;
  }
}
