/*
 * Declares what a caller can ask the event details screen to do: show loading and progress,
 * offline and error notices, tabs and content, candidate and user screens, agenda and schedule
 * items, kiosk options and a right side panel. The StateStrategyType annotations choose the
 * strategy for each call. EventDetailsView$$State builds each command with the strategy class
 * named here, and with AddToEndStrategy for each method that has no annotation.
 */
package co.mimelix.yellorecruiter.events.eventdetails

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.RunOnceStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView
import co.mimelix.yellorecruiter.models.MessageState
import co.mimelix.yellorecruiter.utils.SnackbarOption

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2Interview
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.models.ScheduleItem

/**
 * EventDetailsView$$State in this package implements this interface, so any method added here also
 * needs a matching override there before the code compiles.
 */
@CreateViewState
interface EventDetailsView : BaseView {
    fun showLoading()
    /**
     * Both counts go unchanged into UpdateProgressCommand, which is built with AddToEndStrategy
     * because this method has no annotation.
     */
    fun updateProgress(completed: Int, total: Int)
    fun showKioskModeButton(shouldShowKioskMenu: Boolean)
    @StateStrategyType(SkipStrategy::class)
    fun showKioskThemeDownloadError()
    @StateStrategyType(SkipStrategy::class)
    fun showErrorNotFound()
    @StateStrategyType(SkipStrategy::class)
    fun showErrorNetwork()
    /**
     * This is the only method here tagged RunOnceStrategy. Its showSnackbar flag is stored in
     * ShowOfflineCommand, while hideOffline below has no annotation.
     */
    @StateStrategyType(RunOnceStrategy::class)
    fun showOffline(showSnackbar: Boolean)
    @StateStrategyType(SkipStrategy::class)
    fun showSnackbar(snackbarOptions: SnackbarOption)
    fun hideOffline()
    fun showCompletion(
        event: RC2Event?,
        shouldHideAttendeesTab: Boolean,
        shouldHideScheduleTab: Boolean,
        shouldHideDocumentsTab: Boolean,
        shouldHideMetricsTab: Boolean
    )
    @StateStrategyType(SkipStrategy::class)
    fun showAddCandidateScreen(event: RC2Event)
    fun hideAddCandidate()
    /**
     * The event may be null but the user may not. goToUserProfile follows the same rule, with the
     * user passed first.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSelectedUser(event: RC2Event?, user: RC2User, showAnimation: Boolean)
    @StateStrategyType(SkipStrategy::class)
    fun showErrorDialogNeedCollectFormKioskMode()
    @StateStrategyType(SkipStrategy::class)
    fun showErrorDialogNeedCollectForm()
    @StateStrategyType(SkipStrategy::class)
    fun goToUserProfile(newUser: RC2User, event: RC2Event?)
    @StateStrategyType(SkipStrategy::class)
    fun showAddCandidateLoading()
    @StateStrategyType(SkipStrategy::class)
    fun showErrorNetworkAddCandidates()
    @StateStrategyType(SkipStrategy::class)
    fun showAgendaItem(event: RC2Event?, selectedAgendaItem: ScheduleItem)
    @StateStrategyType(SkipStrategy::class)
    fun showEventScheduleItem(event: RC2Event?, selectedEventSchedule: ScheduleItem?)
    /**
     * exit has no annotation, so ExitCommand is built with AddToEndStrategy like showLoading, not
     * SkipStrategy like the error dialogs.
     */
    fun exit()
    @StateStrategyType(SkipStrategy::class)
    fun showUserPermissionError()
    @StateStrategyType(SkipStrategy::class)
    fun showTabs(showAnimation: Boolean)
    @StateStrategyType(SkipStrategy::class)
    fun showContent()
    @StateStrategyType(SkipStrategy::class)
    fun showExitConfirmation(messageState: MessageState)
    /**
     * panelContent is a plain Int passed through unchanged, and both event and interviewSlot may
     * be null.
     */
    @StateStrategyType(SkipStrategy::class)
    fun toggleRightSidePanel(opened: Boolean, panelContent: Int, event: RC2Event?, interviewSlot: RC2Interview?)
}
