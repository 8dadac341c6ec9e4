/*
 * Fills the injected fields of a SettingsActivity from two providers. injectMembers asks each
 * provider for a value at call time and writes it into the activity: first the fragment injector
 * through the base-activity injector, then the settings presenter.
 */
package co.mimelix.yellorecruiter.settings;

import androidx.fragment.app.Fragment;

import co.mimelix.yellorecruiter.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector
    implements MembersInjector<SettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<SettingsPresenter> settingsPresenterProvider;

  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SettingsPresenter> settingsPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SettingsPresenter> settingsPresenterProvider) {
    return new SettingsActivity_MembersInjector(fragmentInjectorProvider, settingsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The base-class field is set before the subclass field. Whether get() returns a shared or a
    // new object depends on each provider.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectSettingsPresenter(instance, settingsPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so settingsPresenter must be visible from this package, meaning it
   * cannot be private.
   */
  public static void injectSettingsPresenter(SettingsActivity instance,
      SettingsPresenter settingsPresenter) {
    instance.settingsPresenter = settingsPresenter;
  }
}
