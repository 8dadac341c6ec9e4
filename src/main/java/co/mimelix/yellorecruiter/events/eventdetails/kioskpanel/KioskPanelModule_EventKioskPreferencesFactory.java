/*
 * Hands Dagger the EventKioskPreferences made by KioskPanelModule.eventKioskPreferences, which
 * needs no other dependency, and calls that method on every get().
 */
package co.mimelix.yellorecruiter.events.eventdetails.kioskpanel;

import co.mimelix.yellorecruiter.utils.EventKioskPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KioskPanelModule_EventKioskPreferencesFactory implements Factory<EventKioskPreferences> {
  private final KioskPanelModule module;

  public KioskPanelModule_EventKioskPreferencesFactory(KioskPanelModule module) {
    this.module = module;
  }

  @Override
  public EventKioskPreferences get() {
    return eventKioskPreferences(module);
  }

  public static KioskPanelModule_EventKioskPreferencesFactory create(KioskPanelModule module) {
    return new KioskPanelModule_EventKioskPreferencesFactory(module);
  }

  public static EventKioskPreferences eventKioskPreferences(KioskPanelModule instance) {
    // A null returned by the module raises a NullPointerException here rather than later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.eventKioskPreferences());
  }
}
