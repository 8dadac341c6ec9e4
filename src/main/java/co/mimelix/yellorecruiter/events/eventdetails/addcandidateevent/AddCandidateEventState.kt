/*
 * Immutable state of the add-candidate flow: the current step, target event, the user or candidate
 * found, the entered email and lookup code, and the loading and multi-add flags.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent

import co.mimelix.yellorecruiter.base.state.State

import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.RC2User

/**
 * eventId defaults to -1 and isInvalidated to true, so a freshly built state starts invalidated.
 */
data class AddCandidateEventState(
        val step: AddCandidateEventStep = AddCandidateEventStep.STEP_ONE_EMAIL,
        val eventId: Int = -1,
        val existingProfileUser: RC2User? = null,
        val candidate: Candidate? = null,
        val emailAddress: String = "",
        val lookupCode: String = "",
        val loadingVisible: Boolean = false,
        val addMultipleCandidatesChecked: Boolean = false,
        override val isInvalidated: Boolean = true
) : State
