/*
 * Turns each BaseFormView call into a command object, sends it to every attached view, and keeps a
 * shared queue so the recorded calls can be replayed onto a view later. Each view method builds
 * its command from the arguments and passes it to viewCommands.beforeApply. If any views are
 * attached, it then adds the command to each view's current-state set, calls the same method on
 * that view, and finally calls viewCommands.afterApply. Each command passes its name and a
 * strategy class to its ViewCommand base. Methods that BaseFormView annotates with SkipStrategy
 * use SkipStrategy here, and every other method uses AddToEndStrategy. restoreState replays the
 * queue onto one view, given the commands that view already holds.
 */
package co.mimelix.yellorecruiter.forms;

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
import java.util.Set;

/**
 * Implements BaseFormView itself, so a caller can treat it as the view while each call is passed
 * on to mViews, the attached views held by MvpViewState.
 */
public class BaseFormView$$State extends MvpViewState<co.mimelix.yellorecruiter.forms.BaseFormView> implements co.mimelix.yellorecruiter.forms.BaseFormView
{

    /**
     * Replays the shared queue onto one view; currentState is that view's set of commands already
     * applied, passed through to reapply unchanged.
     */
    @Override
    public void restoreState(co.mimelix.yellorecruiter.forms.BaseFormView view, Set<ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView>> currentState) {
        // With nothing queued there is nothing to replay, so reapply is never reached.
        if (viewCommands.isEmpty()) {
            return;
        }

        viewCommands.reapply(view, currentState);
    }


    /**
     * The single queue shared by every method in this class: each call passes through beforeApply
     * and, when views are attached, afterApply, and restoreState reads from it.
     */
    private ViewCommands<co.mimelix.yellorecruiter.forms.BaseFormView> viewCommands = new ViewCommands<>();

    /**
     * The steps here repeat in every view method below: build the command, give it to the queue,
     * stop if no view is attached, otherwise record and forward it to each view, then call
     * afterApply.
     */
    @Override
    public void showForm(Form formFields, FormResponses responses, boolean isViewOnly) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowFormCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowFormCommand(formFields, responses, isViewOnly);
        // Runs before the empty-view check, so the queue receives the command even when no view is
        // attached; afterApply runs only when at least one view was present.
        viewCommands.beforeApply(command);

        // A null mViews and an empty one are handled alike: the call is not forwarded and
        // afterApply is skipped, so the command reaches the queue through beforeApply alone.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            // The command joins this view's current-state set before the view method runs, so the
            // set already lists it while the view handles the call.
            getCurrentState(view).add(command);

            view.showForm(formFields, responses, isViewOnly);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the showForm arguments so apply can repeat the exact call on a view during replay; the
     * references are stored as given.
     */
    class ShowFormCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        public final Form formFields;

        public final FormResponses responses;

        public final boolean isViewOnly;

         ShowFormCommand(Form formFields, FormResponses responses, boolean isViewOnly) {
            // SkipStrategy here matches the annotation on showForm in BaseFormView.
            super("showForm", SkipStrategy.class);
            this.formFields = formFields;
            this.responses = responses;
            this.isViewOnly = isViewOnly;
        }

        /**
         * Replays the call on one view and then adds this command to that view's current-state
         * set, the opposite order from the live path, which updates the set first.
         */
        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.showForm(formFields, responses, isViewOnly);

            getCurrentState(view).add(this);
        }
    }


    /**
     * missingRequiredCount is passed on unchanged; no range is checked here, so a zero or negative
     * count reaches the view as given.
     */
    @Override
    public void showRequirementError(int missingRequiredCount) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowRequirementErrorCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowRequirementErrorCommand(missingRequiredCount);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.showRequirementError(missingRequiredCount);
        }

        viewCommands.afterApply(command);
    }

    class ShowRequirementErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        public final int missingRequiredCount;

         ShowRequirementErrorCommand(int missingRequiredCount) {
            // SkipStrategy, as annotated on showRequirementError.
            super("showRequirementError", SkipStrategy.class);
            this.missingRequiredCount = missingRequiredCount;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.showRequirementError(missingRequiredCount);

            getCurrentState(view).add(this);
        }
    }


    /**
     * The list reference goes into the command as it is, so if the caller changes the list
     * afterwards, a replay hands the view its contents at replay time.
     */
    @Override
    public void highlightFieldErrors(List<Integer> requiredFieldErrors) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.HighlightFieldErrorsCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.HighlightFieldErrorsCommand(requiredFieldErrors);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.highlightFieldErrors(requiredFieldErrors);
        }

        viewCommands.afterApply(command);
    }

    class HighlightFieldErrorsCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        public final List<Integer> requiredFieldErrors;

         HighlightFieldErrorsCommand(List<Integer> requiredFieldErrors) {
            // AddToEndStrategy, while BaseFormView puts no strategy annotation on
            // highlightFieldErrors.
            super("highlightFieldErrors", AddToEndStrategy.class);
            this.requiredFieldErrors = requiredFieldErrors;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.highlightFieldErrors(requiredFieldErrors);

            getCurrentState(view).add(this);
        }
    }


    @Override
    public void clearAnswers(List<Integer> retakeFields) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.ClearAnswersCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.ClearAnswersCommand(retakeFields);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.clearAnswers(retakeFields);
        }

        viewCommands.afterApply(command);
    }

    /**
     * fieldIds holds the retakeFields list given to clearAnswers, and apply passes it back as the
     * only argument.
     */
    class ClearAnswersCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        public final List<Integer> fieldIds;

         ClearAnswersCommand(List<Integer> fieldIds) {
            // AddToEndStrategy, matching the unannotated clearAnswers declaration.
            super("clearAnswers", AddToEndStrategy.class);
            this.fieldIds = fieldIds;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.clearAnswers(fieldIds);

            getCurrentState(view).add(this);
        }
    }


    @Override
    public void showUrlError(String errorMessage) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowUrlErrorCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowUrlErrorCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.showUrlError(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    /**
     * fieldName stores the errorMessage argument, and apply hands it back as the single argument
     * of showUrlError, so the replayed call is the same one.
     */
    class ShowUrlErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        public final String fieldName;

         ShowUrlErrorCommand(String fieldName) {
            // AddToEndStrategy, as for the other methods BaseFormView leaves unannotated.
            super("showUrlError", AddToEndStrategy.class);
            this.fieldName = fieldName;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.showUrlError(fieldName);

            getCurrentState(view).add(this);
        }
    }


    @Override
    public void showUrlFieldInvalid(Integer fieldId) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowUrlFieldInvalidCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowUrlFieldInvalidCommand(fieldId);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.showUrlFieldInvalid(fieldId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * questionId holds the fieldId argument; being an Integer, a null value passes through to the
     * view unchanged.
     */
    class ShowUrlFieldInvalidCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        public final Integer questionId;

         ShowUrlFieldInvalidCommand(Integer questionId) {
            super("showUrlFieldInvalid", AddToEndStrategy.class);
            this.questionId = questionId;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.showUrlFieldInvalid(questionId);

            getCurrentState(view).add(this);
        }
    }


    /**
     * Forwards a scroll request; fieldId is an Integer, so null is passed on as given.
     */
    @Override
    public void scrollToField(Integer fieldId) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.ScrollToFieldCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.ScrollToFieldCommand(fieldId);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.scrollToField(fieldId);
        }

        viewCommands.afterApply(command);
    }

    class ScrollToFieldCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        public final Integer fieldId;

         ScrollToFieldCommand(Integer fieldId) {
            // AddToEndStrategy, matching the unannotated scrollToField declaration.
            super("scrollToField", AddToEndStrategy.class);
            this.fieldId = fieldId;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.scrollToField(fieldId);

            getCurrentState(view).add(this);
        }
    }


    @Override
    public void showDatePicker(String currentAnswer, String questionId) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowDatePickerCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowDatePickerCommand(currentAnswer, questionId);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.showDatePicker(currentAnswer, questionId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * questionId receives the currentAnswer argument and currentDate receives questionId, and
     * apply passes them back in that same order, so showDatePicker("a", "b") stores "a" and "b"
     * and replays as showDatePicker("a", "b").
     */
    class ShowDatePickerCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        public final String questionId;

        public final String currentDate;

         ShowDatePickerCommand(String currentAnswer, String questionId) {
            // SkipStrategy, as annotated on showDatePicker.
            super("showDatePicker", SkipStrategy.class);
            this.questionId = currentAnswer;
            this.currentDate = questionId;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.showDatePicker(questionId, currentDate);

            getCurrentState(view).add(this);
        }
    }


    @Override
    public void setFieldAnswer(String answerString, Answer singleAnswer) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.SetFieldAnswerCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.SetFieldAnswerCommand(answerString, singleAnswer);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.setFieldAnswer(answerString, singleAnswer);
        }

        viewCommands.afterApply(command);
    }

    /**
     * questionId holds the answerString text and answerString holds the singleAnswer Answer; apply
     * passes them in this order, which rebuilds the original (answerString, singleAnswer) call.
     */
    class SetFieldAnswerCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        public final String questionId;

        public final Answer answerString;

         SetFieldAnswerCommand(String answerString, Answer singleAnswer) {
            // SkipStrategy, as annotated on setFieldAnswer.
            super("setFieldAnswer", SkipStrategy.class);
            this.questionId = answerString;
            this.answerString = singleAnswer;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.setFieldAnswer(questionId, answerString);

            getCurrentState(view).add(this);
        }
    }


    @Override
    public void showSelectionDialog(Field question, int selectableCount, Answer selectedAnswer, Set<Integer> multiChoiceRestrictedAnswers) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowSelectionDialogCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowSelectionDialogCommand(question, selectableCount, selectedAnswer, multiChoiceRestrictedAnswers);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.showSelectionDialog(question, selectableCount, selectedAnswer, multiChoiceRestrictedAnswers);
        }

        viewCommands.afterApply(command);
    }

    /**
     * position carries the selectableCount argument and existingAnswer the selectedAnswer; all
     * four values go back to showSelectionDialog in call order, and the restricted-answer set is
     * kept by reference.
     */
    class ShowSelectionDialogCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        public final Field question;

        public final int position;

        public final Answer existingAnswer;

        public final Set<Integer> restrictedAnswers;

         ShowSelectionDialogCommand(Field question, int position, Answer existingAnswer, Set<Integer> restrictedAnswers) {
            // SkipStrategy, as annotated on showSelectionDialog.
            super("showSelectionDialog", SkipStrategy.class);
            this.question = question;
            this.position = position;
            this.existingAnswer = existingAnswer;
            this.restrictedAnswers = restrictedAnswers;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.showSelectionDialog(question, position, existingAnswer, restrictedAnswers);

            getCurrentState(view).add(this);
        }
    }


    @Override
    public void setPreferenceFieldAnswer(int answerId, int position, CharSequence preferenceText) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.SetPreferenceFieldAnswerCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.SetPreferenceFieldAnswerCommand(answerId, position, preferenceText);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.setPreferenceFieldAnswer(answerId, position, preferenceText);
        }

        viewCommands.afterApply(command);
    }

    /**
     * questionId holds answerId, preferencePosition holds position and answerForDisplay holds
     * preferenceText, so setPreferenceFieldAnswer(3, 1, text) replays as exactly that call.
     */
    class SetPreferenceFieldAnswerCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        public final int questionId;

        public final int preferencePosition;

        public final CharSequence answerForDisplay;

         SetPreferenceFieldAnswerCommand(int answerId, int position, CharSequence preferenceText) {
            // SkipStrategy, as annotated on setPreferenceFieldAnswer.
            super("setPreferenceFieldAnswer", SkipStrategy.class);
            this.questionId = answerId;
            this.preferencePosition = position;
            this.answerForDisplay = preferenceText;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.setPreferenceFieldAnswer(questionId, preferencePosition, answerForDisplay);

            getCurrentState(view).add(this);
        }
    }


    @Override
    public void setFieldVisibility(Integer answerId, boolean visibility, boolean removeAnswer) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.SetFieldVisibilityCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.SetFieldVisibilityCommand(answerId, visibility, removeAnswer);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.setFieldVisibility(answerId, visibility, removeAnswer);
        }

        viewCommands.afterApply(command);
    }

    /**
     * shownField holds answerId, visible the visibility flag and shouldDelete the removeAnswer
     * flag, so setFieldVisibility(5, false, true) is replayed as the same call.
     */
    class SetFieldVisibilityCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        public final Integer shownField;

        public final boolean visible;

        public final boolean shouldDelete;

         SetFieldVisibilityCommand(Integer answerId, boolean visibility, boolean removeAnswer) {
            // SkipStrategy, as annotated on setFieldVisibility.
            super("setFieldVisibility", SkipStrategy.class);
            this.shownField = answerId;
            this.visible = visibility;
            this.shouldDelete = removeAnswer;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.setFieldVisibility(shownField, visible, shouldDelete);

            getCurrentState(view).add(this);
        }
    }


    @Override
    public void removeFocus() {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.RemoveFocusCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.RemoveFocusCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.removeFocus();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, so the command carries only its name and strategy.
     */
    class RemoveFocusCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

         RemoveFocusCommand() {
            // AddToEndStrategy, matching the unannotated removeFocus declaration.
            super("removeFocus", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.removeFocus();

            getCurrentState(view).add(this);
        }
    }


    /**
     * Like showEmptyForm, this forwards a call with no arguments.
     */
    @Override
    public void showSubmitting() {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowSubmittingCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowSubmittingCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.showSubmitting();
        }

        viewCommands.afterApply(command);
    }

    class ShowSubmittingCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

         ShowSubmittingCommand() {
            // SkipStrategy here, while HideSubmittingCommand uses AddToEndStrategy; this follows
            // the annotation on showSubmitting and the lack of one on hideSubmitting.
            super("showSubmitting", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.showSubmitting();

            getCurrentState(view).add(this);
        }
    }


    /**
     * The closing call paired with showSubmitting, passed to the queue and the views in the same
     * way.
     */
    @Override
    public void hideSubmitting() {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.HideSubmittingCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.HideSubmittingCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.hideSubmitting();
        }

        viewCommands.afterApply(command);
    }

    class HideSubmittingCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

         HideSubmittingCommand() {
            super("hideSubmitting", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.hideSubmitting();

            getCurrentState(view).add(this);
        }
    }


    /**
     * Forwards a call with no arguments through the same record-then-forward steps.
     */
    @Override
    public void showEmptyForm() {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowEmptyFormCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowEmptyFormCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.showEmptyForm();
        }

        viewCommands.afterApply(command);
    }

    class ShowEmptyFormCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

         ShowEmptyFormCommand() {
            // SkipStrategy, as annotated on showEmptyForm.
            super("showEmptyForm", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.showEmptyForm();

            getCurrentState(view).add(this);
        }
    }


    @Override
    public void logout(boolean sessionExpired) {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.LogoutCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.logout(sessionExpired);
        }

        viewCommands.afterApply(command);
    }

    class LogoutCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

        /**
         * Keeps whether the logout was caused by session expiry, so a replay repeats the same
         * variant.
         */
        public final boolean sessionExpired;

         LogoutCommand(boolean sessionExpired) {
            // The fully qualified name points to the same AddToEndStrategy class imported at the
            // top.
            super("logout", co.mimelix.eriksen.strategy.AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.logout(sessionExpired);

            getCurrentState(view).add(this);
        }
    }


    /**
     * No arguments; the command only repeats the keyboard request on replay.
     */
    @Override
    public void showKeyboard() {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowKeyboardCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    class ShowKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

         ShowKeyboardCommand() {
            // AddToEndStrategy, as for the other methods BaseFormView does not declare.
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.showKeyboard();

            getCurrentState(view).add(this);
        }
    }


    /**
     * The counterpart of showKeyboard, recorded and forwarded the same way.
     */
    @Override
    public void hideKeyboard() {
        co.mimelix.yellorecruiter.forms.BaseFormView$$State.HideKeyboardCommand command = new co.mimelix.yellorecruiter.forms.BaseFormView$$State.HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (co.mimelix.yellorecruiter.forms.BaseFormView view : mViews) {
            getCurrentState(view).add(command);

            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    class HideKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.forms.BaseFormView> {

         HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.forms.BaseFormView view) {
            view.hideKeyboard();

            getCurrentState(view).add(this);
        }
    }

}
