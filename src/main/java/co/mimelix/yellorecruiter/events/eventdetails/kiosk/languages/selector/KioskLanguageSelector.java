/*
 * Adds lifecycle calls (refresh, clear, start, stop) to the base language selector and forwards
 * each one to the KioskLanguageCode it is built with. It also relays that code's clear
 * notifications. At construction it registers itself as the code's clear listener. When the code
 * reports that it was cleared, the selector resets the attached view's selection label to null and
 * then notifies its own listener, if one is set.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.selector;

import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code.KioskLanguageCode;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code.ephemeral.Ephemeral;

import com.pridenor.rc2module.database.DaoManager;

public class KioskLanguageSelector extends LanguageSelector implements Ephemeral, Ephemeral.OnClearListener {

    private final KioskLanguageCode kioskLanguageCode;

    private OnClearListener onClearListener;

    public static KioskLanguageSelector getInstance(DaoManager daoManager) {
        KioskLanguageCode eventPreferences = KioskLanguageCode.getInstance();
        return new KioskLanguageSelector(daoManager, eventPreferences);
    }

    /**
     * Package-private so a chosen language code can be passed in; the same instance goes to the
     * base class, so both read and write one stored code.
     */
    KioskLanguageSelector(DaoManager daoManager, KioskLanguageCode kioskLanguageCode) {
        super(daoManager, kioskLanguageCode);

        this.kioskLanguageCode = kioskLanguageCode;

        kioskLanguageCode.setOnClearListener(this);
    }

    /**
     * Writes the new code only when it differs from the stored one, so repeating the current value
     * causes no view update; on a change the view's selection label is reset to null.
     */
    public void onLanguageUpdated(String newLanguageCode) {
        if (!newLanguageCode.equals(kioskLanguageCode.get())) {
            kioskLanguageCode.set(newLanguageCode);
            if (languageSelectorView != null) {
                languageSelectorView.languageSelected(null);
            }
        }
    }

    @Override
    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    @Override
    public void refresh() {
        kioskLanguageCode.refresh();
    }

    @Override
    public void clear() {
        kioskLanguageCode.clear();
    }

    @Override
    public void stop() {
        kioskLanguageCode.stop();
    }

    @Override
    public void start() {
        kioskLanguageCode.start();
    }

    /**
     * Called back by the language code after it clears; the view and the listener are both
     * optional, so each is null-checked.
     */
    @Override
    public void cleared() {
        if (languageSelectorView != null) {
            languageSelectorView.languageSelected(null);
        }

        if (onClearListener != null) {
            onClearListener.cleared();
        }
    }
}
