/*
 * Stand-in for the internals of the RxFingerprint library the project holds RxFingerprint.java of
 * (its other classes are not served under this package): only what RxFingerprint.java and the app
 * call. The reader is Android's FingerprintManager; keys live in the Android Keystore, or in this
 * process where the host has none (Robolectric).
 */
package com.zenrotia.rxfingerprint.data;

/**
 * Outcome of one fingerprint reading: not recognised, a hint to show while the reader keeps
 * listening, or recognised.
 */
public enum FingerprintResult {
    FAILED,
    HELP,
    AUTHENTICATED
}
