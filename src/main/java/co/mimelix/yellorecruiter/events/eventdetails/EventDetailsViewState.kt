/*
 * Records calls made to EventDetailsView and forwards them to whichever views are attached. Each
 * override wraps its arguments in an inner ViewCommand and hands it to viewCommands.beforeApply.
 * If mViews holds at least one view, the override adds the command to each view's current-state
 * set, calls the same method on that view, and finishes with viewCommands.afterApply. restoreState
 * later passes viewCommands to reapply for a newly attached view. A command's apply repeats its
 * call on the given view and adds the command to that view's state set. The strategy class in each
 * command matches the interface annotation.
 */
package co.mimelix.yellorecruiter.events.eventdetails

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.RunOnceStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.yellorecruiter.models.MessageState
import co.mimelix.yellorecruiter.utils.SnackbarOption

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2Interview
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.models.ScheduleItem

/**
 * mViews and getCurrentState are not declared here, so they come from MvpViewState. Because the
 * class also implements EventDetailsView, a caller can hold it wherever an EventDetailsView is
 * expected.
 */
class `EventDetailsView$$State` :
    MvpViewState<EventDetailsView>(),
    EventDetailsView {
    /**
     * This single list is shared by every method in the class. It is the only place restoreState
     * can find earlier calls, so a method that skips beforeApply leaves nothing for a later view
     * to receive.
     */
    private val viewCommands: ViewCommands<EventDetailsView> = ViewCommands()

    /**
     * currentState holds the commands the view already has. It is handed to reapply together with
     * the view, and each command's apply adds itself back into getCurrentState for that same view.
     */
    override fun restoreState(view: EventDetailsView, currentState: MutableSet<ViewCommand<EventDetailsView>>) {
        // When no call has reached beforeApply yet, there is nothing to hand over, so reapply is
        // not called at all.
        if (viewCommands.isEmpty()) {
            return
        }
        viewCommands.reapply(view, currentState)
    }

    /**
     * This is the pattern every override below repeats: build the command, beforeApply, deliver to
     * each attached view, then afterApply.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        // beforeApply runs before any check on mViews, so the command reaches viewCommands even
        // when no view is attached.
        viewCommands.beforeApply(command)
        // If mViews is null, the let block is skipped entirely, so neither the per-view delivery
        // nor afterApply happens.
        mViews?.let {
            if (it.isEmpty()) {
                // let is inline, so this return leaves showLoading itself, not just the lambda.
                // With zero views, only beforeApply has run.
                return
            }
            // Each view's state set gets the command before the view method runs. If the view
            // throws, the command is already recorded for that view and afterApply is never
            // reached.
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showLoading()
            }
            // Runs once per call, after every view has been served, not once per view.
            viewCommands.afterApply(command)
        }
    }

    /**
     * For example, updateProgress(3, 10) with two views attached builds one command with completed
     * 3 and total 10. Both views get that same command in their state sets and see
     * updateProgress(3, 10), and then afterApply runs once.
     */
    override fun updateProgress(completed: Int, total: Int) {
        val command = UpdateProgressCommand(completed, total)
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.updateProgress(completed, total)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The four flags are positional here and easy to swap. The command below is built with named
     * arguments, so each flag lands in its matching field.
     */
    override fun showCompletion(
        event: RC2Event?,
        shouldHideAttendeesTab: Boolean,
        shouldHideScheduleTab: Boolean,
        shouldHideDocumentsTab: Boolean,
        shouldHideMetricsTab: Boolean
    ) {
        // The event may be null and is stored as given. The flags are carried without change into
        // the command built with AddToEndStrategy.
        val command = ShowCompletionCommand(
            event = event,
            shouldHideAttendeesTab = shouldHideAttendeesTab,
            shouldHideScheduleTab = shouldHideScheduleTab,
            shouldHideDocumentsTab = shouldHideDocumentsTab,
            shouldHideMetricsTab = shouldHideMetricsTab
        )
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                // The view receives the same argument order the caller used, not the order stored
                // in the command, so both orders must stay aligned with the interface.
                view.showCompletion(
                    event,
                    shouldHideAttendeesTab,
                    shouldHideScheduleTab,
                    shouldHideDocumentsTab,
                    shouldHideMetricsTab
                )
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * event is non-null here, matching the non-null field in ShowAddCandidateScreenCommand, so a
     * null event is rejected at compile time.
     */
    override fun showAddCandidateScreen(event: RC2Event) {
        val command = ShowAddCandidateScreenCommand(event = event)
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showAddCandidateScreen(event)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This takes no arguments, so every call builds an identical-looking command tagged
     * SkipStrategy.
     */
    override fun showErrorDialogNeedCollectForm() {
        val command = ShowErrorDialogNeedCollectFormCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showErrorDialogNeedCollectForm()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This is paired with showAddCandidateScreen, but unlike that method it uses AddToEndStrategy.
     */
    override fun hideAddCandidate() {
        val command = HideAddCandidateCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.hideAddCandidate()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The argument order is user first, then a nullable event. This is the reverse of
     * showSelectedUser.
     */
    override fun goToUserProfile(newUser: RC2User, event: RC2Event?) {
        val command = GoToUserProfileCommand(newUser = newUser, event = event)
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.goToUserProfile(newUser, event)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Uses AddToEndStrategy, whereas the matching showOffline uses RunOnceStrategy, so the two are
     * recorded under different strategies.
     */
    override fun hideOffline() {
        val command = HideOfflineCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.hideOffline()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This is the only override here whose command is built with RunOnceStrategy. The showSnackbar
     * flag travels inside it.
     */
    override fun showOffline(showSnackbar: Boolean) {
        val command = ShowOfflineCommand(showSnackbar = showSnackbar)
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showOffline(showSnackbar)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments and uses SkipStrategy, like the other error notices in this class.
     */
    override fun showErrorNotFound() {
        val command = ShowErrorNotFoundCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showErrorNotFound()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Same shape as showErrorNotFound, but with its own command class and a distinct tag.
     */
    override fun showErrorNetwork() {
        val command = ShowErrorNetworkCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showErrorNetwork()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This is kept separate from showErrorDialogNeedCollectForm, so each dialog has its own tag
     * string.
     */
    override fun showErrorDialogNeedCollectFormKioskMode() {
        val command = ShowErrorDialogNeedCollectFormKioskModeCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showErrorDialogNeedCollectFormKioskMode()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * panelContent is forwarded unchanged. Both event and interviewSlot may be null and are stored
     * as given.
     */
    override fun toggleRightSidePanel(opened: Boolean, panelContent: Int, event: RC2Event?, interviewSlot: RC2Interview?) {
        val command = ToggleRightSidePanelCommand(
            opened = opened,
            panelContent = panelContent,
            event = event,
            interviewSlot = interviewSlot
        )
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.toggleRightSidePanel(opened, panelContent, event, interviewSlot)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The SnackbarOption object is stored by reference in ShowSnackbarCommand and passed to each
     * view as is.
     */
    override fun showSnackbar(snackbarOptions: SnackbarOption) {
        val command = ShowSnackbarCommand(snackbarOptions = snackbarOptions)
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showSnackbar(snackbarOptions)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This has no annotation in the interface, so its command uses AddToEndStrategy. The boolean
     * goes to each view unchanged.
     */
    override fun showKioskModeButton(shouldShowKioskMenu: Boolean) {
        val command = ShowKioskModeButtonCommand(shouldShowKioskMenu = shouldShowKioskMenu)
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showKioskModeButton(shouldShowKioskMenu)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The user must be non-null, while the event may be null. showAnimation is stored so apply can
     * repeat the same call.
     */
    override fun showSelectedUser(event: RC2Event?, user: RC2User, showAnimation: Boolean) {
        val command = ShowSelectedUserCommand(event = event, user = user, showAnimation = showAnimation)
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showSelectedUser(event, user, showAnimation)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments. The command is tagged SkipStrategy, matching the interface annotation.
     */
    override fun showAddCandidateLoading() {
        val command = ShowAddCandidateLoadingCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showAddCandidateLoading()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This is a separate network error path for adding candidates, with its own tag apart from
     * showErrorNetwork.
     */
    override fun showErrorNetworkAddCandidates() {
        val command = ShowErrorNetworkAddCandidatesCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showErrorNetworkAddCandidates()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments and is tagged SkipStrategy, like the other error notices.
     */
    override fun showKioskThemeDownloadError() {
        val command = ShowKioskThemeDownloadErrorCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showKioskThemeDownloadError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The selected item is non-null here, unlike showEventScheduleItem, where the item may be
     * null.
     */
    override fun showAgendaItem(event: RC2Event?, selectedAgendaItem: ScheduleItem) {
        val command = ShowAgendaItemCommand(event = event, selectedAgendaItem = selectedAgendaItem)
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showAgendaItem(event, selectedAgendaItem)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Both event and selectedEventSchedule may be null, and both are passed through without any
     * check.
     */
    override fun showEventScheduleItem(event: RC2Event?, selectedEventSchedule: ScheduleItem?) {
        val command = ShowEventScheduleItemCommand(event = event, selectedEventSchedule = selectedEventSchedule)
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showEventScheduleItem(event, selectedEventSchedule)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * exit goes through the same record-then-deliver path as every other call. Its command uses
     * AddToEndStrategy.
     */
    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.exit()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments and is tagged SkipStrategy.
     */
    override fun showUserPermissionError() {
        val command = ShowUserPermissionErrorCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showUserPermissionError()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Only the animation flag is stored. What the tabs show is not part of this command.
     */
    override fun showTabs(showAnimation: Boolean) {
        val command = ShowTabsCommand(showAnimation = showAnimation)
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showTabs(showAnimation)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments. The command uses SkipStrategy, while showLoading uses AddToEndStrategy.
     */
    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showContent()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The MessageState is stored by reference and handed unchanged to each view.
     */
    override fun showExitConfirmation(messageState: MessageState) {
        val command = ShowExitConfirmationCommand(messageState = messageState)
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showExitConfirmation(messageState)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * logout is not declared in EventDetailsView, yet it is called on an EventDetailsView here, so
     * it comes from BaseView. It is recorded with AddToEndStrategy.
     */
    override fun logout(sessionExpired: Boolean) {
        val command = LogoutCommand(sessionExpired = sessionExpired)
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.logout(sessionExpired)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Inherited from BaseView like logout. Its command takes no arguments.
     */
    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.showKeyboard()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Inherited from BaseView. It mirrors showKeyboard with its own tag and command class.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                getCurrentState(view).add(command)
                view.hideKeyboard()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The first constructor argument is a tag string equal to the method name. The second is the
     * strategy class, passed as a Java Class object.
     */
    inner class ShowLoadingCommand :
        ViewCommand<EventDetailsView>(
            "showLoading",
            AddToEndStrategy::class.java
        ) {
        /**
         * apply calls the view first and records afterwards, the opposite of the order used in the
         * outer override.
         */
        override fun apply(view: EventDetailsView) {
            view.showLoading()
            // The qualified this reaches the enclosing state object, which owns getCurrentState.
            // This is why every command here is an inner class.
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Holds the two counts as read-only fields, so a repeated apply sends the same numbers the
     * first call sent.
     */
    inner class UpdateProgressCommand(
        val completed: Int,
        val total: Int
    ) : ViewCommand<EventDetailsView>(
            "updateProgress",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.updateProgress(completed, total)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * The field names match the interface parameters. apply passes them back in the interface's
     * order.
     */
    inner class ShowCompletionCommand(
        val event: RC2Event?,
        val shouldHideAttendeesTab: Boolean,
        val shouldHideScheduleTab: Boolean,
        val shouldHideDocumentsTab: Boolean,
        val shouldHideMetricsTab: Boolean
    ) : ViewCommand<EventDetailsView>(
            "showCompletion",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showCompletion(
                event,
                shouldHideAttendeesTab,
                shouldHideScheduleTab,
                shouldHideDocumentsTab,
                shouldHideMetricsTab
            )
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * The event is non-null, so replaying this command can never pass a null event to the view.
     */
    inner class ShowAddCandidateScreenCommand(
        val event: RC2Event
    ) : ViewCommand<EventDetailsView>(
            "showAddCandidateScreen",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showAddCandidateScreen(event)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Has no fields, so apply always makes the same argument-free call.
     */
    inner class ShowErrorDialogNeedCollectFormCommand :
        ViewCommand<EventDetailsView>(
            "showErrorDialogNeedCollectForm",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showErrorDialogNeedCollectForm()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Tagged AddToEndStrategy, unlike the add-candidate screen command, which is tagged
     * SkipStrategy.
     */
    inner class HideAddCandidateCommand :
        ViewCommand<EventDetailsView>(
            "hideAddCandidate",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.hideAddCandidate()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Stores the user and the nullable event. apply restores the user-first argument order.
     */
    inner class GoToUserProfileCommand(
        val newUser: RC2User,
        val event: RC2Event?
    ) : ViewCommand<EventDetailsView>(
            "goToUserProfile",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.goToUserProfile(newUser, event)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Has no fields. It uses AddToEndStrategy, while ShowOfflineCommand uses RunOnceStrategy.
     */
    inner class HideOfflineCommand :
        ViewCommand<EventDetailsView>(
            "hideOffline",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.hideOffline()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * This is the only command class built with RunOnceStrategy. It carries the snackbar flag.
     */
    inner class ShowOfflineCommand(
        val showSnackbar: Boolean
    ) : ViewCommand<EventDetailsView>(
            "showOffline",
            RunOnceStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showOffline(showSnackbar)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Has no fields and is tagged SkipStrategy.
     */
    inner class ShowErrorNotFoundCommand :
        ViewCommand<EventDetailsView>(
            "showErrorNotFound",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showErrorNotFound()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Has no fields. Its tag differs from ShowErrorNotFoundCommand's.
     */
    inner class ShowErrorNetworkCommand :
        ViewCommand<EventDetailsView>(
            "showErrorNetwork",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showErrorNetwork()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Its tag matches the kiosk-mode dialog method name exactly, including case.
     */
    inner class ShowErrorDialogNeedCollectFormKioskModeCommand :
        ViewCommand<EventDetailsView>(
            "showErrorDialogNeedCollectFormKioskMode",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showErrorDialogNeedCollectFormKioskMode()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Keeps all four panel arguments, so a replay reopens or closes the panel with the same
     * content value and objects.
     */
    inner class ToggleRightSidePanelCommand(
        val opened: Boolean,
        val panelContent: Int,
        val event: RC2Event?,
        val interviewSlot: RC2Interview?
    ) : ViewCommand<EventDetailsView>(
            "toggleRightSidePanel",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.toggleRightSidePanel(opened, panelContent, event, interviewSlot)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Holds the SnackbarOption reference given to showSnackbar.
     */
    inner class ShowSnackbarCommand(
        val snackbarOptions: SnackbarOption
    ) : ViewCommand<EventDetailsView>(
            "showSnackbar",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showSnackbar(snackbarOptions)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Tagged AddToEndStrategy, so it is recorded under the same strategy as the loading and
     * progress commands.
     */
    inner class ShowKioskModeButtonCommand(
        val shouldShowKioskMenu: Boolean
    ) : ViewCommand<EventDetailsView>(
            "showKioskModeButton",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showKioskModeButton(shouldShowKioskMenu)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Stores the animation flag with the user and the event. A replay therefore repeats the
     * animation choice of the original call.
     */
    inner class ShowSelectedUserCommand(
        val event: RC2Event?,
        val user: RC2User,
        val showAnimation: Boolean
    ) : ViewCommand<EventDetailsView>(
            "showSelectedUser",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showSelectedUser(event, user, showAnimation)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Has no fields and is tagged SkipStrategy.
     */
    inner class ShowAddCandidateLoadingCommand :
        ViewCommand<EventDetailsView>(
            "showAddCandidateLoading",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showAddCandidateLoading()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Has no fields. Its tag is distinct from the general network error command's tag.
     */
    inner class ShowErrorNetworkAddCandidatesCommand :
        ViewCommand<EventDetailsView>(
            "showErrorNetworkAddCandidates",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showErrorNetworkAddCandidates()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Has no fields and is tagged SkipStrategy, like the other error notices.
     */
    inner class ShowKioskThemeDownloadErrorCommand :
        ViewCommand<EventDetailsView>(
            "showKioskThemeDownloadError",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showKioskThemeDownloadError()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * The agenda item is non-null here, while ShowEventScheduleItemCommand allows a null item.
     */
    inner class ShowAgendaItemCommand(
        val event: RC2Event?,
        val selectedAgendaItem: ScheduleItem
    ) : ViewCommand<EventDetailsView>(
            "showAgendaItem",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showAgendaItem(event, selectedAgendaItem)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Both fields are nullable and are passed to the view exactly as stored.
     */
    inner class ShowEventScheduleItemCommand(
        val event: RC2Event?,
        val selectedEventSchedule: ScheduleItem?
    ) : ViewCommand<EventDetailsView>(
            "showEventScheduleItem",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showEventScheduleItem(event, selectedEventSchedule)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Tagged AddToEndStrategy, so exit is recorded under the same strategy as showLoading.
     */
    inner class ExitCommand :
        ViewCommand<EventDetailsView>(
            "exit",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.exit()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Has no fields and is tagged SkipStrategy.
     */
    inner class ShowUserPermissionErrorCommand :
        ViewCommand<EventDetailsView>(
            "showUserPermissionError",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showUserPermissionError()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Stores only the animation flag given to showTabs.
     */
    inner class ShowTabsCommand(
        val showAnimation: Boolean
    ) : ViewCommand<EventDetailsView>(
            "showTabs",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showTabs(showAnimation)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Has no fields. It uses SkipStrategy, as the interface annotation requires.
     */
    inner class ShowContentCommand :
        ViewCommand<EventDetailsView>(
            "showContent",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showContent()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Holds the MessageState passed to showExitConfirmation.
     */
    inner class ShowExitConfirmationCommand(
        val messageState: MessageState
    ) : ViewCommand<EventDetailsView>(
            "showExitConfirmation",
            SkipStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showExitConfirmation(messageState)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Carries the sessionExpired flag for the logout call that comes from BaseView. It is tagged
     * AddToEndStrategy.
     */
    inner class LogoutCommand(
        val sessionExpired: Boolean
    ) : ViewCommand<EventDetailsView>(
            "logout",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.logout(sessionExpired)
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * Has no fields and is tagged AddToEndStrategy, matching HideKeyboardCommand below.
     */
    inner class ShowKeyboardCommand :
        ViewCommand<EventDetailsView>(
            "showKeyboard",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: EventDetailsView) {
            view.showKeyboard()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }

    /**
     * This is the last command class. Like every other one, it pairs the tag string with the
     * strategy and adds itself to the view's state set after the view call.
     */
    inner class HideKeyboardCommand :
        ViewCommand<EventDetailsView>(
            "hideKeyboard",
            AddToEndStrategy::class.java
        ) {
        /**
         * A replay calls hideKeyboard on the given view and then records this same command for
         * that view.
         */
        override fun apply(view: EventDetailsView) {
            view.hideKeyboard()
            this@`EventDetailsView$$State`.getCurrentState(view).add(this)
        }
    }
}
