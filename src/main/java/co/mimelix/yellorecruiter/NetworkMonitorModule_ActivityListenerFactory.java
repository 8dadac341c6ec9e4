/*
 * Supplies ActivityNetworkStateMonitor instances to Dagger. get() takes the current Analytics from
 * its provider and passes it to the module's activityListener through the static helper, which
 * also rejects a null result.
 */
package co.mimelix.yellorecruiter;

import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.network.ActivityNetworkStateMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the activity network monitor; each get() builds a new monitor from the module around
 * the Analytics from its provider.
 */
public final class NetworkMonitorModule_ActivityListenerFactory implements Factory<ActivityNetworkStateMonitor> {
  private final NetworkMonitorModule module;

  private final Provider<Analytics> analyticsProvider;

  public NetworkMonitorModule_ActivityListenerFactory(NetworkMonitorModule module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActivityNetworkStateMonitor get() {
    // A new Analytics is requested on every call, so each monitor gets what the provider returns
    // at that moment; nothing here caches the monitor.
    return activityListener(module, analyticsProvider.get());
  }

  public static NetworkMonitorModule_ActivityListenerFactory create(NetworkMonitorModule module,
      Provider<Analytics> analyticsProvider) {
    return new NetworkMonitorModule_ActivityListenerFactory(module, analyticsProvider);
  }

  public static ActivityNetworkStateMonitor activityListener(NetworkMonitorModule instance,
      Analytics analytics) {
    // Throws a NullPointerException when the module method returns null, so no consumer receives
    // null.
    return Preconditions.checkNotNullFromProvides(instance.activityListener(analytics));
  }
}
