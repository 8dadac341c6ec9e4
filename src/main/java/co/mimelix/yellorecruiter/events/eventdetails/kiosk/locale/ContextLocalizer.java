package co.mimelix.yellorecruiter.events.eventdetails.kiosk.locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a context whose resources resolve in the given locale, leaving the original untouched.
 */
public final class ContextLocalizer {

    private ContextLocalizer() {
    }

    public static Context localize(Context context, Locale locale) {
        // The configuration is copied, so the locale change does not alter the given context's
        // resources.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Only the returned context resolves in the new locale. The caller must use it in place of
        // the original.
        return context.createConfigurationContext(configuration);
    }
}
