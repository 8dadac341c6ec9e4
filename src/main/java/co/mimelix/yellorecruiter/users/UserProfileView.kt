/*
 * Declares the profile screen's contract: it renders UserProfileState and can show a snackbar.
 */
package co.mimelix.yellorecruiter.users

import co.mimelix.yellorecruiter.base.ReduxView
import co.mimelix.yellorecruiter.utils.SnackbarOption

interface UserProfileView : ReduxView<UserProfileState> {

    fun runSnackbar(snackbarOption: SnackbarOption)
}
