/*
 * Inputs to the candidate details state; each action's fields carry values for the
 * UserDetailsState properties of the same name.
 */
package co.mimelix.yellorecruiter.users.details

import co.mimelix.yellorecruiter.base.state.Action
import com.pridenor.rc2module.models.RC2FieldAnswer

/**
 * Actions fed to UserDetailsReducer; each one sets only the state fields it owns.
 */
sealed class UserDetailsAction : Action {
    data class SettingMenuVisibility(val menuVisible: Boolean) : UserDetailsAction()
    data class ShowingLoading(val userFullName: String) : UserDetailsAction()
    object EnabledCustomTabs : UserDetailsAction()
    data class ShowingStaticFields(
        val userFullName: String,
        val hasEmail: Boolean,
        val userEmail: String,
        val hasPhone: Boolean,
        val userPhone: String
    ) : UserDetailsAction()
    /**
     * Answers keyed by field id; the activity draws each list in the map's iteration order.
     */
    data class ShowingCustomAnswers(val customAnswers: Map<Int, List<RC2FieldAnswer>>) : UserDetailsAction()
    object ShowingContent : UserDetailsAction()
}
