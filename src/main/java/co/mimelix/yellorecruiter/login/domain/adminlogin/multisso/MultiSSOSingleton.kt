package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso

import com.pridenor.rc2module.utils.login.Domain

/**
 * Singleton object for given the state of the selects.
 */
object MultiSSOSingleton {

    /**
     * List of Domains you got in the First Part of the Multi-Sso
     */
    var listOfDomains: List<Domain>? = null

    /**
     * Domain you selected in the Second Part of the Multi-Sso
     */

    var domainSelected: Domain? = null

    /**
     * True: Primary SSO enabled, False: Secondary SSO enabled
     */
    var isPrimarySSOSelected: Boolean = true

    /**
     * Resets every step of the flow; isPrimarySSOSelected goes back to true rather than null
     * because it is non-nullable and true is its starting value.
     */
    fun clear() {
        listOfDomains = null
        domainSelected = null
        isPrimarySSOSelected = true
    }

    /**
     * Drops only the second-step choice, keeping the looked-up domain list so the selection screen
     * can be shown again.
     */
    fun clearPartTwo() {
        domainSelected = null
    }

    fun clearPartThree() {
        isPrimarySSOSelected = true
    }
}
