/*
 * Provides a LanguageSelector for Dagger by passing the DaoManager from daoManagerProvider to
 * KioskPanelModule.languageSelector. The static languageSelector method holds the actual call and
 * the null check, so it works without a factory instance. get() only fetches the dependency and
 * delegates.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kioskpanel;

import co.mimelix.yellorecruiter.events.eventdetails.kiosk.languages.selector.LanguageSelector;

import com.pridenor.rc2module.database.DaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KioskPanelModule_LanguageSelectorFactory implements Factory<LanguageSelector> {
  private final KioskPanelModule module;

  private final Provider<DaoManager> daoManagerProvider;

  public KioskPanelModule_LanguageSelectorFactory(KioskPanelModule module,
      Provider<DaoManager> daoManagerProvider) {
    this.module = module;
    this.daoManagerProvider = daoManagerProvider;
  }

  @Override
  public LanguageSelector get() {
    // The DaoManager is fetched on each call, so how that provider is scoped decides whether
    // instances are shared.
    return languageSelector(module, daoManagerProvider.get());
  }

  public static KioskPanelModule_LanguageSelectorFactory create(KioskPanelModule module,
      Provider<DaoManager> daoManagerProvider) {
    return new KioskPanelModule_LanguageSelectorFactory(module, daoManagerProvider);
  }

  public static LanguageSelector languageSelector(KioskPanelModule instance, DaoManager daoManager) {
    // A null selector from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.languageSelector(daoManager));
  }
}
