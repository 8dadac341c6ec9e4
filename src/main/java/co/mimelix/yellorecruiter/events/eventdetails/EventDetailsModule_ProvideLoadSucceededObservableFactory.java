/*
 * Supplies an Observable of Boolean by passing a WorkInfo.State observable from its provider to
 * EventDetailsModule.provideLoadSucceededObservable. The state observable is a dependency here
 * rather than something this factory builds. A null result from the module throws
 * NullPointerException.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import androidx.work.WorkInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class EventDetailsModule_ProvideLoadSucceededObservableFactory implements Factory<Observable<Boolean>> {
  private final EventDetailsModule module;

  private final Provider<Observable<WorkInfo.State>> loadEventStateObservableProvider;

  public EventDetailsModule_ProvideLoadSucceededObservableFactory(EventDetailsModule module,
      Provider<Observable<WorkInfo.State>> loadEventStateObservableProvider) {
    this.module = module;
    this.loadEventStateObservableProvider = loadEventStateObservableProvider;
  }

  @Override
  public Observable<Boolean> get() {
    // Each get pulls the state observable from the provider again, so two calls share one source
    // only if that provider caches.
    return provideLoadSucceededObservable(module, loadEventStateObservableProvider.get());
  }

  public static EventDetailsModule_ProvideLoadSucceededObservableFactory create(
      EventDetailsModule module,
      Provider<Observable<WorkInfo.State>> loadEventStateObservableProvider) {
    return new EventDetailsModule_ProvideLoadSucceededObservableFactory(module, loadEventStateObservableProvider);
  }

  /**
   * Static form for callers that already hold a state observable.
   */
  public static Observable<Boolean> provideLoadSucceededObservable(EventDetailsModule module,
      Observable<WorkInfo.State> loadEventStateObservable) {
    return Preconditions.checkNotNullFromProvides(module.provideLoadSucceededObservable(loadEventStateObservable));
  }
}
