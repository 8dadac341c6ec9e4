/*
 * Fills the presenter field of a KioskPanelFragment for Dagger. The injector keeps a Provider for
 * the presenter; each injectMembers call asks it for an instance and assigns it straight to the
 * fragment's field.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kioskpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KioskPanelFragment_MembersInjector implements MembersInjector<KioskPanelFragment> {
  private final Provider<KioskPanelPresenter> kioskPanelPresenterProvider;

  public KioskPanelFragment_MembersInjector(
      Provider<KioskPanelPresenter> kioskPanelPresenterProvider) {
    this.kioskPanelPresenterProvider = kioskPanelPresenterProvider;
  }

  public static MembersInjector<KioskPanelFragment> create(
      Provider<KioskPanelPresenter> kioskPanelPresenterProvider) {
    return new KioskPanelFragment_MembersInjector(kioskPanelPresenterProvider);
  }

  @Override
  public void injectMembers(KioskPanelFragment instance) {
    injectKioskPanelPresenter(instance, kioskPanelPresenterProvider.get());
  }

  public static void injectKioskPanelPresenter(KioskPanelFragment instance,
      KioskPanelPresenter kioskPanelPresenter) {
    // Direct field assignment requires kioskPanelPresenter to be visible from this package, and
    // null is not checked here.
    instance.kioskPanelPresenter = kioskPanelPresenter;
  }
}
