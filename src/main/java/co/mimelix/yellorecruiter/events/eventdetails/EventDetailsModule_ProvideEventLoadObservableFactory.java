/*
 * Supplies an RxJava Observable of WorkManager WorkInfo.State values by passing the activity from
 * its provider to EventDetailsModule.provideEventLoadObservable. The result goes through
 * Preconditions.checkNotNullFromProvides, so a null observable throws NullPointerException.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import androidx.work.WorkInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class EventDetailsModule_ProvideEventLoadObservableFactory implements Factory<Observable<WorkInfo.State>> {
  private final EventDetailsModule module;

  private final Provider<EventDetailsActivity> activityProvider;

  public EventDetailsModule_ProvideEventLoadObservableFactory(EventDetailsModule module,
      Provider<EventDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<WorkInfo.State> get() {
    // A fresh activity is fetched and the module called on every get, so each call may return a
    // different observable unless the module or provider caches one.
    return provideEventLoadObservable(module, activityProvider.get());
  }

  public static EventDetailsModule_ProvideEventLoadObservableFactory create(EventDetailsModule module,
      Provider<EventDetailsActivity> activityProvider) {
    return new EventDetailsModule_ProvideEventLoadObservableFactory(module, activityProvider);
  }

  public static Observable<WorkInfo.State> provideEventLoadObservable(EventDetailsModule module,
      EventDetailsActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideEventLoadObservable(activity));
  }
}
