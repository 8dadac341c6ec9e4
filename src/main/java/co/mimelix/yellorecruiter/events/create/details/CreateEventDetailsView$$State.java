/*
 * Records each call made on the event-details view as a command object and forwards it to every
 * view currently attached, so the same calls can be played back onto a view that attaches later.
 * Each public method follows the same steps: it builds a command holding its arguments and a
 * strategy class, passes it to viewCommands.beforeApply, adds it to each attached view's
 * current-state set, calls the same method on that view, and then calls viewCommands.afterApply
 * once. restoreState hands a newly attached view to viewCommands.reapply. Each command's apply
 * method repeats its one view call and records itself in that view's current-state set. The
 * viewCommands queue is shared by all views, while getCurrentState keeps a separate set for each
 * view.
 */
package co.mimelix.yellorecruiter.events.create.details;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.models.Field;
import co.mimelix.yelloforms.models.Form;
import co.mimelix.yelloforms.models.FormResponses;

import com.pridenor.rc2module.models.RC2Form;

import java.util.List;
import java.util.Set;

public class CreateEventDetailsView$$State extends MvpViewState<CreateEventDetailsView> implements CreateEventDetailsView {

    /**
     * One command queue shared by all attached views. Each public method passes its command to
     * this queue before and after sending it to the views, and restoreState reads from it to bring
     * a view up to date. It is set where it is declared, so it exists before the first view call
     * arrives.
     */
    private ViewCommands<CreateEventDetailsView> viewCommands = new ViewCommands<>();


    /**
     * Brings a view up to date by passing it and its current-state set to viewCommands.reapply. If
     * the queue is empty the method returns at once, so nothing is replayed and the given
     * current-state set is left as it was passed in.
     */
    @Override
    public void restoreState(CreateEventDetailsView view, Set<ViewCommand<CreateEventDetailsView>> currentState) {
        if (viewCommands.isEmpty()) {
            return;
        }
        viewCommands.reapply(view, currentState);
    }

    /**
     * Records the evaluation-picker call and sends it to each attached view. Every other public
     * method in this class uses the same steps; only the command type and its arguments differ.
     */
    @Override
    public void showEvaluationDialog(List<RC2Form> evaluationForms, Set<RC2Form> selectedEvaluationForms) {
        // The command stores the list and set references it was given, not copies. Any change the
        // caller makes to them later is seen when the command is applied again.
        ShowEvaluationDialogCommand command = new ShowEvaluationDialogCommand(evaluationForms, selectedEvaluationForms);
        // beforeApply runs before the view check below, so the queue learns of the call even when
        // no view is attached and the method returns early.
        viewCommands.beforeApply(command);

        // With no views (mViews null or empty), nothing is sent and afterApply is skipped. In that
        // case beforeApply is the only step that has seen this command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Example: with two views attached, the command is added to both views' current-state sets
        // and showEvaluationDialog runs twice, once per view. beforeApply and afterApply each run
        // only once.
        for (CreateEventDetailsView view : mViews) {
            // The command is added to the view's current-state set before the view method runs. If
            // the view call throws, the command is already recorded for that view, and afterApply
            // is not reached.
            getCurrentState(view).add(command);
            view.showEvaluationDialog(evaluationForms, selectedEvaluationForms);
        }

        // Runs once after the loop, not once per view.
        viewCommands.afterApply(command);
    }

    /**
     * A non-static inner class, so apply can reach the enclosing state's getCurrentState through
     * CreateEventDetailsView$$State.this. The tag passed to super equals the view method name, and
     * SkipStrategy matches the annotation on the interface method.
     */
    class ShowEvaluationDialogCommand extends ViewCommand<CreateEventDetailsView> {
        /**
         * Public final fields hold the captured arguments. They are set once in the constructor
         * and replayed unchanged on every apply.
         */
        public final List<RC2Form> evaluationForms;
        public final Set<RC2Form> selectedEvaluationForms;

        ShowEvaluationDialogCommand(List<RC2Form> evaluationForms, Set<RC2Form> selectedEvaluationForms) {
            super("showEvaluationDialog", SkipStrategy.class);
            this.evaluationForms = evaluationForms;
            this.selectedEvaluationForms = selectedEvaluationForms;
        }

        /**
         * Replays the call on one view, then records this command for that view. Each command
         * class in this file ends its apply with these same two steps.
         */
        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showEvaluationDialog(evaluationForms, selectedEvaluationForms);
            // Because the current state is a Set, adding the same command object again keeps a
            // single entry instead of a duplicate.
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Sends the text summary of the chosen evaluations. The string is passed on exactly as given;
     * null or empty text is not checked or formatted here.
     */
    @Override
    public void showSelectedEvaluations(String selectedItemsString) {
        ShowSelectedEvaluationsCommand command = new ShowSelectedEvaluationsCommand(selectedItemsString);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showSelectedEvaluations(selectedItemsString);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds one string and uses SkipStrategy, the same strategy as the evaluation dialog command.
     */
    class ShowSelectedEvaluationsCommand extends ViewCommand<CreateEventDetailsView> {
        public final String selectedItemsString;

        ShowSelectedEvaluationsCommand(String selectedItemsString) {
            super("showSelectedEvaluations", SkipStrategy.class);
            this.selectedItemsString = selectedItemsString;
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showSelectedEvaluations(selectedItemsString);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * A call with no arguments, so the command captures nothing. apply simply repeats
     * showNoEvaluationsDialog on the view it is given.
     */
    @Override
    public void showNoEvaluationsDialog() {
        ShowNoEvaluationsDialogCommand command = new ShowNoEvaluationsDialogCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showNoEvaluationsDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command with no fields. Its identity comes only from the tag "showNoEvaluationsDialog" and
     * SkipStrategy.
     */
    class ShowNoEvaluationsDialogCommand extends ViewCommand<CreateEventDetailsView> {
        ShowNoEvaluationsDialogCommand() {
            super("showNoEvaluationsDialog", SkipStrategy.class);
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showNoEvaluationsDialog();
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Sends the evaluation-selection error to each attached view. The command carries no data, so
     * every view gets the same call.
     */
    @Override
    public void showSelectEvaluationsError() {
        ShowSelectEvaluationsErrorCommand command = new ShowSelectEvaluationsErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showSelectEvaluationsError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command with no fields, built with SkipStrategy to match the interface annotation.
     */
    class ShowSelectEvaluationsErrorCommand extends ViewCommand<CreateEventDetailsView> {
        ShowSelectEvaluationsErrorCommand() {
            super("showSelectEvaluationsError", SkipStrategy.class);
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showSelectEvaluationsError();
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Sends the network error to each attached view through the same record-then-call steps. No
     * error detail is passed along.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command with no fields, tagged "showNetworkError" and using SkipStrategy.
     */
    class ShowNetworkErrorCommand extends ViewCommand<CreateEventDetailsView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showNetworkError();
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Sends the generic error to each attached view. Like the network error it carries no data, so
     * it differs only in its tag and the view method it calls.
     */
    @Override
    public void showGenericError() {
        ShowGenericErrorCommand command = new ShowGenericErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showGenericError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command with no fields, tagged "showGenericError" and using SkipStrategy.
     */
    class ShowGenericErrorCommand extends ViewCommand<CreateEventDetailsView> {
        ShowGenericErrorCommand() {
            super("showGenericError", SkipStrategy.class);
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showGenericError();
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * eventId is a boxed Integer, so a null id is captured and forwarded as is; it is not unboxed
     * anywhere in this class.
     */
    @Override
    public void showCompletion(Integer eventId, String eventName) {
        ShowCompletionCommand command = new ShowCompletionCommand(eventId, eventName);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showCompletion(eventId, eventName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the created event's id and name for replay, using SkipStrategy to match the interface
     * annotation.
     */
    class ShowCompletionCommand extends ViewCommand<CreateEventDetailsView> {
        public final Integer eventId;
        public final String eventName;

        ShowCompletionCommand(Integer eventId, String eventName) {
            super("showCompletion", SkipStrategy.class);
            this.eventId = eventId;
            this.eventName = eventName;
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showCompletion(eventId, eventName);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Sends the checkbox flag to each attached view. The primitive boolean is copied into the
     * command, so later changes in the caller have no effect on it.
     */
    @Override
    public void restoreCheckboxState(boolean evaluationCheckboxChecked) {
        RestoreCheckboxStateCommand command = new RestoreCheckboxStateCommand(evaluationCheckboxChecked);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.restoreCheckboxState(evaluationCheckboxChecked);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Built with AddToEndStrategy, unlike the evaluation commands above. The interface declares no
     * strategy annotation for this method.
     */
    class RestoreCheckboxStateCommand extends ViewCommand<CreateEventDetailsView> {
        public final boolean evaluationCheckboxChecked;

        RestoreCheckboxStateCommand(boolean evaluationCheckboxChecked) {
            super("restoreCheckboxState", AddToEndStrategy.class);
            this.evaluationCheckboxChecked = evaluationCheckboxChecked;
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.restoreCheckboxState(evaluationCheckboxChecked);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Enables the submit button on each attached view. No state travels with the call, so
     * replaying it repeats the same action.
     */
    @Override
    public void enableSubmitButton() {
        EnableSubmitButtonCommand command = new EnableSubmitButtonCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.enableSubmitButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command with no fields, using SkipStrategy as annotated on the interface.
     */
    class EnableSubmitButtonCommand extends ViewCommand<CreateEventDetailsView> {
        EnableSubmitButtonCommand() {
            super("enableSubmitButton", SkipStrategy.class);
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.enableSubmitButton();
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }


    /**
     * Captures the form definition, its responses and the view-only flag. The form and responses
     * are held by reference; only the boolean is copied.
     */
    @Override
    public void showForm(Form formFields, FormResponses responses, boolean isViewOnly) {
        ShowFormCommand command = new ShowFormCommand(formFields, responses, isViewOnly);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showForm(formFields, responses, isViewOnly);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy command holding the three showForm arguments for replay.
     */
    class ShowFormCommand extends ViewCommand<CreateEventDetailsView> {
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
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showForm(formFields, responses, isViewOnly);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * missingRequiredCount is a primitive int copied by value. Zero or negative counts are passed
     * to the views unchanged.
     */
    @Override
    public void showRequirementError(int missingRequiredCount) {
        ShowRequirementErrorCommand command = new ShowRequirementErrorCommand(missingRequiredCount);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showRequirementError(missingRequiredCount);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy command holding the count of missing required fields.
     */
    class ShowRequirementErrorCommand extends ViewCommand<CreateEventDetailsView> {
        public final int missingRequiredCount;

        ShowRequirementErrorCommand(int missingRequiredCount) {
            super("showRequirementError", SkipStrategy.class);
            this.missingRequiredCount = missingRequiredCount;
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showRequirementError(missingRequiredCount);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Sends the list of field ids to highlight. The list is held by reference, and an empty or
     * null list is forwarded without any check here.
     */
    @Override
    public void highlightFieldErrors(List<Integer> requiredFieldErrors) {
        HighlightFieldErrorsCommand command = new HighlightFieldErrorsCommand(requiredFieldErrors);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.highlightFieldErrors(requiredFieldErrors);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Built with AddToEndStrategy, unlike the SkipStrategy requirement error that goes with it.
     */
    class HighlightFieldErrorsCommand extends ViewCommand<CreateEventDetailsView> {
        public final List<Integer> requiredFieldErrors;

        HighlightFieldErrorsCommand(List<Integer> requiredFieldErrors) {
            super("highlightFieldErrors", AddToEndStrategy.class);
            this.requiredFieldErrors = requiredFieldErrors;
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.highlightFieldErrors(requiredFieldErrors);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Asks each attached view to clear the answers of the listed fields. The list reference is
     * captured as given.
     */
    @Override
    public void clearAnswers(List<Integer> fieldIds) {
        ClearAnswersCommand command = new ClearAnswersCommand(fieldIds);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.clearAnswers(fieldIds);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy command. Its public field is named fieldIds.
     */
    class ClearAnswersCommand extends ViewCommand<CreateEventDetailsView> {
        public final List<Integer> fieldIds;

        /**
         * The constructor parameter is named questionIds but is stored into fieldIds; both names
         * refer to the same list object.
         */
        ClearAnswersCommand(List<Integer> questionIds) {
            super("clearAnswers", AddToEndStrategy.class);
            this.fieldIds = questionIds;
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.clearAnswers(fieldIds);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Sends a URL error naming the field by a string. The name is forwarded without any check.
     */
    @Override
    public void showUrlError(String fieldName) {
        ShowUrlErrorCommand command = new ShowUrlErrorCommand(fieldName);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showUrlError(fieldName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy command holding the field name string.
     */
    class ShowUrlErrorCommand extends ViewCommand<CreateEventDetailsView> {
        public final String fieldName;

        ShowUrlErrorCommand(String fieldName) {
            super("showUrlError", AddToEndStrategy.class);
            this.fieldName = fieldName;
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showUrlError(fieldName);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Marks one URL field as invalid by its boxed Integer id. A null id is forwarded as is.
     */
    @Override
    public void showUrlFieldInvalid(Integer questionId) {
        ShowUrlFieldInvalidCommand command = new ShowUrlFieldInvalidCommand(questionId);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showUrlFieldInvalid(questionId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy command holding the question id.
     */
    class ShowUrlFieldInvalidCommand extends ViewCommand<CreateEventDetailsView> {
        public final Integer questionId;

        ShowUrlFieldInvalidCommand(Integer questionId) {
            super("showUrlFieldInvalid", AddToEndStrategy.class);
            this.questionId = questionId;
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showUrlFieldInvalid(questionId);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Asks each attached view to scroll to a field by its boxed Integer id.
     */
    @Override
    public void scrollToField(Integer fieldId) {
        ScrollToFieldCommand command = new ScrollToFieldCommand(fieldId);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.scrollToField(fieldId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy command holding the target field id.
     */
    class ScrollToFieldCommand extends ViewCommand<CreateEventDetailsView> {
        public final Integer fieldId;

        ScrollToFieldCommand(Integer fieldId) {
            super("scrollToField", AddToEndStrategy.class);
            this.fieldId = fieldId;
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.scrollToField(fieldId);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Here the question is identified by a String, while other methods use Integer or int ids.
     * currentDate is passed on as a string and is not parsed here.
     */
    @Override
    public void showDatePicker(String questionId, String currentDate) {
        ShowDatePickerCommand command = new ShowDatePickerCommand(questionId, currentDate);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showDatePicker(questionId, currentDate);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy command holding the question id and current date strings.
     */
    class ShowDatePickerCommand extends ViewCommand<CreateEventDetailsView> {
        public final String questionId;
        public final String currentDate;

        ShowDatePickerCommand(String questionId, String currentDate) {
            super("showDatePicker", SkipStrategy.class);
            this.questionId = questionId;
            this.currentDate = currentDate;
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showDatePicker(questionId, currentDate);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Sets one field's answer on each attached view. The Answer object is held by reference, not
     * copied.
     */
    @Override
    public void setFieldAnswer(String questionId, Answer answerString) {
        SetFieldAnswerCommand command = new SetFieldAnswerCommand(questionId, answerString);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.setFieldAnswer(questionId, answerString);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy command holding the question id and the Answer.
     */
    class SetFieldAnswerCommand extends ViewCommand<CreateEventDetailsView> {
        public final String questionId;
        public final Answer answerString;

        SetFieldAnswerCommand(String questionId, Answer answerString) {
            super("setFieldAnswer", SkipStrategy.class);
            this.questionId = questionId;
            this.answerString = answerString;
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.setFieldAnswer(questionId, answerString);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Captures four arguments: the Field, its int position, any existing Answer, and the
     * restricted-answer set. All except position are held by reference.
     */
    @Override
    public void showSelectionDialog(Field question, int position, Answer existingAnswer, Set<Integer> restrictedAnswers) {
        ShowSelectionDialogCommand command = new ShowSelectionDialogCommand(question, position, existingAnswer, restrictedAnswers);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showSelectionDialog(question, position, existingAnswer, restrictedAnswers);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy command. position is copied by value; the other three fields share their
     * objects with the caller.
     */
    class ShowSelectionDialogCommand extends ViewCommand<CreateEventDetailsView> {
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
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showSelectionDialog(question, position, existingAnswer, restrictedAnswers);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * answerForDisplay is held as the CharSequence it was given. If it is a mutable type edited
     * later, a replay shows the edited text.
     */
    @Override
    public void setPreferenceFieldAnswer(int questionId, int preferencePosition, CharSequence answerForDisplay) {
        SetPreferenceFieldAnswerCommand command = new SetPreferenceFieldAnswerCommand(questionId, preferencePosition, answerForDisplay);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.setPreferenceFieldAnswer(questionId, preferencePosition, answerForDisplay);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy command holding the int question id, the preference position, and the display
     * text.
     */
    class SetPreferenceFieldAnswerCommand extends ViewCommand<CreateEventDetailsView> {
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
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.setPreferenceFieldAnswer(questionId, preferencePosition, answerForDisplay);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * shownField is a boxed Integer and may be null. The two boolean flags are copied into the
     * command by value.
     */
    @Override
    public void setFieldVisibility(Integer shownField, boolean visible, boolean shouldDelete) {
        SetFieldVisibilityCommand command = new SetFieldVisibilityCommand(shownField, visible, shouldDelete);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.setFieldVisibility(shownField, visible, shouldDelete);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy command holding the field id and its visible and shouldDelete flags.
     */
    class SetFieldVisibilityCommand extends ViewCommand<CreateEventDetailsView> {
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
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.setFieldVisibility(shownField, visible, shouldDelete);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Removes focus on each attached view. The command carries no data.
     */
    @Override
    public void removeFocus() {
        RemoveFocusCommand command = new RemoveFocusCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.removeFocus();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command with no fields, using AddToEndStrategy rather than SkipStrategy.
     */
    class RemoveFocusCommand extends ViewCommand<CreateEventDetailsView> {
        RemoveFocusCommand() {
            super("removeFocus", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.removeFocus();
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Shows the submitting indicator on each attached view, with no arguments.
     */
    @Override
    public void showSubmitting() {
        ShowSubmittingCommand command = new ShowSubmittingCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showSubmitting();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses SkipStrategy, while the matching HideSubmittingCommand uses AddToEndStrategy.
     */
    class ShowSubmittingCommand extends ViewCommand<CreateEventDetailsView> {
        ShowSubmittingCommand() {
            super("showSubmitting", SkipStrategy.class);
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showSubmitting();
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Hides the submitting indicator on each attached view. The steps are the same as
     * showSubmitting, but its command uses a different strategy.
     */
    @Override
    public void hideSubmitting() {
        HideSubmittingCommand command = new HideSubmittingCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.hideSubmitting();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command with no fields, using AddToEndStrategy.
     */
    class HideSubmittingCommand extends ViewCommand<CreateEventDetailsView> {
        HideSubmittingCommand() {
            super("hideSubmitting", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.hideSubmitting();
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Shows the empty-form state on each attached view. No form data is passed.
     */
    @Override
    public void showEmptyForm() {
        ShowEmptyFormCommand command = new ShowEmptyFormCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showEmptyForm();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command with no fields, using SkipStrategy.
     */
    class ShowEmptyFormCommand extends ViewCommand<CreateEventDetailsView> {
        ShowEmptyFormCommand() {
            super("showEmptyForm", SkipStrategy.class);
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showEmptyForm();
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Sends the logout call with its session-expired flag, which is copied into the command by
     * value.
     */
    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand command = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy command holding the sessionExpired flag.
     */
    class LogoutCommand extends ViewCommand<CreateEventDetailsView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.logout(sessionExpired);
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Shows the keyboard on each attached view. No arguments are captured.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command with no fields, using AddToEndStrategy, the same as HideKeyboardCommand.
     */
    class ShowKeyboardCommand extends ViewCommand<CreateEventDetailsView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.showKeyboard();
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Hides the keyboard on each attached view, following the same record-then-call steps.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CreateEventDetailsView view : mViews) {
            getCurrentState(view).add(command);
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command with no fields, using AddToEndStrategy.
     */
    class HideKeyboardCommand extends ViewCommand<CreateEventDetailsView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateEventDetailsView mvpView) {
            mvpView.hideKeyboard();
            CreateEventDetailsView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

}
