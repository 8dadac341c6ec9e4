/*
 * Makes DomainListActivity injectable through Dagger Android by placing its subcomponent factory
 * into the class-keyed injector map, where a dispatching injector finds it and builds the
 * subcomponent.
 */
package co.mimelix.yellorecruiter.login;

import co.mimelix.yellorecruiter.login.domain.domainlist.DomainListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginUIModule_DomainList.DomainListActivitySubcomponent.class)
public abstract class LoginUIModule_DomainList {
  private LoginUIModule_DomainList() {}

  @Binds
  @IntoMap
  @ClassKey(DomainListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DomainListActivitySubcomponent.Factory builder);

  /**
   * Without modules, this subcomponent injects DomainListActivity using parent-component bindings
   * only.
   */
  @Subcomponent
  public interface DomainListActivitySubcomponent extends AndroidInjector<DomainListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DomainListActivity> {}
  }
}
