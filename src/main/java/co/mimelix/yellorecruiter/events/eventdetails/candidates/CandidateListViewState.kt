/*
 * Implements CandidateListView by turning each call into a command object, handing it to a shared
 * ViewCommands queue and forwarding it to every attached view. Each method follows the same order:
 * build the command, call viewCommands.beforeApply, stop if no view is attached, otherwise add the
 * command to each view's current state and call the view, then call viewCommands.afterApply. When
 * a view is restored, restoreState passes the queue and the view to reapply. Each command's apply
 * calls the view and adds the command to that view's state, and each command carries the method
 * name and the strategy class that matches the interface annotation.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.utils.UserSortType

/**
 * Overrides every CandidateListView and BaseView method it receives, so the presenter can call
 * this object whether or not a view is attached.
 */
class `CandidateListView$$State` : MvpViewState<CandidateListView>(), CandidateListView {
    /**
     * Shared by all the forwarding methods and by restoreState; every command reaches beforeApply
     * before the view check, so the queue also sees commands issued while no view is attached.
     */
    private val viewCommands = ViewCommands<CandidateListView>()

    /**
     * Takes the view to restore and a set of commands; the set is passed to reapply together with
     * the view and is not used here in any other way.
     */
    override fun restoreState(view: CandidateListView, commands: Set<ViewCommand<CandidateListView>>) {
        // With an empty queue the method returns without calling reapply, so the view is left
        // untouched.
        if (viewCommands.isEmpty()) {
            return
        }
        viewCommands.reapply(view, commands)
    }

    /**
     * Shows the pattern for every method below: the command is built from the arguments, offered
     * to the queue, and then applied live to each attached view.
     */
    override fun showLoading(pullToRefresh: Boolean) {
        val command = ShowLoadingCommand(pullToRefresh)
        // beforeApply runs before the view check, so the queue is given the command even when no
        // view receives it now.
        viewCommands.beforeApply(command)
        // mViews comes from MvpViewState and may be null or empty; in either case the method
        // returns here and afterApply is not reached for this command.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        // With two attached views, the same command object goes into both views' states and each
        // view is called once.
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            // The command is added to this view's state before the view method runs; a command's
            // apply does the same two steps in the opposite order.
            currentState.add(command)
            view.showLoading(pullToRefresh)
        }
        // afterApply runs once, after every attached view has been called, not once per view.
        viewCommands.afterApply(command)
    }

    /**
     * The command stores the list reference it is given, and no copy is made here, so its apply
     * passes that same list object.
     */
    override fun showUsers(data: List<RC2User>, pageNumber: Int) {
        val command = ShowUsersCommand(data, pageNumber)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.showUsers(data, pageNumber)
        }
        viewCommands.afterApply(command)
    }

    /**
     * event may be null; it is stored and forwarded as is, with no check.
     */
    override fun showUserProfile(user: RC2User, event: RC2Event?) {
        val command = ShowUserProfileCommand(user, event)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.showUserProfile(user, event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The sort type is stored in the command and passed unchanged to showSortMenu.
     */
    override fun showSortMenu(sortType: UserSortType) {
        val command = ShowSortMenuCommand(sortType)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.showSortMenu(sortType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The parameter named type is stored in SetSortTypeCommand under the name sortType.
     */
    override fun setSortType(type: UserSortType) {
        val command = SetSortTypeCommand(type)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.setSortType(type)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissPopupWindow() {
        val command = DismissPopupWindowCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.dismissPopupWindow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the event is carried, and startSearchActivity receives that same event object.
     */
    override fun startSearchActivity(event: RC2Event) {
        val command = StartSearchActivityCommand(event)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.startSearchActivity(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * candidate may be null while event and userSortType are required, and all three are forwarded
     * unchanged.
     */
    override fun showBatchActionScreen(event: RC2Event, candidate: RC2User?, userSortType: UserSortType) {
        val command = ShowBatchActionScreenCommand(event, candidate, userSortType)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.showBatchActionScreen(event, candidate, userSortType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * hideOffline and showOffline, like showSync and hideSync, are separate commands rather than
     * one command with a flag, so each change is its own entry handed to the queue.
     */
    override fun hideOffline() {
        val command = HideOfflineCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.hideOffline()
        }
        viewCommands.afterApply(command)
    }

    override fun showOffline() {
        val command = ShowOfflineCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.showOffline()
        }
        viewCommands.afterApply(command)
    }

    override fun showSync() {
        val command = ShowSyncCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.showSync()
        }
        viewCommands.afterApply(command)
    }

    override fun hideSync() {
        val command = HideSyncCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.hideSync()
        }
        viewCommands.afterApply(command)
    }

    override fun startUnsyncedCandidates(event: RC2Event) {
        val command = StartUnsyncedCandidatesCommand(event)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.startUnsyncedCandidates(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null user is passed straight through to setSelected; clearing the selection also exists as
     * the separate deselectUser command.
     */
    override fun setSelected(user: RC2User?) {
        val command = SetSelectedCommand(user)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.setSelected(user)
        }
        viewCommands.afterApply(command)
    }

    override fun deselectUser() {
        val command = DeselectUserCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.deselectUser()
        }
        viewCommands.afterApply(command)
    }

    /**
     * syncingCandidateData is built with SkipStrategy while finishedSyncingCandidateData uses
     * AddToEndStrategy, matching their interface annotations.
     */
    override fun syncingCandidateData() {
        val command = SyncingCandidateDataCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.syncingCandidateData()
        }
        viewCommands.afterApply(command)
    }

    override fun finishedSyncingCandidateData() {
        val command = FinishedSyncingCandidateDataCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.finishedSyncingCandidateData()
        }
        viewCommands.afterApply(command)
    }

    override fun candidateSyncingSuccessful() {
        val command = CandidateSyncingSuccessfulCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.candidateSyncingSuccessful()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The count and the string for unsynced candidates are not checked against each other, and
     * both go to the view exactly as received.
     */
    override fun syncFailedLostConnection(candidatesNotSyncedCount: Int, candidatesNotSynced: String) {
        val command = SyncFailedLostConnectionCommand(candidatesNotSyncedCount, candidatesNotSynced)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.syncFailedLostConnection(candidatesNotSyncedCount, candidatesNotSynced)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has the same shape as syncFailedLostConnection but a separate command name, so the two
     * failure kinds remain distinct commands.
     */
    override fun syncFailedApiError(candidatesNotSyncedCount: Int, candidatesNotSynced: String) {
        val command = SyncFailedApiErrorCommand(candidatesNotSyncedCount, candidatesNotSynced)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.syncFailedApiError(candidatesNotSyncedCount, candidatesNotSynced)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showFilter takes the event, while the filter's visibility and selected count are set through
     * toggleFilterVisibility and updateSelectedFilterCount below.
     */
    override fun showFilter(event: RC2Event) {
        val command = ShowFilterCommand(event)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.showFilter(event)
        }
        viewCommands.afterApply(command)
    }

    override fun toggleFilterVisibility(isVisible: Boolean) {
        val command = ToggleFilterVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.toggleFilterVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The count is forwarded as given, including zero, and no range check is made here.
     */
    override fun updateSelectedFilterCount(selectedFiltersCount: Int) {
        val command = UpdateSelectedFilterCountCommand(selectedFiltersCount)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.updateSelectedFilterCount(selectedFiltersCount)
        }
        viewCommands.afterApply(command)
    }

    override fun showOfflineRefreshError() {
        val command = ShowOfflineRefreshErrorCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.showOfflineRefreshError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * logout, showKeyboard and hideKeyboard are not declared in CandidateListView; they override
     * BaseView members and follow the same command pattern.
     */
    override fun logout(sessionExpired: Boolean) {
        val command = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.logout(sessionExpired)
        }
        viewCommands.afterApply(command)
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.showKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * hideKeyboard is its own command, separate from showKeyboard, and both use AddToEndStrategy.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            val currentState = getCurrentState(view)
            currentState.add(command)
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command's name string is the name of the view method it calls; showLoading has no
     * annotation, so this command uses AddToEndStrategy.
     */
    inner class ShowLoadingCommand(val pullToRefresh: Boolean): ViewCommand<CandidateListView>("showLoading", AddToEndStrategy::class.java) {

        /**
         * apply calls the view first and then adds the command to that view's state, so the view
         * ends up with the same state entry that a live call adds.
         */
        override fun apply(view: CandidateListView) {
            view.showLoading(pullToRefresh)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Holds the users and the page number together, so apply calls showUsers with the same list
     * and pageNumber that were first passed.
     */
    inner class ShowUsersCommand(val data: List<RC2User>, val pageNumber: Int): ViewCommand<CandidateListView>("showUsers", AddToEndStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.showUsers(data, pageNumber)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Built with SkipStrategy, the same strategy named in the annotation on showUserProfile.
     */
    inner class ShowUserProfileCommand(val user: RC2User, val event: RC2Event?): ViewCommand<CandidateListView>("showUserProfile", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.showUserProfile(user, event)
            getCurrentState(view).add(this)
        }
    }

    inner class ShowSortMenuCommand(val sortType: UserSortType): ViewCommand<CandidateListView>("showSortMenu", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.showSortMenu(sortType)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The field is named sortType though the interface parameter is type; apply passes it back to
     * setSortType.
     */
    inner class SetSortTypeCommand(val sortType: UserSortType): ViewCommand<CandidateListView>("setSortType", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.setSortType(sortType)
            getCurrentState(view).add(this)
        }
    }

    inner class DismissPopupWindowCommand: ViewCommand<CandidateListView>("dismissPopupWindow", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.dismissPopupWindow()
            getCurrentState(view).add(this)
        }
    }

    inner class StartSearchActivityCommand(val event: RC2Event): ViewCommand<CandidateListView>("startSearchActivity", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.startSearchActivity(event)
            getCurrentState(view).add(this)
        }
    }

    /**
     * candidate is nullable here as in the interface, and apply forwards a null unchanged.
     */
    inner class ShowBatchActionScreenCommand(val event: RC2Event, val candidate: RC2User?, val userSortType: UserSortType): ViewCommand<CandidateListView>("showBatchActionScreen", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.showBatchActionScreen(event, candidate, userSortType)
            getCurrentState(view).add(this)
        }
    }

    inner class HideOfflineCommand: ViewCommand<CandidateListView>("hideOffline", AddToEndStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.hideOffline()
            getCurrentState(view).add(this)
        }
    }

    inner class ShowOfflineCommand: ViewCommand<CandidateListView>("showOffline", AddToEndStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.showOffline()
            getCurrentState(view).add(this)
        }
    }

    inner class ShowSyncCommand: ViewCommand<CandidateListView>("showSync", AddToEndStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.showSync()
            getCurrentState(view).add(this)
        }
    }

    inner class HideSyncCommand: ViewCommand<CandidateListView>("hideSync", AddToEndStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.hideSync()
            getCurrentState(view).add(this)
        }
    }

    inner class StartUnsyncedCandidatesCommand(val event: RC2Event): ViewCommand<CandidateListView>("startUnsyncedCandidates", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.startUnsyncedCandidates(event)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Stores the user given to setSelected under the name candidate; a null value is kept and
     * passed back as null.
     */
    inner class SetSelectedCommand(val candidate: RC2User?): ViewCommand<CandidateListView>("setSelected", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.setSelected(candidate)
            getCurrentState(view).add(this)
        }
    }

    inner class DeselectUserCommand: ViewCommand<CandidateListView>("deselectUser", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.deselectUser()
            getCurrentState(view).add(this)
        }
    }

    inner class SyncingCandidateDataCommand: ViewCommand<CandidateListView>("syncingCandidateData", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.syncingCandidateData()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Uses AddToEndStrategy, unlike SyncingCandidateDataCommand before it, matching the missing
     * annotation on finishedSyncingCandidateData.
     */
    inner class FinishedSyncingCandidateDataCommand: ViewCommand<CandidateListView>("finishedSyncingCandidateData", AddToEndStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.finishedSyncingCandidateData()
            getCurrentState(view).add(this)
        }
    }

    inner class CandidateSyncingSuccessfulCommand: ViewCommand<CandidateListView>("candidateSyncingSuccessful", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.candidateSyncingSuccessful()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Both values are stored and passed to syncFailedLostConnection in the order they were
     * received.
     */
    inner class SyncFailedLostConnectionCommand(val candidatesNotSyncedCount: Int, val candidatesNotSynced: String): ViewCommand<CandidateListView>("syncFailedLostConnection", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.syncFailedLostConnection(candidatesNotSyncedCount, candidatesNotSynced)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Has the same fields as the lost-connection command; only the name string and the view method
     * differ.
     */
    inner class SyncFailedApiErrorCommand(val candidatesNotSyncedCount: Int, val candidatesNotSynced: String): ViewCommand<CandidateListView>("syncFailedApiError", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.syncFailedApiError(candidatesNotSyncedCount, candidatesNotSynced)
            getCurrentState(view).add(this)
        }
    }

    inner class ShowFilterCommand(val event: RC2Event): ViewCommand<CandidateListView>("showFilter", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.showFilter(event)
            getCurrentState(view).add(this)
        }
    }

    /**
     * ToggleFilterVisibilityCommand and UpdateSelectedFilterCountCommand both use
     * AddToEndStrategy, matching their unannotated interface methods.
     */
    inner class ToggleFilterVisibilityCommand(val isVisible: Boolean): ViewCommand<CandidateListView>("toggleFilterVisibility", AddToEndStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.toggleFilterVisibility(isVisible)
            getCurrentState(view).add(this)
        }
    }

    inner class UpdateSelectedFilterCountCommand(val selectedFiltersCount: Int): ViewCommand<CandidateListView>("updateSelectedFilterCount", AddToEndStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.updateSelectedFilterCount(selectedFiltersCount)
            getCurrentState(view).add(this)
        }
    }

    inner class ShowOfflineRefreshErrorCommand: ViewCommand<CandidateListView>("showOfflineRefreshError", SkipStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.showOfflineRefreshError()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Keeps sessionExpired so that apply calls logout with the same flag.
     */
    inner class LogoutCommand(val sessionExpired: Boolean): ViewCommand<CandidateListView>("logout", AddToEndStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Takes no arguments; apply only calls showKeyboard and records the command in the view's
     * state.
     */
    inner class ShowKeyboardCommand: ViewCommand<CandidateListView>("showKeyboard", AddToEndStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Like every other command here, apply calls the view method and then adds the command to that
     * view's current state.
     */
    inner class HideKeyboardCommand: ViewCommand<CandidateListView>("hideKeyboard", AddToEndStrategy::class.java) {

        override fun apply(view: CandidateListView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }
}
