/*
 * Turns each network status change into analytics events. Airplane mode is tracked as a one-off
 * action. Any status that is not online, airplane included, starts a timed offline-session action,
 * which ends when a status reports online.
 */
package co.mimelix.yellorecruiter.utils.network

import co.mimelix.yellorecruiter.receivers.NetworkStatusReceiver
import co.mimelix.yellorecruiter.utils.Analytics

class AnalyticsNetworkMonitor(
  val analytics: Analytics
) : NetworkStatusReceiver.OnNetworkStatusChanged {

  override fun onNetworkStatusChanged(networkStatus: NetworkStatusReceiver.NetworkStatus) {
    if (NetworkStatusReceiver.NetworkStatus.AIRPLANE == networkStatus) {
      analytics.trackAction(Analytics.ACTION.ENABLED_AIRPLANE_MODE)
    }

    when (networkStatus.isOnline) {
      true -> analytics.endTimedAction(Analytics.ACTION.OFFLINE_SESSION)
      else -> analytics.startTimedAction(Analytics.ACTION.OFFLINE_SESSION)
    }
  }

}
