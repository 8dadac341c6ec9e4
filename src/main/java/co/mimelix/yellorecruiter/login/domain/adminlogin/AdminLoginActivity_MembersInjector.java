/*
 * Fills the injectable fields of an admin login activity once the activity already exists.
 * injectMembers asks each of its two providers for a value and writes them into the activity: the
 * fragment injector goes in through the base activity's injector, and the presenter goes straight
 * into its field. Because the class holds providers rather than values, every injection asks them
 * again, so whether instances are shared depends on how those providers are scoped.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin;

import co.mimelix.yellorecruiter.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdminLoginActivity_MembersInjector implements MembersInjector<AdminLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<AdminLoginPresenter> adminLoginPresenterProvider;

  public AdminLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<AdminLoginPresenter> adminLoginPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.adminLoginPresenterProvider = adminLoginPresenterProvider;
  }

  public static MembersInjector<AdminLoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<AdminLoginPresenter> adminLoginPresenterProvider) {
    return new AdminLoginActivity_MembersInjector(fragmentInjectorProvider, adminLoginPresenterProvider);
  }

  @Override
  public void injectMembers(AdminLoginActivity instance) {
    // The base class's field is set before the subclass's own field, and both providers are
    // queried on every call to injectMembers.
    BaseActivity2_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectAdminLoginPresenter(instance, adminLoginPresenterProvider.get());
  }

  /**
   * Static, so code that already has a presenter can assign it without building an injector; it is
   * a plain field write that replaces any presenter set earlier.
   */
  public static void injectAdminLoginPresenter(AdminLoginActivity instance,
      AdminLoginPresenter adminLoginPresenter) {
    instance.adminLoginPresenter = adminLoginPresenter;
  }
}
