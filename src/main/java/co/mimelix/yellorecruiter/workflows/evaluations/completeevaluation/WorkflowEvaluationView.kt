/*
 * Declares what a presenter can ask of the screen while an evaluation form is completed, viewed or
 * reviewed. It covers title and detail setters, visibility toggles, swaps between form fragments,
 * dialogs, navigation and offline or error notices. The state class in
 * WorkflowEvaluationViewState.kt implements every method here and turns each call into a command
 * object. Methods marked with SkipStrategy get commands tagged SkipStrategy there, and unmarked
 * methods get commands tagged AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import com.pridenor.rc2module.models.RC2User

/**
 * The state class also overrides logout, showKeyboard and hideKeyboard, which are not declared in
 * this body and so come from a supertype, most likely BaseView.
 */
@CreateViewState
interface WorkflowEvaluationView : BaseView {

    fun setActionBarTitle(title: String)
    fun setActionBarSubtitle(subtitle: String)
    /**
     * Dialogs, navigation, validation, exit and the offline or error notices carry SkipStrategy.
     * The state class tags their commands with SkipStrategy too, while the setters and visibility
     * toggles get AddToEndStrategy.
     */
    @StateStrategyType(SkipStrategy::class) fun showExitConfirmationDialog(actionName: String)
    fun showEvaluationDetails(isVisible: Boolean)
    fun showEvaluationLayout(isVisible: Boolean)
    fun showCompleteWorkflowFormFragment(workflowManager: WorkflowManager)
    fun showViewWorkflowFormFragment(workflowManager: WorkflowManager)
    /**
     * validateForm takes no arguments and returns nothing, so any result of the validation has to
     * reach the presenter by some other call.
     */
    @StateStrategyType(SkipStrategy::class) fun validateForm()
    fun showProgressBar(isVisible: Boolean)
    fun showSaveLayout(isVisible: Boolean)
    @StateStrategyType(SkipStrategy::class) fun showSuccessDialog(subjectName: String)
    @StateStrategyType(SkipStrategy::class) fun showErrorDialog()
    fun showContinue()
    @StateStrategyType(SkipStrategy::class) fun goToSelectAssignee(workflowManager: WorkflowManager)
    fun showSubmit()
    fun showSaveAsDraft(isVisible: Boolean)
    @StateStrategyType(SkipStrategy::class) fun draftSaved(subjectName: String)
    fun showNextAction()
    @StateStrategyType(SkipStrategy::class) fun goToViewResume(subject: RC2User)
    @StateStrategyType(SkipStrategy::class) fun goToUserProfile(subject: RC2User)
    @StateStrategyType(SkipStrategy::class) fun goToWorkflowEmail(workflowManager: WorkflowManager)
    @StateStrategyType(SkipStrategy::class) fun goToActivityActions(workflowManager: WorkflowManager)
    @StateStrategyType(SkipStrategy::class) fun exit()
    fun showNextActions(show: Boolean)
    fun showReviewWorkflowFormFragment(workflowManager: WorkflowManager)
    fun showDetailsEventName(show: Boolean)
    fun setDetailsFormName(formName: String)
    fun setDetailsEventName(eventName: String)
    /**
     * isLoggedInUser travels with the assignee name in one call, so the state class records both
     * values together in a single command.
     */
    fun setEvaluationAssignee(assigneeName: String, isLoggedInUser: Boolean)
    @StateStrategyType(SkipStrategy::class) fun goToReviewFeedback(workflowManager: WorkflowManager)
    fun showSubmitting()
    fun hideSubmitting()
    fun getAnswers()
    @StateStrategyType(SkipStrategy::class) fun showViewResumeOffline()
    @StateStrategyType(SkipStrategy::class) fun showViewProfileOffline()
    @StateStrategyType(SkipStrategy::class) fun continueActionOffline()
    @StateStrategyType(SkipStrategy::class) fun completeActionOffline()
    @StateStrategyType(SkipStrategy::class) fun saveAsDraftError()
    @StateStrategyType(SkipStrategy::class) fun showErrorLoading()
    @StateStrategyType(SkipStrategy::class) fun showDraftOfflineError()
}
