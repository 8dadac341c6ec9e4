/*
 * Single-method contract that turns an RC2Language into the text shown for it.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages;

import com.pridenor.rc2module.models.RC2Language;

@FunctionalInterface
public interface LanguageFormatter {

    String format(RC2Language language);

}
