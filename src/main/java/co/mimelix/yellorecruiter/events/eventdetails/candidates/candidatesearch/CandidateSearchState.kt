/*
 * Holds the immutable view state of the candidate search screen. The reducer produces new
 * instances of it by copying.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch

import co.mimelix.yellorecruiter.base.state.State

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

data class CandidateSearchState(
    override val isInvalidated: Boolean = true,
    val closeButtonVisible: Boolean = false,
    val contentVisible: Boolean = false,
    val errorVisible: Boolean = false,
    val noResultsVisible: Boolean = false,
    val noResultsOfflineVisible: Boolean= false,
    val results: List<RC2User> = emptyList(),
    val selectedUser: RC2User? = null,
    val event: RC2Event
) : State
