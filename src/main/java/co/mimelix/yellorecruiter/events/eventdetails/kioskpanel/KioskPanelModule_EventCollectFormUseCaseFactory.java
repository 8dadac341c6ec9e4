/*
 * Builds, for Dagger, the use case that yields the event's collect form as a Single. Each get()
 * first takes an RC2Event from eventProvider and passes it to the module's
 * eventCollectFormUseCase. A new event is therefore requested on every call unless that provider
 * shares one.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kioskpanel;

import co.mimelix.yellorecruiter.base.UseCase;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Form;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class KioskPanelModule_EventCollectFormUseCaseFactory implements Factory<UseCase<Single<RC2Form>>> {
  private final KioskPanelModule module;

  private final Provider<RC2Event> eventProvider;

  public KioskPanelModule_EventCollectFormUseCaseFactory(KioskPanelModule module,
      Provider<RC2Event> eventProvider) {
    this.module = module;
    this.eventProvider = eventProvider;
  }

  @Override
  public UseCase<Single<RC2Form>> get() {
    // The event is fetched before the module is called, because the use case is built around that
    // specific event.
    return eventCollectFormUseCase(module, eventProvider.get());
  }

  public static KioskPanelModule_EventCollectFormUseCaseFactory create(KioskPanelModule module,
      Provider<RC2Event> eventProvider) {
    return new KioskPanelModule_EventCollectFormUseCaseFactory(module, eventProvider);
  }

  public static UseCase<Single<RC2Form>> eventCollectFormUseCase(KioskPanelModule instance,
      RC2Event event) {
    // A null result from the module fails here with a NullPointerException instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.eventCollectFormUseCase(event));
  }
}
