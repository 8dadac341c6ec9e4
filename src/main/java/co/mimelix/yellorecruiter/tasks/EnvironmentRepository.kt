/*
 * Exposes app details, device details, network status changes and a connectivity check, plus a
 * domain reset; AppEnvironmentRepository implements it.
 */
package co.mimelix.yellorecruiter.tasks

import co.mimelix.yellorecruiter.receivers.NetworkStatusReceiver
import io.reactivex.Observable

interface EnvironmentRepository {
    val appInfo: AppInfo
    val deviceInfo: DeviceInfo
    val networkChanges: Observable<NetworkStatusReceiver.NetworkStatus>

    fun isConnectedToInternet(): Boolean

    fun clearDomain()
}
