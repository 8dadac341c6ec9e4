/*
 * Runs the first step of a multi-domain SSO admin login. It checks connectivity, fetches an admin
 * client token, looks up the domains for the entered email and sends the outcome to the view. A
 * usable domain list is stored in MultiSSOSingleton before the view is told to show the second
 * screen. It also combines the site and email input streams to toggle the submit button. Both
 * subscriptions go into one CompositeDisposable.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partone

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.login.LoginRepository
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.MultiSSOSingleton
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginPresenter
import co.mimelix.yellorecruiter.login.login.LoginPresenter
import co.mimelix.yellorecruiter.tasks.AuthRepository
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.RxTransformer
import com.pridenor.rc2module.utils.FieldUtils
import com.pridenor.rc2module.utils.RetrofitUtils
import com.pridenor.rc2module.utils.login.Domain
import com.pridenor.rc2module.utils.preferences.UserPreferences
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import retrofit2.HttpException
import timber.log.Timber

class MultiSSOPart1Presenter(
    private val userPreferences: UserPreferences,
    val authRepository: AuthRepository,
    private val environment: EnvironmentRepository,
    private val transformer: RxTransformer,
    private val analytics: Analytics,
    private val loginRepository: LoginRepository
) : EriksenBasePresenter<MultiSSOLoginPartOneView>() {

    /**
     * Gathers the lookup and form-validation subscriptions so they can be disposed together.
     */
    private val adminLoginDisposable = CompositeDisposable()

    fun lookupDomains(
        apiURL: String,
        email: String
    ) {
        // Returns early when offline, so no token request is made and no loading state is shown.
        if (!environment.isConnectedToInternet()) {
            viewState?.showNetworkError()
            return
        }

        viewState?.showLoading()

        // The token response is reduced to its access token, which then authorizes the domain
        // query for the email; handleDomains post-processes that result before it reaches
        // ssoOnNext or ssoOnError.
        val pipeline = authRepository
            .getAdminClientToken(apiURL, null)
            .map {
                DomainLoginPresenter.requireAccessToken(it)
            }
            .flatMap { accessToken ->
                authRepository.getDomains(accessToken, email)
                    .flatMap { DomainLoginPresenter.handleDomains(authRepository, it) }
            }.compose(transformer.applySingleIoSchedulers())

        adminLoginDisposable.add(
            pipeline.subscribe(
                { ssoOnNext(it) }, { ssoOnError(it) }
            )
        )
    }

    internal fun ssoOnError(e: Throwable) {
        Timber.i(e)
        // An HttpException for which RetrofitUtils reports code -1 is shown as a network problem;
        // any other failure, HTTP or not, shows the generic error.
        if (e is HttpException && RetrofitUtils.getErrorCode(e) == -1) {
            viewState?.showNetworkError()
        } else {
            viewState?.showError()
        }
    }

    fun ssoOnNext(domainList: List<Domain>) {
        // An empty list shows the generic error; for example, one domain with mobile SSO, or two
        // domains of any kind, go on to part two.
        if (domainList.isEmpty()) {
            viewState?.showError()
        } else {
            // A single domain without mobile SSO cannot be used for this login
            if (domainList.size == 1 && !domainList[0].hasMobileSSO()) {
                viewState?.showNoSSOEnabledDomainError()
            } else {
                // Stored before the view switches, so the list is in place when part two is shown.
                MultiSSOSingleton.listOfDomains = domainList
                viewState?.showPartTwoMultiSSOScreen()
            }
        }
    }

    fun subscribeToLoginForm(
        siteObservable: Observable<CharSequence>,
        emailObservable: Observable<CharSequence>
    ) {
        adminLoginDisposable.add(
            getSubmitButtonToggleObservable(
                siteObservable,
                emailObservable
            ).subscribe { viewState?.changeSubmitButtonState(it) }
        )
    }

    /**
     * Requires a valid email plus a non-blank site that FieldUtils accepts as a URL with protocol.
     */
    private val toggleButtonEnabledFunction =
        BiFunction<CharSequence, CharSequence, Boolean> { sitename, email ->
            LoginPresenter.validEmail(email) &&
                    (sitename.isNotBlank() &&
                            FieldUtils.checkUrlValidWithProtocol(sitename.toString()))
        }

    private fun getSubmitButtonToggleObservable(
        siteObservable: Observable<CharSequence>,
        emailObservable: Observable<CharSequence>
    ): Observable<Boolean> {
        // combineLatest emits nothing until both fields have emitted once, then re-evaluates
        // whenever either changes.
        return Observable.combineLatest(
            siteObservable,
            emailObservable,
            toggleButtonEnabledFunction
        )
    }
}
