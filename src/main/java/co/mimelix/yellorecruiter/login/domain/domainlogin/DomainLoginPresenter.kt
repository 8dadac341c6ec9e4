/*
 * Drives a login screen where the user enters an email address and the app looks up which domains
 * that address belongs to. Each keystroke updates the stored address and turns the login button on
 * or off. lookupDomains fetches a client token and then the domains for the address. If exactly
 * one domain comes back, it is replaced by its client configuration. The result goes to onNext,
 * and failures go to onError, which pick the next screen for the view. One CompositeDisposable
 * holds every subscription and is cleared on resubscribe and on detach.
 */
package co.mimelix.yellorecruiter.login.domain.domainlogin

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.login.Email
import co.mimelix.yellorecruiter.tasks.AuthRepository
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.utils.RxTransformer

import com.pridenor.rc2module.utils.FieldUtils
import com.pridenor.rc2module.utils.RetrofitUtils
import com.pridenor.rc2module.utils.login.Domain
import com.pridenor.rc2module.utils.preferences.UserPreferences

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import retrofit2.HttpException

import timber.log.Timber

open class DomainLoginPresenter(
    @Email emailAddress: String?,
    private val userPreferences: UserPreferences,
    internal val authRepository: AuthRepository,
    private val environment: EnvironmentRepository,
    private val transformer: RxTransformer,
): EriksenBasePresenter<DomainLoginView>() {

    var emailAddress: String? = emailAddress

    /**
     * Counts logo taps toward the hidden admin prompt; reaching eight taps or calling resetCount
     * sets it back to zero.
     */
    private var tapCount = 0

    private var yelloOnDemandFlow = false

    private val disposable = CompositeDisposable()

    private fun isValidEmail(email: CharSequence?): Boolean {
        // Null or blank input fails before FieldUtils is consulted, so typing only spaces disables
        // the button without running the validator.
        return email != null && !email.isBlank() && FieldUtils.isValidEmail(email.toString())
    }

    fun subscribeToLoginForm(emailObservable: Observable<CharSequence>) {
        // Clearing first disposes the previous form subscription and any pending domain lookup, so
        // only the newest observable drives the button.
        disposable.clear()

        val enableButton = emailObservable
            .doOnNext { newValue: CharSequence -> this.emailAddress = newValue.toString() }
            .map { newValue: CharSequence? -> isValidEmail(newValue) }
        disposable.add(enableButton.subscribe { enable: Boolean ->
            viewState?.changeLoginButton(enable)
        })

        // Prefills the field in lowercase when the presenter was created with an address.
        if (!emailAddress.isNullOrBlank()) {
            viewState?.setEmailAddress(emailAddress?.lowercase())
        }
    }

    fun clearOldSessionData() {
        environment.clearDomain()
        userPreferences.setUsername("")
        userPreferences.password = ""
        userPreferences.setRememberMe(false)
        userPreferences.setFingerprintEnabled(false)
    }

    fun logoClicked() {
        // Because of the pre-increment, the eighth tap opens the prompt and restarts the count, so
        // the sixteenth tap opens it again.
        if (++tapCount == 8) {
            tapCount = 0
            viewState?.showAdminLoginPrompt()
        }
    }

    fun resetCount() {
        tapCount = 0
    }

    fun lookupDomains() {
        val email = emailAddress?.lowercase()

        // Connectivity is checked before the address, so an offline user sees the network error
        // even when the address is invalid.
        if (!environment.isConnectedToInternet()) {
            viewState?.showNetworkError()
            return
        }

        if (email != null && isValidEmail(email)) {
            val lowerEmail: String = email.lowercase()
            // Just show Lower text
            if (email != lowerEmail) {
                viewState?.setEmailAddress(lowerEmail)
            }

            viewState?.showLoading()

            // A blank token throws in requireAccessToken, which stops the chain before getDomains
            // and ends in onError.
            val request: Single<List<Domain>> =
                authRepository.getClientToken(null).map { accessToken: String ->
                    requireAccessToken(
                        accessToken
                    )
                }.flatMap { accessToken: String ->
                    authRepository.getDomains(
                        accessToken, email
                    ).flatMap { domains: List<Domain> -> handleDomains(authRepository, domains) }
                }
                    .compose(transformer.applySingleIoSchedulers())

            val callback =
                request.subscribe({ domainList: List<Domain> -> this.onNext(domainList) }) { e: Throwable ->
                    this.onError(
                        e
                    )
                }
            disposable.add(callback)
        } else {
            viewState?.showInvalidEmailError()
        }
    }

    /**
     * Clearing after the superclass detaches disposes in-flight lookups, so their callbacks no
     * longer reach the detached view.
     */
    override fun detachView(s: Boolean) {
        super.detachView(s)
        disposable.clear()
    }

    fun onError(e: Throwable) {
       Timber.i(e)
        // An HttpException whose code RetrofitUtils reports as -1 counts as a network failure;
        // every other error takes the flow-dependent path below.
        if (e is HttpException && RetrofitUtils.getErrorCode(e) == -1) {
            viewState?.showNetworkError()
        } else {
            if (yelloOnDemandFlow) {
                viewState?.navigateUnknownUserToTryYello()
            } else {
                viewState?.showError()
            }
        }
    }

    fun onNext(domainList: List<Domain>) {
        // Zero domains means the address is unknown, one goes straight to login, and two or more
        // are shown for the user to choose.
        if (domainList.isEmpty()) {
            if (yelloOnDemandFlow) {
                viewState?.navigateUnknownUserToTryYello()
            } else {
                viewState?.showError()
            }
        } else if (domainList.size == 1) {
            val domain = domainList[0]
            showLogin(emailAddress, domain)
        } else {
            viewState?.showDomainList(emailAddress, domainList)
        }
    }

    fun showLogin(email: String?, domain: Domain) {
        // Domains with mobile SSO go to the SSO screen instead of the email-based login.
        if (domain.hasMobileSSO()) {
            viewState?.showSSOLogin(domain, true)
        } else {
            viewState?.showLogin(email, domain)
        }
    }

    companion object {
        fun requireAccessToken(accessToken: String): String {
            if (accessToken.isBlank()) {
                throw RuntimeException("No Access Token")
            }
            return accessToken
        }

        fun handleDomains(
            authRepository: AuthRepository,
            domains: List<Domain>
        ): Single<List<Domain>> {
            val result: Single<List<Domain>>
            // Only a single-domain result is swapped for its configured Domain; empty or
            // multi-domain lists pass through unchanged.
            if (domains.size == 1) {
                val domain: Domain = domains[0]
                result = downloadDomains(authRepository, domain)
            } else {
                result = Single.just(domains)
            }
            return result
        }

        fun downloadDomains(
            authRepository: AuthRepository,
            domain: Domain
        ): Single<List<Domain>> {
            // Wraps the configured Domain in a one-element list so handleDomains returns the same
            // type in both branches.
            return downloadOneDomainsExtraInformation(authRepository, domain).map {
                listOf(it)
            }
        }

        fun downloadOneDomainsExtraInformation(
            authRepository: AuthRepository,
            domain: Domain
        ): Single<Domain> {
            return authRepository.getClientConfigurationForClientToken(domain)
        }
    }

}
