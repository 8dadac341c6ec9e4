/*
 * Sets the fragmentInjector field of a BaseActivity2: injectMembers fetches one
 * DispatchingAndroidInjector<Object> from the provider per call and hands it to the static
 * injectFragmentInjector, which assigns the field directly. Sitting in the same package lets it
 * write that field without a setter.
 */
package co.mimelix.yellorecruiter.base;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity2_MembersInjector<V extends BaseView, P extends MvpPresenter<V>> implements MembersInjector<BaseActivity2<V, P>> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public BaseActivity2_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static <V extends BaseView, P extends MvpPresenter<V>> MembersInjector<BaseActivity2<V, P>> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new BaseActivity2_MembersInjector<V, P>(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity2<V, P> instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static <V extends BaseView, P extends MvpPresenter<V>> void injectFragmentInjector(
      BaseActivity2<V, P> instance, DispatchingAndroidInjector<Object> fragmentInjector) {
    // Overwrites any previous value; a second injectMembers call replaces it with the provider's
    // current instance.
    instance.fragmentInjector = fragmentInjector;
  }
}
