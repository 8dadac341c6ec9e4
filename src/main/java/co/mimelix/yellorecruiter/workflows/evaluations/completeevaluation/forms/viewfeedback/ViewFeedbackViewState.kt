/*
 * Stands between a presenter and any attached ViewFeedbackView, turning each call into a
 * ViewCommand object, including BaseView's logout and keyboard calls. Every method builds its
 * command and passes it to viewCommands.beforeApply. Only if mViews holds views does it then add
 * the command to each view's current-state set, call the same method on that view, and finish with
 * one afterApply. restoreState later replays the stored commands onto a view through
 * viewCommands.reapply. The inner command classes repeat the live path on replay: they call the
 * view and record themselves in that view's current state, so both paths leave that set alike.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.viewfeedback

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy

class `ViewFeedbackView$$State` : MvpViewState<ViewFeedbackView>(), ViewFeedbackView {

    /**
     * Skips the replay entirely when nothing has been stored; otherwise hands the view and the
     * commands it already holds to reapply.
     */
    override fun restoreState(view: ViewFeedbackView, currentCommands: Set<ViewCommand<ViewFeedbackView>>) {
        if (!viewCommands.isEmpty()) {
            viewCommands.reapply(
                view,
                currentCommands,
            )
        }
    }

    /**
     * Command store shared by every method and by restoreState; the methods here reach it only
     * through beforeApply and afterApply.
     */
    private val viewCommands = ViewCommands<ViewFeedbackView>()

    /**
     * Example: with two attached views, setReviewerName with a name adds one
     * SetReviewerNameCommand to each view's current state, calls both views, then calls afterApply
     * once.
     */
    override fun setReviewerName(reviewerName: String) {
        val command = SetReviewerNameCommand(reviewerName)
        viewCommands.beforeApply(command)

        // With no views attached, beforeApply has still run but afterApply is skipped, and no view
        // is called.
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                // The command is added to this view's current-state set before the view itself is
                // called; apply in the command class does the same two steps in the other order.
                getCurrentState(view).add(command)
                view.setReviewerName(reviewerName)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setReviewReasons(reviewReasons: String) {
        val command = SetReviewReasonsCommand(reviewReasons)
        viewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.setReviewReasons(reviewReasons)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setReviewFeedback(reviewComments: String) {
        val command = SetReviewFeedbackCommand(reviewComments)
        viewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.setReviewFeedback(reviewComments)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        val command = SetLoadingCommand(isLoading)
        viewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.setLoading(isLoading)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showReviewFeedback(show: Boolean) {
        val command = ShowReviewFeedbackCommand(show)
        viewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.showReviewFeedback(show)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showReviewReasons(show: Boolean) {
        val command = ShowReviewReasonsCommand(show)
        viewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.showReviewReasons(show)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Exit follows the same path as the other methods; only its command's strategy differs,
     * SkipStrategy instead of AddToEndStrategy.
     */
    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.exit()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * logout, showKeyboard and hideKeyboard implement BaseView rather than ViewFeedbackView's own
     * members, yet they are recorded the same way.
     */
    override fun logout(sessionExpired: Boolean) {
        val command = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.logout(sessionExpired)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        if (!mViews.isNullOrEmpty()) {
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

        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) {
                getCurrentState(view).add(command)
                view.hideKeyboard()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Each command is an inner class so apply can reach getCurrentState of this state object; the
     * string matches the method's name and the class argument picks the strategy.
     */
    inner class SetReviewerNameCommand(
        val reviewerName: String,
    ) : ViewCommand<ViewFeedbackView>("setReviewerName", AddToEndStrategy::class.java) {
        override fun apply(view: ViewFeedbackView) {
            view.setReviewerName(reviewerName)
            // Recorded after the call, so a replayed command lands in the view's current state
            // just as a live call would.
            getCurrentState(view).add(this)
        }
    }

    inner class SetReviewReasonsCommand(
        val reviewReasons: String,
    ) : ViewCommand<ViewFeedbackView>("setReviewReasons", AddToEndStrategy::class.java) {
        override fun apply(view: ViewFeedbackView) {
            view.setReviewReasons(reviewReasons)
            getCurrentState(view).add(this)
        }
    }

    inner class SetReviewFeedbackCommand(
        val reviewComments: String,
    ) : ViewCommand<ViewFeedbackView>("setReviewFeedback", AddToEndStrategy::class.java) {
        override fun apply(view: ViewFeedbackView) {
            view.setReviewFeedback(reviewComments)
            getCurrentState(view).add(this)
        }
    }

    /**
     * SetLoadingCommand holds the flag as given, so a replay passes the same true or false back to
     * setLoading.
     */
    inner class SetLoadingCommand(
        val isLoading: Boolean,
    ) : ViewCommand<ViewFeedbackView>("setLoading", AddToEndStrategy::class.java) {
        override fun apply(view: ViewFeedbackView) {
            view.setLoading(isLoading)
            getCurrentState(view).add(this)
        }
    }

    inner class ShowReviewFeedbackCommand(
        val show: Boolean,
    ) : ViewCommand<ViewFeedbackView>("showReviewFeedback", AddToEndStrategy::class.java) {
        override fun apply(view: ViewFeedbackView) {
            view.showReviewFeedback(show)
            getCurrentState(view).add(this)
        }
    }

    inner class ShowReviewReasonsCommand(
        val show: Boolean,
    ) : ViewCommand<ViewFeedbackView>("showReviewReasons", AddToEndStrategy::class.java) {
        override fun apply(view: ViewFeedbackView) {
            view.showReviewReasons(show)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The only command built with SkipStrategy, matching the annotation on exit in
     * ViewFeedbackView.
     */
    inner class ExitCommand : ViewCommand<ViewFeedbackView>("exit", SkipStrategy::class.java) {
        override fun apply(view: ViewFeedbackView) {
            view.exit()
            getCurrentState(view).add(this)
        }
    }

    inner class LogoutCommand(
        val sessionExpired: Boolean,
    ) : ViewCommand<ViewFeedbackView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: ViewFeedbackView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The keyboard commands carry no data, yet every call still creates a new command instance.
     */
    inner class ShowKeyboardCommand : ViewCommand<ViewFeedbackView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: ViewFeedbackView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<ViewFeedbackView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: ViewFeedbackView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }
}
