/*
 * Supplies a String password for Dagger by passing a FingerprintSaveDialogFragment, taken from a
 * provider, to the module's providePassword.
 */
package co.mimelix.yellorecruiter.login.fingerprintsave;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FingerprintSaveDialogModule_ProvidePasswordFactory implements Factory<String> {
  private final FingerprintSaveDialogModule module;

  private final Provider<FingerprintSaveDialogFragment> fingerprintSaveDialogFragmentProvider;

  public FingerprintSaveDialogModule_ProvidePasswordFactory(
      FingerprintSaveDialogModule module,
      Provider<FingerprintSaveDialogFragment> fingerprintSaveDialogFragmentProvider) {
    this.module = module;
    this.fingerprintSaveDialogFragmentProvider = fingerprintSaveDialogFragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is fetched again on each get(), so the password comes from whichever fragment
    // instance the provider returns at that moment.
    return providePassword(module, fingerprintSaveDialogFragmentProvider.get());
  }

  public static FingerprintSaveDialogModule_ProvidePasswordFactory create(
      FingerprintSaveDialogModule module,
      Provider<FingerprintSaveDialogFragment> fingerprintSaveDialogFragmentProvider) {
    return new FingerprintSaveDialogModule_ProvidePasswordFactory(module, fingerprintSaveDialogFragmentProvider);
  }

  public static String providePassword(FingerprintSaveDialogModule instance, FingerprintSaveDialogFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers of this String binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePassword(fragment));
  }
}
