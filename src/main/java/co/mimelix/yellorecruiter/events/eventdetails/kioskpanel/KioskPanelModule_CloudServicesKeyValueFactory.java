/*
 * Supplies Dagger with the String returned by KioskPanelModule.cloudServicesKeyValue, calling the
 * module method again on every get().
 */
package co.mimelix.yellorecruiter.events.eventdetails.kioskpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KioskPanelModule_CloudServicesKeyValueFactory implements Factory<String> {
  private final KioskPanelModule module;

  public KioskPanelModule_CloudServicesKeyValueFactory(KioskPanelModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return cloudServicesKeyValue(module);
  }

  public static KioskPanelModule_CloudServicesKeyValueFactory create(KioskPanelModule module) {
    return new KioskPanelModule_CloudServicesKeyValueFactory(module);
  }

  public static String cloudServicesKeyValue(KioskPanelModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.cloudServicesKeyValue());
  }
}
