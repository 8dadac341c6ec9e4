/*
 * Adds MultiSSOPart1Activity to Dagger Android's class-keyed injector map, so that injecting an
 * instance of that activity goes through the nested subcomponent, whose factory is bound here
 * under the activity's class.
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partone.MultiSSOPart1Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginUIModule_AdminMultiSSOPartOne.MultiSSOPart1ActivitySubcomponent.class)
public abstract class LoginUIModule_AdminMultiSSOPartOne {
  private LoginUIModule_AdminMultiSSOPartOne() {}

  /**
   * Each class key may appear only once in the combined map, so a second binding keyed on
   * MultiSSOPart1Activity elsewhere would clash with this one.
   */
  @Binds
  @IntoMap
  @ClassKey(MultiSSOPart1Activity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MultiSSOPart1ActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MultiSSOPart1ActivitySubcomponent extends AndroidInjector<MultiSSOPart1Activity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MultiSSOPart1Activity> {}
  }
}
