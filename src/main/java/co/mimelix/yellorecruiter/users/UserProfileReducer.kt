/*
 * Reducer that returns the current state unchanged for every action, so actions never alter the
 * profile state.
 */
package co.mimelix.yellorecruiter.users

import co.mimelix.yellorecruiter.base.state.Reducer

class UserProfileReducer : Reducer<UserProfileState, UserProfileAction> {
    override fun reduce(currentState: UserProfileState, action: UserProfileAction): UserProfileState =
            currentState
}
