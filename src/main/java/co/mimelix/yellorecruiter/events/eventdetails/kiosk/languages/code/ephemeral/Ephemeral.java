/*
 * Contract for a resettable countdown that reports expiry or forced clearing to one listener.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code.ephemeral;

public interface Ephemeral {

    void start();

    void stop();

    void setOnClearListener(OnClearListener onClearListener);

    void refresh();

    void clear();

    interface OnClearListener {

        void cleared();

    }

}
