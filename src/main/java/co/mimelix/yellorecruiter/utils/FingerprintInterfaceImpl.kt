/*
 * Wraps RxFingerprint for password storage behind a fingerprint. It reports whether fingerprint
 * use is possible, encrypts and decrypts a password as observables, and recognises
 * key-invalidation errors.
 */
package co.mimelix.yellorecruiter.utils

import android.content.Context
import android.security.keystore.KeyPermanentlyInvalidatedException

import com.zenrotia.rxfingerprint.RxFingerprint
import com.zenrotia.rxfingerprint.data.FingerprintDecryptionResult
import com.zenrotia.rxfingerprint.data.FingerprintEncryptionResult

import io.reactivex.Observable

class FingerprintInterfaceImpl(private val context: Context) : FingerprintInterface {

    /**
     * @return true if hardware exists and user has enrolled fingerprints
     */
    override fun hasFingerprint(): Boolean {
        // Both checks must pass. Hardware with no enrolled fingerprint returns false.
        return RxFingerprint.isHardwareDetected(context) && RxFingerprint.hasEnrolledFingerprints(context)
    }

    override fun savePassword(password: String): Observable<FingerprintEncryptionResult> {
        // The observable emits the encryption result; callers keep what it yields for
        // restorePassword.
        return RxFingerprint.encrypt(context, password)
    }

    override fun restorePassword(encryptedPassword: String): Observable<FingerprintDecryptionResult> {
        return RxFingerprint.decrypt(context, encryptedPassword)
    }

    /**
     * Indicates if the throwable signals that the key has been permanently invalidated
     */
    override fun isKeyInvalidated(throwable: Throwable): Boolean {
        // Only this exact keystore exception counts. Any other throwable returns false.
        return throwable is KeyPermanentlyInvalidatedException
    }
}
