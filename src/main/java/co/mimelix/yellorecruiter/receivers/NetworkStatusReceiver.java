/*
 * Turns each broadcast into one of three connectivity states and pushes it to every registered
 * listener. The static RC2Module check runs first, and only when it reports no internet is the
 * global airplane-mode setting read, to tell AIRPLANE apart from UNAVAILABLE. addListener,
 * removeListener and the notify loop share one list that is created on first add. If nothing was
 * ever added, broadcasts are dropped.
 */
package co.mimelix.yellorecruiter.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.pridenor.rc2module.RC2Module;

import java.util.ArrayList;
import java.util.List;

public class NetworkStatusReceiver extends BroadcastReceiver {

    /**
     * Stays null until the first addListener call. Duplicates are kept, so a listener added twice
     * is notified twice per broadcast.
     */
    private List<OnNetworkStatusChanged> networkStatusChangedListeners;

    /**
     * Receiver to check network status changes and notifies to observers registered
     * @param context Application context
     * @param intent Intent with the broadcast information
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (RC2Module.isConnectedToInternet()) {
            notifyNetworkStatus(NetworkStatus.AVAILABLE);
        } else {
            // Only reached when offline, so airplane mode with a working connection (for example,
            // Wi-Fi turned back on) is reported as AVAILABLE.
            if (isAirplaneModeOn(context)) {
                notifyNetworkStatus(NetworkStatus.AIRPLANE);
            } else {
                notifyNetworkStatus(NetworkStatus.UNAVAILABLE);
            }
        }
    }

    /**
     * The setting is stored as an int. A missing value defaults to 0 (off), and any non-zero value
     * counts as on.
     */
    protected boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    private void notifyNetworkStatus(NetworkStatus networkStatus) {
        if (networkStatusChangedListeners == null) {
            return;
        }
        for (OnNetworkStatusChanged listener : networkStatusChangedListeners) {
            listener.onNetworkStatusChanged(networkStatus);
        }
    }

    public void addListener(OnNetworkStatusChanged listener) {
        if (networkStatusChangedListeners == null) {
            networkStatusChangedListeners = new ArrayList<>();
        }

        networkStatusChangedListeners.add(listener);
    }

    public void removeListener(OnNetworkStatusChanged listener) {
        if (networkStatusChangedListeners == null) {
            return;
        }
        // List.remove drops only the first entry equal to the listener, so one duplicate stays
        // registered.
        networkStatusChangedListeners.remove(listener);
    }

    public interface OnNetworkStatusChanged {
        void onNetworkStatusChanged(NetworkStatus networkStatus);
    }

    /**
     * isOnline is true only for AVAILABLE. Both AIRPLANE and UNAVAILABLE give false.
     */
    public enum NetworkStatus {
        AVAILABLE(true),
        UNAVAILABLE(false),
        AIRPLANE(false);

        private final boolean isOnline;

        NetworkStatus(boolean isOnline) {
            this.isOnline = isOnline;
        }

        public boolean isOnline() {
            return isOnline;
        }
    }
}
