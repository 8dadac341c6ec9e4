/*
 * Keeps a temporary language choice on top of a stored default and forgets it after a period of
 * idleness. set() keeps a code only when it differs from the delegate's value and starts the
 * countdown, get() returns that choice or falls back to the delegate, and timer expiry or clear()
 * lands in cleared(), which erases the choice and notifies the registered listener.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code;

import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code.ephemeral.Ephemeral;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code.ephemeral.EphemeralTimer;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class KioskLanguageCode implements LanguageCode, Ephemeral, Ephemeral.OnClearListener {

    private static KioskLanguageCode instance;

    private static final int IDLE_TIME = 45;
    private final EphemeralTimer ephemeralTimer;
    private final LanguageCode languageCodeDelegate;
    private String selectedLanguageCode;
    private OnClearListener onClearListener;

    /**
     * Built on the first call with a 45-second timer and the preferences-backed default, then the
     * same object is returned each time.
     */
    public static KioskLanguageCode getInstance() {
        if (instance == null) {
            EphemeralTimer ephemeralTimer = EphemeralTimer.getInstance(IDLE_TIME, TimeUnit.SECONDS);
            LanguageCode defaultLanguageCode = UserPreferencesLanguageCode.getInstance();
            instance = new KioskLanguageCode(ephemeralTimer, defaultLanguageCode);
        }
        return instance;
    }

    KioskLanguageCode(EphemeralTimer ephemeralTimer, LanguageCode languageCodeDelegate) {
        this.ephemeralTimer = ephemeralTimer;
        this.languageCodeDelegate = languageCodeDelegate;
        // Registering itself here routes both timer expiry and timer clear() into cleared() below.
        ephemeralTimer.setOnClearListener(this);
    }

    @Override
    public void set(String languageCode) {
        // languageCode must not be null. Picking the default needs no expiry, so the timer stops;
        // e.g. with default "en", set("fr") starts a 45 s countdown and set("en") stops it.
        if (languageCode.equals(languageCodeDelegate.get())) {
            selectedLanguageCode = null;
            ephemeralTimer.stop();
        } else {
            selectedLanguageCode = languageCode;
            ephemeralTimer.start();
        }
    }

    @Override
    public String get() {
        return selectedLanguageCode == null ? languageCodeDelegate.get() : selectedLanguageCode;
    }

    @Override
    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    @Override
    public void refresh() {
        // Exceptions from the timer are logged at debug level and swallowed, so the caller does
        // not see them.
        try {
            ephemeralTimer.refresh();
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    @Override
    public void clear() {
        // Without an active choice there is nothing to clear, so no listener is notified.
        if (selectedLanguageCode != null) {
            ephemeralTimer.clear();
        }
    }

    @Override
    public void stop() {
        ephemeralTimer.stop();
    }

    @Override
    public void start() {
        ephemeralTimer.start();
    }

    @Override
    public void cleared() {
        // Reset before notifying so a listener that calls get() already receives the default.
        selectedLanguageCode = null;
        if (onClearListener != null) {
            onClearListener.cleared();
        }
    }
}
