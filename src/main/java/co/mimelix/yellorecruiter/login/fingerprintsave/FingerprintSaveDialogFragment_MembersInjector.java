/*
 * Fills the presenter field of a FingerprintSaveDialogFragment from a Dagger Provider, since the
 * fragment receives its presenter by field assignment after it exists rather than by constructor.
 */
package co.mimelix.yellorecruiter.login.fingerprintsave;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintSaveDialogFragment_MembersInjector implements MembersInjector<FingerprintSaveDialogFragment> {
  private final Provider<FingerprintSaveDialogPresenter> fingerprintSaveDialogPresenterProvider;

  public FingerprintSaveDialogFragment_MembersInjector(
      Provider<FingerprintSaveDialogPresenter> fingerprintSaveDialogPresenterProvider) {
    this.fingerprintSaveDialogPresenterProvider = fingerprintSaveDialogPresenterProvider;
  }

  public static MembersInjector<FingerprintSaveDialogFragment> create(
      Provider<FingerprintSaveDialogPresenter> fingerprintSaveDialogPresenterProvider) {
    return new FingerprintSaveDialogFragment_MembersInjector(fingerprintSaveDialogPresenterProvider);
  }

  @Override
  public void injectMembers(FingerprintSaveDialogFragment instance) {
    // Calls get() on every injection, so the presenter set here may be new or shared depending on
    // the provider's scope.
    injectFingerprintSaveDialogPresenter(instance, fingerprintSaveDialogPresenterProvider.get());
  }

  public static void injectFingerprintSaveDialogPresenter(
      FingerprintSaveDialogFragment instance,
      FingerprintSaveDialogPresenter fingerprintSaveDialogPresenter) {
    // Direct field write; the field must not be private.
    instance.fingerprintSaveDialogPresenter = fingerprintSaveDialogPresenter;
  }
}
