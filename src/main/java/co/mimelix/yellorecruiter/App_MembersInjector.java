/*
 * Dagger members injector for App. It holds one provider per injected field, and injectMembers
 * pulls a value from each provider and assigns it to its field. The static inject methods let a
 * component fill a single field without an instance of this class.
 */
package co.mimelix.yellorecruiter;

import android.app.Activity;

import co.mimelix.yellorecruiter.utils.network.ActivityNetworkStateMonitor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills App's injected fields: the activity injector first, then the network monitor.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  private final Provider<ActivityNetworkStateMonitor> networkMonitorProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<ActivityNetworkStateMonitor> networkMonitorProvider) {
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<ActivityNetworkStateMonitor> networkMonitorProvider) {
    return new App_MembersInjector(dispatchingActivityInjectorProvider, networkMonitorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // get() runs on every injection, so whether values are shared depends on each provider's
    // scope. App reads networkMonitor only after inject has run, when it registers the monitor for
    // activity callbacks.
    injectDispatchingActivityInjector(instance, dispatchingActivityInjectorProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
  }

  /**
   * Writes the field directly, so dispatchingActivityInjector must stay non-private.
   */
  public static void injectDispatchingActivityInjector(App instance,
      DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void injectNetworkMonitor(App instance,
      ActivityNetworkStateMonitor networkMonitor) {
    // This sets the backing field of the Kotlin lateinit property directly, so networkMonitor must
    // also stay non-private.
    instance.networkMonitor = networkMonitor;
  }
}
