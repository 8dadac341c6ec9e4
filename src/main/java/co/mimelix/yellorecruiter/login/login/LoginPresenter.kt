/*
 * Runs a login screen. On construction it clears stored auth tokens. When a view state is created,
 * it routes to admin, domain-picker or SSO login depending on which domain is known, offers
 * fingerprint login, and refills the email and remember-me fields. While the form is shown, it
 * enables the login button from the field contents and sends credentials through the auth
 * repository, saving the username, remember-me choice and domain on success. Form subscriptions
 * and login calls share loginDisposable, which detachView clears, and isLoggingIn blocks back
 * navigation while a request is running.
 */
@file:JvmName("LoginPresenterKt")

package co.mimelix.yellorecruiter.login.login

import co.mimelix.yellorecruiter.login.BaseLoginPresenter
import co.mimelix.yellorecruiter.login.Email
import co.mimelix.yellorecruiter.login.LoginRepository
import co.mimelix.yellorecruiter.login.NoMatchingDomainException
import co.mimelix.yellorecruiter.tasks.AuthRepository
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.FingerprintInterface
import co.mimelix.yellorecruiter.utils.RxTransformer
import com.pridenor.rc2module.utils.FieldUtils
import com.pridenor.rc2module.utils.RetrofitUtils
import com.pridenor.rc2module.utils.login.Domain
import com.pridenor.rc2module.utils.preferences.UserPreferences
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import sdk.pendo.io.Pendo
import timber.log.Timber
import java.net.HttpURLConnection
import java.util.Locale

private const val USER_FULL_NAME_PENDO = "user_full_name"

/**
 * Presenter for the login.
 * Contains all user input information and restores back previous state of screen
 * when the user navigates away from the screen.
 */
open class LoginPresenter(
        @Email
        private val emailAddress: String,
        private var domain: Domain?,
        var userPreferences: UserPreferences,
        authRepository: AuthRepository,
        private var fingerprintInterface: FingerprintInterface,
        private var environment: EnvironmentRepository,
        private var transformer: RxTransformer,
        private var analytics: Analytics,
        var loginRepository: LoginRepository)
    : BaseLoginPresenter<LoginView>(loginRepository, authRepository, transformer) {

    /**
     * Holds form subscriptions and login calls; detachView uses clear rather than dispose, so new
     * subscriptions can be added after the view reattaches.
     */
    private var loginDisposable = CompositeDisposable()
    /**
     * Set true when officialLogin starts and reset by onCompleted, onError or
     * setIsLoggingInToFalse; onBackPressed does nothing while it is true.
     */
    private var isLoggingIn = false
    /**
     * Mirrors the latest checkbox value, including its first emission, and onNext reads it to
     * decide whether to offer saving a fingerprint.
     */
    private var isRememberMeChecked = false
    /**
     * True when restoreForm found remember-me stored, so rememberCheckChange wipes saved
     * credentials only on the first uncheck after that.
     */
    private var rememberMeCheckedByDefault = false

    init {
        // Clearing both token sets on every construction keeps an earlier session's tokens out of
        // this login.
        loginRepository.clearUserAuthTokens()
        loginRepository.clearYodaUserAuthTokens()
    }

    override fun onNewViewStateInstance() {
        checkForDomainLogin()

        // Fingerprint login is offered only when the hardware exists and the user enabled it on an
        // earlier login.
        if (fingerprintInterface.hasFingerprint() && userPreferences.fingerprintEnabled.get()) {
            viewState?.showFingerprintLoginDialog()
        }

        restoreForm()
    }

    override fun detachView(retained: Boolean) {
        super.detachView(retained)
        loginDisposable.clear()
    }

    fun checkForDomainLogin() {
        when {
            loginRepository.inAdminLogin() -> {
                viewState?.startAdminLogin()
            }
            !loginRepository.hasDomain() && domain == null -> {
                startDomainLogin()
            }
            // This branch is reached only when a constructor domain exists or the repository
            // reports one; the non-null assertion throws if getDomain still returns null.
            getDomain()!!.hasMobileSSO() -> {
                viewState?.showSSOLogin(getDomain()!!, false)
            }
            else -> {
                viewState?.domainSet(getDomain()!!)
            }
        }
    }

    fun startDomainLogin() {
        // The splash flag is raised before leaving for domain login; onNext lowers it after a
        // successful login.
        userPreferences.setShowSplashScreen(true)
        viewState?.startDomainLogin()
    }

    fun login(email: String) {
        if (handleInternetConnectionAndReturnStatus()) {
            // The email is lowercased with the root locale and the domain name with the default
            // locale; the returned disposable joins loginDisposable so detachView cancels it.
            loginDisposable.add(makeDomainsCallAndCheckMatchingDomain(email.toLowerCase(Locale.ROOT),
                getDomain()!!.domainName.toLowerCase(Locale.getDefault())))
        }
    }

    fun officialLogin(email: String, password: String, remember: Boolean) {
        if (handleInternetConnectionAndReturnStatus()) {
            viewState?.showLoading()

            isLoggingIn = true
            // This must run before the request so it compares against the username saved by an
            // earlier login, which doOnNext may overwrite.
            val hasLoggedInBefore = getExistingUserInfo(email.toLowerCase(Locale.ROOT))
            val lowerEmail = getLowerEmail(email.toLowerCase(Locale.ROOT))


            // The doOnNext side effects finish before onNext runs, so the domain and preferences
            // are already saved when analytics and navigation happen.
            val disposable = authRepository
                    .loginUser(getDomain()!!.apiUrl, getDomain()!!.domainName, lowerEmail, password,
                        loginRepository.getConfiguration("production"))
                    .compose(transformer.applyIoSchedulers())
                    .doOnNext { success ->
                        if (success) {
                            // Deltas are cleared only when this email differs from the saved
                            // username.
                            if (!hasLoggedInBefore) viewState?.clearDeltas()

                            if (remember) {
                                userPreferences.setUsername(lowerEmail)
                            }

                            // The remember-me flag is written either way, but the username only
                            // when remember is true, so unticking here leaves an older username
                            // stored.
                            userPreferences.setRememberMe(remember)
                            loginRepository.storeDomain(getDomain()!!)
                        }
                    }
                    .subscribe(::onNext, ::onError, ::onCompleted)

            loginDisposable.add(disposable)
        }
    }

    /**
     * Handles the Internet connection and returns the status.
     * @return boolean value indicating whether device is connected to internet or not.
     */
    private fun handleInternetConnectionAndReturnStatus(): Boolean {
        // When offline, it shows the error and calls onCompleted to reset isLoggingIn and hide
        // loading, then returns false so the caller skips the request.
        var isConnectedToInternet = true
        if (!environment.isConnectedToInternet()) {
            viewState?.showOfflineError()
            isConnectedToInternet = false
            onCompleted()
        }
        return isConnectedToInternet
    }

    /**
     * Checks if the user has logged in with this username before.
     * Sets the first login user preference to true if this user has never logged in before.
     *
     * @param email String - The email address used for this login attempt.
     * @return boolean - true if user found in SharedPreferences; false otherwise
     */
    private fun getExistingUserInfo(email: String): Boolean {
        val hasLoggedInBefore = (email.toLowerCase() == userPreferences.username.get().toLowerCase())
        if (!hasLoggedInBefore) {
            userPreferences.setFirstLogin(true)
        }

        return hasLoggedInBefore
    }

    /**
     * Checks for lowercase email address.
     * Converts the provided email address to lowercase.
     *
     * @param email String - provided email address
     * @return String - email address
     */
    private fun getLowerEmail(email: String): String {
        val lowerEmail = email.toLowerCase(Locale.ROOT)
        if (email != lowerEmail) {
            viewState?.setEmail(lowerEmail)
        }

        return lowerEmail
    }

    /**
     * Serves as the stream's completion handler and as cleanup after the offline check.
     */
    private fun onCompleted() {
        isLoggingIn = false
        viewState?.hideLoading()
    }

    /**
     * This is here to manually reset the flag for isLoggingIn after a Pendo dialog is loaded.
     */
    fun setIsLoggingInToFalse() {
        isLoggingIn = false
    }

    open fun onNext(success: Boolean) {
        if (success) {
            val domain = getDomain()!!.domainName.toLowerCase()
            val accountName = getDomain()!!.displayName
            val user = userPreferences.userRole
            // Analytics receive the lowercased domain name, the stored role and "Phone" or
            // "Tablet".
            val device = if (environment.deviceInfo.isPhone) "Phone" else "Tablet"

            analytics.setUserProperty("User Role", user)
            analytics.setUserProperty("Client", domain)
            analytics.setUserProperty("Device Type", device)
            // Only start a Pendo session when the user ID is set.
            val userId = userPreferences.myUserId.toString()
            // The user ID is converted to text, and a Pendo session starts only when that text is
            // not empty.
            if (userId.isNotEmpty()) {
                Pendo.startSession(
                    Analytics.getPendoVisitorID(domain, userId),
                    Analytics.getPendoAccountID(accountName),
                    HashMap(),
                    HashMap(),
                )
            }

            // If the user chose to remember them and is a first time logger-inner
            if (userPreferences.firstLogin.get() && fingerprintInterface.hasFingerprint() && isRememberMeChecked) {
                // The save dialog appears only on a first login on fingerprint hardware with
                // remember-me ticked; every other success shows the success view.
                viewState?.showFingerprintSaveDialog()
            } else {
                viewState?.showSuccess()
            }

            userPreferences.setShowSplashScreen(false)
            // The first-login flag is cleared after the dialog choice, so it affects only this
            // login.
            userPreferences.setFirstLogin(false)
        } else {
            viewState?.showGenericError()
        }
    }

    /**
     * Errors map as follows: code -1 shows the offline error, any code other than 401 shows the
     * generic error, a 401 with type "locked_out" shows the locked error, and any other 401 means
     * invalid credentials.
     */
    override fun onError(e: Throwable) {
        isLoggingIn = false
        Timber.e(e)

        if (e is NoMatchingDomainException) {
            viewState?.showGenericError()
        } else {
            val code = RetrofitUtils.getErrorCode(e)
            when {
                code == -1 -> viewState?.showOfflineError()
                code != HttpURLConnection.HTTP_UNAUTHORIZED -> viewState?.showGenericError()
                RetrofitUtils.getErrorType(e) == "locked_out" -> viewState?.showLockedError()
                else -> viewState?.showInvalidCredentialsError()
            }
        }

        viewState?.hideLoading()
    }

    fun subscribeToLoginForm(emailObservable: Observable<CharSequence>, passwordObservable: Observable<CharSequence>,
                             checkboxObservable: Observable<Boolean>) {
        // combineLatest emits only after both fields have produced a value, so the button state is
        // first set once both have emitted.
        loginDisposable.add(getLoginButtonToggleObservable(emailObservable, passwordObservable)
                .subscribe { viewState?.changeLoginButton(it) })

        // doOnNext sits before skip(1), so the initial checkbox value is recorded without
        // triggering rememberCheckChange.
        loginDisposable.add(checkboxObservable
                .doOnNext { isRememberMeChecked = it }
                .skip(1).subscribe { rememberCheckChange(it) })
    }

    private fun getLoginButtonToggleObservable(emailObservable: Observable<CharSequence>,
                                               passwordObservable: Observable<CharSequence>): Observable<Boolean> {
        return Observable.combineLatest(emailObservable, passwordObservable,
                BiFunction { email, password -> validEmailAndPassword(email, password) })
    }

    companion object {
        fun validEmailAndPassword(email: CharSequence, password: CharSequence): Boolean =
                validEmail(email) && password.isNotBlank()

        fun validEmail(email: CharSequence): Boolean = email.isNotBlank() && FieldUtils.isValidEmail(email.toString())
    }

    private fun restoreForm() {
        rememberMeCheckedByDefault = userPreferences.rememberMe
        // The prefilled email is the constructor email if it is not blank, otherwise the saved
        // username when remember-me was stored, otherwise empty.
        val email = when {
            emailAddress.isNotBlank() -> emailAddress
            rememberMeCheckedByDefault -> userPreferences.username.get()
            else -> ""
        }
        viewState?.restoreUserData(email, userPreferences.rememberMe)
    }

    fun rememberCheckChange(remember: Boolean) {
        userPreferences.setRememberMe(remember)
        // Stored username, password and fingerprint are wiped only on the first uncheck after a
        // stored remember-me; later unchecks only update the flag.
        if (!remember && rememberMeCheckedByDefault) {
            userPreferences.setUsername("")
            userPreferences.setPassword("")
            userPreferences.setFingerprintEnabled(false)
            viewState?.clearUsername()
            rememberMeCheckedByDefault = false
        }
    }

    fun disableFingerprint() {
        viewState?.showFingerprintDisableDialog()
        // The dialog is shown before the preference is turned off.
        userPreferences.setFingerprintEnabled(false)
    }

    fun onBackPressed() {
        if (isLoggingIn) return //Don't let user go while logging in

        // Falls back to an empty name when no domain is known.
        viewState?.showExit(getDomain()?.displayName ?: "")
    }

    internal fun getDomain(): Domain? {
        // A domain passed to the constructor takes precedence over the one stored in the
        // repository.
        return domain ?: loginRepository.getDomain()
    }

    fun startForgotPassword(email: String) {
        viewState?.showForgotPassword(email, getDomain())
    }

    fun showLogin(emailAddress: String, domain: Domain) {
        // SSO domains go to SSO login with the flag set to true, unlike the false passed from
        // checkForDomainLogin.
        if (domain.hasMobileSSO()) {
            viewState?.showSSOLogin(domain, true)
        } else {
            viewState?.showLogin(emailAddress, domain)
        }
    }
}
