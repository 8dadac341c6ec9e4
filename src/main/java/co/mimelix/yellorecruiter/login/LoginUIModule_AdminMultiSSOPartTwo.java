/*
 * Hooks MultiSSOPart2Activity into Dagger Android injection by binding its subcomponent factory
 * into the map keyed by activity class; at injection time the factory is looked up by class and
 * creates the subcomponent.
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.parttwo.MultiSSOPart2Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginUIModule_AdminMultiSSOPartTwo.MultiSSOPart2ActivitySubcomponent.class)
public abstract class LoginUIModule_AdminMultiSSOPartTwo {
  private LoginUIModule_AdminMultiSSOPartTwo() {}

  @Binds
  @IntoMap
  @ClassKey(MultiSSOPart2Activity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MultiSSOPart2ActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MultiSSOPart2ActivitySubcomponent extends AndroidInjector<MultiSSOPart2Activity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MultiSSOPart2Activity> {}
  }
}
