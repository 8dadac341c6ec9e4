/*
 * Injects a ForgotPasswordActivity with two values: the fragment injector that
 * BaseActivity2_MembersInjector assigns and the activity's ForgotPasswordPresenter. injectMembers
 * hands the first to that injector and sets the presenter field itself.
 */
package co.mimelix.yellorecruiter.login.forgotpassword;

import co.mimelix.yellorecruiter.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  /**
   * A DispatchingAndroidInjector over Object dispatches injection by the class of the object it is
   * given; here it is handed over for fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.forgotPasswordPresenterProvider = forgotPasswordPresenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(fragmentInjectorProvider, forgotPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // The field set through BaseActivity2_MembersInjector is filled first, then the activity's own
    // presenter; both providers are resolved on every call.
    BaseActivity2_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectForgotPasswordPresenter(instance, forgotPasswordPresenterProvider.get());
  }

  public static void injectForgotPasswordPresenter(ForgotPasswordActivity instance,
      ForgotPasswordPresenter forgotPasswordPresenter) {
    // Direct field write; the field must not be private.
    instance.forgotPasswordPresenter = forgotPasswordPresenter;
  }
}
