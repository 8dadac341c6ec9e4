/*
 * Ties one connectivity broadcast receiver to each activity's visible lifecycle, so the shared
 * listeners hear network changes only while an activity is resumed. A receiver is created when the
 * activity starts and kept in a weak map. It is wired to the listeners and registered for
 * CONNECTIVITY_ACTION broadcasts at resume, then unwired and unregistered at pause. It is dropped
 * from the map when the activity stops.
 */
package co.mimelix.yellorecruiter.utils.network

import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle

import co.mimelix.yellorecruiter.receivers.NetworkStatusReceiver

import java.util.WeakHashMap

class ActivityNetworkStateMonitor(
  private val callbacks: List<NetworkStatusReceiver.OnNetworkStatusChanged>
) : ConnectivityManager.NetworkCallback(), Application.ActivityLifecycleCallbacks {

  /**
   * Weak keys let an activity be garbage-collected even if it is never removed here; the map holds
   * at most one receiver per activity.
   */
  private val receiverRegistry = WeakHashMap<Activity, NetworkStatusReceiver>()

  override fun onActivityPaused(activity: Activity) {
    // The lookup is null when no receiver is stored, and then nothing is detached or unregistered.
    receiverRegistry[activity]?.let { receiver ->
      callbacks.forEach { listener -> receiver.removeListener(listener) }
      activity.unregisterReceiver(receiver)
    }
  }

  override fun onActivityResumed(activity: Activity) {
    // Falls back to creating a receiver when start left none in the map.
    val receiver = receiverRegistry[activity] ?: createReceiver(activity)
    callbacks.forEach { listener -> receiver.addListener(listener) }
    activity.registerReceiver(receiver, CONNECTIVITY_FILTER)
  }

  override fun onActivityStarted(activity: Activity) {
    createReceiver(activity)

  }

  override fun onActivityStopped(activity: Activity) {
    // The next start creates a fresh receiver instead of reusing this one.
    receiverRegistry.remove(activity)
  }

  override fun onActivityDestroyed(activity: Activity) {
    // Nothing
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // Nothing
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    // Nothing
  }

  private fun createReceiver(activity: Activity): NetworkStatusReceiver {
    return NetworkStatusReceiver().also {
      receiverRegistry[activity] = it
    }
  }

  companion object {
    val CONNECTIVITY_FILTER = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
  }

}
