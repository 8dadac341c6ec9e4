/*
 * Root type for actions accepted by the user profile reducer.
 */
package co.mimelix.yellorecruiter.users

import co.mimelix.yellorecruiter.base.state.Action

sealed class UserProfileAction : Action
