/*
 * Stand-in for the internals of the RxFingerprint library the project holds RxFingerprint.java of
 * (its other classes are not served under this package): only what RxFingerprint.java and the app
 * call. The reader is Android's FingerprintManager; keys live in the Android Keystore, or in this
 * process where the host has none (Robolectric).
 */
package com.zenrotia.rxfingerprint;

import android.content.Context;
import android.util.Base64;

import com.zenrotia.rxfingerprint.data.FingerprintEncryptionResult;
import com.zenrotia.rxfingerprint.data.FingerprintResult;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import io.reactivex.Observable;

/**
 * Encrypts with the public half of an RSA key pair: that half is not locked, so no fingerprint is
 * read; only decrypting needs one.
 */
final class RsaEncryptionObservable {
    private RsaEncryptionObservable() {
    }

    static Observable<FingerprintEncryptionResult> create(Context context, String keyName, char[] plaintext, boolean invalidatedByBiometricEnrollment) {
        return Observable.fromCallable(() -> {
            PublicKey keyStoreKey = KeyStoreKeys.rsaPublicKey(KeyStoreKeys.keyName(keyName), invalidatedByBiometricEnrollment);
            PublicKey publicKey = KeyFactory.getInstance(keyStoreKey.getAlgorithm())
                    .generatePublic(new X509EncodedKeySpec(keyStoreKey.getEncoded()));
            Cipher cipher = Cipher.getInstance(KeyStoreKeys.RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey, KeyStoreKeys.OAEP_SPEC);
            byte[] encrypted = cipher.doFinal(new String(plaintext).getBytes(StandardCharsets.UTF_8));
            return new FingerprintEncryptionResult(FingerprintResult.AUTHENTICATED, null, Base64.encodeToString(encrypted, Base64.NO_WRAP));
        });
    }
}
