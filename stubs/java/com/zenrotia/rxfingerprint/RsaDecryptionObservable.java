/*
 * Stand-in for the internals of the RxFingerprint library the project holds RxFingerprint.java of
 * (its other classes are not served under this package): only what RxFingerprint.java and the app
 * call. The reader is Android's FingerprintManager; keys live in the Android Keystore, or in this
 * process where the host has none (Robolectric).
 */
package com.zenrotia.rxfingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.util.Base64;

import com.zenrotia.rxfingerprint.data.FingerprintDecryptionResult;
import com.zenrotia.rxfingerprint.data.FingerprintResult;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import io.reactivex.Observable;

/**
 * Decrypts a text of {@link RsaEncryptionObservable} with the private key a recognised fingerprint
 * unlocks.
 */
class RsaDecryptionObservable extends FingerprintObservable<FingerprintDecryptionResult> {
    private final String keyName;
    private final String encryptedText;

    private RsaDecryptionObservable(Context context, String keyName, String encryptedText) {
        super(context);
        this.keyName = KeyStoreKeys.keyName(keyName);
        this.encryptedText = encryptedText;
    }

    static Observable<FingerprintDecryptionResult> create(Context context, String keyName, String encryptedText) {
        return new RsaDecryptionObservable(context, keyName, encryptedText).asObservable();
    }

    @Override
    protected FingerprintManager.CryptoObject initCryptoObject() throws Exception {
        Cipher cipher = Cipher.getInstance(KeyStoreKeys.RSA_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, KeyStoreKeys.rsaPrivateKey(keyName), KeyStoreKeys.OAEP_SPEC);
        return new FingerprintManager.CryptoObject(cipher);
    }

    @Override
    protected FingerprintDecryptionResult onAuthenticationSucceeded(FingerprintManager.CryptoObject cryptoObject) throws Exception {
        byte[] decrypted = cryptoObject.getCipher().doFinal(Base64.decode(encryptedText, Base64.NO_WRAP));
        return new FingerprintDecryptionResult(FingerprintResult.AUTHENTICATED, null, new String(decrypted, StandardCharsets.UTF_8));
    }

    @Override
    protected FingerprintDecryptionResult onAuthenticationFailed() {
        return new FingerprintDecryptionResult(FingerprintResult.FAILED, null, null);
    }

    @Override
    protected FingerprintDecryptionResult onAuthenticationHelp(String message) {
        return new FingerprintDecryptionResult(FingerprintResult.HELP, message, null);
    }
}
