/*
 * Registers AdminLoginActivity with Dagger Android: the binding below puts this activity's
 * subcomponent factory into a map keyed by class, which a dispatching injector uses to build the
 * subcomponent and inject the activity.
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.login.domain.adminlogin.AdminLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginUIModule_AdminLogin.AdminLoginActivitySubcomponent.class)
public abstract class LoginUIModule_AdminLogin {
  private LoginUIModule_AdminLogin() {}

  @Binds
  @IntoMap
  @ClassKey(AdminLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AdminLoginActivitySubcomponent.Factory builder);

  /**
   * No modules are listed, so this subcomponent sees only bindings from its parent component.
   */
  @Subcomponent
  public interface AdminLoginActivitySubcomponent extends AndroidInjector<AdminLoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdminLoginActivity> {}
  }
}
