/*
 * Declares the login routes a domain screen can take. It can show login with an optional email, or
 * SSO login with a first-login flag.
 */
package co.mimelix.yellorecruiter.login.domain

import co.mimelix.eriksen.CreateViewState
import co.mimelix.yellorecruiter.base.BaseView

import com.pridenor.rc2module.utils.login.Domain

@CreateViewState
interface BaseDomainView: BaseView {

    fun showLogin(email: String?, domain: Domain)

    fun showSSOLogin(domain: Domain, firstLogin: Boolean)
}
