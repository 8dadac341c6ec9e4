/*
 * Fills the injected fields of a HomeActivity for Dagger: the fragment injector declared on its
 * base activity, then its home presenter. Each injectMembers call asks both providers for a value
 * at that moment, so whether the presenter is shared depends on how its provider is scoped. The
 * static helper lets other injection code set the presenter field without building this injector.
 */
package co.mimelix.yellorecruiter.home;

import androidx.fragment.app.Fragment;

import co.mimelix.yellorecruiter.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<HomePresenter> homePresenterProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<HomePresenter> homePresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<HomePresenter> homePresenterProvider) {
    return new HomeActivity_MembersInjector(fragmentInjectorProvider, homePresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The base class field is set first, through the base injector's static helper, before the
    // HomeActivity field.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  /**
   * Assigns the field directly, so homePresenter on HomeActivity must stay visible to this package
   * for this to compile.
   */
  public static void injectHomePresenter(HomeActivity instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
