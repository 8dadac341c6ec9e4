/*
 * Reads and writes the stored default language code through user preferences, and answers English
 * whenever no code is stored or the translations client setting is off.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

public class UserPreferencesLanguageCode implements LanguageCode {

    private static final String ENGLISH_CODE = "en";
    private final UserPreferences userPreferences;

    /**
     * Each call wraps the module's shared preferences in a new instance.
     */
    public static UserPreferencesLanguageCode getInstance() {
        UserPreferences userPreferences = UserPreferences.getInstance(RC2Module.getSharedPreferences());
        return new UserPreferencesLanguageCode(userPreferences);
    }

    public UserPreferencesLanguageCode(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    @Override
    public void set(String languageCode) {
        getUserPreferences().setDefaultLanguageCode(languageCode);
    }

    @Override
    public String get() {
        String defaultLanguageCode = getUserPreferences().getDefaultLanguageCode().get();
        // For example, stored "es" with translations on gives "es"; stored "es" with translations
        // off, or nothing stored, gives "en".
        return defaultLanguageCode != null && languageTranslationsEnabled()
                ? defaultLanguageCode : ENGLISH_CODE;
    }

    private boolean languageTranslationsEnabled() {
        try {
            // Any exception while reading, casting or unboxing the setting counts as disabled.
            return (boolean)getUserPreferences().getClientConfiguration("translations");
        } catch (Exception e) {
            return false;
        }
    }

    public UserPreferences getUserPreferences() {
        return userPreferences;
    }
}
