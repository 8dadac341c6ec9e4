package co.mimelix.yellorecruiter.login.domain.domainlist

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.login.Email
import co.mimelix.yellorecruiter.tasks.AuthRepository
import co.mimelix.yellorecruiter.utils.RxTransformer
import com.pridenor.rc2module.utils.RetrofitUtils
import com.pridenor.rc2module.utils.login.Domain
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import java.util.Locale

/**
 * A presenter class for showing the list of available domains.
 *
 * @property email The email that was used to lookup the domains.
 * @property domains The list of [Domain]s a user can choose from.
 * @property authRepository A [AuthRepository] for DI.
 * @property transformer A [RxTransformer] for DI.
 */
class DomainListPresenter(
    @Email private val email: String,
    val domains: Array<Domain>,
    private val authRepository: AuthRepository,
    private val transformer: RxTransformer
) : EriksenBasePresenter<DomainListView>() {

    private var domain: Domain? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onNewViewStateInstance() {
        // Zero or one domain needs no ordering.
        if (domains.size > 1) {
            // sortBy reorders the `domains` array in place, so the public property reflects the
            // sorted order afterwards. Lowercasing with Locale.US keeps the order the same
            // whatever the device locale; entries with a null displayName sort first.
            domains.sortBy { it.displayName?.toLowerCase(Locale.US) }
        }
        viewState?.showList(domains)
    }

    override fun onRestoredViewState() {
        // Only a selection the user has already made is re-sent; with none, the list shows
        // unselected.
        domain?.let {
            viewState?.showSelectedDomain(it)
        }
    }

    fun onBackPressed() {
        viewState?.backToDomainLogin(email)
    }

    /**
     * Mark the passed domain [domain] as selected.
     */
    fun domainSelected(domain: Domain) {
        this.domain = domain
        viewState?.showContinueButton()
    }

    /**
     * Pass the domain to the view to be shown the login page for that domain.
     */
    fun showLoginPage() {
        // Throws IllegalArgumentException if no domain has been selected, so this must only run
        // after domainSelected has shown the continue button.
        val domain = requireNotNull(domain)

        val fetch = authRepository.getClientConfigurationForClientToken(domain)
            .compose(transformer.applySingleIoSchedulers())
            .subscribe(this::handleFetchedDomain, this::onDomainFetchError)

        // The subscription is kept here so the pending fetch can be disposed together with any
        // others.
        compositeDisposable.add(fetch)
    }

    /**
     * Successfully fetching the [Domain] allows use to change the view state and show the user a
     * login page for that domain.
     */
    private fun handleFetchedDomain(domain: Domain) {
        // Check if we have SSO to handle and change the views accordingly.
        if (domain.hasMobileSSO()) {
            // The true flag marks this as a first login through SSO.
            viewState?.showSSOLogin(domain, true)
        } else {
            viewState?.showLogin(email, domain)
        }
    }

    /**
     * Only a 401 HTTP error reaches the view. Any other failure leaves the screen unchanged, with
     * no message shown.
     */
    private fun onDomainFetchError(e: Throwable) {
        // An unauthorized response ends the session.
        if (e is HttpException && RetrofitUtils.getErrorCode(e) == 401) {
            viewState?.logout(true)
        }
    }
}
