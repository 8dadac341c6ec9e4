/*
 * Builds FingerprintLoginDialogPresenter instances for Dagger from four providers: fingerprint
 * access, user preferences, encryption utilities and an Rx transformer. get() resolves each
 * provider once per call and hands the values to newInstance, which calls the presenter's
 * constructor. create only wraps the providers, and newInstance can also be called directly by
 * code that already holds the four values.
 */
package co.mimelix.yellorecruiter.login.fingerprintlogin;

import co.mimelix.yellorecruiter.utils.FingerprintInterface;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.utils.EncryptionUtils;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintLoginDialogPresenter_Factory implements Factory<FingerprintLoginDialogPresenter> {
  private final Provider<FingerprintInterface> fingerprintInterfaceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  private final Provider<RxTransformer> transformerProvider;

  public FingerprintLoginDialogPresenter_Factory(
      Provider<FingerprintInterface> fingerprintInterfaceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider,
      Provider<RxTransformer> transformerProvider) {
    this.fingerprintInterfaceProvider = fingerprintInterfaceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.encryptionUtilsProvider = encryptionUtilsProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public FingerprintLoginDialogPresenter get() {
    // Each call resolves all four providers again, in constructor order, and returns a fresh
    // presenter; any sharing of the dependencies comes from how those providers are scoped.
    return newInstance(fingerprintInterfaceProvider.get(), userPreferencesProvider.get(), encryptionUtilsProvider.get(), transformerProvider.get());
  }

  public static FingerprintLoginDialogPresenter_Factory create(
      Provider<FingerprintInterface> fingerprintInterfaceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider,
      Provider<RxTransformer> transformerProvider) {
    return new FingerprintLoginDialogPresenter_Factory(fingerprintInterfaceProvider, userPreferencesProvider, encryptionUtilsProvider, transformerProvider);
  }

  /**
   * Passes the arguments straight through with no null checks, so a null from any provider reaches
   * the presenter constructor unchanged.
   */
  public static FingerprintLoginDialogPresenter newInstance(FingerprintInterface fingerprintInterface, UserPreferences userPreferences, EncryptionUtils encryptionUtils, RxTransformer transformer) {
    return new FingerprintLoginDialogPresenter(fingerprintInterface, userPreferences, encryptionUtils, transformer);
  }
}
