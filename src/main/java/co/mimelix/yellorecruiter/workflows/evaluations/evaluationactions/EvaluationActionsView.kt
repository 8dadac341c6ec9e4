/*
 * Declares the screen contract for evaluation actions: navigation calls that receive a
 * WorkflowManager, one-off dialogs and errors, on/off flags, and lists of actions.
 * EvaluationActionsView$$State implements this interface and wraps each call in a command tagged
 * with the strategy named here.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationactions

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView
import co.mimelix.yellorecruiter.workflows.WorkflowManager

import com.pridenor.rc2module.models.RC2Action

/**
 * The SkipStrategy annotations mark the navigation, dialog and error calls. The unannotated
 * methods below are recorded with AddToEndStrategy by EvaluationActionsView$$State.
 */
@CreateViewState
interface EvaluationActionsView : BaseView {
    @StateStrategyType(SkipStrategy::class)
    fun startSelectAssignee(workflowManager: WorkflowManager)

    @StateStrategyType(SkipStrategy::class)
    fun startWorkflowEmail(workflowManager: WorkflowManager)

    @StateStrategyType(SkipStrategy::class)
    fun startViewFormFeedback(workflowManager: WorkflowManager)

    @StateStrategyType(SkipStrategy::class)
    fun showCompleteActionDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showError()

    @StateStrategyType(SkipStrategy::class)
    fun showActionComplete(subjectName: String)

    /**
     * Each of these four takes one flag. The state class stores that flag in its command, so a
     * later apply() passes the view the same value.
     */
    fun showEmptyState(boolean: Boolean)
    fun showLoadingState(boolean: Boolean)
    fun showLoadedState(boolean: Boolean)
    fun show(boolean: Boolean)

    /**
     * The list is handed over by reference, and the state class keeps that same list object in its
     * command. A later apply() therefore gives the view whatever the list holds at that moment.
     */
    fun addAvailableActions(actions: MutableList<RC2Action>)
    fun addUnavailableActions(actions: MutableList<RC2Action>)
    fun setActionsBackgroundColor(color: Int)

    @StateStrategyType(SkipStrategy::class)
    fun startCompleteAction(workflowManager: WorkflowManager)

    @StateStrategyType(SkipStrategy::class)
    fun startViewAction(workflowManager: WorkflowManager)

    @StateStrategyType(SkipStrategy::class)
    fun startReviewAction(workflowManager: WorkflowManager)

    @StateStrategyType(SkipStrategy::class)
    fun showOfflineActionSelectedDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showActionNotSavedDialog(action: RC2Action)

    @StateStrategyType(SkipStrategy::class)
    fun showContinueActionOffline()

    @StateStrategyType(SkipStrategy::class)
    fun showOfflineDialog()

    @StateStrategyType(SkipStrategy::class)
    fun startHome()

    @StateStrategyType(SkipStrategy::class)
    fun showApiError()
}
