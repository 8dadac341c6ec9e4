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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Runs one fingerprint reading for a cipher: every failed reading and hint is emitted, the
 * recognised one is emitted with the work done by the authenticated cipher and completes, a reader
 * error ends the stream with an error. Disposing cancels the reading.
 */
abstract class FingerprintObservable<T> {
    private final FingerprintApiWrapper fingerprintApiWrapper;

    FingerprintObservable(Context context) {
        fingerprintApiWrapper = new FingerprintApiWrapper(context);
    }

    /**
     * The cipher the reading unlocks.
     */
    protected abstract FingerprintManager.CryptoObject initCryptoObject() throws Exception;

    protected abstract T onAuthenticationSucceeded(FingerprintManager.CryptoObject cryptoObject) throws Exception;

    protected abstract T onAuthenticationFailed();

    protected abstract T onAuthenticationHelp(String message);

    Observable<T> asObservable() {
        return Observable.create(this::subscribe);
    }

    private void subscribe(final ObservableEmitter<T> emitter) throws Exception {
        if (!fingerprintApiWrapper.isHardwareDetected() || !fingerprintApiWrapper.hasEnrolledFingerprints()) {
            emitter.onError(new IllegalStateException("No fingerprint reader or no enrolled fingerprint"));
            return;
        }
        FingerprintManager.CryptoObject cryptoObject = initCryptoObject();
        final CancellationSignal cancellationSignal = new CancellationSignal();
        emitter.setCancellable(cancellationSignal::cancel);
        fingerprintApiWrapper.authenticate(cryptoObject, cancellationSignal, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                emitter.tryOnError(new IllegalStateException("Fingerprint error " + errorCode + ": " + errString));
            }

            @Override
            public void onAuthenticationFailed() {
                emitter.onNext(FingerprintObservable.this.onAuthenticationFailed());
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                emitter.onNext(FingerprintObservable.this.onAuthenticationHelp(helpString == null ? null : helpString.toString()));
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                try {
                    emitter.onNext(FingerprintObservable.this.onAuthenticationSucceeded(result.getCryptoObject()));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }
}
