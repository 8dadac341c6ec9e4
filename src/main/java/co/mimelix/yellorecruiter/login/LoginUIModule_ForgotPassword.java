/*
 * Binds the subcomponent factory for ForgotPasswordActivity into Dagger Android's class-keyed
 * injector map, so that a dispatching injector can build the subcomponent and inject the activity.
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.login.forgotpassword.ForgotPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginUIModule_ForgotPassword.ForgotPasswordActivitySubcomponent.class)
public abstract class LoginUIModule_ForgotPassword {
  /**
   * Not meant to be instantiated; Dagger reads the abstract binding only.
   */
  private LoginUIModule_ForgotPassword() {}

  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordActivitySubcomponent.Factory builder);

  /**
   * Has no modules of its own, so all of its bindings come from the parent component.
   */
  @Subcomponent
  public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPasswordActivity> {}
  }
}
