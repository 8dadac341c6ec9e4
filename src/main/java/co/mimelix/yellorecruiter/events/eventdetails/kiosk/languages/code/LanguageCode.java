/*
 * Read-write access to a single current language code.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code;

public interface LanguageCode {

    void set(String languageCode);

    String get();

}
