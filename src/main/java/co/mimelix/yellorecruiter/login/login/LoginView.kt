/*
 * Declares what the login screen must be able to do on top of BaseLoginView: pick a domain, start
 * admin or domain login, show forgot-password or exit, show the fingerprint dialogs and restore
 * saved user data. The strategy annotations set how LoginView$$State records each call for views
 * that attach later.
 */
package co.mimelix.yellorecruiter.login.login

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.RunOnceStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType

import com.pridenor.rc2module.utils.login.Domain

@CreateViewState
interface LoginView : BaseLoginView {
    @StateStrategyType(RunOnceStrategy::class)
    fun startAdminLogin()

    /**
     * No strategy annotation here; LoginView$$State records this call with AddToEndStrategy, as it
     * does for showExit and showFingerprintDisableDialog.
     */
    fun domainSet(domain: Domain)

    @StateStrategyType(SkipStrategy::class)
    fun showForgotPassword(email: String, domain: Domain?)

    fun showExit(domainDisplayName: String)

    @StateStrategyType(RunOnceStrategy::class)
    fun startDomainLogin()

    @StateStrategyType(SkipStrategy::class)
    fun showFingerprintSaveDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showFingerprintLoginDialog()

    fun showFingerprintDisableDialog()

    @StateStrategyType(RunOnceStrategy::class)
    fun restoreUserData(username: String, isChecked: Boolean)
}
