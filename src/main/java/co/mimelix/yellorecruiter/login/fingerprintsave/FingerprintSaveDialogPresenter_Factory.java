/*
 * Builds FingerprintSaveDialogPresenter instances for Dagger from five providers: a password
 * String plus fingerprint access, user preferences, encryption utilities and an Rx transformer.
 * get() resolves every provider on each call and passes the values to newInstance, which invokes
 * the presenter constructor. create only wraps the providers, and newInstance serves callers that
 * already hold the values.
 */
package co.mimelix.yellorecruiter.login.fingerprintsave;

import co.mimelix.yellorecruiter.utils.FingerprintInterface;
import co.mimelix.yellorecruiter.utils.RxTransformer;

import com.pridenor.rc2module.utils.EncryptionUtils;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintSaveDialogPresenter_Factory implements Factory<FingerprintSaveDialogPresenter> {
  /**
   * Typed only as String with no qualifier, so the component must hold exactly one unqualified
   * String binding for this to resolve to the password.
   */
  private final Provider<String> passwordProvider;

  private final Provider<FingerprintInterface> fingerprintInterfaceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  private final Provider<RxTransformer> transformerProvider;

  public FingerprintSaveDialogPresenter_Factory(
      Provider<String> passwordProvider,
      Provider<FingerprintInterface> fingerprintInterfaceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider,
      Provider<RxTransformer> transformerProvider) {
    this.passwordProvider = passwordProvider;
    this.fingerprintInterfaceProvider = fingerprintInterfaceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.encryptionUtilsProvider = encryptionUtilsProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public FingerprintSaveDialogPresenter get() {
    // The password comes first, matching the constructor; each call yields a fresh presenter built
    // from freshly resolved dependencies.
    return newInstance(passwordProvider.get(), fingerprintInterfaceProvider.get(), userPreferencesProvider.get(), encryptionUtilsProvider.get(), transformerProvider.get());
  }

  public static FingerprintSaveDialogPresenter_Factory create(
      Provider<String> passwordProvider,
      Provider<FingerprintInterface> fingerprintInterfaceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider,
      Provider<RxTransformer> transformerProvider) {
    return new FingerprintSaveDialogPresenter_Factory(passwordProvider, fingerprintInterfaceProvider, userPreferencesProvider, encryptionUtilsProvider, transformerProvider);
  }

  /**
   * No null checks here; the values pass to the constructor unchanged.
   */
  public static FingerprintSaveDialogPresenter newInstance(String password, FingerprintInterface fingerprintInterface, UserPreferences userPreferences, EncryptionUtils encryptionUtils, RxTransformer transformer) {
    return new FingerprintSaveDialogPresenter(password, fingerprintInterface, userPreferences, encryptionUtils, transformer);
  }
}
