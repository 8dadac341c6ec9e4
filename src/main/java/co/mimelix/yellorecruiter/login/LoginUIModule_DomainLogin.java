/*
 * Registers DomainLoginActivity for Dagger Android injection: the subcomponent factory is bound
 * into the injector map under the activity's class, and the resulting subcomponent injects the
 * activity's fields.
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginUIModule_DomainLogin.DomainLoginActivitySubcomponent.class)
public abstract class LoginUIModule_DomainLogin {
  /**
   * Private constructor keeps the module from being instantiated; it is used only through its
   * abstract binding.
   */
  private LoginUIModule_DomainLogin() {}

  @Binds
  @IntoMap
  @ClassKey(DomainLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DomainLoginActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DomainLoginActivitySubcomponent extends AndroidInjector<DomainLoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DomainLoginActivity> {}
  }
}
