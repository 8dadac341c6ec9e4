/*
 * Checks connectivity from the active network's capabilities, and builds or shows the shared
 * offline alert dialog.
 */
package co.mimelix.yellorecruiter.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

import com.pridenor.rc2module.fragments.AlertDialogFragment

class NetworkUtils {

    companion object {
        fun isConnectedToInternet(context: Context): Boolean {
            // If the service is unavailable, the safe call below falls through to false.
            val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

            return connectivityManager?.let {
                // The capabilities can be null, for example with no active network, which counts
                // as offline.
                val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

                // This return exits isConnectedToInternet directly. Only Wi-Fi, cellular, Ethernet
                // or Bluetooth transports count as connected; any other transport gives false.
                return networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            } ?: false
        }

        fun getOfflineAlertDialog(@StringRes offlineMessage: Int): AlertDialogFragment {
            return AlertDialogFragment.getOfflineInstance(offlineMessage)
        }

        fun showOfflineNetworkError(
            @StringRes offlineMessage: Int,
            supportFragmentManager: FragmentManager
        ) {
            // The dialog is shown without a tag.
            getOfflineAlertDialog(offlineMessage)
                    .show(supportFragmentManager, null)
        }
    }
}
