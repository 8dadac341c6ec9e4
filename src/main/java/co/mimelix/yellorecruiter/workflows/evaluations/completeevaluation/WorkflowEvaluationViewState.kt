/*
 * Implements WorkflowEvaluationView by wrapping each call in a command object that holds the
 * method name, the arguments and a strategy class. Every override hands its command to
 * viewCommands.beforeApply, even when no view is attached. If views are attached, it adds the
 * command to each view's current state, calls the matching view method and then calls
 * viewCommands.afterApply. restoreState gives a view and its current state to
 * viewCommands.reapply. A command's apply method calls the view and then records itself in that
 * view's current state.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import com.pridenor.rc2module.models.RC2User

/**
 * Class which holds the state for the view. It represents all the possible states of the view,
 * and delegates work to the view.
 *
 * @see ViewCommands
 * @see co.mimelix.eriksen.MvpViewState
 * @see ViewCommand
 */
class `WorkflowEvaluationView$$State` :
        MvpViewState<WorkflowEvaluationView>(),
        WorkflowEvaluationView {

    /**
     * This is the command store that every override feeds before it checks for views, and
     * restoreState reads from it. Only this class touches it, through beforeApply, afterApply,
     * isEmpty and reapply.
     */
    private var viewCommands: ViewCommands<WorkflowEvaluationView> = ViewCommands()

    /**
     * Takes a view and the commands already recorded for it. While viewCommands is empty nothing
     * is replayed and the view is left as it is.
     */
    override fun restoreState(view: WorkflowEvaluationView?, currentState: Set<ViewCommand<WorkflowEvaluationView>>?) {
        if (viewCommands.isEmpty()) {
            return
        }
        // The stored commands and the view's current state both go to viewCommands, which does the
        // replay. This class adds no filtering of its own at this point.
        viewCommands.reapply(view, currentState)

    }

    /**
     * Every override below follows this pattern: build the command, register it, forward the call
     * to attached views, then finish. For setActionBarTitle("Review"), one
     * SetActionBarTitleCommand holding "Review" is created, and that same instance is added to the
     * current state of each attached view.
     */
    override fun setActionBarTitle(title: String) {
        val title1 = SetActionBarTitleCommand(title)
        // beforeApply runs before the attachment check, so viewCommands receives the command even
        // when no view is there to receive the call.
        viewCommands.beforeApply(title1)

        // A null mViews is treated like an empty one. In both cases the method returns here, the
        // view is not called and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            // The command is recorded in this view's current state before the view is called.
            // apply uses the reverse order: it calls the view first and records the command
            // afterwards.
            getCurrentState(view).add(title1)
            view.setActionBarTitle(title)
        }

        // Reached only after all attached views have been called, and it receives the same command
        // instance that beforeApply got.
        viewCommands.afterApply(title1)
    }

    /**
     * Holds the title so the call can be run against a view later. It is tagged AddToEndStrategy
     * because setActionBarTitle has no strategy annotation in the interface.
     */
    inner class SetActionBarTitleCommand(val title: String) : ViewCommand<WorkflowEvaluationView>("setActionBarTitle", AddToEndStrategy::class.java) {
        /**
         * The view is called with the stored title, and only then is the command added to that
         * view's current state.
         */
        override fun apply(view: WorkflowEvaluationView) {
            view.setActionBarTitle(title)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Same flow as setActionBarTitle, with the subtitle string stored in the command as given.
     */
    override fun setActionBarSubtitle(subtitle: String) {
        val subtitle1 = SetActionBarSubtitleCommand(subtitle)
        viewCommands.beforeApply(subtitle1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(subtitle1)
            view.setActionBarSubtitle(subtitle)
        }

        viewCommands.afterApply(subtitle1)
    }

    /**
     * Tagged AddToEndStrategy to match the unannotated setActionBarSubtitle in the interface.
     * apply passes the stored subtitle to the view.
     */
    inner class SetActionBarSubtitleCommand(val subtitle: String) : ViewCommand<WorkflowEvaluationView>("setActionBarSubtitle", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.setActionBarSubtitle(subtitle)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Forwards the action name to attached views. The command is still built and passed to
     * beforeApply when no view is attached.
     */
    override fun showExitConfirmationDialog(actionName: String) {
        val actionName1 = ShowExitConfirmationDialogCommand(actionName)
        viewCommands.beforeApply(actionName1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(actionName1)
            view.showExitConfirmationDialog(actionName)
        }

        viewCommands.afterApply(actionName1)
    }

    /**
     * Tagged SkipStrategy to match the annotation on showExitConfirmationDialog. The action name
     * is the only stored value.
     */
    inner class ShowExitConfirmationDialogCommand(val actionName: String) : ViewCommand<WorkflowEvaluationView>("showExitConfirmationDialog", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showExitConfirmationDialog(actionName)
            getCurrentState(view).add(this)
        }
    }

    /**
     * A visibility toggle. showEvaluationDetails(false) creates a command holding false, so a
     * later apply of that command passes false to the view again.
     */
    override fun showEvaluationDetails(isVisible: Boolean) {
        val isVisible1 = ShowEvaluationDetailsCommand(isVisible)
        viewCommands.beforeApply(isVisible1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(isVisible1)
            view.showEvaluationDetails(isVisible)
        }

        viewCommands.afterApply(isVisible1)
    }

    /**
     * Stores the flag exactly as given, so a call with true and a call with false produce separate
     * commands with the same name and the same strategy.
     */
    inner class ShowEvaluationDetailsCommand(val isVisible: Boolean) : ViewCommand<WorkflowEvaluationView>("showEvaluationDetails", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showEvaluationDetails(isVisible)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Same pattern as showEvaluationDetails. The local is named after the parameter but holds the
     * command, not the Boolean.
     */
    override fun showEvaluationLayout(isVisible: Boolean) {
        val isVisible1 = ShowEvaluationLayoutCommand(isVisible)
        viewCommands.beforeApply(isVisible1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(isVisible1)
            view.showEvaluationLayout(isVisible)
        }

        viewCommands.afterApply(isVisible1)
    }

    /**
     * AddToEndStrategy command for the evaluation layout flag, tagged like the other unannotated
     * toggles.
     */
    inner class ShowEvaluationLayoutCommand(val isVisible: Boolean) : ViewCommand<WorkflowEvaluationView>("showEvaluationLayout", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showEvaluationLayout(isVisible)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Passes the WorkflowManager straight through. The command stores the same reference it was
     * given, so a later apply sees that object in whatever state it has by then.
     */
    override fun showCompleteWorkflowFormFragment(workflowManager: WorkflowManager) {
        val workflowManager1 = ShowCompleteWorkflowFormFragmentCommand(workflowManager)
        viewCommands.beforeApply(workflowManager1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(workflowManager1)
            view.showCompleteWorkflowFormFragment(workflowManager)
        }

        viewCommands.afterApply(workflowManager1)
    }

    /**
     * Tagged AddToEndStrategy. apply hands the stored WorkflowManager to
     * showCompleteWorkflowFormFragment.
     */
    inner class ShowCompleteWorkflowFormFragmentCommand(val workflowManager: WorkflowManager) : ViewCommand<WorkflowEvaluationView>("showCompleteWorkflowFormFragment", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showCompleteWorkflowFormFragment(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Same flow as showCompleteWorkflowFormFragment, but it calls showViewWorkflowFormFragment on
     * each attached view.
     */
    override fun showViewWorkflowFormFragment(workflowManager: WorkflowManager) {
        val workflowManager1 = ShowViewWorkflowFormFragmentCommand(workflowManager)
        viewCommands.beforeApply(workflowManager1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(workflowManager1)
            view.showViewWorkflowFormFragment(workflowManager)
        }

        viewCommands.afterApply(workflowManager1)
    }

    /**
     * Holds the WorkflowManager for a later apply. It is tagged AddToEndStrategy because the
     * interface method has no strategy annotation.
     */
    inner class ShowViewWorkflowFormFragmentCommand(val workflowManager: WorkflowManager) : ViewCommand<WorkflowEvaluationView>("showViewWorkflowFormFragment", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showViewWorkflowFormFragment(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Takes no arguments, so each call creates a fresh ValidateFormCommand with no fields and
     * registers it.
     */
    override fun validateForm() {
        val command = ValidateFormCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.validateForm()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy matches the annotation on validateForm. apply asks the view to validate, then
     * records the command.
     */
    inner class ValidateFormCommand : ViewCommand<WorkflowEvaluationView>("validateForm", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.validateForm()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Progress bar toggle. For showProgressBar(true) with no attached views, beforeApply is the
     * only step that sees the command before the early return.
     */
    override fun showProgressBar(isVisible: Boolean) {
        val isVisible1 = ShowProgressBarCommand(isVisible)
        viewCommands.beforeApply(isVisible1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(isVisible1)
            view.showProgressBar(isVisible)
        }

        viewCommands.afterApply(isVisible1)
    }

    /**
     * Stores the requested visibility for showProgressBar, tagged AddToEndStrategy like the other
     * unannotated toggles.
     */
    inner class ShowProgressBarCommand(val isVisible: Boolean) : ViewCommand<WorkflowEvaluationView>("showProgressBar", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showProgressBar(isVisible)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Same toggle pattern, applied to the save layout.
     */
    override fun showSaveLayout(isVisible: Boolean) {
        val isVisible1 = ShowSaveLayoutCommand(isVisible)
        viewCommands.beforeApply(isVisible1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(isVisible1)
            view.showSaveLayout(isVisible)
        }

        viewCommands.afterApply(isVisible1)
    }

    /**
     * AddToEndStrategy command holding the save layout visibility flag.
     */
    inner class ShowSaveLayoutCommand(val isVisible: Boolean) : ViewCommand<WorkflowEvaluationView>("showSaveLayout", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showSaveLayout(isVisible)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Success dialog for the named subject. The local holds the command even though it is named
     * after the subject.
     */
    override fun showSuccessDialog(subjectName: String) {
        val subjName = ShowSuccessDialogCommand(subjectName)
        viewCommands.beforeApply(subjName)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(subjName)
            view.showSuccessDialog(subjectName)
        }

        viewCommands.afterApply(subjName)
    }

    /**
     * Tagged SkipStrategy to match the annotation on showSuccessDialog. The subject name is the
     * only stored value.
     */
    inner class ShowSuccessDialogCommand(val subjectName: String) : ViewCommand<WorkflowEvaluationView>("showSuccessDialog", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showSuccessDialog(subjectName)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Error dialog call with no arguments. Each call builds a new ShowErrorDialogCommand.
     */
    override fun showErrorDialog() {
        val command = ShowErrorDialogCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showErrorDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged SkipStrategy, matching the interface annotation on showErrorDialog.
     */
    inner class ShowErrorDialogCommand : ViewCommand<WorkflowEvaluationView>("showErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showErrorDialog()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Takes no arguments and is unannotated in the interface, so its command is tagged
     * AddToEndStrategy.
     */
    override fun showContinue() {
        val command = ShowContinueCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showContinue()
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply calls showContinue on the view and then records the command in that view's current
     * state.
     */
    inner class ShowContinueCommand : ViewCommand<WorkflowEvaluationView>("showContinue", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showContinue()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Navigation to assignee selection. The WorkflowManager reference is carried to each attached
     * view.
     */
    override fun goToSelectAssignee(workflowManager: WorkflowManager) {
        val workflowManager1 = GoToSelectAssigneeCommand(workflowManager)
        viewCommands.beforeApply(workflowManager1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(workflowManager1)
            view.goToSelectAssignee(workflowManager)
        }

        viewCommands.afterApply(workflowManager1)
    }

    /**
     * Tagged SkipStrategy to match goToSelectAssignee's annotation, and stores the WorkflowManager
     * for apply.
     */
    inner class GoToSelectAssigneeCommand(val workflowManager: WorkflowManager) : ViewCommand<WorkflowEvaluationView>("goToSelectAssignee", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.goToSelectAssignee(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Takes no arguments. The command is tagged AddToEndStrategy because showSubmit is
     * unannotated.
     */
    override fun showSubmit() {
        val command = ShowSubmitCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showSubmit()
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply forwards showSubmit to the view and then records the command.
     */
    inner class ShowSubmitCommand : ViewCommand<WorkflowEvaluationView>("showSubmit", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showSubmit()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Visibility of the save-as-draft control. showSaveAsDraft(false) stores false in the command.
     */
    override fun showSaveAsDraft(isVisible: Boolean) {
        val isVisible1 = ShowSaveAsDraftCommand(isVisible)
        viewCommands.beforeApply(isVisible1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(isVisible1)
            view.showSaveAsDraft(isVisible)
        }

        viewCommands.afterApply(isVisible1)
    }

    /**
     * AddToEndStrategy command carrying the save-as-draft visibility flag.
     */
    inner class ShowSaveAsDraftCommand(val isVisible: Boolean) : ViewCommand<WorkflowEvaluationView>("showSaveAsDraft", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showSaveAsDraft(isVisible)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Passes the subject name to attached views through draftSaved.
     */
    override fun draftSaved(subjectName: String) {
        val subjName = DraftSavedCommand(subjectName)
        viewCommands.beforeApply(subjName)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(subjName)
            view.draftSaved(subjectName)
        }

        viewCommands.afterApply(subjName)
    }

    /**
     * Tagged SkipStrategy, matching the annotation on draftSaved. The subject name is the only
     * field.
     */
    inner class DraftSavedCommand(val subjectName: String) : ViewCommand<WorkflowEvaluationView>("draftSaved", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.draftSaved(subjectName)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Takes no arguments. It is separate from showNextActions(Boolean) further down, which takes a
     * flag and has its own command class.
     */
    override fun showNextAction() {
        val command = ShowNextActionCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showNextAction()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy command for showNextAction, with no stored fields.
     */
    inner class ShowNextActionCommand : ViewCommand<WorkflowEvaluationView>("showNextAction", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showNextAction()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Navigation to the subject's resume. The command keeps the RC2User reference.
     */
    override fun goToViewResume(subject: RC2User) {
        val subject1 = GoToViewResumeCommand(subject)
        viewCommands.beforeApply(subject1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(subject1)
            view.goToViewResume(subject)
        }

        viewCommands.afterApply(subject1)
    }

    /**
     * Tagged SkipStrategy to match goToViewResume's annotation. apply passes the stored RC2User to
     * the view.
     */
    inner class GoToViewResumeCommand(val subject: RC2User) : ViewCommand<WorkflowEvaluationView>("goToViewResume", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.goToViewResume(subject)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Same flow as goToViewResume, but it calls goToUserProfile with the subject.
     */
    override fun goToUserProfile(subject: RC2User) {
        val subject1 = GoToUserProfileCommand(subject)
        viewCommands.beforeApply(subject1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(subject1)
            view.goToUserProfile(subject)
        }

        viewCommands.afterApply(subject1)
    }

    /**
     * SkipStrategy command that keeps the RC2User for goToUserProfile.
     */
    inner class GoToUserProfileCommand(val subject: RC2User) : ViewCommand<WorkflowEvaluationView>("goToUserProfile", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.goToUserProfile(subject)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Carries the WorkflowManager to goToWorkflowEmail on each attached view.
     */
    override fun goToWorkflowEmail(workflowManager: WorkflowManager) {
        val workflowManager1 = GoToWorkflowEmailCommand(workflowManager)
        viewCommands.beforeApply(workflowManager1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(workflowManager1)
            view.goToWorkflowEmail(workflowManager)
        }

        viewCommands.afterApply(workflowManager1)
    }

    /**
     * Tagged SkipStrategy, as annotated on goToWorkflowEmail in the interface.
     */
    inner class GoToWorkflowEmailCommand(val workflowManager: WorkflowManager) : ViewCommand<WorkflowEvaluationView>("goToWorkflowEmail", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.goToWorkflowEmail(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Same WorkflowManager pass-through as the other navigation calls, targeting
     * goToActivityActions.
     */
    override fun goToActivityActions(workflowManager: WorkflowManager) {
        val workflowManager1 = GoToActivityActionsCommand(workflowManager)
        viewCommands.beforeApply(workflowManager1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(workflowManager1)
            view.goToActivityActions(workflowManager)
        }

        viewCommands.afterApply(workflowManager1)
    }

    /**
     * SkipStrategy command storing the WorkflowManager for goToActivityActions.
     */
    inner class GoToActivityActionsCommand(val workflowManager: WorkflowManager) : ViewCommand<WorkflowEvaluationView>("goToActivityActions", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.goToActivityActions(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Takes no arguments. Like every override here, it reaches beforeApply even when no view is
     * attached.
     */
    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.exit()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged SkipStrategy, matching the annotation on exit.
     */
    inner class ExitCommand : ViewCommand<WorkflowEvaluationView>("exit", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.exit()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Flag for the next-actions area. Both true and false go through the same command class.
     */
    override fun showNextActions(show: Boolean) {
        val show1 = ShowNextActionsCommand(show)
        viewCommands.beforeApply(show1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(show1)
            view.showNextActions(show)
        }

        viewCommands.afterApply(show1)
    }

    /**
     * AddToEndStrategy command storing the show flag for showNextActions.
     */
    inner class ShowNextActionsCommand(val show: Boolean) : ViewCommand<WorkflowEvaluationView>("showNextActions", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showNextActions(show)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The third form fragment call, alongside the complete and view variants, again passing the
     * WorkflowManager reference through unchanged.
     */
    override fun showReviewWorkflowFormFragment(workflowManager: WorkflowManager) {
        val workflowManager1 = ShowReviewWorkflowFormFragmentCommand(workflowManager)
        viewCommands.beforeApply(workflowManager1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(workflowManager1)
            view.showReviewWorkflowFormFragment(workflowManager)
        }

        viewCommands.afterApply(workflowManager1)
    }

    /**
     * Tagged AddToEndStrategy because showReviewWorkflowFormFragment is unannotated in the
     * interface.
     */
    inner class ShowReviewWorkflowFormFragmentCommand(val workflowManager: WorkflowManager) : ViewCommand<WorkflowEvaluationView>("showReviewWorkflowFormFragment", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showReviewWorkflowFormFragment(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Toggles the event name in the details area with the given flag.
     */
    override fun showDetailsEventName(show: Boolean) {
        val show1 = ShowDetailsEventNameCommand(show)
        viewCommands.beforeApply(show1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(show1)
            view.showDetailsEventName(show)
        }

        viewCommands.afterApply(show1)
    }

    /**
     * AddToEndStrategy command that keeps the event name visibility flag.
     */
    inner class ShowDetailsEventNameCommand(val show: Boolean) : ViewCommand<WorkflowEvaluationView>("showDetailsEventName", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showDetailsEventName(show)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Sets the form name text in the details area. The string is passed through unchanged,
     * including an empty one.
     */
    override fun setDetailsFormName(formName: String) {
        val formName1 = SetDetailsFormNameCommand(formName)
        viewCommands.beforeApply(formName1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(formName1)
            view.setDetailsFormName(formName)
        }

        viewCommands.afterApply(formName1)
    }

    /**
     * Stores the form name for a later apply, tagged AddToEndStrategy.
     */
    inner class SetDetailsFormNameCommand(val formName: String) : ViewCommand<WorkflowEvaluationView>("setDetailsFormName", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.setDetailsFormName(formName)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Same flow as setDetailsFormName, for the event name text.
     */
    override fun setDetailsEventName(eventName: String) {
        val eventName1 = SetDetailsEventNameCommand(eventName)
        viewCommands.beforeApply(eventName1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(eventName1)
            view.setDetailsEventName(eventName)
        }

        viewCommands.afterApply(eventName1)
    }

    /**
     * AddToEndStrategy command storing the event name string.
     */
    inner class SetDetailsEventNameCommand(val eventName: String) : ViewCommand<WorkflowEvaluationView>("setDetailsEventName", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.setDetailsEventName(eventName)
            getCurrentState(view).add(this)
        }
    }

    /**
     * The only override here with two parameters. Both go into one command, so
     * setEvaluationAssignee(name, true) is recorded and passed on as a single call rather than
     * two.
     */
    override fun setEvaluationAssignee(assigneeName: String, isLoggedInUser: Boolean) {
        val assigneeName1 = SetEvaluationAssigneeCommand(assigneeName, isLoggedInUser)

        viewCommands.beforeApply(assigneeName1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(assigneeName1)
            view.setEvaluationAssignee(assigneeName, isLoggedInUser)
        }

        viewCommands.afterApply(assigneeName1)
    }

    /**
     * Keeps assigneeName and isLoggedInUser together, and apply passes them to the view in the
     * same order.
     */
    inner class SetEvaluationAssigneeCommand(val assigneeName: String, val isLoggedInUser: Boolean) : ViewCommand<WorkflowEvaluationView>("setEvaluationAssignee", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.setEvaluationAssignee(assigneeName, isLoggedInUser)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Navigation to review feedback, carrying the WorkflowManager reference to attached views.
     */
    override fun goToReviewFeedback(workflowManager: WorkflowManager) {
        val workflowManager1 = GoToReviewFeedbackCommand(workflowManager)
        viewCommands.beforeApply(workflowManager1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(workflowManager1)
            view.goToReviewFeedback(workflowManager)
        }

        viewCommands.afterApply(workflowManager1)
    }

    /**
     * Tagged SkipStrategy, matching goToReviewFeedback's annotation.
     */
    inner class GoToReviewFeedbackCommand(val workflowManager: WorkflowManager) : ViewCommand<WorkflowEvaluationView>("goToReviewFeedback", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.goToReviewFeedback(workflowManager)
            getCurrentState(view).add(this)
        }
    }

    /**
     * Takes no arguments and is paired with hideSubmitting below. Each of the two uses its own
     * command class.
     */
    override fun showSubmitting() {
        val command = ShowSubmittingCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showSubmitting()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy command for showSubmitting.
     */
    inner class ShowSubmittingCommand : ViewCommand<WorkflowEvaluationView>("showSubmitting", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showSubmitting()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Counterpart of showSubmitting, recorded as a separate HideSubmittingCommand rather than as a
     * flag.
     */
    override fun hideSubmitting() {
        val command = HideSubmittingCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.hideSubmitting()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy command for hideSubmitting. apply calls the view and then records the
     * command.
     */
    inner class HideSubmittingCommand : ViewCommand<WorkflowEvaluationView>("hideSubmitting", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.hideSubmitting()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Returns Unit, so nothing comes back to the caller here. The call is only recorded and
     * forwarded to attached views.
     */
    override fun getAnswers() {
        val command = GetAnswersCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.getAnswers()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged AddToEndStrategy because getAnswers has no strategy annotation in the interface.
     */
    inner class GetAnswersCommand : ViewCommand<WorkflowEvaluationView>("getAnswers", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.getAnswers()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Call with no arguments for the resume action while offline.
     */
    override fun showViewResumeOffline() {
        val command = ShowViewResumeOfflineCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showViewResumeOffline()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged SkipStrategy, matching the annotation on showViewResumeOffline.
     */
    inner class ShowViewResumeOfflineCommand : ViewCommand<WorkflowEvaluationView>("showViewResumeOffline", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showViewResumeOffline()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Call with no arguments for the profile action while offline.
     */
    override fun showViewProfileOffline() {
        val command = ShowViewProfileOfflineCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showViewProfileOffline()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy command for showViewProfileOffline.
     */
    inner class ShowViewProfileOfflineCommand : ViewCommand<WorkflowEvaluationView>("showViewProfileOffline", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showViewProfileOffline()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Call with no arguments for the continue action while offline.
     */
    override fun continueActionOffline() {
        val command = ContinueActionOfflineCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.continueActionOffline()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy command for continueActionOffline.
     */
    inner class ContinueActionOfflineCommand : ViewCommand<WorkflowEvaluationView>("continueActionOffline", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.continueActionOffline()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Call with no arguments for the complete action while offline.
     */
    override fun completeActionOffline() {
        val command = CompleteActionOfflineCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.completeActionOffline()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy command for completeActionOffline.
     */
    inner class CompleteActionOfflineCommand : ViewCommand<WorkflowEvaluationView>("completeActionOffline", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.completeActionOffline()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Takes no arguments and forwards saveAsDraftError to attached views.
     */
    override fun saveAsDraftError() {
        val command = SaveAsDraftErrorCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.saveAsDraftError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy command for saveAsDraftError.
     */
    inner class SaveAsDraftErrorCommand : ViewCommand<WorkflowEvaluationView>("saveAsDraftError", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.saveAsDraftError()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Takes no arguments and forwards showErrorLoading to attached views.
     */
    override fun showErrorLoading() {
        val command = ShowErrorLoadingCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showErrorLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy command for showErrorLoading.
     */
    inner class ShowErrorLoadingCommand : ViewCommand<WorkflowEvaluationView>("showErrorLoading", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showErrorLoading()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Takes no arguments and forwards showDraftOfflineError to attached views.
     */
    override fun showDraftOfflineError() {
        val command = ShowDraftOfflineErrorCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showDraftOfflineError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy command for showDraftOfflineError.
     */
    inner class ShowDraftOfflineErrorCommand : ViewCommand<WorkflowEvaluationView>("showDraftOfflineError", SkipStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showDraftOfflineError()
            getCurrentState(view).add(this)
        }
    }

    /**
     * logout is not declared in WorkflowEvaluationView's own body, so this override comes from a
     * supertype. It follows the same command flow, carrying the sessionExpired flag.
     */
    override fun logout(sessionExpired: Boolean) {
        val sessionExpired1 = LogoutCommand(sessionExpired)
        viewCommands.beforeApply(sessionExpired1)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(sessionExpired1)
            view.logout(sessionExpired)
        }

        viewCommands.afterApply(sessionExpired1)
    }

    /**
     * Tagged AddToEndStrategy. The flag is stored so that apply can pass it to logout.
     */
    inner class LogoutCommand(val sessionExpired: Boolean) : ViewCommand<WorkflowEvaluationView>("logout", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.logout(sessionExpired)
            getCurrentState(view).add(this)
        }
    }

    /**
     * showKeyboard also comes from a supertype rather than the interface body, and it takes no
     * arguments.
     */
    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.showKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy command for showKeyboard.
     */
    inner class ShowKeyboardCommand : ViewCommand<WorkflowEvaluationView>("showKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.showKeyboard()
            getCurrentState(view).add(this)
        }
    }

    /**
     * Counterpart of showKeyboard, handled the same way with its own command class.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            getCurrentState(view).add(command)
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy command for hideKeyboard. apply calls the view and then records the
     * command.
     */
    inner class HideKeyboardCommand : ViewCommand<WorkflowEvaluationView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: WorkflowEvaluationView) {
            view.hideKeyboard()
            getCurrentState(view).add(this)
        }
    }
}
