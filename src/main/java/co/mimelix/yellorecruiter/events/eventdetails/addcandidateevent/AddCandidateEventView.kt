/*
 * Screen contract for adding a candidate: it renders AddCandidateEventState through ReduxView and
 * exposes navigation, dialog and snackbar callbacks, some of which carry the RC2User and RC2Event
 * involved.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent

import co.mimelix.yellorecruiter.base.ReduxView

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

interface AddCandidateEventView : ReduxView<AddCandidateEventState> {
    fun exit()
    fun showCollectFormSelectionDialog()
    fun showAddCandidateError()
    fun showCandidateSavedOfflineDialog()
    fun goToUserProfile(rc2User: RC2User, rc2Event: RC2Event)
    fun setSnackbarOption(rc2User: RC2User)
}
