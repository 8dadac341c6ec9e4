/*
 * Lists the calls a presenter can make on the fingerprint login dialog, beyond those from
 * BaseView; FingerprintLoginDialogView$$State records and replays them.
 */
package co.mimelix.yellorecruiter.login.fingerprintlogin

import co.mimelix.eriksen.CreateViewState
import co.mimelix.yellorecruiter.base.BaseView

@CreateViewState
interface FingerprintLoginDialogView : BaseView {
    fun showAuthenticatedScreen(password: String)

    fun showError()

    fun showError(message: String)

    fun disablePositiveButton()

    fun dismissDialog()

    fun showFatalError()
}
