/*
 * Builds a Boolean dependency from EventDetailsModule.providesKioskTranslations, passing it the
 * UserPreferences taken from the stored provider. create wraps the constructor, and the static
 * providesKioskTranslations calls the module method without needing a factory instance.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsModule_ProvidesKioskTranslationsFactory implements Factory<Boolean> {
  private final EventDetailsModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public EventDetailsModule_ProvidesKioskTranslationsFactory(EventDetailsModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public Boolean get() {
    // Preferences are pulled from the provider on each call and the module's boolean result is
    // autoboxed, so no value is cached here.
    return providesKioskTranslations(module, userPreferencesProvider.get());
  }

  public static EventDetailsModule_ProvidesKioskTranslationsFactory create(
      EventDetailsModule module, Provider<UserPreferences> userPreferencesProvider) {
    return new EventDetailsModule_ProvidesKioskTranslationsFactory(module, userPreferencesProvider);
  }

  public static boolean providesKioskTranslations(EventDetailsModule instance,
      UserPreferences userPreferences) {
    return instance.providesKioskTranslations(userPreferences);
  }
}
