/*
 * Runs one fingerprint scan that unlocks the stored password and turns each outcome into a view
 * call. loadPassword passes userPreferences.password to restorePassword, decrypts the
 * authenticated value once more with EncryptionUtils, and gives the plain password to the view.
 * Help events show the sensor's message, and other results show a generic error. Every
 * subscription, including the delayed dismiss from handleSuccess, shares compositeDisposable,
 * which stopFingerprintReader clears.
 */
package co.mimelix.yellorecruiter.login.fingerprintlogin

import androidx.annotation.NonNull
import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.utils.FingerprintInterface
import co.mimelix.yellorecruiter.utils.RxTransformer
import com.zenrotia.rxfingerprint.data.FingerprintDecryptionResult
import com.zenrotia.rxfingerprint.data.FingerprintResult
import com.pridenor.rc2module.utils.EncryptionUtils
import com.pridenor.rc2module.utils.preferences.UserPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class FingerprintLoginDialogPresenter(@param:NonNull private val fingerprintInterface: FingerprintInterface,
                                      @param:NonNull private val userPreferences: UserPreferences,
                                      @param:NonNull private val encryptionUtils: EncryptionUtils,
                                      @param:NonNull private val transformer: RxTransformer
) : EriksenBasePresenter<FingerprintLoginDialogView>() {
    /**
     * It is emptied with clear() rather than dispose(), so it still accepts new subscriptions when
     * loadPassword runs again after a pause.
     */
    var compositeDisposable: CompositeDisposable

    init {
        compositeDisposable = CompositeDisposable()
    }

    internal fun loadPassword() {
        val fingerprintAuth: Observable<FingerprintDecryptionResult> = fingerprintInterface
            .restorePassword(userPreferences.password)
        compositeDisposable.add(fingerprintAuth.subscribe({ result ->
            val fingerprintLoginDialogView: FingerprintLoginDialogView? = viewState
            // A null result, or any result other than HELP and AUTHENTICATED, falls to the else
            // branch and shows the generic error.
            when (result?.result) {
                FingerprintResult.HELP -> {
                    val helpMessage = result.message
                    // A help event without a message changes nothing on screen.
                    if(helpMessage != null) fingerprintLoginDialogView?.showError(helpMessage)
                }
                FingerprintResult.AUTHENTICATED -> {
                    val encryptedPassword: String? = result.decrypted
                    val encryptionService: EncryptionUtils = encryptionUtils
                    // The value from the fingerprint decryption is passed through
                    // EncryptionUtils.decrypt once more before it reaches the view as the plain
                    // password.
                    val decryptedPassword = encryptionService.decrypt(encryptedPassword)
                    fingerprintLoginDialogView?.showAuthenticatedScreen(decryptedPassword!!)
                }
                else -> fingerprintLoginDialogView?.showError()
            }
        }) { throwable ->
            val fingerprintLoginDialogView = viewState
            // When the key is reported invalidated, fingerprint login is switched off and the
            // first-login flag is set again, and the view shows the fatal screen rather than the
            // retryable error.
            if (fingerprintInterface.isKeyInvalidated(throwable)) {
                userPreferences.setFirstLogin(true)
                userPreferences.setFingerprintEnabled(false)
                fingerprintLoginDialogView?.showFatalError()
            } else {
                fingerprintLoginDialogView?.showError()
            }
            Timber.e(throwable, "Error decrypting password")
        })
    }

    fun stopFingerprintReader() {
        compositeDisposable.clear()
    }

    fun handleSuccess() {
        viewState?.disablePositiveButton()
        // Waits TIME_DISMISS, 1000 ms, on the io scheduler, then calls dismissDialog on the main
        // thread, so the success icon set just before stays visible for about one second.
        val time = TIME_DISMISS.toLong()
        compositeDisposable.add(Completable.complete().delay(time, TimeUnit.MILLISECONDS, transformer.ioScheduler).observeOn(transformer.mainScheduler).subscribe { viewState?.dismissDialog() })
    }

    companion object {
        private const val TIME_DISMISS = 1000
    }
}
