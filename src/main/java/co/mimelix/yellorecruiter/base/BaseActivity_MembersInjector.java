/*
 * Fills BaseActivity.fragmentInjector, the value androidInjector returns: each injectMembers call
 * takes a DispatchingAndroidInjector<Fragment> from the provider and passes it to
 * injectFragmentInjector, which assigns the package-visible field directly. The injection must run
 * before androidInjector is used, or that method returns null.
 */
package co.mimelix.yellorecruiter.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector<V extends BaseView, P extends BaseRxPresenter<V>> implements MembersInjector<BaseActivity<V, P>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static <V extends BaseView, P extends BaseRxPresenter<V>> MembersInjector<BaseActivity<V, P>> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseActivity_MembersInjector<V, P>(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity<V, P> instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static <V extends BaseView, P extends BaseRxPresenter<V>> void injectFragmentInjector(
      BaseActivity<V, P> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.fragmentInjector = fragmentInjector;
  }
}
