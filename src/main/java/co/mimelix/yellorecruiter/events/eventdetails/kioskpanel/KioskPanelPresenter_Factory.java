/*
 * Builds KioskPanelPresenter for Dagger from seven dependencies, each held as a Provider, covering
 * the event, its collect-form use case, threading, preferences, language selection and a
 * cloud-services String. get() pulls one value from every provider and passes them to newInstance,
 * which calls the constructor in a fixed order. create() only wraps the providers. Unlike the
 * module factories, this class performs no null checks.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kioskpanel;

import co.mimelix.yellorecruiter.base.UseCase;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.selector.LanguageSelector;
import co.mimelix.yellorecruiter.utils.EventKioskPreferences;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

public final class KioskPanelPresenter_Factory implements Factory<KioskPanelPresenter> {
  private final Provider<RC2Event> eventProvider;

  private final Provider<UseCase<Single<RC2Form>>> eventCollectFormUseCaseProvider;

  private final Provider<RxTransformer> transformerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<LanguageSelector> languageSelectorProvider;

  private final Provider<String> cloudServicesKeyValueProvider;

  private final Provider<EventKioskPreferences> eventKioskPreferencesProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public KioskPanelPresenter_Factory(Provider<RC2Event> eventProvider,
      Provider<UseCase<Single<RC2Form>>> eventCollectFormUseCaseProvider,
      Provider<RxTransformer> transformerProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<LanguageSelector> languageSelectorProvider,
      Provider<String> cloudServicesKeyValueProvider,
      Provider<EventKioskPreferences> eventKioskPreferencesProvider) {
    this.eventProvider = eventProvider;
    this.eventCollectFormUseCaseProvider = eventCollectFormUseCaseProvider;
    this.transformerProvider = transformerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.languageSelectorProvider = languageSelectorProvider;
    this.cloudServicesKeyValueProvider = cloudServicesKeyValueProvider;
    this.eventKioskPreferencesProvider = eventKioskPreferencesProvider;
  }

  @Override
  public KioskPanelPresenter get() {
    // The providers are called in constructor order on every get(). Each call therefore builds a
    // new presenter from freshly requested dependencies, unless a provider itself returns a shared
    // instance.
    return newInstance(eventProvider.get(), eventCollectFormUseCaseProvider.get(), transformerProvider.get(), userPreferencesProvider.get(), languageSelectorProvider.get(), cloudServicesKeyValueProvider.get(), eventKioskPreferencesProvider.get());
  }

  public static KioskPanelPresenter_Factory create(Provider<RC2Event> eventProvider,
      Provider<UseCase<Single<RC2Form>>> eventCollectFormUseCaseProvider,
      Provider<RxTransformer> transformerProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<LanguageSelector> languageSelectorProvider,
      Provider<String> cloudServicesKeyValueProvider,
      Provider<EventKioskPreferences> eventKioskPreferencesProvider) {
    // Same as the constructor, kept static so callers can obtain the factory without naming the
    // class's constructor.
    return new KioskPanelPresenter_Factory(eventProvider, eventCollectFormUseCaseProvider, transformerProvider, userPreferencesProvider, languageSelectorProvider, cloudServicesKeyValueProvider, eventKioskPreferencesProvider);
  }

  public static KioskPanelPresenter newInstance(RC2Event event,
      UseCase<Single<RC2Form>> eventCollectFormUseCase, RxTransformer transformer,
      UserPreferences userPreferences, LanguageSelector languageSelector,
      String cloudServicesKeyValue, EventKioskPreferences eventKioskPreferences) {
    // The argument order must match the KioskPanelPresenter constructor's parameter order, which
    // is also the order in which the providers are declared and passed to create().
    return new KioskPanelPresenter(event, eventCollectFormUseCase, transformer, userPreferences, languageSelector, cloudServicesKeyValue, eventKioskPreferences);
  }
}
