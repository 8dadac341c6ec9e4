/*
 * Supplies OfflineActivityDelegate instances by calling EventDetailsModule.offlineDelegate with
 * the activity and StringLoader taken from their providers. The static offlineDelegate method does
 * the same with values passed in directly. It passes the module's result through
 * Preconditions.checkNotNullFromProvides, which throws NullPointerException on null.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import co.mimelix.yellorecruiter.utils.offline.OfflineActivityDelegate;

import com.pridenor.rc2module.utils.StringLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailsModule_OfflineDelegateFactory implements Factory<OfflineActivityDelegate> {
  private final EventDetailsModule module;

  private final Provider<EventDetailsActivity> activityProvider;

  private final Provider<StringLoader> stringLoaderProvider;

  public EventDetailsModule_OfflineDelegateFactory(EventDetailsModule module,
      Provider<EventDetailsActivity> activityProvider,
      Provider<StringLoader> stringLoaderProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.stringLoaderProvider = stringLoaderProvider;
  }

  @Override
  public OfflineActivityDelegate get() {
    // Both providers are asked on every call, and nothing is cached here, so whether the same
    // delegate comes back depends on the module and the providers.
    return offlineDelegate(module, activityProvider.get(), stringLoaderProvider.get());
  }

  public static EventDetailsModule_OfflineDelegateFactory create(EventDetailsModule module,
      Provider<EventDetailsActivity> activityProvider,
      Provider<StringLoader> stringLoaderProvider) {
    return new EventDetailsModule_OfflineDelegateFactory(module, activityProvider, stringLoaderProvider);
  }

  /**
   * Usable without a factory instance when the activity and loader are already at hand.
   */
  public static OfflineActivityDelegate offlineDelegate(EventDetailsModule module,
      EventDetailsActivity activity, StringLoader stringLoader) {
    return Preconditions.checkNotNullFromProvides(
        module.offlineDelegate(activity, stringLoader));
  }
}
