/*
 * Fills the injectable fields of an existing LoginActivity. injectMembers draws one value from
 * each of its two providers, hands the fragment injector to the base-class injector and then
 * assigns the presenter. Each call asks the providers again, so whether activities share a
 * presenter depends on the provider passed in.
 */
package co.mimelix.yellorecruiter.login.login;

import co.mimelix.yellorecruiter.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(fragmentInjectorProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Base-class fields are set before the subclass field, so the activity has its fragment
    // injector by the time the presenter is assigned.
    BaseActivity2_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  /**
   * Static, so a caller can set the field directly without building an injector; it writes the
   * field as given, with no null check.
   */
  public static void injectLoginPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
