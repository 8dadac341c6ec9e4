package co.mimelix.yellorecruiter.utils.customtabs;

import android.app.Activity;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * Keeps the connection to the Custom Tabs service of the default browser and its session.
 */
public class CustomTabActivityHelper implements ServiceConnectionCallback {

    private CustomTabsClient client;
    private CustomTabsSession session;
    private ServiceConnection connection;

    /**
     * Binds to the browser's Custom Tabs service; does nothing without a supporting browser or
     * when already bound.
     */
    public void bindCustomTabsService(Activity activity) {
        // A set connection means binding has started. It stays set after a disconnect, so there is
        // no rebind until unbind.
        if (client != null || connection != null) {
            return;
        }
        // Null when no browser supporting Custom Tabs is found.
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            return;
        }
        connection = new ServiceConnection(this);
        CustomTabsClient.bindCustomTabsService(activity, packageName, connection);
    }

    public void unbindCustomTabsService(Activity activity) {
        if (connection == null) {
            return;
        }
        // Must be the same activity that bound.
        activity.unbindService(connection);
        client = null;
        session = null;
        connection = null;
    }

    /**
     * @return the session, or null before the service has connected.
     */
    public CustomTabsSession getSession() {
        if (client == null) {
            // A session belongs to its client, so a new one is made after reconnecting.
            session = null;
        } else if (session == null) {
            session = client.newSession(null);
        }
        return session;
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        this.client = client;
        // 0 is the flags value passed to warmup.
        client.warmup(0L);
    }

    @Override
    public void onServiceDisconnected() {
        client = null;
        session = null;
    }
}
