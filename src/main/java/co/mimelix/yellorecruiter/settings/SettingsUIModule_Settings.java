/*
 * Declares a subcomponent for SettingsActivity and binds its factory into a map keyed by the
 * activity class, so the Android injector can find that factory when injecting a SettingsActivity.
 */
package co.mimelix.yellorecruiter.settings;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.Module.
 */
@Module(
    subcomponents = SettingsUIModule_Settings.SettingsActivitySubcomponent.class
)
public abstract class SettingsUIModule_Settings {
  private SettingsUIModule_Settings() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

  /**
   * Installs SettingsActivityModule only inside this subcomponent, which scopes its bindings to
   * the activity.
   */
  @Subcomponent(
      modules = {
        SettingsActivityModule.class
      }
  )
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {
    }
  }
}
