/*
 * Implements EvaluationActionsView by turning each call into a ViewCommand object that holds the
 * call's arguments and a strategy class, either SkipStrategy or AddToEndStrategy. Every override
 * follows the same order. It passes the command to the shared viewCommands through beforeApply and
 * stops if no view is attached. Otherwise it adds the command to each attached view's
 * current-state set, calls that view, and then calls afterApply once. restoreState hands the
 * collected commands back to a view through reapply, and each inner command's apply() calls the
 * view and then records itself. mViews and getCurrentState come from the MvpViewState base class.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationactions

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.yellorecruiter.workflows.WorkflowManager

import com.pridenor.rc2module.models.RC2Action

// Records view commands so they can be replayed onto views that attach later.
class `EvaluationActionsView$$State` : MvpViewState<EvaluationActionsView>(),
        EvaluationActionsView {

    /**
     * This collection is shared by every override and by restoreState. Because beforeApply runs
     * before the attached-view check, it sees every command even while no view is attached.
     */
    private var viewCommands = ViewCommands<EvaluationActionsView>()

    /**
     * The method returns at once when viewCommands is empty, so it leaves currentState untouched.
     * Otherwise reapply receives both the view and that view's current-state set.
     */
    override fun restoreState(view: EvaluationActionsView, currentState: MutableSet<ViewCommand<EvaluationActionsView>>) {
        if (viewCommands.isEmpty()) {
            return
        }
        viewCommands.reapply(view, currentState)
    }


    /**
     * Example with two attached views: the command is added to both views' state sets, each view's
     * startSelectAssignee runs in turn, and afterApply runs once. With mViews null or empty, only
     * beforeApply runs.
     */
    override fun startSelectAssignee(workflowManager: WorkflowManager) {
        val command = StartSelectAssigneeCommand(workflowManager)
        viewCommands.beforeApply(command)
        // The null check comes first, so the !! on isEmpty() is reached only with a non-null list.
        // The early return skips both the loop and afterApply.
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            // Here the command is recorded before the view call, while the command's own apply()
            // records after calling. Either way, the command ends up in that view's state set.
            getCurrentState(view).add(command)
            view.startSelectAssignee(workflowManager)
        }

        // afterApply runs only after every attached view has been called. It is therefore never
        // reached on the early-return path.
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the WorkflowManager it was built with, so each apply() hands the view that
     * same manager object.
     */
    inner class StartSelectAssigneeCommand(val workflowManager: WorkflowManager)
        : ViewCommand<EvaluationActionsView>("startSelectAssignee", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.startSelectAssignee(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The command is built on the opening line. The WorkflowManager argument is both stored in the
     * command and passed directly to each attached view.
     */
    override fun startWorkflowEmail(workflowManager: WorkflowManager) {       val command = StartWorkflowEmailCommand(workflowManager)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.startWorkflowEmail(workflowManager)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The name string "startWorkflowEmail" matches the view method it calls. Like every start*
     * command in this class, it is tagged SkipStrategy.
     */
    inner class StartWorkflowEmailCommand(val workflowManager: WorkflowManager)
        : ViewCommand<EvaluationActionsView>("startWorkflowEmail", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.startWorkflowEmail(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * When mViews is empty, no view is told to open the form feedback. A view attached later can
     * receive the command only through restoreState and viewCommands.reapply.
     */
    override fun startViewFormFeedback(workflowManager: WorkflowManager) {
        val command = StartViewFormFeedbackCommand(workflowManager)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.startViewFormFeedback(workflowManager)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply() reuses the stored manager, not any manager the presenter holds at replay time.
     */
    inner class StartViewFormFeedbackCommand(val workflowManager: WorkflowManager)
        : ViewCommand<EvaluationActionsView>("startViewFormFeedback", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.startViewFormFeedback(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The method takes no arguments, so the command has no fields. Each call still creates a new
     * command instance.
     */
    override fun showCompleteActionDialog() {
        val command = ShowCompleteActionDialogCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showCompleteActionDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged SkipStrategy, as is every dialog and error command in this class.
     */
    inner class ShowCompleteActionDialogCommand
        : ViewCommand<EvaluationActionsView>("showCompleteActionDialog", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.showCompleteActionDialog()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Views are called in mViews order. If one view's showError throws, the remaining views are
     * not called and afterApply does not run.
     */
    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command carries no data, so replaying it simply calls showError again.
     */
    inner class ShowErrorCommand
        : ViewCommand<EvaluationActionsView>("showError", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.showError()
            getCurrentState(view).add(this)
        }
    }

    /**
     * subjectName is a non-null String that is stored unchanged and forwarded as is. An empty name
     * is passed through without any check.
     */
    override fun showActionComplete(subjectName: String) {
        val command = ShowActionCompleteCommand(subjectName)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showActionComplete(subjectName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The subject name is held in the command so a replayed apply() shows the same name as the
     * original call.
     */
    inner class ShowActionCompleteCommand(val subjectName: String)
        : ViewCommand<EvaluationActionsView>("showActionComplete", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.showActionComplete(subjectName)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The flag is forwarded exactly as given, and a true call and a false call each produce their
     * own command.
     */
    override fun showEmptyState(boolean: Boolean) {
        val command = ShowEmptyStateCommand(boolean)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showEmptyState(boolean)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The constructor parameter is named show, and apply() passes it back as the view's boolean
     * argument. It is tagged AddToEndStrategy, like the other flag and list commands.
     */
    inner class ShowEmptyStateCommand(val show: Boolean)
        : ViewCommand<EvaluationActionsView>("showEmptyState", AddToEndStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.showEmptyState(show)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Follows the same record-then-call order as the other overrides, with the loading flag stored
     * in the command before any view is checked.
     */
    override fun showLoadingState(boolean: Boolean) {
        val command = ShowLoadingStateCommand(boolean)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showLoadingState(boolean)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply() forwards the stored flag, so replaying a false command hides loading again rather
     * than toggling it.
     */
    inner class ShowLoadingStateCommand(val show: Boolean)
        : ViewCommand<EvaluationActionsView>("showLoadingState", AddToEndStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.showLoadingState(show)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The loaded flag is forwarded unchanged to each attached view after it is added to that
     * view's state set.
     */
    override fun showLoadedState(boolean: Boolean) {
        val command = ShowLoadedStateCommand(boolean)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showLoadedState(boolean)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the loading and empty flags, this command is tagged AddToEndStrategy.
     */
    inner class ShowLoadedStateCommand(val show: Boolean)
        : ViewCommand<EvaluationActionsView>("showLoadedState", AddToEndStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.showLoadedState(show)
            getCurrentState(view).add(this)
        }
    }

    /**
     * This wraps the view's plain show(Boolean) method, with the same early return when no view is
     * attached.
     */
    override fun show(boolean: Boolean) {
        val command = ShowCommand(boolean)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.show(boolean)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The name string "show" matches the single-word view method this command calls on apply().
     */
    inner class ShowCommand(val show: Boolean)
        : ViewCommand<EvaluationActionsView>("show", AddToEndStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.show(show)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The MutableList is given to every attached view and stored in the command as one object. A
     * change made to it by any holder is seen by the other views and by a later apply().
     */
    override fun addAvailableActions(actions: MutableList<RC2Action>) {
        val command = AddAvailableActionsCommand(actions)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.addAvailableActions(actions)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The field available refers to the caller's list itself, not a snapshot of it.
     */
    inner class AddAvailableActionsCommand(val available: MutableList<RC2Action>)
        : ViewCommand<EvaluationActionsView>("addAvailableActions", AddToEndStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.addAvailableActions(available)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Mirrors addAvailableActions, with its own command type, so available and unavailable lists
     * are recorded separately.
     */
    override fun addUnavailableActions(actions: MutableList<RC2Action>) {
        val command = AddUnavailableActionsCommand(actions)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.addUnavailableActions(actions)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The field unavailable holds the caller's list object, so the same sharing rules as
     * AddAvailableActionsCommand apply.
     */
    inner class AddUnavailableActionsCommand(val unavailable: MutableList<RC2Action>)
        : ViewCommand<EvaluationActionsView>("addUnavailableActions", AddToEndStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.addUnavailableActions(unavailable)
            getCurrentState(view).add(this)
        }
    }

    /**
     * color is an Int passed through unchanged, with no range or format check here.
     */
    override fun setActionsBackgroundColor(color: Int) {
        val command = SetActionsBackgroundColorCommand(color)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.setActionsBackgroundColor(color)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The stored Int is replayed exactly, so a view attached later gets the same color value.
     */
    inner class SetActionsBackgroundColorCommand(val color: Int)
        : ViewCommand<EvaluationActionsView>("setActionsBackgroundColor", AddToEndStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.setActionsBackgroundColor(color)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Each attached view receives the same WorkflowManager for starting the complete-action flow.
     */
    override fun startCompleteAction(workflowManager: WorkflowManager) {
        val command = StartCompleteActionCommand(workflowManager)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.startCompleteAction(workflowManager)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged SkipStrategy like the other start* commands, unlike the AddToEndStrategy flag
     * commands above.
     */
    inner class StartCompleteActionCommand(val workflowManager: WorkflowManager)
        : ViewCommand<EvaluationActionsView>("startCompleteAction", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.startCompleteAction(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The steps are identical to startCompleteAction; only the command type and the view method
     * differ.
     */
    override fun startViewAction(workflowManager: WorkflowManager) {
        val command = StartViewActionCommand(workflowManager)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.startViewAction(workflowManager)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the manager reference and calls startViewAction with it on apply().
     */
    inner class StartViewActionCommand(val workflowManager: WorkflowManager)
        : ViewCommand<EvaluationActionsView>("startViewAction", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.startViewAction(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The review flow receives the caller's WorkflowManager object directly, with no copy or
     * wrapping.
     */
    override fun startReviewAction(workflowManager: WorkflowManager) {
        val command = StartReviewActionCommand(workflowManager)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.startReviewAction(workflowManager)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply() calls the view first and records itself only if that call returns.
     */
    inner class StartReviewActionCommand(val workflowManager: WorkflowManager)
        : ViewCommand<EvaluationActionsView>("startReviewAction", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.startReviewAction(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The method has no arguments, so every call produces an identical, field-free command.
     */
    override fun showOfflineActionSelectedDialog() {
        val command = ShowOfflineActionSelectedDialogCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showOfflineActionSelectedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command is named after the view method and tagged SkipStrategy.
     */
    inner class ShowOfflineActionSelectedDialogCommand
        : ViewCommand<EvaluationActionsView>("showOfflineActionSelectedDialog", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.showOfflineActionSelectedDialog()
            getCurrentState(view).add(this)
        }
    }

    /**
     * The RC2Action is held by reference in the command. A view that later receives it through
     * apply() sees the object in its current state.
     */
    override fun showActionNotSavedDialog(action: RC2Action) {
        val command = ShowActionNotSavedDialogCommand(action)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showActionNotSavedDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The stored action is the only data needed to show the not-saved dialog again.
     */
    inner class ShowActionNotSavedDialogCommand(val action: RC2Action)
        : ViewCommand<EvaluationActionsView>("showActionNotSavedDialog", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.showActionNotSavedDialog(action)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Same early return: with no attached view, only beforeApply runs for this prompt.
     */
    override fun showContinueActionOffline() {
        val command = ShowContinueActionOfflineCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showContinueActionOffline()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has no fields and is tagged SkipStrategy like the other offline dialogs.
     */
    inner class ShowContinueActionOfflineCommand
        : ViewCommand<EvaluationActionsView>("showContinueActionOffline", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.showContinueActionOffline()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Each attached view is told to show the offline dialog after the command is added to its
     * state set.
     */
    override fun showOfflineDialog() {
        val command = ShowOfflineDialogCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showOfflineDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply() repeats showOfflineDialog and then adds this command to the view's state set.
     */
    inner class ShowOfflineDialogCommand
        : ViewCommand<EvaluationActionsView>("showOfflineDialog", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.showOfflineDialog()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Takes no arguments and is sent to every attached view in turn.
     */
    override fun startHome() {
        val command = StartHomeCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.startHome()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other start* commands, it is tagged SkipStrategy.
     */
    inner class StartHomeCommand
        : ViewCommand<EvaluationActionsView>("startHome", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.startHome()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Separate from showError, with its own command type and the same SkipStrategy tag.
     */
    override fun showApiError() {
        val command = ShowApiErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showApiError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command carries nothing, and each apply() makes one showApiError call.
     */
    inner class ShowApiErrorCommand
        : ViewCommand<EvaluationActionsView>("showApiError", SkipStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.showApiError()
            getCurrentState(view).add(this)
        }
    }

    /**
     * logout is not declared in EvaluationActionsView's own body. It is overridden here with the
     * same record-and-call steps, and sessionExpired is forwarded unchanged.
     */
    override fun logout(sessionExpired: Boolean) {
        val command = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.logout(sessionExpired)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike startHome, this is tagged AddToEndStrategy, even though it too moves the user away
     * from the screen.
     */
    inner class LogoutCommand(val sessionExpired: Boolean)
        : ViewCommand<EvaluationActionsView>("logout", AddToEndStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Also absent from EvaluationActionsView's own body. It follows the same order: beforeApply,
     * then the view check, then the loop, then afterApply.
     */
    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged AddToEndStrategy, as is its counterpart HideKeyboardCommand.
     */
    inner class ShowKeyboardCommand
        : ViewCommand<EvaluationActionsView>("showKeyboard", AddToEndStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    /**
     * The counterpart to showKeyboard, recorded and sent in the same order.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews?.isEmpty()!!) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no data, so on apply() it only calls hideKeyboard and records itself.
     */
    inner class HideKeyboardCommand
        : ViewCommand<EvaluationActionsView>("hideKeyboard", AddToEndStrategy::class.java){
        override fun apply(view: EvaluationActionsView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }

}
