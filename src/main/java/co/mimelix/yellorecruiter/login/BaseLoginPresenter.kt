/*
 * Drives the domain-lookup step of login for presenters whose view extends BaseLoginView. It
 * fetches a client token, loads the domains tied to an email, picks the one whose name matches
 * case-insensitively and downloads its extra information, all in one Single chain moved onto IO
 * schedulers by the injected transformer. A found domain is stored through LoginRepository, and
 * the view is then sent either to the FedRAMP disclaimer flow or to the official login.
 */
package co.mimelix.yellorecruiter.login

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.login.domain.domainlogin.DomainLoginPresenter
import co.mimelix.yellorecruiter.login.login.BaseLoginView
import co.mimelix.yellorecruiter.tasks.AuthRepository
import co.mimelix.yellorecruiter.utils.RxTransformer

import com.pridenor.rc2module.utils.login.Domain

import io.reactivex.disposables.Disposable

abstract class BaseLoginPresenter<V : BaseLoginView>(private val loginRepository: LoginRepository,
                                                     val authRepository: AuthRepository,
                                                     private val transformer: RxTransformer) : EriksenBasePresenter<V>() {

    /**
     * Receives every failure of the chain: token, domain list, download and
     * NoMatchingDomainException.
     */
    abstract fun onError(throwable: Throwable)

    /**
     * Chains the calls to the tasks: gets a token, loads the domains for [email] and downloads
     * the extra information of the domain whose name matches [domainToSearchFor].
     */
    fun makeDomainsCallAndCheckMatchingDomain(email: String, domainToSearchFor: String): Disposable {
        val clientTokenSingle = authRepository.getClientToken(null)
                .map { DomainLoginPresenter.requireAccessToken(it) }

        val getMatchingDomainFromDomains = clientTokenSingle.flatMap { accessToken ->
            authRepository.getDomains(accessToken, email)
                    .flatMap { domains ->
                        if (domains.isEmpty()) {
                            throw NoMatchingDomainException()
                        }

                        var requestedDomain: Domain? = null
                        // Does not stop at the first hit, so when several names match the last one
                        // wins; with "Acme" then "ACME" in the list, searching "acme" picks
                        // "ACME".
                        domains.forEach {
                            if (it.domainName.equals(domainToSearchFor, ignoreCase = true)) {
                                requestedDomain = it
                            }
                        }
                        if (requestedDomain == null) {
                            throw NoMatchingDomainException()
                        }

                        DomainLoginPresenter.downloadOneDomainsExtraInformation(authRepository, requestedDomain!!)
                    }
        }
                .compose(transformer.applySingleIoSchedulers())

        return getMatchingDomainFromDomains.subscribe({ domain ->
            onNextDomain(domain)
        }, this::onError)
    }

    private fun onNextDomain(domain: Domain) {
        viewState?.hideLoading()
        loginRepository.storeDomain(domain)

        // Both checks must hold; a domain with govt settings but no disclaimer goes straight to
        // the official login.
        if (domain.hasGovtSettings() && domain.hasFedRAMPDisclaimer()) {
            // Show the FedRAMP disclaimer flow
            viewState?.showFedRampDisclaimerFlow()
        } else {
            viewState?.startOfficialLogin()
        }
    }

}
