/*
 * Supplies the Observable of network status changes from NetworkMonitorModule: get delegates to
 * the static observableNetworkChanges, which calls the module's method and rejects a null result,
 * so a provider never hands out null.
 */
package co.mimelix.yellorecruiter;

import co.mimelix.yellorecruiter.receivers.NetworkStatusReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class NetworkMonitorModule_ObservableNetworkChangesFactory
    implements Factory<Observable<NetworkStatusReceiver.NetworkStatus>> {
  /**
   * Module instance held for the factory's lifetime; every get calls into this same object.
   */
  private final NetworkMonitorModule module;

  public NetworkMonitorModule_ObservableNetworkChangesFactory(NetworkMonitorModule module) {
    this.module = module;
  }

  @Override
  public Observable<NetworkStatusReceiver.NetworkStatus> get() {
    return observableNetworkChanges(module);
  }

  public static NetworkMonitorModule_ObservableNetworkChangesFactory create(
      NetworkMonitorModule module) {
    return new NetworkMonitorModule_ObservableNetworkChangesFactory(module);
  }

  /**
   * Static entry usable without a factory; Preconditions.checkNotNullFromProvides throws
   * NullPointerException if the module returns null, otherwise passes the value through.
   */
  public static Observable<NetworkStatusReceiver.NetworkStatus> observableNetworkChanges(NetworkMonitorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.observableNetworkChanges());
  }
}
