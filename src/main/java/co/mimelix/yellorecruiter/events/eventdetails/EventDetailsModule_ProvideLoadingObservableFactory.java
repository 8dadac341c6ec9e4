/*
 * Supplies an Observable of Boolean by handing a WorkInfo.State observable from its provider to
 * EventDetailsModule.provideLoadingObservable. Like the load-succeeded factory, it only delegates
 * and applies the non-null check on the module's result.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import androidx.work.WorkInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class EventDetailsModule_ProvideLoadingObservableFactory implements Factory<Observable<Boolean>> {
  private final EventDetailsModule module;

  private final Provider<Observable<WorkInfo.State>> loadEventStateObservableProvider;

  public EventDetailsModule_ProvideLoadingObservableFactory(EventDetailsModule module,
      Provider<Observable<WorkInfo.State>> loadEventStateObservableProvider) {
    this.module = module;
    this.loadEventStateObservableProvider = loadEventStateObservableProvider;
  }

  @Override
  public Observable<Boolean> get() {
    // The state observable is fetched from its provider on every call; whether it is the same
    // instance the load-succeeded factory receives depends on that provider.
    return provideLoadingObservable(module, loadEventStateObservableProvider.get());
  }

  public static EventDetailsModule_ProvideLoadingObservableFactory create(
      EventDetailsModule module,
      Provider<Observable<WorkInfo.State>> loadEventStateObservableProvider) {
    return new EventDetailsModule_ProvideLoadingObservableFactory(module, loadEventStateObservableProvider);
  }

  public static Observable<Boolean> provideLoadingObservable(EventDetailsModule module,
      Observable<WorkInfo.State> loadEventStateObservable) {
    return Preconditions.checkNotNullFromProvides(module.provideLoadingObservable(loadEventStateObservable));
  }
}
