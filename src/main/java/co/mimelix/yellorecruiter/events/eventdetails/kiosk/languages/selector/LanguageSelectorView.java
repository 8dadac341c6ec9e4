/*
 * Callbacks the language selector uses to drive its UI: an error when only one language is
 * enabled, building and opening the language menu, and showing the initial or newly selected
 * language label. Every method is marked with the SkipStrategy state strategy.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.selector;

import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.LanguageFormatter;

import com.pridenor.rc2module.models.RC2Language;

import java.util.List;

public interface LanguageSelectorView {

    @StateStrategyType(SkipStrategy.class)
    void showNoOtherLanguagesError();

    @StateStrategyType(SkipStrategy.class)
    void initializeLanguageMenu(List<RC2Language> languages, LanguageFormatter formatter);

    @StateStrategyType(SkipStrategy.class)
    void showLanguageMenuWithSelectedLanguage(RC2Language preselectedLanguage);

    @StateStrategyType(SkipStrategy.class)
    void showInitialLanguageSelected(String selectedLanguageName);

    @StateStrategyType(SkipStrategy.class)
    void languageSelected(String selectedLanguageString);
}
