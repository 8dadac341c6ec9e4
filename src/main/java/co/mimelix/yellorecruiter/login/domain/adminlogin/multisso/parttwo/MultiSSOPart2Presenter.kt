/*
 * Runs the second step of the multi-SSO admin login. domainSelected stores the chosen domain in
 * the shared MultiSSOSingleton. checkIfDomainHasSSOEnabled later reads it back and downloads the
 * domain list through DomainLoginPresenter.downloadDomains on IO schedulers. ssoOnNext and
 * ssoOnError turn the result into either the part-three screen or an error on the view, so a
 * domain must be selected before the check can do anything.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.parttwo

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.login.LoginRepository
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.MultiSSOSingleton
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginPresenter
import co.mimelix.yellorecruiter.tasks.AuthRepository
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.RxTransformer
import com.pridenor.rc2module.utils.RetrofitUtils
import com.pridenor.rc2module.utils.login.Domain
import com.pridenor.rc2module.utils.preferences.UserPreferences
import retrofit2.HttpException
import timber.log.Timber

class MultiSSOPart2Presenter(
    private val userPreferences: UserPreferences,
    private val authRepository: AuthRepository,
    private val environment: EnvironmentRepository,
    private val transformer: RxTransformer,
    private val analytics: Analytics,
    private val loginRepository: LoginRepository
) : EriksenBasePresenter<MultiSSOLoginPartTwoView>() {

    fun domainSelected(domain: Domain) {
        // The choice lives in MultiSSOSingleton rather than in this presenter, and that singleton
        // field is the only input checkIfDomainHasSSOEnabled reads.
        MultiSSOSingleton.domainSelected = domain
        viewState?.enableContinueButton()
    }

    fun checkIfDomainHasSSOEnabled() {
        // With no domain stored, nothing happens: no progress dialog, no request and no view
        // change.
        MultiSSOSingleton.domainSelected?.let { domain ->
            viewState?.showProgressDialog()
            DomainLoginPresenter.downloadDomains(authRepository, domain)
                .compose(transformer.applySingleIoSchedulers())
                .subscribe(::ssoOnNext, ::ssoOnError)
        }
    }

    private fun ssoOnNext(list: List<Domain>) {
        // Both handlers dismiss the dialog first, so it closes whichever way the request ends.
        viewState?.dismissProgressDialog()
        when {
            list.isEmpty() -> viewState?.showError() // no domains
            else -> {
                // Only entries whose hasMobileSSO() is true count: for example, three domains with
                // one SSO-enabled lead to part three, while two without SSO show the no-SSO error.
                list.filter { it.hasMobileSSO() }.let { domains ->
                    when {
                        domains.isEmpty() -> {
                            viewState?.showNoSSOEnabledForThisDomainError()
                        }
                        else -> {
                            viewState?.startPart3()
                        }
                    }
                }

            }
        }
    }

    private fun ssoOnError(e: Throwable) {
        viewState?.dismissProgressDialog()
        Timber.i(e)
        when {
            // Only an HttpException whose code from RetrofitUtils.getErrorCode is -1 is shown as a
            // network error; every other throwable or code falls through to the generic error.
            e is HttpException
                && RetrofitUtils.getErrorCode(e) == -1 -> {
                viewState?.showNetworkError()
            }
            else -> {
                viewState?.showError()
            }
        }
    }

}
