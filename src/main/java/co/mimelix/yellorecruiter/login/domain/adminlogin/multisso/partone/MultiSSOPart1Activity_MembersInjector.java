/*
 * Fills the injectable fields of the first multi-SSO step activity after the activity has been
 * created. injectMembers takes one value from each of two providers: the fragment injector is set
 * through the base activity's injector, and the step's presenter is written directly into its
 * field. The providers are queried on each injection, so whether two activities share a presenter
 * is decided by how the presenter provider is scoped.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partone;

import co.mimelix.yellorecruiter.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MultiSSOPart1Activity_MembersInjector implements MembersInjector<MultiSSOPart1Activity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<MultiSSOPart1Presenter> multiSSOPart1PresenterProvider;

  public MultiSSOPart1Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<MultiSSOPart1Presenter> multiSSOPart1PresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.multiSSOPart1PresenterProvider = multiSSOPart1PresenterProvider;
  }

  public static MembersInjector<MultiSSOPart1Activity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<MultiSSOPart1Presenter> multiSSOPart1PresenterProvider) {
    return new MultiSSOPart1Activity_MembersInjector(fragmentInjectorProvider, multiSSOPart1PresenterProvider);
  }

  @Override
  public void injectMembers(MultiSSOPart1Activity instance) {
    // Base-class state is filled first and the subclass field second; both provider lookups repeat
    // every time injectMembers is called.
    BaseActivity2_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectMultiSSOPart1Presenter(instance, multiSSOPart1PresenterProvider.get());
  }

  /**
   * Static, so a presenter obtained elsewhere can be assigned without an injector object; it
   * simply overwrites whatever presenter the field held before.
   */
  public static void injectMultiSSOPart1Presenter(MultiSSOPart1Activity instance,
      MultiSSOPart1Presenter multiSSOPart1Presenter) {
    instance.multiSSOPart1Presenter = multiSSOPart1Presenter;
  }
}
