/*
 * Declares the dialog calls the fingerprint-save presenter makes; BaseView adds logout and
 * keyboard calls.
 */
package co.mimelix.yellorecruiter.login.fingerprintsave

import co.mimelix.eriksen.CreateViewState
import co.mimelix.yellorecruiter.base.BaseView

@CreateViewState
interface FingerprintSaveDialogView : BaseView {

    fun disablePositiveButton()

    fun showAuthenticatedScreen()

    fun showError(message: String)

    fun showError()

    fun dismissDialog()
}
