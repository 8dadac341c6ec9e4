/*
 * Fills the injectable fields of a SplashActivity: injectMembers first sets the fragment injector
 * through the base activity's injector, then sets splashPresenter from its provider. Each call
 * asks each provider for a value, so whether instances are shared depends on the providers given
 * to create().
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.base.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<SplashPresenter> splashPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(fragmentInjectorProvider, splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fields of the base class are set before the subclass's own field, following the class
    // hierarchy.
    BaseActivity2_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectSplashPresenter(instance, splashPresenterProvider.get());
  }

  public static void injectSplashPresenter(
      SplashActivity instance, SplashPresenter splashPresenter) {
    // Assigns the field directly, so splashPresenter must stay visible to this class rather than
    // private.
    instance.splashPresenter = splashPresenter;
  }
}
