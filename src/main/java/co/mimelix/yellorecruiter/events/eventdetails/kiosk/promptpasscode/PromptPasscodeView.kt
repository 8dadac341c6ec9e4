/*
 * Declares the callbacks the presenter drives through its view state: the verification outcome,
 * the loading dialog and the inactivity timeout.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.promptpasscode

import co.mimelix.eriksen.CreateViewState
import co.mimelix.yellorecruiter.base.BaseView

@CreateViewState
interface PromptPasscodeView :BaseView{

    fun onSuccess()

    fun onError(error: PromptPasscodeError)

    fun showPromptPasscodeLoading()

    fun dismissPromptPasscodeLoading()

    fun timeOut()
}
