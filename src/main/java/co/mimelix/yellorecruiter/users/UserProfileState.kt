package co.mimelix.yellorecruiter.users

import co.mimelix.yellorecruiter.base.state.State
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

/**
 * All the values needed to draw the screen.
 */
data class UserProfileState(override val isInvalidated: Boolean = true,
                            val user: RC2User,
                            val event: RC2Event?,
                            val showScheduling: Boolean) : State
