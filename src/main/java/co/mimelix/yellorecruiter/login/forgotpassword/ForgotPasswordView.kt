/*
 * Declares the calls a forgot-password screen accepts: filling in the username and showing
 * loading, error, success and offline states.
 */
package co.mimelix.yellorecruiter.login.forgotpassword

import co.mimelix.eriksen.CreateViewState
import co.mimelix.yellorecruiter.base.BaseView

@CreateViewState
interface ForgotPasswordView: BaseView {

    fun setUsername(username: String)

    fun showLoading()
    fun showError()
    fun showSuccess()

    fun showOfflineError()
}
