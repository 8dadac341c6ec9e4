/*
 * Resolves the RC2Event for Dagger by asking KioskPanelModule.event to derive it from the
 * KioskPanelFragment supplied by fragmentProvider. The fragment must therefore be available from
 * the graph before the event can be provided.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kioskpanel;

import com.pridenor.rc2module.models.RC2Event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KioskPanelModule_EventFactory implements Factory<RC2Event> {
  private final KioskPanelModule module;

  private final Provider<KioskPanelFragment> fragmentProvider;

  public KioskPanelModule_EventFactory(KioskPanelModule module,
      Provider<KioskPanelFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RC2Event get() {
    // The fragment is requested on each call, so the event always reflects whatever fragment the
    // provider currently returns.
    return event(module, fragmentProvider.get());
  }

  public static KioskPanelModule_EventFactory create(KioskPanelModule module,
      Provider<KioskPanelFragment> fragmentProvider) {
    return new KioskPanelModule_EventFactory(module, fragmentProvider);
  }

  public static RC2Event event(KioskPanelModule instance, KioskPanelFragment fragment) {
    // A null event from the module fails at once with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.event(fragment));
  }
}
