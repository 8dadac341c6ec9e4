/*
 * Fills the presenter field of a FingerprintLoginDialogFragment from a Dagger Provider, so the
 * fragment gets its presenter by field assignment after it is constructed rather than through a
 * constructor.
 */
package co.mimelix.yellorecruiter.login.fingerprintlogin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintLoginDialogFragment_MembersInjector implements MembersInjector<FingerprintLoginDialogFragment> {
  private final Provider<FingerprintLoginDialogPresenter> fingerprintLoginDialogPresenterProvider;

  public FingerprintLoginDialogFragment_MembersInjector(
      Provider<FingerprintLoginDialogPresenter> fingerprintLoginDialogPresenterProvider) {
    this.fingerprintLoginDialogPresenterProvider = fingerprintLoginDialogPresenterProvider;
  }

  public static MembersInjector<FingerprintLoginDialogFragment> create(
      Provider<FingerprintLoginDialogPresenter> fingerprintLoginDialogPresenterProvider) {
    return new FingerprintLoginDialogFragment_MembersInjector(fingerprintLoginDialogPresenterProvider);
  }

  @Override
  public void injectMembers(FingerprintLoginDialogFragment instance) {
    // Calls get() on every injection, so whether fragments share one presenter depends on how the
    // provider's binding is scoped, not on this class.
    injectFingerprintLoginDialogPresenter(instance, fingerprintLoginDialogPresenterProvider.get());
  }

  public static void injectFingerprintLoginDialogPresenter(
      FingerprintLoginDialogFragment instance,
      FingerprintLoginDialogPresenter fingerprintLoginDialogPresenter) {
    // Writes the field directly, so the field must not be private.
    instance.fingerprintLoginDialogPresenter = fingerprintLoginDialogPresenter;
  }
}
