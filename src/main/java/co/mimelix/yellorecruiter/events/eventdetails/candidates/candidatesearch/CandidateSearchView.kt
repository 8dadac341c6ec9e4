/*
 * Declares the contract for an event's candidate search screen: listing matching users, a content
 * state, online and offline empty states, the close button, and selecting or clearing a user with
 * its event.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

@CreateViewState
interface CandidateSearchView : BaseView {

    /**
     * Like setSelectable, this carries SkipStrategy; the generated state tags only these two
     * commands that way, and every other command uses AddToEndStrategy.
     */
    @StateStrategyType(SkipStrategy::class)
    fun restoreQuery(query: String)

    fun toggleCloseButton(isVisible: Boolean)
    fun showCandidates(candidates: List<RC2User>)
    fun showContent()
    fun showNoResults()
    fun showNoResultsOffline()

    fun selectUser(selectedUser: RC2User, event: RC2Event)
    fun deselectUser()

    @StateStrategyType(SkipStrategy::class)
    fun setSelectable(isSelectable: Boolean)
}
