/*
 * Drives a dialog that saves the login password for fingerprint sign-in. When a new view state is
 * created, the presenter passes the injected password through encryptionUtils.encrypt and then
 * fingerprintInterface.savePassword, and maps each fingerprint result to view-state calls and
 * preference writes. Every subscription lives in one CompositeDisposable, so stopFingerprintReader
 * also cancels a pending dismiss started by handleSuccess.
 */
package co.mimelix.yellorecruiter.login.fingerprintsave

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.login.Password
import co.mimelix.yellorecruiter.utils.FingerprintInterface
import co.mimelix.yellorecruiter.utils.RxTransformer

import com.zenrotia.rxfingerprint.data.FingerprintResult
import com.pridenor.rc2module.utils.EncryptionUtils
import com.pridenor.rc2module.utils.preferences.UserPreferences

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class FingerprintSaveDialogPresenter(
    @Password private val password: String,
    private val fingerprintInterface: FingerprintInterface,
    private val userPreferences: UserPreferences,
    private val encryptionUtils: EncryptionUtils,
    private val transformer: RxTransformer
) : EriksenBasePresenter<FingerprintSaveDialogView>() {

    /**
     * Holds both the fingerprint subscription and the delayed dismiss; clear() disposes them but
     * keeps the container usable for later add calls.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onNewViewStateInstance() {
        super.onNewViewStateInstance()

        subscribeToPasswordFingerprintEncryption(password)
    }

    private fun subscribeToPasswordFingerprintEncryption(password: String) {
        compositeDisposable.add(encryptionUtils.encrypt(password)
            .flatMap { fingerprintInterface.savePassword(it) }
            .subscribe({ result ->
                when (result.result) {
                    // A HELP result with a null message shows nothing; any result other than HELP
                    // or AUTHENTICATED, and any stream error, shows the generic error.
                    FingerprintResult.HELP -> result.message?.let { viewState?.showError(it) }
                    FingerprintResult.AUTHENTICATED -> {
                        userPreferences.setFingerprintEnabled(true)
                        // set password to the userPreferences.
                        // This result has the encrypted password
                        userPreferences.password = result.encrypted
                        viewState?.showAuthenticatedScreen()
                    }
                    FingerprintResult.FAILED -> viewState?.showError()
                    else -> viewState?.showError()
                }
            }, { viewState?.showError() })
        )
    }

    fun stopFingerprintReader() {
        compositeDisposable.clear()
    }

    fun handleSuccess() {
        viewState?.disablePositiveButton()
        // With TIME_DISMISS of 2000, the dialog closes two seconds after the button is disabled;
        // the wait runs on the io scheduler and the dismiss is switched to the main scheduler.
        compositeDisposable.add(Completable.complete()
            .delay(TIME_DISMISS.toLong(), TimeUnit.MILLISECONDS, transformer.ioScheduler)
            .observeOn(transformer.mainScheduler)
            .subscribe { viewState?.dismissDialog() })
    }

    companion object {
        private const val TIME_DISMISS = 2000
    }
}
