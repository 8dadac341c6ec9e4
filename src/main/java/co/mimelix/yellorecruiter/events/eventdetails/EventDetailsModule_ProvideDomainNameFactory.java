/*
 * Supplies a String by calling EventDetailsModule.provideDomainName on each get. The module's
 * result is checked, so a null return throws NullPointerException.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDetailsModule_ProvideDomainNameFactory implements Factory<String> {
  private final EventDetailsModule module;

  public EventDetailsModule_ProvideDomainNameFactory(EventDetailsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDomainName(module);
  }

  public static EventDetailsModule_ProvideDomainNameFactory create(EventDetailsModule module) {
    return new EventDetailsModule_ProvideDomainNameFactory(module);
  }

  /**
   * Also callable directly with a module, bypassing the factory object.
   */
  public static String provideDomainName(EventDetailsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDomainName());
  }
}
