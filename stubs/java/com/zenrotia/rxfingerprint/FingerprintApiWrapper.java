/*
 * Stand-in for the internals of the RxFingerprint library the project holds RxFingerprint.java of
 * (its other classes are not served under this package): only what RxFingerprint.java and the app
 * call. The reader is Android's FingerprintManager; keys live in the Android Keystore, or in this
 * process where the host has none (Robolectric).
 */
package com.zenrotia.rxfingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Talks to the device's fingerprint reader through Android's FingerprintManager.
 */
class FingerprintApiWrapper {
    private final FingerprintManager fingerprintManager;

    FingerprintApiWrapper(Context context) {
        fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    boolean isHardwareDetected() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    boolean hasEnrolledFingerprints() {
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }

    void authenticate(FingerprintManager.CryptoObject cryptoObject, CancellationSignal cancellationSignal,
                      FingerprintManager.AuthenticationCallback callback) {
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, callback, null);
    }
}
