/*
 * Stand-in for the internals of the RxFingerprint library the project holds RxFingerprint.java of
 * (its other classes are not served under this package): only what RxFingerprint.java and the app
 * call. The reader is Android's FingerprintManager; keys live in the Android Keystore, or in this
 * process where the host has none (Robolectric).
 */
package com.zenrotia.rxfingerprint;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.MGF1ParameterSpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * Keys that only a recognised fingerprint unlocks, made on first use: in the Android Keystore, or
 * kept in this process on a host without one.
 */
final class KeyStoreKeys {
    static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    static final String DEFAULT_KEY_NAME = "rxfingerprint_default";
    static final String AES_TRANSFORMATION = "AES/CBC/PKCS7Padding";
    static final String RSA_TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    static final OAEPParameterSpec OAEP_SPEC = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
    /**
     * Separates the IV from the ciphertext in an AES text.
     */
    static final String SEPARATOR = "-_-";

    private static final Map<String, SecretKey> processAesKeys = new HashMap<>();
    private static final Map<String, KeyPair> processRsaKeys = new HashMap<>();

    private KeyStoreKeys() {
    }

    static String keyName(String keyName) {
        return keyName == null ? DEFAULT_KEY_NAME : keyName;
    }

    private static boolean hasAndroidKeyStore() {
        return Security.getProvider(ANDROID_KEY_STORE) != null;
    }

    private static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);
        return keyStore;
    }

    static synchronized SecretKey aesKey(String keyName, boolean invalidatedByBiometricEnrollment) throws Exception {
        if (!hasAndroidKeyStore()) {
            // Here invalidatedByBiometricEnrollment is ignored and the key is not locked to a
            // fingerprint, unlike the Keystore key below; it is lost when the process ends.
            SecretKey key = processAesKeys.get(keyName);
            if (key == null) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES);
                generator.init(256);
                key = generator.generateKey();
                processAesKeys.put(keyName, key);
            }
            return key;
        }
        KeyStore keyStore = keyStore();
        if (!keyStore.containsAlias(keyName)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            generator.init(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
                    .build());
            return generator.generateKey();
        }
        return (SecretKey) keyStore.getKey(keyName, null);
    }

    static synchronized SecretKey existingAesKey(String keyName) throws Exception {
        return hasAndroidKeyStore() ? (SecretKey) keyStore().getKey(keyName, null) : processAesKeys.get(keyName);
    }

    static synchronized PublicKey rsaPublicKey(String keyName, boolean invalidatedByBiometricEnrollment) throws Exception {
        if (!hasAndroidKeyStore()) {
            // As with the AES key, this pair ignores invalidatedByBiometricEnrollment and needs no
            // fingerprint to use the private half.
            KeyPair keyPair = processRsaKeys.get(keyName);
            if (keyPair == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA);
                generator.initialize(2048);
                keyPair = generator.generateKeyPair();
                processRsaKeys.put(keyName, keyPair);
            }
            return keyPair.getPublic();
        }
        KeyStore keyStore = keyStore();
        if (!keyStore.containsAlias(keyName)) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE);
            generator.initialize(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
                    .build());
            return generator.generateKeyPair().getPublic();
        }
        return keyStore.getCertificate(keyName).getPublicKey();
    }

    static synchronized PrivateKey rsaPrivateKey(String keyName) throws Exception {
        if (!hasAndroidKeyStore()) {
            KeyPair keyPair = processRsaKeys.get(keyName);
            return keyPair == null ? null : keyPair.getPrivate();
        }
        return (PrivateKey) keyStore().getKey(keyName, null);
    }
}
