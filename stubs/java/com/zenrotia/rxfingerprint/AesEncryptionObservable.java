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

import com.zenrotia.rxfingerprint.data.FingerprintEncryptionResult;
import com.zenrotia.rxfingerprint.data.FingerprintResult;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import io.reactivex.Observable;

/**
 * Encrypts with the AES key a recognised fingerprint unlocks; the text holds the IV and the
 * ciphertext, both Base64.
 */
class AesEncryptionObservable extends FingerprintObservable<FingerprintEncryptionResult> {
    private final String keyName;
    private final char[] plaintext;
    private final boolean invalidatedByBiometricEnrollment;

    private AesEncryptionObservable(Context context, String keyName, char[] plaintext, boolean invalidatedByBiometricEnrollment) {
        super(context);
        this.keyName = KeyStoreKeys.keyName(keyName);
        this.plaintext = plaintext;
        this.invalidatedByBiometricEnrollment = invalidatedByBiometricEnrollment;
    }

    static Observable<FingerprintEncryptionResult> create(Context context, String keyName, char[] plaintext, boolean invalidatedByBiometricEnrollment) {
        return new AesEncryptionObservable(context, keyName, plaintext, invalidatedByBiometricEnrollment).asObservable();
    }

    @Override
    protected FingerprintManager.CryptoObject initCryptoObject() throws Exception {
        Cipher cipher = Cipher.getInstance(KeyStoreKeys.AES_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, KeyStoreKeys.aesKey(keyName, invalidatedByBiometricEnrollment));
        return new FingerprintManager.CryptoObject(cipher);
    }

    @Override
    protected FingerprintEncryptionResult onAuthenticationSucceeded(FingerprintManager.CryptoObject cryptoObject) throws Exception {
        Cipher cipher = cryptoObject.getCipher();
        byte[] encrypted = cipher.doFinal(new String(plaintext).getBytes(StandardCharsets.UTF_8));
        String text = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + KeyStoreKeys.SEPARATOR
                + Base64.encodeToString(encrypted, Base64.NO_WRAP);
        return new FingerprintEncryptionResult(FingerprintResult.AUTHENTICATED, null, text);
    }

    @Override
    protected FingerprintEncryptionResult onAuthenticationFailed() {
        return new FingerprintEncryptionResult(FingerprintResult.FAILED, null, null);
    }

    @Override
    protected FingerprintEncryptionResult onAuthenticationHelp(String message) {
        return new FingerprintEncryptionResult(FingerprintResult.HELP, message, null);
    }
}
