package com.zenrotia.rxfingerprint;

import android.content.Context;

import com.zenrotia.rxfingerprint.data.FingerprintDecryptionResult;
import com.zenrotia.rxfingerprint.data.FingerprintEncryptionResult;

import io.reactivex.Observable;

/**
 * RxFingerprint
 */
public class RxFingerprint {

    /**
     * Authenticate and encrypt a String plaintext
     * @param context Context
     * @param plaintext Text to encrypt
     * @return Observable emitting the entered finger print if valid emitting <code>null</code> otherwise
     */
    public static Observable<FingerprintEncryptionResult> encrypt(Context context, String plaintext) {
        // Uses AES with the default key name and a key that is invalidated when a new fingerprint
        // is enrolled.
        return encrypt(EncryptionMethod.AES, context, null, plaintext, true);
    }

    /**
     * Authenticate and decrypt a String encryptedtext
     * @param context Context
     * @param encryptedtext Text to decrypt
     * @return Observable emitting the entered finger print if valid
     * or <code>null</code> otherwise
     */
    public static Observable<FingerprintDecryptionResult> decrypt(Context context, String encryptedtext) {
        // Decrypts with AES and the default key name, so it only opens text produced by the AES
        // default-key encrypt.
        return decrypt(EncryptionMethod.AES, context, null, encryptedtext);
    }

    /**
     * Authenticate and encrypt the given plaintext using the given encryptionMethod
     * @param encryptionMethod The EncryptionMethod
     * @param context Context
     * @param newKeyName Keyname in Android Keystore or <code>null</code> for default
     * @param plaintext Text to encrypt
     * @param invalidatedByBiometricEnrollment whether the key should be invalidated if a new fingerprint is enrolled
     * @return Observable emitting the entered finger print if valid emitting <code>null</code> otherwise
     */
    public static Observable<FingerprintEncryptionResult> encrypt(EncryptionMethod encryptionMethod, Context context, String newKeyName, String plaintext, boolean invalidatedByBiometricEnrollment) {
        // Throws NullPointerException right away if plaintext is null, before any Observable is
        // built.
        return encrypt(encryptionMethod, context, newKeyName, plaintext.toCharArray(), invalidatedByBiometricEnrollment);
    }

    /**
     * Authenticate and encrypt the given plaintext using the given encryptionMethod
     * @param encryptionMethod The EncryptionMethod
     * @param context Context
     * @param newKeyName Keyname in Android Keystore or <code>null</code> for default
     * @param plaintext char-array to encrypt
     * @param invalidateByBiometricEnrollment whether the key should be invalidated if a new fingerprint is enrolled
     * @return Observable emitting the entered finger print if valid emitting <code>null</code> otherwise
     */
    public static Observable<FingerprintEncryptionResult> encrypt(
            EncryptionMethod encryptionMethod,
            Context context, String newKeyName,
            char[] plaintext,
            boolean invalidateByBiometricEnrollment) {
        // A null encryptionMethod throws NullPointerException from this switch instead of
        // returning an error Observable.
        switch (encryptionMethod) {
            case AES:
                return AesEncryptionObservable.create(context, newKeyName, plaintext, invalidateByBiometricEnrollment);
            case RSA:
                return RsaEncryptionObservable.create(context, newKeyName, plaintext, invalidateByBiometricEnrollment);
            default:
                // An unknown method reaches the subscriber through onError, not as a thrown
                // exception.
                return Observable.error(new IllegalArgumentException("Unknown encryption method: " + encryptionMethod));
        }
    }

    /**
     * Authenticate and decrypt the given ciphertext using the given encryptionMethod
     * @param encryptionMethod The EncryptionMethod
     * @param context Context
     * @param newKeyName Keyname in Android Keystore or <code>null</code> for default
     * @param encryptedtext Text to decrypt
     * @return Observable emitting the entered finger print if valid emitting <code>null</code> otherwise
     */
    public static Observable<FingerprintDecryptionResult> decrypt(
            EncryptionMethod encryptionMethod,
            Context context, String newKeyName,
            String encryptedtext) {
        // The method and key name have to match the ones used to encrypt, or the stored key cannot
        // open the text.
        switch (encryptionMethod) {
            case AES:
                return AesDecryptionObservable.create(context, newKeyName, encryptedtext);
            case RSA:
                return RsaDecryptionObservable.create(context, newKeyName, encryptedtext);
            default:
                return Observable.error(new IllegalArgumentException("Unknown decryption method: " + encryptionMethod));
        }
    }

    /**
     * Check whether fingerprint hardware is present.
     * @param context Context
     * @return <code>true</code> if a scanner is available, <code>false</code> otherwise
     */
    public static boolean isHardwareDetected(Context context) {
        // Builds a new wrapper on every call, so each check reads the current device state.
        return new FingerprintApiWrapper(context).isHardwareDetected();
    }

    /**
     * Check whether fingerprints are enrolled on the device.
     * @param context Context
     * @return <code>true</code> if fingerprints are enrolled, <code>false</code> otherwise
     */
    public static boolean hasEnrolledFingerprints(Context context) {
        // Can turn false after the user removes all fingerprints, so check again before each
        // authentication.
        return new FingerprintApiWrapper(context).hasEnrolledFingerprints();
    }

}
