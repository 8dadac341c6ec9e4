package co.mimelix.yellorecruiter.login.domain.domainlist

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.login.domain.BaseDomainView
import com.pridenor.rc2module.utils.login.Domain

/**
 * A view contract for showing a list of available domains.
 */
@CreateViewState
interface DomainListView : BaseDomainView {

    /**
     * Show the list of [domains] the user may choose from.
     */
    fun showList(domains: Array<Domain>)

    /**
     * Provide the passed [email] address to the parent so that the view can be moved back to the
     * domain login.
     */
    fun backToDomainLogin(email: String)

    /**
     * Reveal and activate the button that allows a user to continue to the next page.
     */
    fun showContinueButton()

    /**
     * Mark the passed [domain] as selected.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSelectedDomain(domain: Domain)
}
