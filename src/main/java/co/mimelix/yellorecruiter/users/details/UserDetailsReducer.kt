/*
 * Turns each details action into a copy of the current state with only that action's fields
 * changed. The when is the return expression, so it must cover every action.
 */
package co.mimelix.yellorecruiter.users.details

import co.mimelix.yellorecruiter.base.state.Reducer
import co.mimelix.yellorecruiter.users.details.UserDetailsAction.EnabledCustomTabs
import co.mimelix.yellorecruiter.users.details.UserDetailsAction.SettingMenuVisibility
import co.mimelix.yellorecruiter.users.details.UserDetailsAction.ShowingContent
import co.mimelix.yellorecruiter.users.details.UserDetailsAction.ShowingCustomAnswers
import co.mimelix.yellorecruiter.users.details.UserDetailsAction.ShowingLoading
import co.mimelix.yellorecruiter.users.details.UserDetailsAction.ShowingStaticFields

class UserDetailsReducer : Reducer<UserDetailsState, UserDetailsAction> {
    /**
     * For the presenter's usual sequence ShowingLoading, ShowingStaticFields,
     * ShowingCustomAnswers, ShowingContent, the state goes from loading=true and
     * contentLoaded=false to loading=false, showingContent=true and contentLoaded=true. Only
     * ShowingContent sets showingContent, and menuVisible and customTabsEnabled keep their values
     * through the other actions.
     */
    override fun reduce(currentState: UserDetailsState, action: UserDetailsAction) =
            when(action) {
                is SettingMenuVisibility -> currentState.copy(menuVisible = action.menuVisible)
                is ShowingLoading -> currentState.copy(
                        loading = true,
                        userFullName = action.userFullName,
                        contentLoaded = false
                )
                is EnabledCustomTabs -> currentState.copy(customTabsEnabled = true)
                is ShowingStaticFields -> currentState.copy(
                    showingContent = false,
                    userFullName = action.userFullName,
                    hasEmail = action.hasEmail,
                    userEmail = action.userEmail,
                    hasPhone = action.hasPhone,
                    userPhone = action.userPhone
                )
                is ShowingCustomAnswers -> currentState.copy(showingContent = false, customAnswers = action.customAnswers)
                is ShowingContent -> currentState.copy(showingContent = true, loading = false, contentLoaded = true)
            }
}
