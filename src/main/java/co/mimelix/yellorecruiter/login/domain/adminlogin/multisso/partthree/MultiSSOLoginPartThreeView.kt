/*
 * View contract for the third SSO step: the presenter can only enable Continue.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partthree

import co.mimelix.yellorecruiter.base.BaseView

interface MultiSSOLoginPartThreeView : BaseView {

    fun enableContinueButton()
}
