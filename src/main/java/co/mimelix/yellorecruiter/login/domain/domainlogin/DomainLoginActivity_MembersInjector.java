/*
 * Fills the injected fields of a DomainLoginActivity for Dagger. injectMembers reads one value
 * from each of its two providers. It sets the inherited fragment injector through the base class's
 * helper, then sets this activity's presenter field.
 */
package co.mimelix.yellorecruiter.login.domain.domainlogin;

import co.mimelix.yellorecruiter.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DomainLoginActivity_MembersInjector implements MembersInjector<DomainLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<DomainLoginPresenter> domainLoginPresenterProvider;

  public DomainLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<DomainLoginPresenter> domainLoginPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.domainLoginPresenterProvider = domainLoginPresenterProvider;
  }

  public static MembersInjector<DomainLoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<DomainLoginPresenter> domainLoginPresenterProvider) {
    return new DomainLoginActivity_MembersInjector(
        fragmentInjectorProvider, domainLoginPresenterProvider);
  }

  @Override
  public void injectMembers(DomainLoginActivity instance) {
    // The base class's injection runs before this class's own field is assigned, matching the
    // order in which the two levels of the class are filled.
    BaseActivity2_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    injectDomainLoginPresenter(instance, domainLoginPresenterProvider.get());
  }

  /**
   * Direct field assignment, so the activity's field must be non-private and reachable from this
   * package. It is static so it works without an injector instance.
   */
  public static void injectDomainLoginPresenter(
      DomainLoginActivity instance, DomainLoginPresenter domainLoginPresenter) {
    instance.domainLoginPresenter = domainLoginPresenter;
  }
}
