/*
 * Declares a Dagger subcomponent that injects HomeActivity and binds its factory into the map of
 * Android injector factories under HomeActivity.class, so a dispatching injector can find it for
 * that activity. The module only holds bindings and is never instantiated.
 */
package co.mimelix.yellorecruiter.home;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        HomeUIModule_Home.HomeActivitySubcomponent.class
)
public abstract class HomeUIModule_Home {
  private HomeUIModule_Home() {}

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
