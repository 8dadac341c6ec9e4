/*
 * Fills the injected fields of a DomainListActivity for Dagger. injectMembers takes one value from
 * each of its two providers. It writes the inherited fragment injector through the base class's
 * helper, then assigns the presenter field.
 */
package co.mimelix.yellorecruiter.login.domain.domainlist;

import co.mimelix.yellorecruiter.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DomainListActivity_MembersInjector implements MembersInjector<DomainListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<DomainListPresenter> domainListPresenterProvider;

  public DomainListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<DomainListPresenter> domainListPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.domainListPresenterProvider = domainListPresenterProvider;
  }

  public static MembersInjector<DomainListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<DomainListPresenter> domainListPresenterProvider) {
    return new DomainListActivity_MembersInjector(
        fragmentInjectorProvider, domainListPresenterProvider);
  }

  @Override
  public void injectMembers(DomainListActivity instance) {
    // The base class's field is filled first, by the shared helper, and only then the presenter
    // declared on this activity.
    BaseActivity2_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    injectDomainListPresenter(instance, domainListPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the activity's presenter field has to stay visible to this
   * package. Being static, it can be reused without an injector instance.
   */
  public static void injectDomainListPresenter(
      DomainListActivity instance, DomainListPresenter domainListPresenter) {
    instance.domainListPresenter = domainListPresenter;
  }
}
