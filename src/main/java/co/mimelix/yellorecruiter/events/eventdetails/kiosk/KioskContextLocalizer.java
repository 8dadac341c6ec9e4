/*
 * Returns a copy of the given Context localized to the kiosk's selected language. The stored
 * language code is read from the KioskLanguageCode singleton, mapped to a Locale by LocaleMapper,
 * and passed to ContextLocalizer together with the context.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import android.content.Context;

import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code.KioskLanguageCode;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.locale.ContextLocalizer;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.locale.LocaleMapper;

import java.util.Locale;

class KioskContextLocalizer {

  static Context localizeToSelectedLanguage(Context context) {
    return ContextLocalizer.localize(context, getSelectedDefaultLocale());
  }

  private static Locale getSelectedDefaultLocale() {
    return LocaleMapper.getLocale(getSelectedDefaultLanguageCode());
  }

  private static String getSelectedDefaultLanguageCode() {
    return KioskLanguageCode.getInstance().get();
  }

  private KioskContextLocalizer() {
  }

}
