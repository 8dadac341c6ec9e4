/*
 * Makes FingerprintLoginDialogFragment injectable through Dagger Android, binding its subcomponent
 * factory into the class-keyed map so that a dispatching injector can find it and inject the
 * fragment.
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.login.fingerprintlogin.FingerprintLoginDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginUIModule_FingerprintLoginFragment.FingerprintLoginDialogFragmentSubcomponent.class)
public abstract class LoginUIModule_FingerprintLoginFragment {
  private LoginUIModule_FingerprintLoginFragment() {}

  /**
   * The key is the fragment class, so the lookup happens through whatever dispatching injector
   * serves fragments, not through the activity map entries.
   */
  @Binds
  @IntoMap
  @ClassKey(FingerprintLoginDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FingerprintLoginDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FingerprintLoginDialogFragmentSubcomponent extends AndroidInjector<FingerprintLoginDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FingerprintLoginDialogFragment> {}
  }
}
