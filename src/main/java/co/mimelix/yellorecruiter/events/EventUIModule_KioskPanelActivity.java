/*
 * Lets dagger.android inject the fragment KioskPanelFragment: the nested subcomponent injects it,
 * and the abstract method exposes that subcomponent's factory as a wildcard
 * AndroidInjector.Factory.
 */
package co.mimelix.yellorecruiter.events;

import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelFragment;

import dagger.android.AndroidInjector;

public abstract class EventUIModule_KioskPanelActivity {

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KioskPanelFragmentSubcomponent.Factory builder);

    public interface KioskPanelFragmentSubcomponent extends AndroidInjector<KioskPanelFragment> {

        interface Factory extends AndroidInjector.Factory<KioskPanelFragment> {}
    }

    private EventUIModule_KioskPanelActivity() {}
}
