/*
 * Screen actions the first Multi-SSO step's presenter can call: button state, loading, errors and
 * moving on.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partone

import co.mimelix.yellorecruiter.base.BaseView

interface MultiSSOLoginPartOneView : BaseView {
    fun changeSubmitButtonState(shouldEnable: Boolean)
    fun showError()
    fun showNetworkError()
    fun showLoading()
    fun showNoSSOEnabledDomainError()
    fun showPartTwoMultiSSOScreen()
}
