package com.zenrotia.rxfingerprint;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * Keys in the Android Keystore that only a recognised fingerprint unlocks, made on first use.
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

    private KeyStoreKeys() {
    }

    static String keyName(String keyName) {
        return keyName == null ? DEFAULT_KEY_NAME : keyName;
    }

    private static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);
        return keyStore;
    }

    static SecretKey aesKey(String keyName, boolean invalidatedByBiometricEnrollment) throws Exception {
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

    static SecretKey existingAesKey(String keyName) throws Exception {
        return (SecretKey) keyStore().getKey(keyName, null);
    }

    static PublicKey rsaPublicKey(String keyName, boolean invalidatedByBiometricEnrollment) throws Exception {
        KeyStore keyStore = keyStore();
        if (!keyStore.containsAlias(keyName)) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE);
            generator.initialize(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
                    .build());
            KeyPair keyPair = generator.generateKeyPair();
            return keyPair.getPublic();
        }
        return keyStore.getCertificate(keyName).getPublicKey();
    }

    static PrivateKey rsaPrivateKey(String keyName) throws Exception {
        return (PrivateKey) keyStore().getKey(keyName, null);
    }
}
