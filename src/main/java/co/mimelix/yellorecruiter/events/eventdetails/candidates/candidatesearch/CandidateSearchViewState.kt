/*
 * Records calls made to CandidateSearchView and forwards them to the attached views, and keeps
 * them so they can be replayed onto a view later. Each view method wraps its arguments in a
 * private inner command and passes it to the shared viewCommands queue with beforeApply. When
 * mViews is non-null and non-empty, the method then adds that same command to each view's current
 * state, invokes the view, and finally calls afterApply. restoreState hands the queue to reapply
 * for a single view, and each command's apply repeats its view call and records itself. Every
 * command carries its method name and a strategy class.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

// The framework locates the view state class by this generated name.
class `CandidateSearchView$$State` : MvpViewState<CandidateSearchView>(), CandidateSearchView {
    /**
     * Takes one view and that view's current-state set; with an empty queue it replays nothing,
     * otherwise the queue's reapply gets both the view and the set.
     */
    override fun restoreState(view: CandidateSearchView, currentState: MutableSet<ViewCommand<CandidateSearchView>>) {
        if (viewCommands.isEmpty()) return
        viewCommands.reapply(view, currentState)
    }

    /**
     * Every override below follows these steps: beforeApply runs even when no view is attached,
     * and if mViews is null or empty the method leaves before afterApply, so the queue sees only
     * beforeApply. Each view's current state gets the command before that view is called.
     */
    override fun restoreQuery(query: String) {
        val command = RestoreQueryCommand(query)

        viewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isEmpty()) return

            views.forEach { view ->
                getCurrentState(view).add(command)
                view.restoreQuery(query)
            }

            viewCommands.afterApply(command)
        }
    }


    /**
     * The Boolean is stored in the command, so a replay passes the same visibility that was given
     * here.
     */
    override fun toggleCloseButton(isVisible: Boolean) {
        val command = ToggleCloseButtonCommand(isVisible)

        viewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isEmpty()) return

            views.forEach { view ->
                getCurrentState(view).add(command)
                view.toggleCloseButton(isVisible)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Example: with two attached views and a list of three users, one ShowCandidatesCommand is
     * built, added to both views' current states, and both views receive the same three-element
     * list; with no views, only beforeApply sees the command.
     */
    override fun showCandidates(candidates: List<RC2User>) {
        val command = ShowCandidatesCommand(candidates)

        viewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isEmpty()) return

            views.forEach { view ->
                getCurrentState(view).add(command)
                view.showCandidates(candidates)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Carries no arguments, so every ShowContentCommand replays the same call.
     */
    override fun showContent() {
        val command = ShowContentCommand()

        viewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isEmpty()) return

            views.forEach { view ->
                getCurrentState(view).add(command)
                view.showContent()
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * showNoResults and showNoResultsOffline build separate command types with different names, so
     * each empty state is recorded under its own name.
     */
    override fun showNoResults() {
        val command = ShowNoResultsCommand()

        viewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isEmpty()) return

            views.forEach { view ->
                getCurrentState(view).add(command)
                view.showNoResults()
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showNoResultsOffline() {
        val command = ShowNoResultsOfflineCommand()

        viewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isEmpty()) return

            views.forEach { view ->
                getCurrentState(view).add(command)
                view.showNoResultsOffline()
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Captures both the user and the event, so a replay reselects the same pair; deselectUser
     * carries no argument naming which user to clear.
     */
    override fun selectUser(selectedUser: RC2User, event: RC2Event) {
        val command = SelectUserCommand(selectedUser, event)

        viewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isEmpty()) return

            views.forEach { view ->
                getCurrentState(view).add(command)
                view.selectUser(selectedUser, event)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun deselectUser() {
        val command = DeselectUserCommand()

        viewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isEmpty()) return

            views.forEach { view ->
                getCurrentState(view).add(command)
                view.deselectUser()
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * The parameter here is named isTablet and is forwarded unchanged as the interface's
     * isSelectable argument.
     */
    override fun setSelectable(isTablet: Boolean) {
        val command = SetSelectableCommand(isTablet)

        viewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isEmpty()) return

            views.forEach { view ->
                getCurrentState(view).add(command)
                view.setSelectable(isTablet)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * logout, showKeyboard and hideKeyboard are not declared on CandidateSearchView and come
     * through its supertype, yet they use the same record-and-forward steps; sessionExpired is
     * stored for replay.
     */
    override fun logout(sessionExpired: Boolean) {
        val command = LogoutCommand(sessionExpired)

        viewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isEmpty()) return

            views.forEach { view ->
                getCurrentState(view).add(command)
                view.logout(sessionExpired)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand()

        viewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isEmpty()) return

            views.forEach { view ->
                getCurrentState(view).add(command)
                view.showKeyboard()
            }

            viewCommands.afterApply(command)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()

        viewCommands.beforeApply(command)

        mViews?.let { views ->
            if (views.isEmpty()) return

            views.forEach { view ->
                getCurrentState(view).add(command)
                view.hideKeyboard()
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Declared inner so apply can reach the outer getCurrentState; the labelled this adds the
     * command itself, not the outer state object, to the view's current state.
     */
    private inner class ShowCandidatesCommand(
        val candidates: List<RC2User>
    ) : ViewCommand<CandidateSearchView>(
        "showCandidates",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: CandidateSearchView) {
            view.showCandidates(candidates)
            getCurrentState(view).add(this@ShowCandidatesCommand)
        }
    }

    /**
     * Has no fields, so each replay repeats an identical showContent call.
     */
    private inner class ShowContentCommand : ViewCommand<CandidateSearchView>(
            "showContent",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: CandidateSearchView) {
            view.showContent()
            getCurrentState(view).add(this@ShowContentCommand)
        }
    }

    private inner class ShowNoResultsCommand : ViewCommand<CandidateSearchView>(
        "showNoResults",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: CandidateSearchView) {
            view.showNoResults()
            getCurrentState(view).add(this@ShowNoResultsCommand)
        }
    }

    private inner class ToggleCloseButtonCommand(val isVisible: Boolean) : ViewCommand<CandidateSearchView>(
        "toggleCloseButton",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: CandidateSearchView) {
            view.toggleCloseButton(isVisible)
            getCurrentState(view).add(this@ToggleCloseButtonCommand)
        }
    }

    /**
     * Tagged with SkipStrategy, matching the annotation on restoreQuery in the interface; its
     * apply still calls the view and records itself like the others.
     */
    private inner class RestoreQueryCommand(val query: String) : ViewCommand<CandidateSearchView>(
            "restoreQuery",
            SkipStrategy::class.java
    ) {
        override fun apply(view: CandidateSearchView) {
            view.restoreQuery(query)
            getCurrentState(view).add(this@RestoreQueryCommand)
        }
    }

    private inner class ShowNoResultsOfflineCommand : ViewCommand<CandidateSearchView>(
        "showNoResultsOffline",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: CandidateSearchView) {
            view.showNoResultsOffline()
            getCurrentState(view).add(this@ShowNoResultsOfflineCommand)
        }
    }

    private inner class SelectUserCommand(
        val selectedUser: RC2User,
        val event: RC2Event
    ) : ViewCommand<CandidateSearchView>(
        "selectUser",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: CandidateSearchView) {
            view.selectUser(selectedUser, event)
            getCurrentState(view).add(this@SelectUserCommand)
        }
    }

    private inner class DeselectUserCommand : ViewCommand<CandidateSearchView>(
        "deselectUser",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: CandidateSearchView) {
            view.deselectUser()
            getCurrentState(view).add(this@DeselectUserCommand)
        }
    }

    /**
     * Holds the flag under the name isTablet and passes it to setSelectable; its SkipStrategy
     * matches the interface annotation.
     */
    private inner class SetSelectableCommand(
        val isTablet: Boolean
    ) : ViewCommand<CandidateSearchView>(
        "setSelectable",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CandidateSearchView) {
            view.setSelectable(isTablet)
            getCurrentState(view).add(this@SetSelectableCommand)
        }
    }

    /**
     * Keeps sessionExpired so that a replayed logout receives the same flag.
     */
    private inner class LogoutCommand(
        val sessionExpired: Boolean
    ) : ViewCommand<CandidateSearchView>(
        "logout",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: CandidateSearchView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this@LogoutCommand)
        }
    }

    /**
     * Together with HideKeyboardCommand, this takes no arguments and uses AddToEndStrategy.
     */
    private inner class ShowKeyboardCommand : ViewCommand<CandidateSearchView>(
        "showKeyboard",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: CandidateSearchView) {
            view.showKeyboard()
            getCurrentState(view).add(this@ShowKeyboardCommand)
        }
    }

    private inner class HideKeyboardCommand : ViewCommand<CandidateSearchView>(
        "hideKeyboard",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: CandidateSearchView) {
            view.hideKeyboard()
            getCurrentState(view).add(this@HideKeyboardCommand)
        }
    }
    /**
     * Single queue shared by every override and by restoreState; it is initialized when the
     * instance is constructed, so its place at the end of the class has no effect on the methods
     * above.
     */
    private val viewCommands = ViewCommands<CandidateSearchView>()
}
