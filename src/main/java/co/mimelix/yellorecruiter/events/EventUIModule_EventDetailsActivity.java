/*
 * Lets dagger.android inject EventDetailsActivity: the nested subcomponent injects that activity,
 * and the abstract method exposes the subcomponent's factory as a wildcard
 * AndroidInjector.Factory.
 */
package co.mimelix.yellorecruiter.events;

import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;

import dagger.android.AndroidInjector;

public abstract class EventUIModule_EventDetailsActivity {

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventDetailsActivitySubcomponent.Factory builder);

    public interface EventDetailsActivitySubcomponent extends AndroidInjector<EventDetailsActivity> {

        interface Factory extends AndroidInjector.Factory<EventDetailsActivity> {}
    }

    private EventUIModule_EventDetailsActivity() {}
}
