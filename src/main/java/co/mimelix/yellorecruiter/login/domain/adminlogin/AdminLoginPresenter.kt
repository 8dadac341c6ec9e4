/*
 * Runs the admin login screen: building the presenter wipes stored user auth tokens, turns on
 * admin-login mode and turns off the splash screen. `login` checks connectivity, stores an admin
 * session and starts the domain lookup for the username and client. `officialLogin` authenticates
 * through `authRepository`, and on success records analytics, starts a Pendo session and keeps or
 * drops the admin session according to remember-me. Failures are turned into specific view errors
 * in `onError`. `subscribeToLoginForm` links the form's field streams to the button state and the
 * remember-me preference, and `detachView` disposes all of it unless the instance is retained.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin

import co.mimelix.yellorecruiter.login.BaseLoginPresenter
import co.mimelix.yellorecruiter.login.LoginRepository
import co.mimelix.yellorecruiter.login.NoMatchingDomainException
import co.mimelix.yellorecruiter.login.login.LoginPresenter
import co.mimelix.yellorecruiter.tasks.AuthRepository
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.RxTransformer
import com.pridenor.rc2module.utils.FieldUtils
import com.pridenor.rc2module.utils.RetrofitUtils
import com.pridenor.rc2module.utils.login.Domain
import com.pridenor.rc2module.utils.login.DomainLoginUtils
import com.pridenor.rc2module.utils.preferences.UserPreferences
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import sdk.pendo.io.Pendo

class AdminLoginPresenter(
    private val userPreferences: UserPreferences,
    authRepository: AuthRepository,
    private val environment: EnvironmentRepository,
    private val transformer: RxTransformer,
    private val analytics: Analytics,
    private val loginRepository: LoginRepository
) : BaseLoginPresenter<AdminLoginView>(loginRepository, authRepository, transformer) {

    private var isRememberMeChecked: Boolean = false
    /**
     * Loaded from preferences when a new view state is created; it lets `rememberCheckChange` wipe
     * saved credentials only the first time the user unchecks a box that started checked, after
     * which it is reset to false.
     */
    private var isCheckedByDefault = false
    /**
     * Each `login` and `officialLogin` call adds one subscription here; all of them are disposed
     * in `detachView` only when the instance is not retained.
     */
    private val loginNetworkDisposables = ArrayList<Disposable>()
    private val adminLoginDisposable = CompositeDisposable()

    init {
        // Tokens are cleared before admin mode is set, so no earlier user's token survives into
        // the admin flow.
        loginRepository.clearUserAuthTokens()
        loginRepository.clearYodaUserAuthTokens()
        loginRepository.setInAdminLogin(true)
        userPreferences.setShowSplashScreen(false)
    }

    /**
     * Prefills the form with the saved admin URL, client name and email, and sets the checkbox
     * from the stored remember-me flag.
     */
    override fun onNewViewStateInstance() {
        isCheckedByDefault = userPreferences.rememberMe

        viewState?.restoreUserData(loginRepository.getAdminBaseUrl(), loginRepository.getAdminClientName(),
            loginRepository.getAdminEmailAddress(), isCheckedByDefault)
    }

    /**
     * Passed to `combineLatest`. It is true only when email and password pass
     * `LoginPresenter.validEmailAndPassword`, site and client name are not blank, and the site
     * passes `FieldUtils.checkUrlValidWithProtocol`.
     */
    private val toggleButtonEnabledFunction =
        Function4 {
                email: CharSequence,
                password: CharSequence,
                site: CharSequence,
                clientName: CharSequence ->
            LoginPresenter.validEmailAndPassword(email, password) && site.isNotBlank() && clientName.isNotBlank() &&
                    FieldUtils.checkUrlValidWithProtocol(site.toString())
        }

    /**
     * Passes true to `clearAdminSession`, where the remember-me path in `officialLogin` passes
     * false.
     */
    fun clearTempSession() {
        loginRepository.clearAdminSession(true)
        loginRepository.releaseTaskComponent()
    }

    fun login(siteUrl: String, clientName: String, username: String) {
        // When offline, this returns before any session is created or loading is shown.
        if (!environment.isConnectedToInternet()) {
            viewState?.showOfflineError()
            return
        }

        val lowercaseClientName = clientName.toLowerCase()
        // The match is case-insensitive, so a URL containing "S-Projo" also counts as staging; the
        // negated flag, false in that case, is what `createAdminSession` receives.
        val staging = siteUrl.contains("s-projo", true)

        DomainLoginUtils.recreateTaskComponent = true
        loginRepository.createAdminSession(siteUrl, lowercaseClientName, username, !staging)
        viewState?.showLoading()
        loginNetworkDisposables.add(makeDomainsCallAndCheckMatchingDomain(username, lowercaseClientName)) }

    /**
     * Shows the offline error as a side effect whenever it returns false.
     */
    fun handleNetworkConnectionAndReturnStatus(): Boolean {
        if (environment.isConnectedToInternet()) {
            return true
        } else {
            viewState?.showOfflineError()
            return false
        }
    }

    /**
     * Unlike `login`, this method does not check connectivity itself.
     */
    fun officialLogin(
        siteUrl: String,
        clientName: String,
        username: String,
        password: String,
        rememberMe: Boolean
    ) {
        val lowercaseClientName = clientName.toLowerCase()
        val staging = siteUrl.contains("s-projo", true)
        // Without a stored domain the Pendo account ID is built from an empty name.
        val ssoName = loginRepository.getDomain()?.displayName ?: ""
        // The comparison ignores case, so "Admin" and "admin" count as the same user; `!!` throws
        // if no username is stored.
        val matchingUsernames = username.toLowerCase() == userPreferences.username.get()!!.toLowerCase()

        viewState?.showLoading()

        // `loginUser` emits a Boolean. The side effects below run only for true, and `onLoginNext`
        // then shows success or a generic error.
        loginNetworkDisposables.add(authRepository.loginUser(siteUrl, lowercaseClientName, username, password, !staging)
            .compose(transformer.applyIoSchedulers())
            .doOnNext {
                if (it) {
                    analytics.setUserProperty("User Role", userPreferences.userRole)
                    analytics.setUserProperty("Client", lowercaseClientName)
                    val deviceType = if (environment.deviceInfo.isPhone) "Phone" else "Tablet"
                    analytics.setUserProperty("Device Type", deviceType)

                    val userId = userPreferences.myUserId.toString()
                    // A Pendo session starts only when the user ID string is not empty.
                    if (userId.isNotEmpty()) {
                        Pendo.startSession(
                            Analytics.getPendoVisitorID(lowercaseClientName, userId),
                            Analytics.getPendoAccountID(ssoName),
                            HashMap(),
                            HashMap()
                        )
                    }

                    // With remember-me on, the admin session is saved again with the same values
                    // used in `login`; otherwise it is cleared.
                    if (rememberMe) {
                        loginRepository.createAdminSession(siteUrl, lowercaseClientName, username, !staging)
                    } else {
                        loginRepository.clearAdminSession(false)
                    }

                    // The URL is saved whether or not remember-me is set.
                    loginRepository.saveNewAdminUrl(siteUrl)

                    // Deltas are cleared only when a different user from the stored one logs in.
                    if (!matchingUsernames) {
                        viewState?.clearDeltas()
                    }
                }
            }.subscribe(this::onLoginNext, this::onError))
    }

    /**
     * `NoMatchingDomainException` maps to invalid credentials. Otherwise the code from
     * `RetrofitUtils` decides: -2 and 400 show bad request, -1 shows offline, and 401 reads the
     * body's error type. For example, "invalid_credentials" with "Client not recognized" shows the
     * client-name error. Loading is hidden after every branch.
     */
    override fun onError(e: Throwable) {
        when(e) {
            is NoMatchingDomainException -> viewState?.showInvalidCredentialsError()
            else -> {
                when (RetrofitUtils.getErrorCode(e)) {
                    -2 -> viewState?.showBadRequestError()
                    -1 -> viewState?.showOfflineError()
                    400 -> viewState?.showBadRequestError()
                    401 -> {
                        val responseBody = RetrofitUtils.getResponseBody(e)
                        val errorCode = RetrofitUtils.getErrorType(responseBody)
                        val description = RetrofitUtils.getErrorDescription(responseBody)
                        when (errorCode) {
                            "locked_out" -> viewState?.showLockedError()
                            "invalid_credentials" -> {
                                when(description) {
                                    "Client not recognized" -> viewState?.showInvalidClientNameError()
                                    else -> viewState?.showInvalidCredentialsError()
                                }
                            }
                            else -> viewState?.showInvalidCredentialsError()
                        }
                    }
                    else -> viewState?.showGenericError()
                }
            }
        }
        viewState?.hideLoading()
    }

    internal fun onLoginNext(authSuccess: Boolean) {
        if (authSuccess) {
            viewState?.showSuccess()
        } else {
            viewState?.showGenericError()
        }
    }

    /**
     * `combineLatest` emits nothing until all four sources have emitted once, then emits on every
     * change of any of them.
     */
    private fun getLoginButtonToggleObservable(
        emailObservable: Observable<CharSequence>,
        passwordObservable: Observable<CharSequence>,
        ssoDomainObservable: Observable<CharSequence>,
        clientNameObservable: Observable<CharSequence>
    ): Observable<Boolean> =
        Observable.combineLatest(
            emailObservable, passwordObservable,
            ssoDomainObservable,
            clientNameObservable,
            toggleButtonEnabledFunction
        )

    private fun rememberCheckChange(rememberMe: Boolean) {
        userPreferences.setRememberMe(rememberMe)

        // The stored username and password are blanked and fingerprint login is disabled, so
        // biometrics are no longer offered for the removed user.
        if (!rememberMe && isCheckedByDefault) {
            // If remember unchecked, and was checked at some point and it exists then don't require biometrics delete user data and update button
            userPreferences.setUsername("")
            userPreferences.setPassword("")
            userPreferences.setFingerprintEnabled(false)
            viewState?.clearUsername()
            isCheckedByDefault = false
        }
    }

    /**
     * The site stream goes into the third slot, which `toggleButtonEnabledFunction` checks as the
     * URL.
     */
    fun subscribeToLoginForm(
        emailObservable: Observable<CharSequence>,
        passwordObservable: Observable<CharSequence>,
        checkboxObservable: Observable<Boolean>,
        siteObservable: Observable<CharSequence>,
        clientNameObservable: Observable<CharSequence>
    ) {
        adminLoginDisposable.add(getLoginButtonToggleObservable(
            emailObservable,
            passwordObservable,
            siteObservable,
            clientNameObservable
        )
            .subscribe { enabled -> viewState?.changeLoginButton(enabled) })

        // `doOnNext` sits before `skip(1)`, so the first checkbox value is recorded but does not
        // call `rememberCheckChange`. Restoring the initial state therefore never wipes saved
        // credentials.
        adminLoginDisposable.add(checkboxObservable.doOnNext { rememberMe -> isRememberMeChecked = rememberMe }
            .skip(1).subscribe { rememberMe -> rememberCheckChange(rememberMe) })
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        if (!retainInstance) {
            // `clear` disposes the form subscriptions and keeps the composite usable if the view
            // attaches again.
            adminLoginDisposable.clear()
            for (disposable in loginNetworkDisposables) {
                disposable.dispose()
            }
        }
    }

    /**
     * Domains with mobile SSO go to the SSO login with the flag true; all others go to the normal
     * login with the email prefilled.
     */
    fun showLogin(emailAddress: String, domain: Domain) {
        if (domain.hasMobileSSO()) viewState?.showSSOLogin(domain, true)
        else {
            viewState?.showLogin(emailAddress, domain)
        }
    }
}
