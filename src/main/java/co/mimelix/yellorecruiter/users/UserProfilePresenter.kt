/*
 * Presenter for the profile screen. It seeds a reducer-backed state holder with the user, optional
 * event and scheduling flag, and it shows the snackbar option it was given whenever a new
 * view-state instance starts.
 */
package co.mimelix.yellorecruiter.users

import co.mimelix.yellorecruiter.base.ReduxPresenter
import co.mimelix.yellorecruiter.base.state.rx.RxStateReducer
import co.mimelix.yellorecruiter.utils.SnackbarOption
import com.pridenor.rc2module.models.PermissionContract
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

/**
 * The default reducer starts from a state built from these constructor values, using
 * UserProfileReducer.
 */
open class UserProfilePresenter(private val user: RC2User, private val event: RC2Event?, private val snackbarOption: SnackbarOption?, showScheduling : Boolean,
                                stateReducer: RxStateReducer<UserProfileState, UserProfileAction> = RxStateReducer(UserProfileState(showScheduling = showScheduling, user = user, event = event), UserProfileReducer()))
    : ReduxPresenter<UserProfileView, Void, UserProfileState, UserProfileAction>(stateReducer) {

    /**
     * Contact details count as visible only if the stored preferences grant email permission on
     * candidate profiles.
     */
    fun isContactVisible(): Boolean = userPreferences.hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.EMAIL)

    override fun onNewViewStateInstance() {
        super.onNewViewStateInstance()
        runSnackbar(snackbarOption)
    }

    fun runSnackbar(option: SnackbarOption?) {
        // A null option does nothing. The view call is skipped while no view is attached.
        if (null != option) {
            view?.runSnackbar(option)
        }
    }
}
