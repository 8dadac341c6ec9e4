/*
 * Registers LoginActivity for Dagger Android injection: the binding puts its subcomponent factory
 * into the map keyed by activity class, where the dispatching injector finds it.
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.login.login.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginUIModule_Login.LoginActivitySubcomponent.class)
public abstract class LoginUIModule_Login {
  private LoginUIModule_Login() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  /**
   * No modules are installed here; LoginActivity is injected using parent bindings only.
   */
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
