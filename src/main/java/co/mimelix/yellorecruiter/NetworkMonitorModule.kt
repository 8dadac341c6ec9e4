/*
 * Owns one network-status stream that starts as AVAILABLE. The same subject is handed to an
 * ObservableNetworkMonitor and exposed to observers. activityListener bundles that monitor with a
 * new analytics monitor.
 */
package co.mimelix.yellorecruiter

import co.mimelix.yellorecruiter.receivers.NetworkStatusReceiver.NetworkStatus
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.network.ActivityNetworkStateMonitor
import co.mimelix.yellorecruiter.utils.network.AnalyticsNetworkMonitor
import co.mimelix.yellorecruiter.utils.network.ObservableNetworkMonitor

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NetworkMonitorModule {

    /**
     * Because this is a BehaviorSubject, each new subscriber at once receives the latest status.
     */
    private val statusPublisher: BehaviorSubject<NetworkStatus> = BehaviorSubject.createDefault(NetworkStatus.AVAILABLE)

    private val observableMonitor = ObservableNetworkMonitor(statusPublisher)

    fun observableNetworkChanges(): Observable<NetworkStatus> {
        return statusPublisher.share()
    }

    fun activityListener(analytics: Analytics) = ActivityNetworkStateMonitor(
        listOf(observableMonitor, AnalyticsNetworkMonitor(analytics))
    )

}
