/*
 * Registers SplashActivity with Dagger Android by binding its subcomponent factory into the
 * class-keyed injector map; the subcomponent carries its own module.
 */
package co.mimelix.yellorecruiter.login;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginUIModule_SplashScreen.SplashActivitySubcomponent.class)
public abstract class LoginUIModule_SplashScreen {
  private LoginUIModule_SplashScreen() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

  /**
   * Installing SplashModule makes its Intent, showSplash flag, RootBeer and coroutine context
   * bindings available only inside this subcomponent.
   */
  @Subcomponent(modules = SplashModule.class)
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
