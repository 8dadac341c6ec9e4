/*
 * Forwards every network status change into an Rx subject, so subscribers can react to
 * connectivity as a stream.
 */
package co.mimelix.yellorecruiter.utils.network

import co.mimelix.yellorecruiter.receivers.NetworkStatusReceiver

import io.reactivex.subjects.Subject

class ObservableNetworkMonitor(
    private val publisher: Subject<NetworkStatusReceiver.NetworkStatus>
) : NetworkStatusReceiver.OnNetworkStatusChanged {

    override fun onNetworkStatusChanged(networkStatus: NetworkStatusReceiver.NetworkStatus) {
        publisher.onNext(networkStatus)
    }

}
