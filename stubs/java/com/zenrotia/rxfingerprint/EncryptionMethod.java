/*
 * Stand-in for the internals of the RxFingerprint library the project holds RxFingerprint.java of
 * (its other classes are not served under this package): only what RxFingerprint.java and the app
 * call. The reader is Android's FingerprintManager; keys live in the Android Keystore, or in this
 * process where the host has none (Robolectric).
 */
package com.zenrotia.rxfingerprint;

/**
 * Cipher used for the key kept in the Android Keystore.
 */
public enum EncryptionMethod {
    AES,
    RSA
}
