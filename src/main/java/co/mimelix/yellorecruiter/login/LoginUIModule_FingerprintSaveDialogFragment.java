/*
 * Registers FingerprintSaveDialogFragment with Dagger Android: its subcomponent factory is added
 * to the class-keyed injector map, and the subcomponent it builds injects the dialog fragment.
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.login.fingerprintsave.FingerprintSaveDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginUIModule_FingerprintSaveDialogFragment.FingerprintSaveDialogFragmentSubcomponent.class)
public abstract class LoginUIModule_FingerprintSaveDialogFragment {
  private LoginUIModule_FingerprintSaveDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FingerprintSaveDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FingerprintSaveDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so the fragment receives only bindings the parent component
   * already exposes.
   */
  @Subcomponent
  public interface FingerprintSaveDialogFragmentSubcomponent extends AndroidInjector<FingerprintSaveDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FingerprintSaveDialogFragment> {}
  }
}
