/*
 * Drives the settings screen: it builds the header and permission-based navigation menu, mirrors
 * the saved email and fingerprint flag into the view, and handles logout, the support email and
 * navigation. Every subscription goes into one CompositeDisposable, which detachView clears, so
 * subscribeLayout has to run again after the view is reattached. Logout first counts offline users
 * to choose which confirmation to show. clearSession expires the tokens before clearing the
 * session, and the results come back through the LogoutUtilsInterface callbacks.
 */
package co.mimelix.yellorecruiter.settings

import android.content.Context

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.base.NavigationActivity
import co.mimelix.yellorecruiter.base.NavigationPresenter
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.tasks.UserRepository
import co.mimelix.yellorecruiter.utils.FingerprintInterface
import co.mimelix.yellorecruiter.utils.RxTransformer

import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.database.RC2UserDao
import com.pridenor.rc2module.models.PermissionContract
import com.pridenor.rc2module.utils.preferences.UserPreferences

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class SettingsPresenter(private val userPreferences: UserPreferences,
        private val daoManager: DaoManager, private val environmentRepository: EnvironmentRepository,
        private val fingerprintInterface: FingerprintInterface, private val transformer: RxTransformer,
        private val userRepository: UserRepository) :
        EriksenBasePresenter<SettingsView>(), NavigationPresenter<SettingsView>, LogoutUtilsInterface {

    companion object {
        const val TO_EMAIL = "support@company.example"
        const val SUBJECT = "Sample App Support Needed"
        /**
         * generateEmail fills the five placeholders in this order: device name, Android SDK
         * version, readable app version, user email and client name.
         */
        const val BODY_TEMPLATE = """ <br /><br /><br />
                    ---
                    <br />
                    Device Type: %s<br />
                    OS Version: Android %s<br />
                    App Version: %s<br />
                    User: %s<br />
                    Company Site: %s
                """
    }

    /**
     * Makes the offline-data warning appear only on the first logout attempt for this presenter
     * instance. Later attempts get the plain confirmation even if offline users remain.
     */
    private var showedDeleteAppDataLogoutMessage = false
    /**
     * clear() disposes the current subscriptions but leaves the container usable, so subscriptions
     * made after detachView are still tracked.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * These three overrides are the LogoutUtilsInterface callbacks. They only forward to the
     * private handlers below or to LogoutUtilsImpl.
     */
    override fun interfaceClearSessionDone(clearReferencesAndLogin: Boolean) {
        clearSessionDone(clearReferencesAndLogin)
    }

    override fun interfaceClearSessionError(error: Throwable) {
        clearSessionError(error)
    }

    override fun interfaceResetDbAndClearReferences() {
        LogoutUtilsImpl.resetDBAndClearReferences()
    }

    override fun onNewViewStateInstance() {
        super.onNewViewStateInstance()
        viewState?.apply {
            // The cast throws if the client_name configuration is missing or is not a String.
            setupHeader(userPreferences.getClientConfiguration("client_name") as String)
                        // HOME is always added. The event and evaluation items are added only when
                        // the user has VIEW permission for them.
                        addNavigationItem(NavigationActivity.NavigationMenuItem.HOME)
            if (userPreferences.hasUserPermission(PermissionContract.EVENTS.PROFILE, PermissionContract.TYPES.VIEW)) {
                addNavigationItem(NavigationActivity.NavigationMenuItem.EVENT)
            }
            if (userPreferences.hasUserPermission(PermissionContract.WORKFLOWS.TYPES_EVALUATIONS, PermissionContract.TYPES.VIEW)) {
                addNavigationItem(NavigationActivity.NavigationMenuItem.EVALUATIONS)
            }
            setAppVersion(environmentRepository.appInfo.readableAppVersion)
        }
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        compositeDisposable.clear()
    }

    fun subscribeLayout(checkboxObservable: Observable<Boolean>) {
        // This subscription keeps the email label in step with the preference for as long as the
        // view is attached.
        compositeDisposable.add(userPreferences.getMyUserEmail().asObservable().subscribe { viewState?.setEmail(it) })

        // When hasFingerprint is false, neither fingerprint stream is subscribed, so checkbox
        // changes are ignored.
        if (fingerprintInterface.hasFingerprint()) {
            // The checkbox's first emission is its initial state, not a user change
            compositeDisposable.addAll(userPreferences.getFingerprintEnabled().asObservable().subscribe { toggleFingerprintView(it) },
                    checkboxObservable.skip(1).subscribe { fingerprint -> toggleFingerprint(fingerprint) })
        } else {
            viewState?.hideFingerprint()
        }
    }

    fun toggleFingerprint(turnedOn: Boolean) {
        if (turnedOn) {
            // Turning the option on only opens the save dialog and does not write the preference
            // here. Turning it off writes false straight away.
            viewState?.showFingerprintSaveDialog()
        } else {
            userPreferences.setFingerprintEnabled(false)
        }
        toggleFingerprintView(turnedOn)
    }

    private fun toggleFingerprintView(turnedOn: Boolean) {
        viewState?.setFingerprintEnabled(turnedOn)
    }

    fun logout() {
        val userDao = daoManager.getDao("users") as RC2UserDao

        // The count runs on the schedulers from applySingleIoSchedulers. For example, with 3
        // offline users the first call shows the delete-data confirmation and sets the flag, and a
        // second call shows the plain confirmation. With 0 offline users every call shows the
        // plain one.
        compositeDisposable.add(userDao.countAllOfflineUsers()
                .compose(transformer.applySingleIoSchedulers())
                .subscribe { offlineUserCount ->
                    if (!showedDeleteAppDataLogoutMessage && offlineUserCount > 0) {
                        viewState?.showDeleteDataLogoutConfirmation()

                        showedDeleteAppDataLogoutMessage = true
                    } else {
                        viewState?.showLogoutConfirmation()
                    }
                })
    }

    fun deleteDataClicked() {
        viewState?.showDeleteDataConfirmation()
    }

    fun generateEmail() {
        val manufacturer = environmentRepository.deviceInfo.manufacturer
        val model = environmentRepository.deviceInfo.model
        // The check is case-sensitive. For example, manufacturer "maker" with model "maker X1"
        // gives "Maker X1", and with model "X1" it gives "Maker X1".
        val device = if (model.startsWith(manufacturer)) {
            model.capitalize()
        } else {
            "${manufacturer.capitalize()} $model"
        }

        // The client name is passed without a cast, so the format uses its string form.
        val body = String.format(BODY_TEMPLATE, device, environmentRepository.deviceInfo
                .sdkVersion, environmentRepository.appInfo.readableAppVersion,
                userPreferences.getMyUserEmail().get(),
                userPreferences.getClientConfiguration("client_name"))

        viewState?.sendEmail(TO_EMAIL, SUBJECT, body)
    }

    fun clearSession(logoutPath: String, context: Context) {
        // The loading dialog stays up until clearSessionError, or clearSessionDone called with
        // true, hides it.
        viewState?.showLoadingDialog()

        val disposable = userRepository.expireAccessAndRefreshTokens()
                .compose(transformer.applyCompletableIoSchedulers())
                .subscribe({
                    interfaceClearSession(logoutPath, context)
                }, {
                    clearSessionError(it)
                })
        compositeDisposable.add(disposable)
    }

    private fun clearSessionError(it: Throwable) {
        viewState?.hideLoadingDialog()
        Timber.e(it)
    }

    private fun clearSessionDone(clearReferencesAndLogin: Boolean) {
        // With false, this handler leaves the view unchanged.
        if (clearReferencesAndLogin) {
            viewState?.hideLoadingDialog()
            viewState?.logout(false)
        }
    }

    override fun goToEvents() {
        // Both navigation targets need a connection; when offline, the view shows a
        // target-specific error instead of navigating.
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showGoToEventsOfflineError()
        } else {
            viewState?.goToEvents()
        }
    }

    override fun goToEvals() {
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showGoToEvalsOfflineError()
        } else {
            viewState?.goToEvals()
        }
    }
}
