/*
 * Stand-in for the internals of the RxFingerprint library the project holds RxFingerprint.java of
 * (its other classes are not served under this package): only what RxFingerprint.java and the app
 * call. The reader is Android's FingerprintManager; keys live in the Android Keystore, or in this
 * process where the host has none (Robolectric).
 */
package com.zenrotia.rxfingerprint.data;

/**
 * One reading of an encryption: the encrypted text once the finger is recognised, the reader's
 * hint on HELP.
 */
public class FingerprintEncryptionResult {
    private final FingerprintResult result;
    private final String message;
    private final String encrypted;

    public FingerprintEncryptionResult(FingerprintResult result, String message, String encrypted) {
        this.result = result;
        this.message = message;
        this.encrypted = encrypted;
    }

    public FingerprintResult getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getEncrypted() {
        return encrypted;
    }
}
