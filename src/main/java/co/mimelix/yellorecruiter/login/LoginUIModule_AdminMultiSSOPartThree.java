/*
 * Lets a dispatching Dagger Android injector inject MultiSSOPart3Activity: the abstract binding
 * stores the subcomponent factory in the class-keyed map, and that factory creates the
 * subcomponent that performs the injection.
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partthree.MultiSSOPart3Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginUIModule_AdminMultiSSOPartThree.MultiSSOPart3ActivitySubcomponent.class)
public abstract class LoginUIModule_AdminMultiSSOPartThree {
  private LoginUIModule_AdminMultiSSOPartThree() {}

  @Binds
  @IntoMap
  @ClassKey(MultiSSOPart3Activity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MultiSSOPart3ActivitySubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so only bindings visible from the parent component can reach
   * MultiSSOPart3Activity.
   */
  @Subcomponent
  public interface MultiSSOPart3ActivitySubcomponent extends AndroidInjector<MultiSSOPart3Activity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MultiSSOPart3Activity> {}
  }
}
