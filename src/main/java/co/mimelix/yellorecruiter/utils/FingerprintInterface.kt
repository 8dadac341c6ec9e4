/*
 * Declares the fingerprint operations as one interface: a sensor check, password encryption and
 * decryption returned as RxJava streams of library results, and a test of whether an error means
 * the key was invalidated.
 */
package co.mimelix.yellorecruiter.utils

import com.zenrotia.rxfingerprint.data.FingerprintDecryptionResult
import com.zenrotia.rxfingerprint.data.FingerprintEncryptionResult
import io.reactivex.Observable

/**
 * Fingerprint sensor access: availability, saving and restoring the password.
 */
interface FingerprintInterface {
    fun hasFingerprint(): Boolean

    fun savePassword(password: String): Observable<FingerprintEncryptionResult>

    fun restorePassword(encryptedPassword: String): Observable<FingerprintDecryptionResult>

    fun isKeyInvalidated(throwable: Throwable): Boolean
}
