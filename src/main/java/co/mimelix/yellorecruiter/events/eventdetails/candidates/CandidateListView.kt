/*
 * Declares what a candidate list screen can be told to do: show loading and pages of users, sort
 * and filter controls, selection, offline and sync status, sync results, and moves to profile,
 * search, batch action and unsynced-candidate screens. Methods annotated with SkipStrategy get
 * commands built with SkipStrategy in CandidateListView$$State, and the unannotated ones get
 * AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.utils.UserSortType

@CreateViewState
interface CandidateListView : BaseView {
    fun showLoading(pullToRefresh: Boolean)
    fun showUsers(data: List<RC2User>, pageNumber: Int)
    @StateStrategyType(SkipStrategy::class) fun showUserProfile(user: RC2User, event: RC2Event?)
    @StateStrategyType(SkipStrategy::class) fun showSortMenu(sortType: UserSortType)
    @StateStrategyType(SkipStrategy::class) fun setSortType(type: UserSortType)
    @StateStrategyType(SkipStrategy::class) fun dismissPopupWindow()
    @StateStrategyType(SkipStrategy::class) fun startSearchActivity(event: RC2Event)
    @StateStrategyType(SkipStrategy::class) fun showBatchActionScreen(event: RC2Event, candidate: RC2User?, userSortType: UserSortType)

    fun hideOffline()
    fun showOffline()
    fun showSync()
    fun hideSync()
    @StateStrategyType(SkipStrategy::class) fun startUnsyncedCandidates(event: RC2Event)

    @StateStrategyType(SkipStrategy::class) fun setSelected(user: RC2User?)
    @StateStrategyType(SkipStrategy::class) fun deselectUser()
    @StateStrategyType(SkipStrategy::class) fun syncingCandidateData()
    fun finishedSyncingCandidateData()

    @StateStrategyType(SkipStrategy::class) fun candidateSyncingSuccessful()
    /**
     * Both sync failure methods take a count and a string for the candidates left unsynced, and
     * the state class passes both on unchanged.
     */
    @StateStrategyType(SkipStrategy::class) fun syncFailedLostConnection(candidatesNotSyncedCount: Int, candidatesNotSynced: String)
    @StateStrategyType(SkipStrategy::class) fun syncFailedApiError(candidatesNotSyncedCount: Int, candidatesNotSynced: String)

    @StateStrategyType(SkipStrategy::class) fun showFilter(event: RC2Event)
    fun toggleFilterVisibility(isVisible: Boolean)
    fun updateSelectedFilterCount(selectedFiltersCount: Int)
    @StateStrategyType(SkipStrategy::class) fun showOfflineRefreshError()
}
