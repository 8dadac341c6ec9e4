/*
 * Wraps each call made on CompleteWorkflowFormView in a command object that keeps the call's
 * arguments, then relays that command to any attached views. Every method follows the same steps.
 * It builds the command and passes it to the shared viewCommands queue through beforeApply. Only
 * if mViews holds at least one view does it record the command in each view's current state, call
 * the same method on that view, and finally call afterApply. restoreState later hands the queue's
 * contents back to a view through reapply, and each command's apply calls the view again and
 * records itself. Commands otherwise alike differ only in the strategy class each passes to its
 * superclass.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.completeworkflow;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.Field;
import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * mViews and getCurrentState are not declared here, so both come from MvpViewState. Implementing
 * the view interface lets this object take the same calls a real view would.
 */
public class CompleteWorkflowFormView$$State extends MvpViewState<CompleteWorkflowFormView>
        implements CompleteWorkflowFormView {

    /**
     * A single queue, shared by every relaying method and by restoreState. Each method calls
     * beforeApply on it before checking for views, so a call made while no view is attached still
     * reaches this queue.
     */
    private ViewCommands<CompleteWorkflowFormView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(CompleteWorkflowFormView viewState, Set<ViewCommand<CompleteWorkflowFormView>> currentState) {
        // An empty queue has nothing to replay, so reapply is skipped and the passed-in set of
        // current commands is left untouched.
        if (viewCommands.isEmpty()) {
            return;
        }
        // Passes both the view and the set of commands it already holds to reapply, which works
        // from the queue's contents.
        viewCommands.reapply(viewState, currentState);
    }

    /**
     * The map is stored in the command by reference. A later replay therefore passes the same map
     * object, including any entries the caller has added or removed since.
     */
    @Override
    public void requestBodyCreated(Map<String, Object> requestBody) {
        RequestBodyCreatedCommand RequestBodyCreatedCommand
                = new RequestBodyCreatedCommand(requestBody);
        // beforeApply runs ahead of the view check, so the command goes to the queue whether or
        // not any view is attached.
        viewCommands.beforeApply(RequestBodyCreatedCommand);

        // mViews may be null as well as empty. In either case the method returns here and
        // afterApply is never called for this command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            // The command is added to the view's current state before the view method runs. It is
            // therefore already recorded even if that view call throws, which also stops the loop
            // and skips afterApply.
            getCurrentState(view).add(RequestBodyCreatedCommand);
            view.requestBodyCreated(requestBody);
        }

        // afterApply runs once, only after every attached view has been called without an
        // exception.
        viewCommands.afterApply(RequestBodyCreatedCommand);
    }

    /**
     * Each command is a non-static inner class, so it holds a reference to this state object;
     * apply needs that reference to reach getCurrentState.
     */
    class RequestBodyCreatedCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final Map<String, Object> requestBody;
        RequestBodyCreatedCommand(Map<String, Object> requestBody) {
            // SkipStrategy matches the annotation on requestBodyCreated in the view interface,
            // while the argument-less exit commands below pass AddToEndStrategy.
            super("requestBodyCreated", SkipStrategy.class);
            this.requestBody = requestBody;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            // apply calls the view first and records the command afterwards, the reverse of the
            // order used on the direct path above.
            view.requestBodyCreated(requestBody);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Carries no arguments, so every ExitActivityCommand differs from another only by identity,
     * not by data.
     */
    @Override
    public void exitActivity() {
        ExitActivityCommand exitActivityCommand
                = new ExitActivityCommand();
        viewCommands.beforeApply(exitActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(exitActivityCommand);
            view.exitActivity();
        }

        viewCommands.afterApply(exitActivityCommand);
    }

    class ExitActivityCommand extends ViewCommand<CompleteWorkflowFormView> {
        /**
         * AddToEndStrategy here matches the other two members the view interface declares itself,
         * none of which carry a strategy annotation apart from requestBodyCreated.
         */
        ExitActivityCommand() { super("exitActivity", AddToEndStrategy.class); }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.exitActivity();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Follows the same record-then-call order as exitActivity, with no data passed to the view.
     */
    @Override
    public void showExitConfirmDialog() {
        ShowExitConfirmDialogCommand showExitConfirmDialogCommand
                = new ShowExitConfirmDialogCommand();
        viewCommands.beforeApply(showExitConfirmDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(showExitConfirmDialogCommand);
            view.showExitConfirmDialog();
        }

        viewCommands.afterApply(showExitConfirmDialogCommand);
    }

    class ShowExitConfirmDialogCommand extends ViewCommand<CompleteWorkflowFormView> {
        ShowExitConfirmDialogCommand() { super("showExitConfirmDialog", AddToEndStrategy.class); }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.showExitConfirmDialog();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showError() {
        ShowErrorCommand command
                = new ShowErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.showError();
        }

        viewCommands.afterApply(command);
    }

    class ShowErrorCommand extends ViewCommand<CompleteWorkflowFormView> {
        /**
         * ShowErrorCommand carries no data. Its SkipStrategy is what sets it apart from
         * argument-less AddToEnd commands such as ShowExitConfirmDialogCommand.
         */
        ShowErrorCommand() { super("showError", SkipStrategy.class); }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.showError();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Nothing here checks formName, so a null or empty name is stored in the command and passed on
     * to each view as given.
     */
    @Override
    public void setDetailsFormName(String formName) {
        SetDetailsFormNameCommand command
                = new SetDetailsFormNameCommand(formName);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.setDetailsFormName(formName);
        }

        viewCommands.afterApply(command);
    }

    class SetDetailsFormNameCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final String formName;
        SetDetailsFormNameCommand(String formName) {
            super("setDetailsFormName", AddToEndStrategy.class);
            this.formName = formName;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.setDetailsFormName(formName);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Same shape as setDetailsFormName: a single String stored by reference and tagged
     * AddToEndStrategy.
     */
    @Override
    public void setDetailsEventName(String eventName) {
        SetDetailsEventNameCommand command
                = new SetDetailsEventNameCommand(eventName);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.setDetailsEventName(eventName);
        }

        viewCommands.afterApply(command);
    }

    class SetDetailsEventNameCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final String eventName;
        SetDetailsEventNameCommand(String eventName) {
            super("setDetailsEventName", AddToEndStrategy.class);
            this.eventName = eventName;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.setDetailsEventName(eventName);
            getCurrentState(view).add(this);
        }
    }

    /**
     * The name and the logged-in flag travel in one command, so a replay always restores them as a
     * pair rather than separately.
     */
    @Override
    public void setDetailsAssigneeName(String assigneeName, boolean isLoggedInUser) {
        SetDetailsAssigneeNameCommand command
                = new SetDetailsAssigneeNameCommand(assigneeName, isLoggedInUser);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.setDetailsAssigneeName(assigneeName, isLoggedInUser);
        }

        viewCommands.afterApply(command);
    }

    class SetDetailsAssigneeNameCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final String assigneeName;
        public final boolean isLoggedInUser;
        /**
         * The first parameter carries the assignee name handed over by setDetailsAssigneeName and
         * is stored in assigneeName.
         */
        SetDetailsAssigneeNameCommand(String eventName, boolean isLoggedInUser) {
            super("setDetailsAssigneeName", AddToEndStrategy.class);
            assigneeName = eventName;
            this.isLoggedInUser = isLoggedInUser;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.setDetailsAssigneeName(assigneeName, isLoggedInUser);
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void showEvaluationFormDetails(boolean show) {
        // Each call builds a fresh command. Calling with true and then false passes two separate
        // commands to beforeApply, one holding true and one holding false.
        ShowEvaluationFormDetailsCommand command
                = new ShowEvaluationFormDetailsCommand(show);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.showEvaluationFormDetails(show);
        }

        viewCommands.afterApply(command);
    }

    class ShowEvaluationFormDetailsCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final boolean show;
        ShowEvaluationFormDetailsCommand(boolean show) {
            super("showEvaluationFormDetails", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.showEvaluationFormDetails(show);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Another boolean toggle tagged AddToEndStrategy, built the same way as
     * showEvaluationFormDetails.
     */
    @Override
    public void showDetailsEventName(boolean show) {
        ShowDetailsEventNameCommand command
                = new ShowDetailsEventNameCommand(show);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.showDetailsEventName(show);
        }

        viewCommands.afterApply(command);
    }

    class ShowDetailsEventNameCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final boolean show;
        ShowDetailsEventNameCommand(boolean show) {
            super("showDetailsEventName", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.showDetailsEventName(show);
            getCurrentState(view).add(this);
        }
    }

    /**
     * The form and responses are held by reference. A replay therefore shows those objects as they
     * are at replay time, not as they were at the first call.
     */
    @Override
    public void showForm(Form formFields, FormResponses responses, boolean isViewOnly) {
        ShowFormCommand showFormCommand
                = new ShowFormCommand(formFields, responses, isViewOnly);
        viewCommands.beforeApply(showFormCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(showFormCommand);
            view.showForm(formFields, responses, isViewOnly);
        }

        viewCommands.afterApply(showFormCommand);
    }

    class ShowFormCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final Form formFields;
        public final FormResponses responses;
        public final boolean isViewOnly;
        ShowFormCommand(Form formFields, FormResponses responses, boolean isViewOnly) {
            // The view-only flag is stored alongside the form and responses, so all three reach
            // the view together in one call on both the direct and replay paths.
            super("showForm", SkipStrategy.class);
            this.formFields = formFields;
            this.responses = responses;
            this.isViewOnly = isViewOnly;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.showForm(formFields, responses, isViewOnly);
            getCurrentState(view).add(this);
        }
    }

    /**
     * missingRequiredCount is passed through unchecked; a zero or negative count reaches the view
     * unchanged.
     */
    @Override
    public void showRequirementError(int missingRequiredCount) {
        ShowRequirementErrorCommand command
                = new ShowRequirementErrorCommand(missingRequiredCount);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.showRequirementError(missingRequiredCount);
        }

        viewCommands.afterApply(command);
    }

    class ShowRequirementErrorCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final int missingRequiredCount;
        ShowRequirementErrorCommand(int missingRequiredCount) {
            super("showRequirementError", SkipStrategy.class);
            this.missingRequiredCount = missingRequiredCount;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.showRequirementError(missingRequiredCount);
            getCurrentState(view).add(this);
        }
    }

    /**
     * The list is kept by reference, and an empty or null list is passed on to each view
     * unchanged.
     */
    @Override
    public void highlightFieldErrors(List<Integer> requiredFieldErrors) {
        HighlightFieldErrorsCommand command
                = new HighlightFieldErrorsCommand(requiredFieldErrors);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.highlightFieldErrors(requiredFieldErrors);
        }

        viewCommands.afterApply(command);
    }

    class HighlightFieldErrorsCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final List<Integer> requiredFieldErrors;
        HighlightFieldErrorsCommand(List<Integer> requiredFieldErrors) {
            // Unlike ShowRequirementErrorCommand, this command is tagged AddToEndStrategy.
            super("highlightFieldErrors", AddToEndStrategy.class);
            this.requiredFieldErrors = requiredFieldErrors;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.highlightFieldErrors(requiredFieldErrors);
            getCurrentState(view).add(this);
        }
    }

    /**
     * fieldIds is stored as given. If the caller later modifies that list, any replay uses the
     * modified contents.
     */
    @Override
    public void clearAnswers(List<Integer> fieldIds) {
        ClearAnswersCommand command
                = new ClearAnswersCommand(fieldIds);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.clearAnswers(fieldIds);
        }

        viewCommands.afterApply(command);
    }

    class ClearAnswersCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final List<Integer> fieldIds;
        ClearAnswersCommand(List<Integer> fieldIds) {
            super("clearAnswers", AddToEndStrategy.class);
            this.fieldIds = fieldIds;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.clearAnswers(fieldIds);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Takes the field as a String name, whereas showUrlFieldInvalid below takes an Integer id;
     * both are tagged AddToEndStrategy.
     */
    @Override
    public void showUrlError(String fieldName) {
        ShowUrlErrorCommand command
                = new ShowUrlErrorCommand(fieldName);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.showUrlError(fieldName);
        }

        viewCommands.afterApply(command);
    }

    class ShowUrlErrorCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final String fieldName;
        ShowUrlErrorCommand(String fieldName) {
            super("showUrlError", AddToEndStrategy.class);
            this.fieldName = fieldName;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.showUrlError(fieldName);
            getCurrentState(view).add(this);
        }
    }

    /**
     * questionId is a boxed Integer, so null is accepted here and passed on. Any unboxing happens
     * only inside the view.
     */
    @Override
    public void showUrlFieldInvalid(Integer questionId) {
        ShowUrlFieldInvalidCommand command
                = new ShowUrlFieldInvalidCommand(questionId);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.showUrlFieldInvalid(questionId);
        }

        viewCommands.afterApply(command);
    }

    class ShowUrlFieldInvalidCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final Integer questionId;
        ShowUrlFieldInvalidCommand(Integer questionId) {
            super("showUrlFieldInvalid", AddToEndStrategy.class);
            this.questionId = questionId;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.showUrlFieldInvalid(questionId);
            getCurrentState(view).add(this);
        }
    }

    /**
     * fieldId is boxed like questionId above, so null passes through. The command is tagged
     * AddToEndStrategy.
     */
    @Override
    public void scrollToField(Integer fieldId) {
        ScrollToFieldCommand command
                = new ScrollToFieldCommand(fieldId);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.scrollToField(fieldId);
        }

        viewCommands.afterApply(command);
    }

    class ScrollToFieldCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final Integer fieldId;
        ScrollToFieldCommand(Integer fieldId) {
            super("scrollToField", AddToEndStrategy.class);
            this.fieldId = fieldId;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.scrollToField(fieldId);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Both arguments are Strings, including the question id, unlike the Integer ids used by the
     * URL and scroll commands. currentDate is passed through as text with no parsing here.
     */
    @Override
    public void showDatePicker(String questionId, String currentDate) {
        ShowDatePickerCommand command
                = new ShowDatePickerCommand(questionId, currentDate);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.showDatePicker(questionId, currentDate);
        }

        viewCommands.afterApply(command);
    }

    class ShowDatePickerCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final String questionId;
        public final String currentDate;
        ShowDatePickerCommand(String questionId, String currentDate) {
            // Tagged SkipStrategy, like the other dialog command, showSelectionDialog.
            super("showDatePicker", SkipStrategy.class);
            this.questionId = questionId;
            this.currentDate = currentDate;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.showDatePicker(questionId, currentDate);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Despite its name, answerString holds an Answer object rather than a String, and the command
     * keeps it by reference.
     */
    @Override
    public void setFieldAnswer(String questionId, Answer answerString) {
        SetFieldAnswerCommand command
                = new SetFieldAnswerCommand(questionId, answerString);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.setFieldAnswer(questionId, answerString);
        }

        viewCommands.afterApply(command);
    }

    class SetFieldAnswerCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final String questionId;
        public final Answer answerString;
        SetFieldAnswerCommand(String questionId, Answer answerString) {
            super("setFieldAnswer", SkipStrategy.class);
            this.questionId = questionId;
            this.answerString = answerString;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.setFieldAnswer(questionId, answerString);
            getCurrentState(view).add(this);
        }
    }

    /**
     * position is a primitive copied at call time. question, existingAnswer and restrictedAnswers
     * remain references to the caller's objects, so a replay sees their later contents.
     */
    @Override
    public void showSelectionDialog(Field question, int position, Answer existingAnswer, Set<Integer> restrictedAnswers) {
        ShowSelectionDialogCommand command
                = new ShowSelectionDialogCommand(question, position, existingAnswer, restrictedAnswers);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.showSelectionDialog(question, position, existingAnswer, restrictedAnswers);
        }

        viewCommands.afterApply(command);
    }

    class ShowSelectionDialogCommand extends ViewCommand<CompleteWorkflowFormView> {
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
        public void apply(CompleteWorkflowFormView view) {
            view.showSelectionDialog(question, position, existingAnswer, restrictedAnswers);
            getCurrentState(view).add(this);
        }
    }

    /**
     * answerForDisplay is a CharSequence kept by reference. If a caller passes a StringBuilder
     * holding "A" and later appends "B", a replay shows "AB".
     */
    @Override
    public void setPreferenceFieldAnswer(int questionId, int preferencePosition, CharSequence answerForDisplay) {
        SetPreferenceFieldAnswerCommand command
                = new SetPreferenceFieldAnswerCommand(questionId, preferencePosition, answerForDisplay);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.setPreferenceFieldAnswer(questionId, preferencePosition, answerForDisplay);
        }

        viewCommands.afterApply(command);
    }

    class SetPreferenceFieldAnswerCommand extends ViewCommand<CompleteWorkflowFormView> {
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
        public void apply(CompleteWorkflowFormView view) {
            view.setPreferenceFieldAnswer(questionId, preferencePosition, answerForDisplay);
            getCurrentState(view).add(this);
        }
    }

    /**
     * The three values travel as one triple. For example, shownField 7 with visible false and
     * shouldDelete true reaches each view as exactly those values.
     */
    @Override
    public void setFieldVisibility(Integer shownField, boolean visible, boolean shouldDelete) {
        SetFieldVisibilityCommand command
                = new SetFieldVisibilityCommand(shownField, visible, shouldDelete);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.setFieldVisibility(shownField, visible, shouldDelete);
        }

        viewCommands.afterApply(command);
    }

    class SetFieldVisibilityCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final Integer shownField;
        public final boolean visible;
        public final boolean shouldDelete;
        SetFieldVisibilityCommand(Integer shownField, boolean visible, boolean shouldDelete) {
            // Tagged SkipStrategy, like the answer-setting commands above it.
            super("setFieldVisibility", SkipStrategy.class);
            this.shownField = shownField;
            this.visible = visible;
            this.shouldDelete = shouldDelete;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.setFieldVisibility(shownField, visible, shouldDelete);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Takes no arguments and is tagged AddToEndStrategy, like showKeyboard and hideKeyboard
     * further down.
     */
    @Override
    public void removeFocus() {
        RemoveFocusCommand command
                = new RemoveFocusCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.removeFocus();
        }

        viewCommands.afterApply(command);
    }

    class RemoveFocusCommand extends ViewCommand<CompleteWorkflowFormView> {
        RemoveFocusCommand() {
            super("removeFocus", AddToEndStrategy.class);
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.removeFocus();
            getCurrentState(view).add(this);
        }
    }

    /**
     * showSubmitting is tagged SkipStrategy while hideSubmitting is tagged AddToEndStrategy, so
     * the two members of this pair are treated as different kinds of command.
     */
    @Override
    public void showSubmitting() {
        ShowSubmittingCommand command
                = new ShowSubmittingCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.showSubmitting();
        }

        viewCommands.afterApply(command);
    }

    class ShowSubmittingCommand extends ViewCommand<CompleteWorkflowFormView> {
        ShowSubmittingCommand() { super("showSubmitting", SkipStrategy.class); }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.showSubmitting();
            getCurrentState(view).add(this);
        }
    }

    @Override
    public void hideSubmitting() {
        HideSubmittingCommand command
                = new HideSubmittingCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.hideSubmitting();
        }

        viewCommands.afterApply(command);
    }

    class HideSubmittingCommand extends ViewCommand<CompleteWorkflowFormView> {
        HideSubmittingCommand() { super("hideSubmitting", AddToEndStrategy.class); }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.hideSubmitting();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Argument-less and tagged SkipStrategy, like showSubmitting.
     */
    @Override
    public void showEmptyForm() {
        ShowEmptyFormCommand command
                = new ShowEmptyFormCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.showEmptyForm();
        }

        viewCommands.afterApply(command);
    }

    class ShowEmptyFormCommand extends ViewCommand<CompleteWorkflowFormView> {
        ShowEmptyFormCommand() { super("showEmptyForm", SkipStrategy.class); }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.showEmptyForm();
            getCurrentState(view).add(this);
        }
    }

    /**
     * sessionExpired is the only data carried, and the command is tagged AddToEndStrategy.
     */
    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand command
                = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(command);
    }

    class LogoutCommand extends ViewCommand<CompleteWorkflowFormView> {
        public final boolean sessionExpired;
        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.logout(sessionExpired);
            getCurrentState(view).add(this);
        }
    }

    /**
     * showKeyboard and hideKeyboard are both argument-less and tagged AddToEndStrategy. They are
     * built the same way and differ only in the view method they call.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command
                = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    class ShowKeyboardCommand extends ViewCommand<CompleteWorkflowFormView> {
        ShowKeyboardCommand() { super("showKeyboard", AddToEndStrategy.class); }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.showKeyboard();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Same steps as showKeyboard, calling hideKeyboard on each attached view instead.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command
                = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CompleteWorkflowFormView view : mViews) {
            getCurrentState(view).add(command);
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    class HideKeyboardCommand extends ViewCommand<CompleteWorkflowFormView> {
        HideKeyboardCommand() { super("hideKeyboard", AddToEndStrategy.class); }

        @Override
        public void apply(CompleteWorkflowFormView view) {
            view.hideKeyboard();
            getCurrentState(view).add(this);
        }
    }
}
