/*
 * Supplies an Integer event id by asking EventDetailsModule.provideEventId with the activity from
 * its provider. The activity is fetched again on every get.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsModule_ProvideEventIdFactory implements Factory<Integer> {
  private final EventDetailsModule module;

  private final Provider<EventDetailsActivity> activityProvider;

  public EventDetailsModule_ProvideEventIdFactory(EventDetailsModule module,
      Provider<EventDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideEventId(module, activityProvider.get());
  }

  public static EventDetailsModule_ProvideEventIdFactory create(EventDetailsModule module,
      Provider<EventDetailsActivity> activityProvider) {
    return new EventDetailsModule_ProvideEventIdFactory(module, activityProvider);
  }

  /**
   * The module returns a primitive int, so no null check is needed; get autoboxes it into the
   * Integer the Factory type requires.
   */
  public static int provideEventId(EventDetailsModule module, EventDetailsActivity activity) {
    return module.provideEventId(activity);
  }
}
