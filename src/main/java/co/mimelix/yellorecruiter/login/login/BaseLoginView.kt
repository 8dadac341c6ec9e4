/*
 * Declares the callbacks a login presenter drives on its screen: filling or clearing the email,
 * showing a password or SSO login for a Domain, the error variants, the login button state,
 * loading, success, and the FedRamp disclaimer hand-off that comes before startOfficialLogin.
 */
package co.mimelix.yellorecruiter.login.login

import co.mimelix.eriksen.strategy.RunOnceStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView

import com.pridenor.rc2module.utils.login.Domain

interface BaseLoginView : BaseView {

    @StateStrategyType(RunOnceStrategy::class)
    fun setEmail(email: String)

    fun showLogin(email: String?, domain: Domain)

    fun showSSOLogin(domain: Domain, fedRampRequired: Boolean)

    /**
     * details defaults to null, so callers such as LoginActivity.showGenericError can pass only a
     * message.
     */
    fun showError(errorMessage: String, details: String? = null)

    fun showInvalidClientNameError()

    fun showInvalidCredentialsError()

    fun showLockedError()

    fun showOfflineError()

    fun showGenericError()

    fun showBadRequestError()

    fun changeLoginButton(enabled: Boolean)

    fun clearUsername()

    @StateStrategyType(RunOnceStrategy::class)
    fun clearDeltas()

    @StateStrategyType(SkipStrategy::class)
    fun showSuccess()

    fun showLoading()

    fun hideLoading()

    /**
     * In LoginActivity this opens the acknowledgement screen, and an OK result there leads to the
     * same officialLogin call that startOfficialLogin makes directly.
     */
    fun showFedRampDisclaimerFlow()

    fun startOfficialLogin()
}
