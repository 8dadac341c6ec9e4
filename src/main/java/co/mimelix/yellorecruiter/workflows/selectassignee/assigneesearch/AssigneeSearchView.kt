/*
 * Declares the calls that drive an assignee search screen on top of SearchView: filling, clearing
 * and selecting assignees, which action button to show, dialogs, offline errors and loading.
 * `AssigneeSearchView$$State` implements each call by recording it as a command before forwarding
 * it.
 */
package co.mimelix.yellorecruiter.workflows.selectassignee.assigneesearch

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.SearchView
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import com.pridenor.rc2module.models.RC2User

@CreateViewState
interface AssigneeSearchView : SearchView {

    /**
     * Marked with SkipStrategy, like the dialogs and offline errors below. The calls left
     * unannotated here get AddToEndStrategy in the state class.
     */
    @StateStrategyType(SkipStrategy::class)
    fun startEmailActivity(manager: WorkflowManager)

    fun addAssignees(assignees: List<RC2User>)

    fun clearAssignees()

    fun showContinue()

    fun showSubmit()

    fun setSelected(selected: RC2User)

    @StateStrategyType(SkipStrategy::class)
    fun showErrorDialog(type: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showSuccessDialog(name: String)

    @StateStrategyType(SkipStrategy::class)
    fun showNoResults(show: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showOfflineSubmitError()

    @StateStrategyType(SkipStrategy::class)
    fun showOfflineSearchError()

    @StateStrategyType(SkipStrategy::class)
    fun showOfflineEmailError()

    fun showLoading()
}
