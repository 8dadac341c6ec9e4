/*
 * Records each call made on the evaluation form view as a command object and passes it on to
 * whichever views are attached at that moment. Each interface method builds a command that
 * captures its arguments and hands it to the shared viewCommands queue through beforeApply. Only
 * when mViews holds at least one view does the method add the command to each view's current-state
 * set, call that view, and finish with afterApply. restoreState replays the queue onto one view,
 * and each command's apply repeats the original call and marks itself in that view's state. Every
 * command is tagged with its method name and carries either SkipStrategy or AddToEndStrategy,
 * which viewCommands receives along with it.
 */
package co.mimelix.yellorecruiter.forms.evaluations.form;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.Field;
import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Set;

/**
 * Implements the view interface itself, so code holding an EvaluationsFormView can call it whether
 * or not a real view is attached. Every call is queued through viewCommands and forwarded only to
 * the views present in mViews at the moment of the call.
 */
public class EvaluationsFormView$$State extends MvpViewState<EvaluationsFormView> implements EvaluationsFormView {


    /**
     * Replays the queued commands onto a single view and passes along that view's current-state
     * set. When nothing has been queued, it returns without calling reapply.
     */
    @Override
    public void restoreState(EvaluationsFormView view, Set<ViewCommand<EvaluationsFormView>> currentState) {
        if (viewCommands.isEmpty()) {
            return;
        }
        viewCommands.reapply(view, currentState);
    }

    /**
     * Holds one showSuccess call so it can be repeated later. The flag is final, so a replay
     * passes the same value: true given once stays true on every later apply.
     */
    class ShowSuccessCommand extends ViewCommand<EvaluationsFormView> {
        public final boolean shouldLeavePage;

        ShowSuccessCommand(boolean shouldLeavePage) {
            // The tag and SkipStrategy given here are what viewCommands receives in beforeApply
            // and afterApply. SkipStrategy matches the annotation on showSuccess in the interface.
            super("showSuccess", SkipStrategy.class);

            this.shouldLeavePage = shouldLeavePage;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showSuccess(this.shouldLeavePage);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Builds one command that the queue and every attached view's state share, then queues and
     * forwards it. Each interface method below repeats this exact sequence with its own command
     * class.
     */
    @Override
    public void showSuccess(boolean shouldLeavePage) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(shouldLeavePage);
        // Queues the command before the attached-view check, so a call made while no view is
        // attached still reaches viewCommands.
        viewCommands.beforeApply(showSuccessCommand);

        // A null mViews and an empty mViews both mean no attached view. Returning here skips both
        // the loop and afterApply.
        if (mViews == null || mViews.isEmpty())
            return;

        // Here the command is added to the view's state before the view method runs, the opposite
        // order to apply. A view method that throws therefore still leaves the command recorded
        // for that view, and the exception stops the loop before later views and afterApply.
        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showSuccessCommand);
            getter$view.showSuccess(shouldLeavePage);
        }

        // afterApply runs once per call, after every attached view has been called. With two
        // attached views it still runs once, and with none it never runs.
        viewCommands.afterApply(showSuccessCommand);
    }

    /**
     * Carries no arguments, so every replay of showOffline is identical. Each call still builds a
     * fresh instance, so two calls produce two distinct command objects.
     */
    class ShowOfflineCommand extends ViewCommand<EvaluationsFormView> {
        ShowOfflineCommand() {
            super("showOffline", SkipStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showOffline();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Follows the same queue-then-forward sequence as showSuccess, with no arguments to capture.
     */
    @Override
    public void showOffline() {
        ShowOfflineCommand showOfflineCommand = new ShowOfflineCommand();
        viewCommands.beforeApply(showOfflineCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showOfflineCommand);
            getter$view.showOffline();
        }

        viewCommands.afterApply(showOfflineCommand);
    }

    /**
     * Argument-free command for showSaveDialog, tagged with the method name and given
     * SkipStrategy, as in the interface annotation.
     */
    class ShowSaveDialogCommand extends ViewCommand<EvaluationsFormView> {
        ShowSaveDialogCommand() {
            super("showSaveDialog", SkipStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showSaveDialog();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues the command through beforeApply. Without an attached view, no view is called now and
     * afterApply is not reached.
     */
    @Override
    public void showSaveDialog() {
        ShowSaveDialogCommand showSaveDialogCommand = new ShowSaveDialogCommand();
        viewCommands.beforeApply(showSaveDialogCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showSaveDialogCommand);
            getter$view.showSaveDialog();
        }

        viewCommands.afterApply(showSaveDialogCommand);
    }

    /**
     * Records a showDraftSaved call. apply repeats the call and then marks the command in that
     * view's state.
     */
    class ShowDraftSavedCommand extends ViewCommand<EvaluationsFormView> {
        ShowDraftSavedCommand() {
            super("showDraftSaved", SkipStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showDraftSaved();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Same flow as the other no-argument methods: one command instance is shared by the queue and
     * by every view state it is added to.
     */
    @Override
    public void showDraftSaved() {
        ShowDraftSavedCommand showDraftSavedCommand = new ShowDraftSavedCommand();
        viewCommands.beforeApply(showDraftSavedCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showDraftSavedCommand);
            getter$view.showDraftSaved();
        }

        viewCommands.afterApply(showDraftSavedCommand);
    }

    /**
     * Records showError with no details attached, so each replay makes exactly the same call on
     * the view.
     */
    class ShowErrorCommand extends ViewCommand<EvaluationsFormView> {
        ShowErrorCommand() {
            super("showError", SkipStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showError();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Forwards showError to every attached view after queuing it. Each view's state gains the
     * command before that view is called.
     */
    @Override
    public void showError() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand();
        viewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showErrorCommand);
            getter$view.showError();
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Records exitView. Like every command here, apply repeats the call, so replaying this command
     * calls exitView again on the view it is applied to.
     */
    class ExitViewCommand extends ViewCommand<EvaluationsFormView> {
        ExitViewCommand() {
            super("exitView", SkipStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.exitView();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues exitView through beforeApply first. When views are attached, they are called in
     * mViews iteration order.
     */
    @Override
    public void exitView() {
        ExitViewCommand exitViewCommand = new ExitViewCommand();
        viewCommands.beforeApply(exitViewCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(exitViewCommand);
            getter$view.exitView();
        }

        viewCommands.afterApply(exitViewCommand);
    }

    /**
     * Records showFormRemovedError without arguments, using SkipStrategy as the interface
     * declares.
     */
    class ShowFormRemovedErrorCommand extends ViewCommand<EvaluationsFormView> {
        ShowFormRemovedErrorCommand() {
            super("showFormRemovedError", SkipStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showFormRemovedError();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues and forwards showFormRemovedError. With no attached view, only beforeApply runs.
     */
    @Override
    public void showFormRemovedError() {
        ShowFormRemovedErrorCommand showFormRemovedErrorCommand = new ShowFormRemovedErrorCommand();
        viewCommands.beforeApply(showFormRemovedErrorCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showFormRemovedErrorCommand);
            getter$view.showFormRemovedError();
        }

        viewCommands.afterApply(showFormRemovedErrorCommand);
    }

    /**
     * Captures the three-argument startCandidateProfile call as given. eventId is an Integer, so a
     * null id is stored and passed back as null on replay.
     */
    class StartCandidateProfileCommand extends ViewCommand<EvaluationsFormView> {
        public final RC2User candidate;
        public final Integer eventId;
        public final String eventName;

        StartCandidateProfileCommand(RC2User candidate, Integer eventId, String eventName) {
            // Shares the tag startCandidateProfile with StartCandidateProfileForEventCommand. Both
            // overloads therefore reach viewCommands under the same tag and differ only by command
            // class and stored arguments.
            super("startCandidateProfile", SkipStrategy.class);

            this.candidate = candidate;
            this.eventId = eventId;
            this.eventName = eventName;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            // Calls the overload that takes an Integer event id and a String event name, matching
            // the live call made in the startCandidateProfile method below.
            view.startCandidateProfile(this.candidate, this.eventId, this.eventName);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Builds the command from the same three values it forwards, so the recorded call and the live
     * call carry identical arguments.
     */
    @Override
    public void startCandidateProfile(RC2User candidate, Integer eventId, String eventName) {
        StartCandidateProfileCommand startCandidateProfileCommand = new StartCandidateProfileCommand(candidate, eventId, eventName);
        viewCommands.beforeApply(startCandidateProfileCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(startCandidateProfileCommand);
            getter$view.startCandidateProfile(candidate, eventId, eventName);
        }

        viewCommands.afterApply(startCandidateProfileCommand);
    }

    /**
     * Keeps the EvaluationProcess and SnackbarOption references without copying them, so a replay
     * sees any later changes made to those objects.
     */
    class StartCompletedFormsCommand extends ViewCommand<EvaluationsFormView> {
        public final EvaluationProcess evaluationProcess;
        public final SnackbarOption evaluationConfirmationSnackbar;

        StartCompletedFormsCommand(EvaluationProcess evaluationProcess, SnackbarOption evaluationConfirmationSnackbar) {
            super("startCompletedForms", SkipStrategy.class);

            this.evaluationProcess = evaluationProcess;
            this.evaluationConfirmationSnackbar = evaluationConfirmationSnackbar;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.startCompletedForms(evaluationProcess, evaluationConfirmationSnackbar);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues startCompletedForms, then forwards both arguments unchanged to each attached view.
     */
    @Override
    public void startCompletedForms(EvaluationProcess evaluationProcess, SnackbarOption evaluationConfirmationSnackbar) {
        StartCompletedFormsCommand startCompletedFormsCommand = new StartCompletedFormsCommand(evaluationProcess, evaluationConfirmationSnackbar);
        viewCommands.beforeApply(startCompletedFormsCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(startCompletedFormsCommand);
            getter$view.startCompletedForms(evaluationProcess, evaluationConfirmationSnackbar);
        }

        viewCommands.afterApply(startCompletedFormsCommand);
    }

    /**
     * Records startEventDetails with its single SnackbarOption, stored without checks and passed
     * back unchanged on apply.
     */
    class StartEventDetailsCommand extends ViewCommand<EvaluationsFormView> {
        public final SnackbarOption evaluationConfirmationSnackbar;

        StartEventDetailsCommand(SnackbarOption evaluationConfirmationSnackbar) {
            super("startEventDetails", SkipStrategy.class);

            this.evaluationConfirmationSnackbar = evaluationConfirmationSnackbar;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.startEventDetails(evaluationConfirmationSnackbar);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Same queue-then-forward flow; the SnackbarOption is handed to each attached view as
     * received.
     */
    @Override
    public void startEventDetails(SnackbarOption evaluationConfirmationSnackbar) {
        StartEventDetailsCommand startEventDetailsCommand = new StartEventDetailsCommand(evaluationConfirmationSnackbar);
        viewCommands.beforeApply(startEventDetailsCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(startEventDetailsCommand);
            getter$view.startEventDetails(evaluationConfirmationSnackbar);
        }

        viewCommands.afterApply(startEventDetailsCommand);
    }

    /**
     * Command for the overload that takes an RC2User, an RC2Event and a SnackbarOption. Its class
     * name differs from the tag it passes, which is shared with the other startCandidateProfile
     * overload.
     */
    class StartCandidateProfileForEventCommand extends ViewCommand<EvaluationsFormView> {
        public final RC2User subject;
        public final RC2Event event;
        public final SnackbarOption evaluationConfirmationSnackbar;

        StartCandidateProfileForEventCommand(RC2User subject, RC2Event event, SnackbarOption evaluationConfirmationSnackbar) {
            super("startCandidateProfile", SkipStrategy.class);

            this.subject = subject;
            this.event = event;
            this.evaluationConfirmationSnackbar = evaluationConfirmationSnackbar;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            // Calls the RC2Event overload of startCandidateProfile, chosen by the static types of
            // subject, event and the snackbar option, never the Integer-and-String overload.
            view.startCandidateProfile(this.subject, this.event, this.evaluationConfirmationSnackbar);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Selected by argument types as the RC2Event overload and recorded with
     * StartCandidateProfileForEventCommand, whose apply calls this same overload again.
     */
    @Override
    public void startCandidateProfile(RC2User subject, RC2Event event, SnackbarOption evaluationConfirmationSnackbar) {
        StartCandidateProfileForEventCommand startCandidateProfileForEventCommand = new StartCandidateProfileForEventCommand(subject, event, evaluationConfirmationSnackbar);
        viewCommands.beforeApply(startCandidateProfileForEventCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(startCandidateProfileForEventCommand);
            getter$view.startCandidateProfile(subject, event, evaluationConfirmationSnackbar);
        }

        viewCommands.afterApply(startCandidateProfileForEventCommand);
    }

    /**
     * Records showCandidateRemovedError with no arguments.
     */
    class ShowCandidateRemovedErrorCommand extends ViewCommand<EvaluationsFormView> {
        ShowCandidateRemovedErrorCommand() {
            super("showCandidateRemovedError", SkipStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showCandidateRemovedError();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues the command, then forwards it only if a view is attached.
     */
    @Override
    public void showCandidateRemovedError() {
        ShowCandidateRemovedErrorCommand showCandidateRemovedErrorCommand = new ShowCandidateRemovedErrorCommand();
        viewCommands.beforeApply(showCandidateRemovedErrorCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showCandidateRemovedErrorCommand);
            getter$view.showCandidateRemovedError();
        }

        viewCommands.afterApply(showCandidateRemovedErrorCommand);
    }

    /**
     * Captures the form, its responses and the view-only flag together. A replay therefore shows
     * the form with the same responses and the same flag: isViewOnly true stays true.
     */
    class ShowFormCommand extends ViewCommand<EvaluationsFormView> {
        public final Form formFields;
        public final FormResponses responses;
        public final boolean isViewOnly;

        ShowFormCommand(Form formFields, FormResponses responses, boolean isViewOnly) {
            super("showForm", SkipStrategy.class);

            this.formFields = formFields;
            this.responses = responses;
            this.isViewOnly = isViewOnly;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showForm(this.formFields, this.responses, this.isViewOnly);
            getCurrentState(view).add(this);
        }
    }


    /**
     * The Form and FormResponses references are shared by the queued command and the live call, so
     * changes made to them after this call also appear on replay.
     */
    @Override
    public void showForm(Form formFields, FormResponses responses, boolean isViewOnly) {
        ShowFormCommand showFormCommand = new ShowFormCommand(formFields, responses, isViewOnly);
        viewCommands.beforeApply(showFormCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showFormCommand);
            getter$view.showForm(formFields, responses, isViewOnly);
        }

        viewCommands.afterApply(showFormCommand);
    }

    /**
     * Stores the count of missing required answers as a primitive int fixed at call time; a count
     * of 3 replays as 3.
     */
    class ShowRequirementErrorCommand extends ViewCommand<EvaluationsFormView> {
        public final int missingRequiredCount;

        ShowRequirementErrorCommand(int missingRequiredCount) {
            super("showRequirementError", SkipStrategy.class);

            this.missingRequiredCount = missingRequiredCount;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showRequirementError(this.missingRequiredCount);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Forwards missingRequiredCount unchanged; zero or negative values are passed on as given.
     */
    @Override
    public void showRequirementError(int missingRequiredCount) {
        ShowRequirementErrorCommand showRequirementErrorCommand = new ShowRequirementErrorCommand(missingRequiredCount);
        viewCommands.beforeApply(showRequirementErrorCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showRequirementErrorCommand);
            getter$view.showRequirementError(missingRequiredCount);
        }

        viewCommands.afterApply(showRequirementErrorCommand);
    }

    /**
     * Uses AddToEndStrategy rather than SkipStrategy, so viewCommands receives a different
     * strategy class for this command than for the dialog and navigation commands above.
     */
    class HighlightFieldErrorsCommand extends ViewCommand<EvaluationsFormView> {
        public final List<Integer> requiredFieldErrors;

        HighlightFieldErrorsCommand(List<Integer> requiredFieldErrors) {
            super("highlightFieldErrors", AddToEndStrategy.class);

            this.requiredFieldErrors = requiredFieldErrors;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.highlightFieldErrors(this.requiredFieldErrors);
            getCurrentState(view).add(this);
        }
    }


    /**
     * The list of field ids is not copied. The command and every view receive the same list, so
     * ids added to it later change what a replay highlights.
     */
    @Override
    public void highlightFieldErrors(List<Integer> requiredFieldErrors) {
        HighlightFieldErrorsCommand highlightFieldErrorsCommand = new HighlightFieldErrorsCommand(requiredFieldErrors);
        viewCommands.beforeApply(highlightFieldErrorsCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(highlightFieldErrorsCommand);
            getter$view.highlightFieldErrors(requiredFieldErrors);
        }

        viewCommands.afterApply(highlightFieldErrorsCommand);
    }

    /**
     * Stores the constructor's dependentFieldIds under the name fieldIds. It is the same list,
     * passed back to clearAnswers on apply.
     */
    class ClearAnswersCommand extends ViewCommand<EvaluationsFormView> {
        public final List<Integer> fieldIds;

        ClearAnswersCommand(List<Integer> dependentFieldIds) {
            super("clearAnswers", AddToEndStrategy.class);

            this.fieldIds = dependentFieldIds;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.clearAnswers(this.fieldIds);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues clearAnswers with AddToEndStrategy before forwarding the list to each attached view.
     */
    @Override
    public void clearAnswers(List<Integer> dependentFieldIds) {
        ClearAnswersCommand clearAnswersCommand = new ClearAnswersCommand(dependentFieldIds);
        viewCommands.beforeApply(clearAnswersCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(clearAnswersCommand);
            getter$view.clearAnswers(dependentFieldIds);
        }

        viewCommands.afterApply(clearAnswersCommand);
    }

    /**
     * Keeps the field name string for showUrlError and is queued with AddToEndStrategy.
     */
    class ShowUrlErrorCommand extends ViewCommand<EvaluationsFormView> {
        public final String fieldName;

        ShowUrlErrorCommand(String fieldName) {
            super("showUrlError", AddToEndStrategy.class);

            this.fieldName = fieldName;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showUrlError(this.fieldName);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Forwards fieldName unchanged. With no attached view, only beforeApply runs.
     */
    @Override
    public void showUrlError(String fieldName) {
        ShowUrlErrorCommand showUrlErrorCommand = new ShowUrlErrorCommand(fieldName);
        viewCommands.beforeApply(showUrlErrorCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showUrlErrorCommand);
            getter$view.showUrlError(fieldName);
        }

        viewCommands.afterApply(showUrlErrorCommand);
    }

    /**
     * Records showUrlFieldInvalid with an Integer id, which can be null and is stored as is.
     */
    class ShowUrlFieldInvalidCommand extends ViewCommand<EvaluationsFormView> {
        public final Integer questionId;

        ShowUrlFieldInvalidCommand(Integer questionId) {
            super("showUrlFieldInvalid", AddToEndStrategy.class);

            this.questionId = questionId;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showUrlFieldInvalid(this.questionId);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Same flow as showUrlError, keyed by question id rather than field name.
     */
    @Override
    public void showUrlFieldInvalid(Integer questionId) {
        ShowUrlFieldInvalidCommand showUrlFieldInvalidCommand = new ShowUrlFieldInvalidCommand(questionId);
        viewCommands.beforeApply(showUrlFieldInvalidCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showUrlFieldInvalidCommand);
            getter$view.showUrlFieldInvalid(questionId);
        }

        viewCommands.afterApply(showUrlFieldInvalidCommand);
    }

    /**
     * Stores the constructor's requiredField as fieldId and replays scrollToField with it, using
     * AddToEndStrategy.
     */
    class ScrollToFieldCommand extends ViewCommand<EvaluationsFormView> {
        public final Integer fieldId;

        ScrollToFieldCommand(Integer requiredField) {
            super("scrollToField", AddToEndStrategy.class);

            this.fieldId = requiredField;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.scrollToField(this.fieldId);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues, then forwards scrollToField; the Integer id is passed unchanged, null included.
     */
    @Override
    public void scrollToField(Integer fieldId) {
        ScrollToFieldCommand scrollToFieldCommand = new ScrollToFieldCommand(fieldId);
        viewCommands.beforeApply(scrollToFieldCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(scrollToFieldCommand);
            getter$view.scrollToField(fieldId);
        }

        viewCommands.afterApply(scrollToFieldCommand);
    }

    /**
     * Holds the question id and current date as strings exactly as received. No parsing or
     * validation happens here, and both strings are replayed as given.
     */
    class ShowDatePickerCommand extends ViewCommand<EvaluationsFormView> {
        public final String questionId;
        public final String currentDate;

        ShowDatePickerCommand(String questionId, String currentDate) {
            super("showDatePicker", SkipStrategy.class);

            this.questionId = questionId;
            this.currentDate = currentDate;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showDatePicker(this.questionId, this.currentDate);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues and forwards showDatePicker with both strings unchanged.
     */
    @Override
    public void showDatePicker(String questionId, String currentDate) {
        ShowDatePickerCommand showDatePickerCommand = new ShowDatePickerCommand(questionId, currentDate);
        viewCommands.beforeApply(showDatePickerCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showDatePickerCommand);
            getter$view.showDatePicker(questionId, currentDate);
        }

        viewCommands.afterApply(showDatePickerCommand);
    }

    /**
     * Stores the Answer argument in a field named answerString. It is the same Answer object,
     * handed back to setFieldAnswer on apply.
     */
    class SetFieldAnswerCommand extends ViewCommand<EvaluationsFormView> {
        public final String questionId;
        public final Answer answerString;

        SetFieldAnswerCommand(String questionId, Answer answer) {
            super("setFieldAnswer", SkipStrategy.class);

            this.questionId = questionId;
            this.answerString = answer;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.setFieldAnswer(this.questionId, this.answerString);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Forwards questionId and answer to each attached view after recording the command in that
     * view's state.
     */
    @Override
    public void setFieldAnswer(String questionId, Answer answer) {
        SetFieldAnswerCommand setFieldAnswerCommand = new SetFieldAnswerCommand(questionId, answer);
        viewCommands.beforeApply(setFieldAnswerCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(setFieldAnswerCommand);
            getter$view.setFieldAnswer(questionId, answer);
        }

        viewCommands.afterApply(setFieldAnswerCommand);
    }

    /**
     * Captures all four arguments of showSelectionDialog. position is a primitive int fixed at
     * call time, while the Field, Answer and Set are kept by reference.
     */
    class ShowSelectionDialogCommand extends ViewCommand<EvaluationsFormView> {
        public final Field question;
        public final int position;
        public final Answer existingAnswer;
        public final Set<Integer> restrictedAnswers;

        ShowSelectionDialogCommand(Field question, int position, Answer existingAnswer, Set<Integer> restrictedAnswers) {
            super("showSelectionDialog", SkipStrategy.class);

            this.question = question;
            this.position = position;
            this.existingAnswer = existingAnswer;
            this.restrictedAnswers = restrictedAnswers;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showSelectionDialog(this.question, this.position, this.existingAnswer, this.restrictedAnswers);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues the dialog call. The restrictedAnswers set given here is the same set that every view
     * and any replay receives.
     */
    @Override
    public void showSelectionDialog(Field question, int position, Answer existingAnswer, Set<Integer> restrictedAnswers) {
        ShowSelectionDialogCommand showSelectionDialogCommand = new ShowSelectionDialogCommand(question, position, existingAnswer, restrictedAnswers);
        viewCommands.beforeApply(showSelectionDialogCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showSelectionDialogCommand);
            getter$view.showSelectionDialog(question, position, existingAnswer, restrictedAnswers);
        }

        viewCommands.afterApply(showSelectionDialogCommand);
    }

    /**
     * Records setPreferenceFieldAnswer. The two ints are fixed at call time, but the CharSequence
     * is kept by reference, so a mutable one such as a StringBuilder could read differently on
     * replay.
     */
    class SetPreferenceFieldAnswerCommand extends ViewCommand<EvaluationsFormView> {
        public final int questionId;
        public final int preferencePosition;
        public final CharSequence answerForDisplay;

        SetPreferenceFieldAnswerCommand(int questionId, int preferencePosition, CharSequence answerForDisplay) {
            super("setPreferenceFieldAnswer", SkipStrategy.class);

            this.questionId = questionId;
            this.preferencePosition = preferencePosition;
            this.answerForDisplay = answerForDisplay;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.setPreferenceFieldAnswer(this.questionId, this.preferencePosition, this.answerForDisplay);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Forwards all three values unchanged after queuing the command.
     */
    @Override
    public void setPreferenceFieldAnswer(int questionId, int preferencePosition, CharSequence answerForDisplay) {
        SetPreferenceFieldAnswerCommand setPreferenceFieldAnswerCommand = new SetPreferenceFieldAnswerCommand(questionId, preferencePosition, answerForDisplay);
        viewCommands.beforeApply(setPreferenceFieldAnswerCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(setPreferenceFieldAnswerCommand);
            getter$view.setPreferenceFieldAnswer(questionId, preferencePosition, answerForDisplay);
        }

        viewCommands.afterApply(setPreferenceFieldAnswerCommand);
    }

    /**
     * Captures setFieldVisibility with an Integer field id, which may be null, and two flags. For
     * example, visible false with shouldDelete true is replayed exactly as false and true.
     */
    class SetFieldVisibilityCommand extends ViewCommand<EvaluationsFormView> {
        public final Integer shownField;
        public final boolean visible;
        public final boolean shouldDelete;

        SetFieldVisibilityCommand(Integer shownField, boolean visible, boolean shouldDelete) {
            super("setFieldVisibility", SkipStrategy.class);

            this.shownField = shownField;
            this.visible = visible;
            this.shouldDelete = shouldDelete;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.setFieldVisibility(this.shownField, this.visible, this.shouldDelete);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues the visibility change, then applies it to each attached view in turn.
     */
    @Override
    public void setFieldVisibility(Integer shownField, boolean visible, boolean shouldDelete) {
        SetFieldVisibilityCommand setFieldVisibilityCommand = new SetFieldVisibilityCommand(shownField, visible, shouldDelete);
        viewCommands.beforeApply(setFieldVisibilityCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(setFieldVisibilityCommand);
            getter$view.setFieldVisibility(shownField, visible, shouldDelete);
        }

        viewCommands.afterApply(setFieldVisibilityCommand);
    }

    /**
     * Argument-free command for removeFocus, given AddToEndStrategy instead of SkipStrategy.
     */
    class RemoveFocusCommand extends ViewCommand<EvaluationsFormView> {
        RemoveFocusCommand() {
            super("removeFocus", AddToEndStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.removeFocus();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Same queue-then-forward flow as the other no-argument methods.
     */
    @Override
    public void removeFocus() {
        RemoveFocusCommand removeFocusCommand = new RemoveFocusCommand();
        viewCommands.beforeApply(removeFocusCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(removeFocusCommand);
            getter$view.removeFocus();
        }

        viewCommands.afterApply(removeFocusCommand);
    }

    /**
     * ShowSubmittingCommand uses SkipStrategy while HideSubmittingCommand below uses
     * AddToEndStrategy, so the two reach viewCommands with different strategy classes.
     */
    class ShowSubmittingCommand extends ViewCommand<EvaluationsFormView> {
        ShowSubmittingCommand() {
            super("showSubmitting", SkipStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showSubmitting();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues showSubmitting and forwards it to the attached views.
     */
    @Override
    public void showSubmitting() {
        ShowSubmittingCommand showSubmittingCommand = new ShowSubmittingCommand();
        viewCommands.beforeApply(showSubmittingCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showSubmittingCommand);
            getter$view.showSubmitting();
        }

        viewCommands.afterApply(showSubmittingCommand);
    }

    /**
     * Records hideSubmitting with AddToEndStrategy.
     */
    class HideSubmittingCommand extends ViewCommand<EvaluationsFormView> {
        HideSubmittingCommand() {
            super("hideSubmitting", AddToEndStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.hideSubmitting();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues, then forwards hideSubmitting; with no attached view, afterApply is skipped.
     */
    @Override
    public void hideSubmitting() {
        HideSubmittingCommand hideSubmittingCommand = new HideSubmittingCommand();
        viewCommands.beforeApply(hideSubmittingCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(hideSubmittingCommand);
            getter$view.hideSubmitting();
        }

        viewCommands.afterApply(hideSubmittingCommand);
    }

    /**
     * Records showEmptyForm without arguments under SkipStrategy.
     */
    class ShowEmptyFormCommand extends ViewCommand<EvaluationsFormView> {
        ShowEmptyFormCommand() {
            super("showEmptyForm", SkipStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showEmptyForm();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Forwards showEmptyForm to each attached view after adding the command to that view's state.
     */
    @Override
    public void showEmptyForm() {
        ShowEmptyFormCommand showEmptyFormCommand = new ShowEmptyFormCommand();
        viewCommands.beforeApply(showEmptyFormCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showEmptyFormCommand);
            getter$view.showEmptyForm();
        }

        viewCommands.afterApply(showEmptyFormCommand);
    }

    /**
     * Keeps the sessionExpired flag fixed at call time and uses AddToEndStrategy; for example,
     * logout(true) replays as logout(true).
     */
    class LogoutCommand extends ViewCommand<EvaluationsFormView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);

            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.logout(this.sessionExpired);
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues the logout call before checking for views, so it reaches viewCommands even when no
     * view is attached.
     */
    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(logoutCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(logoutCommand);
            getter$view.logout(sessionExpired);
        }

        viewCommands.afterApply(logoutCommand);
    }

    /**
     * Argument-free showKeyboard command with AddToEndStrategy, the same strategy that
     * HideKeyboardCommand uses.
     */
    class ShowKeyboardCommand extends ViewCommand<EvaluationsFormView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.showKeyboard();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Queues, then forwards showKeyboard.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(showKeyboardCommand);
            getter$view.showKeyboard();
        }

        viewCommands.afterApply(showKeyboardCommand);
    }

    /**
     * Records hideKeyboard with AddToEndStrategy.
     */
    class HideKeyboardCommand extends ViewCommand<EvaluationsFormView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(EvaluationsFormView view) {
            view.hideKeyboard();
            getCurrentState(view).add(this);
        }
    }


    /**
     * Same flow as showKeyboard, forwarding hideKeyboard instead.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for (EvaluationsFormView getter$view : mViews) {
            getCurrentState(getter$view).add(hideKeyboardCommand);
            getter$view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }


    /**
     * The single command queue shared by every interface method and by restoreState. It is created
     * when the state object is built and is not reassigned anywhere in this class.
     */
    private ViewCommands<EvaluationsFormView> viewCommands = new ViewCommands<>();


}
