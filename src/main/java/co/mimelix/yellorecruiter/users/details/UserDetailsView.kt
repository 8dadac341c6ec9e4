/*
 * Calls the details presenter makes on its screen; state drawing comes from ReduxView, and these
 * add navigation, web pages and error dialogs.
 */
package co.mimelix.yellorecruiter.users.details

import co.mimelix.yellorecruiter.base.ReduxView
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

/**
 * The candidate details screen: drawn from UserDetailsState, plus one-off navigation and errors.
 */
interface UserDetailsView : ReduxView<UserDetailsState> {
    fun showWebPage(url: String)
    fun showWebPageOffline()
    fun showContactBottomSheet(user: RC2User, event: RC2Event?)
    fun showOfflineError()
    fun showError()
    fun showErrorDialogNeedCollectForm()
    fun goToEdit(user: RC2User, eventId: Int)
    fun showUpdateDetailsSuccess(firstName: String)
    fun exit(user: RC2User)
}
