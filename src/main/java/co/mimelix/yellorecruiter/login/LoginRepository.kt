/*
 * Wraps static calls on DomainLoginUtils, RC2Module and RetrofitUtils in open instance methods, so
 * callers reach the admin session, the stored domain, configurations and token cleanup through an
 * object that subclasses can override. The class holds no state of its own; each method forwards
 * its arguments and returns the static call's result unchanged.
 */
package co.mimelix.yellorecruiter.login

import com.pridenor.rc2module.RC2Module
import com.pridenor.rc2module.utils.RetrofitUtils
import com.pridenor.rc2module.utils.login.Domain
import com.pridenor.rc2module.utils.login.DomainLoginUtils

/**
 * Uses DomainLoginUtils to perform some static manipulation
 */
open class LoginRepository {

    open fun clearAdminSession(keepNextAdminPage: Boolean) {
        DomainLoginUtils.clearAdminSession(keepNextAdminPage)
    }

    open fun getAdminBaseUrl(): String = DomainLoginUtils.getAdminBaseUrl()

    open fun getAdminEmailAddress(): String = DomainLoginUtils.getAdminEmailAddress()

    open fun getAdminClientName(): String = DomainLoginUtils.getAdminClientName()

    open fun setInAdminLogin(inAdminLogin: Boolean) {
        DomainLoginUtils.setInAdminLogin(inAdminLogin)
    }

    open fun createAdminSession(siteUrl: String, clientNameLowercase: String, username: String,
                                hasMoreSSO: Boolean) {
        DomainLoginUtils.createAdminSession(siteUrl, clientNameLowercase, username, hasMoreSSO)
    }

    open fun saveNewAdminUrl(url: String) {
        DomainLoginUtils.saveNewAdminUrl(url)
    }

    open fun inAdminLogin() = DomainLoginUtils.inAdminLogin()

    open fun hasDomain(): Boolean = DomainLoginUtils.hasDomain()

    /**
     * Nullable result, passed through exactly as DomainLoginUtils gives it.
     */
    open fun getDomain(): Domain? = DomainLoginUtils.getDomain()

    /**
     * BaseLoginPresenter calls this once a matching domain has been downloaded, before it routes
     * the view.
     */
    open fun storeDomain(domain: Domain) {
        DomainLoginUtils.storeDomain(domain)
    }

    open fun releaseTaskComponent() {
        RC2Module.releaseTaskComponent()
    }

    /** Gets the configuration with the given name from RC2Module
     * @param configurationName The name of the configuration to retrieve
     * @param <T> The type of the configuration
     * @return The requested configuration
     */
    open fun <T> getConfiguration(configurationName: String): T {
        return RC2Module.getConfiguration(configurationName)
    }

    /**
     * Cleanup
     */
    open fun clearUserAuthTokens() {
        RetrofitUtils.clearUserAuthTokens()
    }

    /**
     * Cleanup
     */
    open fun clearYodaUserAuthTokens() {
        RetrofitUtils.clearYodaUserAuthTokens()
    }
}
