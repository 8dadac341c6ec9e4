/*
 * Loads enabled languages from the "languages" DAO and drives a LanguageSelectorView: it shows the
 * language menu, restores the stored language at start-up and applies a chosen language. Each
 * query runs on the IO scheduler and delivers on the Android main thread, returning a Disposable
 * the caller must keep and dispose. Loading a language records it as selectedLanguage and writes
 * its code back into the LanguageCode. When no code is stored or no enabled match exists, loading
 * falls back to "en". A view must be attached before results arrive, or getView() throws.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.selector;

import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.code.LanguageCode;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2LanguageDao;
import com.pridenor.rc2module.models.RC2Language;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

public class LanguageSelector {

    private final LanguageCode languageCode;
    private final RC2LanguageDao languageDao;

    private RC2Language selectedLanguage;

    /**
     * Package-visible so the subclass can null-check and notify the view directly; it is null
     * while no view is attached.
     */
    LanguageSelectorView languageSelectorView;

    public static LanguageSelector getInstance(DaoManager daoManager, LanguageCode kioskLanguageCode) {
        return new LanguageSelector(daoManager, kioskLanguageCode);
    }

    LanguageSelector(DaoManager daoManager, LanguageCode languageCode) {
        // Assumes the DAO registered under "languages" is an RC2LanguageDao; any other type fails
        // here with ClassCastException.
        this.languageDao = (RC2LanguageDao) daoManager.getDao("languages");
        this.languageCode = languageCode;
    }

    public void attachView(LanguageSelectorView languageSelectorView) {
        this.languageSelectorView = languageSelectorView;
    }

    public void detachView() {
        this.languageSelectorView = null;
    }

    public Disposable onLanguagesMenuClicked() {
        return languageDao.getEnabledLanguagesOrderedByName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLanguagesIfMoreThanOne, throwable -> {
                    // Any load failure is rethrown, wrapped in IllegalStateException, from the
                    // main-thread error callback.
                    throw new IllegalStateException("Could not load languages.", throwable);
                });
    }

    private void showLanguagesIfMoreThanOne(List<RC2Language> languages) {
        // Exactly one enabled language leaves nothing to switch to, so an error is shown instead
        // of the menu; any other count, including zero, opens the menu.
        if (languages.size() == 1) {
            getView().showNoOtherLanguagesError();
        } else {
            showLanguages(languages);
        }
    }

    private void showLanguages(List<RC2Language> languages) {
        // The same formatter labels the menu entries, the initial label and the selected label;
        // selectedLanguage is still null if no language has loaded yet.
        getView().initializeLanguageMenu(languages, this::formatAsLocalizedAndEnglish);
        getView().showLanguageMenuWithSelectedLanguage(selectedLanguage);
    }

    public Disposable setUpInitialLanguage() {
        // The stored code may be null on first use; the load then falls back to English.
        String languageCode = this.languageCode.get();
        return loadAndConsumeLanguage(languageCode, rc2Language ->
            getView().showInitialLanguageSelected(formatAsLocalizedAndEnglish(rc2Language)));
    }

    /**
     * This sets another language to be active. This language should be a valid language which means it should be
     * "enabled" in the database.
     *
     * @param languageCode The language code (en for example) for the language.
     * @return Returns a disposable that loads the language.
     */
    public Disposable selectLanguageByCode(String languageCode) {
        return loadAndConsumeLanguage(languageCode, rc2Language ->
                getView().languageSelected(formatAsLocalizedAndEnglish(rc2Language)));
    }

    private Disposable loadAndConsumeLanguage(String languageCode, Consumer<RC2Language> languageConsumer) {
        return loadLanguageOrEnglishByDefault(languageCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rc2Language -> {
                    // State is updated before the consumer runs, so the view callback sees the new
                    // language; the resolved code is stored, e.g. a request for an unknown "xx"
                    // stores "en".
                    selectedLanguage = rc2Language;
                    this.languageCode.set(selectedLanguage.getCode());
                    languageConsumer.accept(rc2Language);
                }, throwable -> {
                    throw new IllegalStateException("Could not load language by specified language code.", throwable);
                });
    }

    private Single<RC2Language> loadLanguageOrEnglishByDefault(String languageCode) {
        if (languageCode == null) {
            languageCode = "en";
        }

        return languageDao.getEnabledLanguageByCode(languageCode)
                .onErrorResumeNext(throwable -> {
                    // Only a missing enabled language triggers the English fallback; other errors
                    // pass through, and if English is also missing, the second lookup's error
                    // propagates.
                    if (throwable instanceof NoSuchElementException) {
                        return languageDao.getEnabledLanguageByCode("en");
                    }

                    return Single.error(throwable);
                });
    }

    private LanguageSelectorView getView() {
        if (languageSelectorView == null) {
            throw new IllegalStateException("Must attach "
                    + LanguageSelectorView.class.getSimpleName() + " with " + LanguageSelector.class.getSimpleName()
                    + ".attachView() first.");
        }
        return languageSelectorView;
    }

    private String formatAsLocalizedAndEnglish(RC2Language rc2Language) {
        // For example, localized name "Deutsch" and name "German" give "Deutsch (German)";
        // Locale.US keeps the formatting independent of the device locale.
        return String.format(Locale.US, "%s (%s)", rc2Language.getLocalizedName(), rc2Language.getName());
    }

    public RC2Language getSelectedLanguage() {
        return selectedLanguage;
    }
}
