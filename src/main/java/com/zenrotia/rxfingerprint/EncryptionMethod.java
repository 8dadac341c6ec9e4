package com.zenrotia.rxfingerprint;

/**
 * Cipher used for the key kept in the Android Keystore.
 */
public enum EncryptionMethod {
    AES,
    RSA
}
