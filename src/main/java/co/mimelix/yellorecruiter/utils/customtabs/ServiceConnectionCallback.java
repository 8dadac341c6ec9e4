/*
 * Receives the Custom Tabs client on connection and a notice on disconnection.
 */
package co.mimelix.yellorecruiter.utils.customtabs;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);
    void onServiceDisconnected();
}
