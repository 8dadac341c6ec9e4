/*
 * Converts a language code from the data into a java.util.Locale.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.locale;

import java.util.Locale;

public class LocaleMapper {
    private static final String API_SIMPLIFIED_CHINESE = "zh_CN";
    private static final String API_TRADITIONAL_CHINESE = "zh_TW";

    private LocaleMapper() {
    }

    /**
     * "zh_CN" and "zh_TW" map to the predefined Chinese locales, since new Locale would take the
     * whole string as a language; any other code, e.g. "fr", becomes new Locale("fr").
     */
    public static Locale getLocale(String languageCode) {
        switch (languageCode) {
            case API_SIMPLIFIED_CHINESE:
                return Locale.SIMPLIFIED_CHINESE;

            case API_TRADITIONAL_CHINESE:
                return Locale.TRADITIONAL_CHINESE;

            default:
                return new Locale(languageCode);
        }
    }
}
