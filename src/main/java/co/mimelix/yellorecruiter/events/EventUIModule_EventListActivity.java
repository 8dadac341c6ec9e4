/*
 * Lets dagger.android inject EventListActivity through the nested subcomponent, whose factory the
 * abstract method exposes as a wildcard AndroidInjector.Factory.
 */
package co.mimelix.yellorecruiter.events;

import co.mimelix.yellorecruiter.events.eventlist.EventListActivity;

import dagger.android.AndroidInjector;

public abstract class EventUIModule_EventListActivity {

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventListActivitySubcomponent.Factory builder);

    public interface EventListActivitySubcomponent extends AndroidInjector<EventListActivity> {

        interface Factory extends AndroidInjector.Factory<EventListActivity> {}
    }

    /**
     * Private, so no instance can be made outside the class.
     */
    private EventUIModule_EventListActivity() {}
}
