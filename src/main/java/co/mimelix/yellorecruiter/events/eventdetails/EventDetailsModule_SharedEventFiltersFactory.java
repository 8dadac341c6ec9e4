/*
 * Supplies the SharedEventFilters object that EventDetailsModule.sharedEventFilters returns.
 * create wraps the constructor, and a static helper performs the module call.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import co.mimelix.yellorecruiter.models.filters.SharedEventFilters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDetailsModule_SharedEventFiltersFactory implements Factory<SharedEventFilters> {
  private final EventDetailsModule module;

  public EventDetailsModule_SharedEventFiltersFactory(EventDetailsModule module) {
    this.module = module;
  }

  @Override
  public SharedEventFilters get() {
    return sharedEventFilters(module);
  }

  public static EventDetailsModule_SharedEventFiltersFactory create(EventDetailsModule module) {
    return new EventDetailsModule_SharedEventFiltersFactory(module);
  }

  public static SharedEventFilters sharedEventFilters(EventDetailsModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out a
    // null filters object.
    return Preconditions.checkNotNullFromProvides(instance.sharedEventFilters());
  }
}
