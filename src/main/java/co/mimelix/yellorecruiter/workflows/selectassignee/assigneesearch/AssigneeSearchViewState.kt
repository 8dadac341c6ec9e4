/*
 * Implements AssigneeSearchView by turning each call into a command object, passing it to a shared
 * command list and forwarding it to every attached view. Each forwarding method keeps the same
 * order. It builds the command and hands it to viewCommands.beforeApply, then stops if no view is
 * attached; otherwise it records the command in each view's current state, invokes the view and
 * finally calls viewCommands.afterApply. restoreState later replays logged commands onto a view
 * through reapply, and each command's apply records itself in that view's state just as the direct
 * path does. Every command is tagged with its method name and either AddToEndStrategy or
 * SkipStrategy, matching the interface annotations.
 */
package co.mimelix.yellorecruiter.workflows.selectassignee.assigneesearch

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import com.pridenor.rc2module.models.RC2User

/**
 * Serves both as the view that callers talk to and as the holder of command state; mViews and
 * getCurrentState are not declared here and come from MvpViewState.
 */
class `AssigneeSearchView$$State` : MvpViewState<AssigneeSearchView>(), AssigneeSearchView {

    /**
     * Shared by every forwarding method and by restoreState. Each command reaches beforeApply
     * before the attached views are checked, so calls made while no view is attached still pass
     * through this list.
     */
    private val viewCommands = ViewCommands<AssigneeSearchView>()

    /**
     * Replays logged commands onto the given view; currentState is passed through unchanged to
     * reapply.
     */
    public override fun restoreState(view: AssigneeSearchView, currentState: Set<ViewCommand<AssigneeSearchView>>) {

        // Nothing has been logged, so reapply is skipped entirely.
        if (viewCommands.isEmpty()) {
            return
        }

        viewCommands.reapply(view, currentState)
    }

    override fun addAssignees(users: List<RC2User>) {

        // The command stores the same list reference the caller passed, so a replay forwards that
        // very list object.
        val command = AddAssigneesCommand(users)

        // Runs before the view check, so the command reaches viewCommands whether or not any view
        // is attached.
        viewCommands.beforeApply(command)

        // With mViews null or empty the method returns here, so afterApply runs only when at least
        // one view received the call.
        if (mViews.isNullOrEmpty()) {
            return
        }

        // The !! cannot fail because the null case returned above. For each view the command is
        // added to its current-state set before the view method runs, so the set already lists the
        // command while the call executes.
        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.addAssignees(users)
        }

        // Called once after every attached view was updated, not once per view.
        viewCommands.afterApply(command)
    }

    override fun clearAssignees() {

        // Same sequence as addAssignees; this command carries no data, so a replay only repeats
        // the clear.
        val command = ClearAssigneesCommand()

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.clearAssignees()
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(errorType: Int) {

        // This class never inspects errorType; it only stores it in the command and forwards it.
        val command = ShowErrorDialogCommand(errorType)

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showErrorDialog(errorType)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessDialog(subjectName: String) {

        // subjectName is kept in the command, so a replay shows the same name.
        val command = ShowSuccessDialogCommand(subjectName)

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showSuccessDialog(subjectName)
        }

        viewCommands.afterApply(command)
    }

    override fun startEmailActivity(manager: WorkflowManager) {

        // The command keeps the WorkflowManager reference, so a replay passes the same instance
        // the original call received.
        val command = StartEmailActivityCommand(manager)

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.startEmailActivity(manager)
        }

        viewCommands.afterApply(command)
    }

    override fun showContinue() {

        // showContinue and showSubmit below are separate commands; neither one cancels the other
        // in this class, so both can be logged.
        val command = ShowContinueCommand()

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showContinue()
        }

        viewCommands.afterApply(command)
    }

    override fun showSubmit() {

        val command = ShowSubmitCommand()

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showSubmit()
        }

        viewCommands.afterApply(command)
    }

    override fun showNoResults(show: Boolean) {

        // show is stored in the command, so the same Boolean is forwarded on replay; passing false
        // goes through the same path as true.
        val command = ShowNoResultsCommand(show)

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showNoResults(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This and the next two offline-error methods differ only in the command type and the view
     * method they forward to.
     */
    override fun showOfflineSubmitError() {

        val command = ShowOfflineSubmitErrorCommand()

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showOfflineSubmitError()
        }

        viewCommands.afterApply(command)
    }

    override fun showOfflineSearchError() {

        val command = ShowOfflineSearchErrorCommand()

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showOfflineSearchError()
        }

        viewCommands.afterApply(command)
    }

    override fun showOfflineEmailError() {

        val command = ShowOfflineEmailErrorCommand()

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showOfflineEmailError()
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading() {

        // One of the unannotated calls in the interface, logged here with AddToEndStrategy.
        val command = ShowLoadingCommand()

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun setSelected(selected: RC2User) {

        // The command holds the selected RC2User reference for replay.
        val command = SetSelectedCommand(selected)

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.setSelected(selected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This and the five methods after it implement calls that AssigneeSearchView inherits through
     * SearchView rather than declaring itself.
     */
    override fun showCloseButton(isVisible: Boolean) {

        val command = ShowCloseButtonCommand(isVisible)

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showCloseButton(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same forwarding order as every method above; no data is carried.
     */
    override fun showEmptyLayout() {

        val command = ShowEmptyLayoutCommand()

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showEmptyLayout()
        }

        viewCommands.afterApply(command)
    }

    override fun setSearchQuery(lastQuery: CharSequence) {

        // The CharSequence is kept as passed, so a replay forwards that same object rather than a
        // text copy.
        val command = SetSearchQueryCommand(lastQuery)

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.setSearchQuery(lastQuery)
        }

        viewCommands.afterApply(command)
    }

    override fun logout(sessionExpired: Boolean) {

        // sessionExpired is only stored and forwarded; this class attaches no meaning to it.
        val command = LogoutCommand(sessionExpired)

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.logout(sessionExpired)
        }

        viewCommands.afterApply(command)
    }

    override fun showKeyboard() {

        val command = ShowKeyboardCommand()

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.showKeyboard()
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {

        val command = HideKeyboardCommand()

        viewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews!!) {
            getCurrentState(view).add(command)
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replay path: apply calls the view first and then adds the command to that view's
     * current-state set. This is the reverse of the direct path in addAssignees, where the set is
     * updated first.
     */
    inner class AddAssigneesCommand(val users: List<RC2User>) : ViewCommand<AssigneeSearchView>("addAssignees", AddToEndStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.addAssignees(users)

            getCurrentState(view).add(this)
        }
    }

    /**
     * Every remaining command follows the same apply pattern, differing only in the view method
     * called and the strategy class passed to ViewCommand.
     */
    inner class ClearAssigneesCommand : ViewCommand<AssigneeSearchView>("clearAssignees", AddToEndStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.clearAssignees()

            getCurrentState(view).add(this)
        }
    }

    /**
     * Tagged with SkipStrategy, matching the annotation on showErrorDialog in the interface; the
     * same pairing holds for each Skip-tagged command below.
     */
    inner class ShowErrorDialogCommand(val errorType: Int) : ViewCommand<AssigneeSearchView>("showErrorDialog", SkipStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.showErrorDialog(errorType)

            getCurrentState(view).add(this)
        }
    }

    inner class ShowSuccessDialogCommand(val subjectName: String) : ViewCommand<AssigneeSearchView>("showSuccessDialog", SkipStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.showSuccessDialog(subjectName)

            getCurrentState(view).add(this)
        }
    }

    /**
     * Holds the WorkflowManager for as long as this command object is kept.
     */
    inner class StartEmailActivityCommand(val workflowManager: WorkflowManager) : ViewCommand<AssigneeSearchView>("startEmailActivity", SkipStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.startEmailActivity(workflowManager)

            getCurrentState(view).add(this)
        }
    }

    inner class ShowContinueCommand : ViewCommand<AssigneeSearchView>("showContinue", AddToEndStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.showContinue()

            getCurrentState(view).add(this)
        }
    }

    inner class ShowSubmitCommand : ViewCommand<AssigneeSearchView>("showSubmit", AddToEndStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.showSubmit()

            getCurrentState(view).add(this)
        }
    }

    /**
     * Replays with the stored flag, so true and false both go back to the view unchanged.
     */
    inner class ShowNoResultsCommand(val show: Boolean) : ViewCommand<AssigneeSearchView>("showNoResults", SkipStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.showNoResults(show)

            getCurrentState(view).add(this)
        }
    }

    inner class ShowOfflineSubmitErrorCommand : ViewCommand<AssigneeSearchView>("showOfflineSubmitError", SkipStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.showOfflineSubmitError()

            getCurrentState(view).add(this)
        }
    }

    inner class ShowOfflineSearchErrorCommand : ViewCommand<AssigneeSearchView>("showOfflineSearchError", SkipStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.showOfflineSearchError()

            getCurrentState(view).add(this)
        }
    }

    inner class ShowOfflineEmailErrorCommand : ViewCommand<AssigneeSearchView>("showOfflineEmailError", SkipStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.showOfflineEmailError()

            getCurrentState(view).add(this)
        }
    }

    /**
     * showLoading has no strategy annotation in the interface and gets AddToEndStrategy here, like
     * the other unannotated calls.
     */
    inner class ShowLoadingCommand : ViewCommand<AssigneeSearchView>("showLoading", AddToEndStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.showLoading()

            getCurrentState(view).add(this)
        }
    }

    /**
     * Replays the stored RC2User, so the view is given the same user object as the original call.
     */
    inner class SetSelectedCommand(val selectedUser: RC2User) : ViewCommand<AssigneeSearchView>("setSelected", AddToEndStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.setSelected(selectedUser)

            getCurrentState(view).add(this)
        }
    }

    /**
     * From here down the commands serve the SearchView members, and each one uses
     * AddToEndStrategy.
     */
    inner class ShowCloseButtonCommand(val isVisible: Boolean) : ViewCommand<AssigneeSearchView>("showCloseButton", AddToEndStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.showCloseButton(isVisible)

            getCurrentState(view).add(this)
        }
    }

    inner class ShowEmptyLayoutCommand : ViewCommand<AssigneeSearchView>("showEmptyLayout", AddToEndStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.showEmptyLayout()

            getCurrentState(view).add(this)
        }
    }

    /**
     * Holds the query object itself, so a replay sends the view the same CharSequence that was set
     * originally.
     */
    inner class SetSearchQueryCommand(val lastQuery: CharSequence) : ViewCommand<AssigneeSearchView>("setSearchQuery", AddToEndStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.setSearchQuery(lastQuery)

            getCurrentState(view).add(this)
        }
    }

    /**
     * sessionExpired is replayed as stored.
     */
    inner class LogoutCommand(val sessionExpired: Boolean) : ViewCommand<AssigneeSearchView>("logout", AddToEndStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.logout(sessionExpired)

            getCurrentState(view).add(this)
        }
    }

    inner class ShowKeyboardCommand : ViewCommand<AssigneeSearchView>("showKeyboard", AddToEndStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.showKeyboard()

            getCurrentState(view).add(this)
        }
    }

    /**
     * The keyboard commands carry no data; each replay only repeats the call on the given view and
     * records the command in its state.
     */
    inner class HideKeyboardCommand : ViewCommand<AssigneeSearchView>("hideKeyboard", AddToEndStrategy::class.java) {

        override fun apply(view: AssigneeSearchView) {

            view.hideKeyboard()

            getCurrentState(view).add(this)
        }
    }
}
