/*
 * View contract for the second SSO step: enabling Continue, loading and error dialogs, and moving
 * to step three.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.parttwo

import co.mimelix.yellorecruiter.base.BaseView

interface MultiSSOLoginPartTwoView : BaseView {

    fun enableContinueButton()

    fun showProgressDialog()

    fun dismissProgressDialog()

    fun showNoSSOEnabledForThisDomainError()

    fun showError()

    fun showNetworkError()

    fun startPart3()
}
