/*
 * Implements SelectAssigneeView, including the BaseView calls, by turning every call into a
 * ViewCommand and sending it to the attached views. Each override follows the same steps: build
 * the command, pass it to viewCommands.beforeApply, and then, if any views are attached in mViews,
 * add it to each view's current-state set, call that view, and finally call
 * viewCommands.afterApply once. restoreState hands the viewCommands queue and a view's state set
 * to reapply. The inner command classes hold the call's arguments and a strategy class, either
 * SkipStrategy or AddToEndStrategy, matching the interface annotations. Their apply method
 * performs the call on one view and records it there.
 */
package co.mimelix.yellorecruiter.workflows.selectassignee

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import com.pridenor.rc2module.models.RC2User

class `SelectAssigneeView$$State` : SelectAssigneeView, MvpViewState<SelectAssigneeView>() {

    /**
     * This single queue is shared by every override and read by restoreState, so every command,
     * whatever its type, passes through it.
     */
    private val viewCommands = ViewCommands<SelectAssigneeView>()

    /**
     * currentState holds the commands this view has already received. Both the overrides and each
     * command's apply add to it through getCurrentState.
     */
    override fun restoreState(mvpView: SelectAssigneeView, currentState: Set<ViewCommand<SelectAssigneeView>>) {
        // If no command was ever queued, there is nothing to reapply, so the method returns before
        // calling reapply.
        if (viewCommands.isEmpty()) {
            return
        }
        viewCommands.reapply(mvpView, currentState)
    }


    /**
     * All the overrides below follow this pattern. For example, with no attached views the command
     * only goes through beforeApply. With two views, both state sets get the same command
     * instance, each view is called once, and afterApply runs once.
     */
    override fun addAssignees(users: List<RC2User?>) {
        val command = AddAssigneesCommand(users)
        // beforeApply runs before the attachment check, so the queue sees the command even when no
        // view receives it.
        viewCommands.beforeApply(command)
        // A null or empty mViews skips both the view calls and afterApply.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                // The command is recorded in this view's state before the view method is called.
                getCurrentState(view).add(command)
                view.addAssignees(users)
            }
            // This runs once per call after the loop, not once per view.
            viewCommands.afterApply(command)
        }
    }


    /**
     * The title is kept in a command that uses AddToEndStrategy, the same as the subtitle below.
     */
    override fun setActionBarTitle(title: String) {
        val command = SetActionBarTitleCommand(title)
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.setActionBarTitle(title)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setActionBarSubtitle(subtitle: String) {
        val command = SetActionBarSubtitleCommand(subtitle)
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.setActionBarSubtitle(subtitle)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * errorType is forwarded as it is. The command uses SkipStrategy, as in the interface
     * annotation.
     */
    override fun showErrorDialog(errorType: Int) {
        val command = ShowErrorDialogCommand(errorType)
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.showErrorDialog(errorType)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * subjectName is forwarded unchanged inside a SkipStrategy command.
     */
    override fun showSuccessDialog(subjectName: String) {
        val command = ShowSuccessDialogCommand(subjectName)
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.showSuccessDialog(subjectName)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments, so every call creates a new command instance, and each instance is
     * queued and recorded separately.
     */
    override fun setEmptyListText() {
        val command = SetEmptyListTextCommand()
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.setEmptyListText()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.showEmptyView()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Both true and false produce their own IsLoadingCommand, which holds the flag. The view
     * receives that flag directly.
     */
    override fun isLoading(isLoading: Boolean) {
        val command = IsLoadingCommand(isLoading)
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.isLoading(isLoading)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The same WorkflowManager reference is stored in the command and passed to every attached
     * view.
     */
    override fun startEmailActivity(workflowManager: WorkflowManager) {
        val command = StartEmailActivityCommand(workflowManager)
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.startEmailActivity(workflowManager)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * showContinue and showSubmit below are separate commands, and both use AddToEndStrategy.
     */
    override fun showContinue() {
        val command = ShowContinueCommand()
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.showContinue()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showSubmit() {
        val command = ShowSubmitCommand()
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.showSubmit()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Like startEmailActivity, this stores the WorkflowManager in a command that uses
     * SkipStrategy.
     */
    override fun startAssigneeSearch(workflowManager: WorkflowManager) {
        val command = StartAssigneeSearchCommand(workflowManager)
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.startAssigneeSearch(workflowManager)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This offline error and the email and search offline errors below all use SkipStrategy.
     */
    override fun showOfflineSubmitError() {
        val command = ShowOfflineSubmitErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.showOfflineSubmitError()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showOfflineEmailError() {
        val command = ShowOfflineEmailErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.showOfflineEmailError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * A null user is wrapped and forwarded without a check. The command stores it under the name
     * selectedUser.
     */
    override fun setSelected(user: RC2User?) {
        val command = SetSelectedCommand(user)
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.setSelected(user)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showOfflineSearchError() {
        val command = ShowOfflineSearchErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.showOfflineSearchError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * logout comes from BaseView, not from SelectAssigneeView. It is wrapped in a command that
     * uses AddToEndStrategy.
     */
    override fun logout(sessionExpired: Boolean) {
        val command = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.logout(sessionExpired)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * showKeyboard and hideKeyboard come from BaseView and use AddToEndStrategy.
     */
    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.showKeyboard()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.hideKeyboard()
            }
            viewCommands.afterApply(command)
        }
    }

    //Command Classes
    inner class AddAssigneesCommand(val users: List<RC2User?>) : ViewCommand<SelectAssigneeView>("addAssignees", AddToEndStrategy::class.java) {
        /**
         * Unlike the overrides, apply calls the view first and then records the command in that
         * view's state. The name string given to ViewCommand matches the interface method name.
         */
        override fun apply(view: SelectAssigneeView) {
            view.addAssignees(users)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The command classes are inner classes so that apply can use getCurrentState from the
     * enclosing MvpViewState.
     */
    inner class SetActionBarTitleCommand(val title: String) : ViewCommand<SelectAssigneeView>("setActionBarTitle", AddToEndStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.setActionBarTitle(title)
            getCurrentState(view).add(this)
        }
    }

    inner class SetActionBarSubtitleCommand(val subtitle: String) : ViewCommand<SelectAssigneeView>("setActionBarSubtitle", AddToEndStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.setActionBarSubtitle(subtitle)
            getCurrentState(view).add(this)
        }
    }

    /**
     * SkipStrategy::class.java here matches the annotation on showErrorDialog in the interface.
     */
    inner class ShowErrorDialogCommand(val errorType: Int) : ViewCommand<SelectAssigneeView>("showErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.showErrorDialog(errorType)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Holds subjectName so that apply can pass the same text to the view.
     */
    inner class ShowSuccessDialogCommand(val subjectName: String) : ViewCommand<SelectAssigneeView>("showSuccessDialog", SkipStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.showSuccessDialog(subjectName)
            getCurrentState(view).add(this)
        }
    }

    /**
     * This class holds no fields, so its apply always makes the same call.
     */
    inner class SetEmptyListTextCommand : ViewCommand<SelectAssigneeView>("setEmptyListText", AddToEndStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.setEmptyListText()
            getCurrentState(view).add(this)
        }
    }

    inner class ShowEmptyViewCommand : ViewCommand<SelectAssigneeView>("showEmptyView", AddToEndStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.showEmptyView()
            getCurrentState(view).add(this)
        }
    }

    /**
     * The isLoading field shadows nothing outside this class. apply passes it straight to the view
     * method of the same name.
     */
    inner class IsLoadingCommand(val isLoading: Boolean) : ViewCommand<SelectAssigneeView>("isLoading", AddToEndStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.isLoading(isLoading)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Holds the WorkflowManager reference that was given to the override.
     */
    inner class StartEmailActivityCommand(val workflowManager: WorkflowManager) : ViewCommand<SelectAssigneeView>("startEmailActivity", SkipStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.startEmailActivity(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    inner class ShowContinueCommand : ViewCommand<SelectAssigneeView>("showContinue", AddToEndStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.showContinue()
            getCurrentState(view).add(this)
        }
    }

    inner class ShowSubmitCommand : ViewCommand<SelectAssigneeView>("showSubmit", AddToEndStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.showSubmit()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Uses SkipStrategy, like StartEmailActivityCommand.
     */
    inner class StartAssigneeSearchCommand(val workflowManager: WorkflowManager) : ViewCommand<SelectAssigneeView>("startAssigneeSearch", SkipStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.startAssigneeSearch(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    inner class ShowOfflineSubmitErrorCommand : ViewCommand<SelectAssigneeView>("showOfflineSubmitError", SkipStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.showOfflineSubmitError()
            getCurrentState(view).add(this)
        }
    }

    inner class ShowOfflineEmailErrorCommand : ViewCommand<SelectAssigneeView>("showOfflineEmailError", SkipStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.showOfflineEmailError()
            getCurrentState(view).add(this)
        }
    }

    /**
     * apply passes selectedUser to setSelected even when it is null.
     */
    inner class SetSelectedCommand(val selectedUser: RC2User?) : ViewCommand<SelectAssigneeView>("setSelected", AddToEndStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.setSelected(selectedUser)
            getCurrentState(view).add(this)
        }
    }

    inner class ShowOfflineSearchErrorCommand : ViewCommand<SelectAssigneeView>("showOfflineSearchError", SkipStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.showOfflineSearchError()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Holds sessionExpired so that apply forwards the same flag to logout.
     */
    inner class LogoutCommand(val sessionExpired: Boolean) : ViewCommand<SelectAssigneeView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Each call creates a separate command, and each is recorded in the view's state when applied.
     */
    inner class ShowKeyboardCommand : ViewCommand<SelectAssigneeView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Each hideKeyboard call creates its own command with AddToEndStrategy.
     */
    inner class HideKeyboardCommand : ViewCommand<SelectAssigneeView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: SelectAssigneeView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }

}
