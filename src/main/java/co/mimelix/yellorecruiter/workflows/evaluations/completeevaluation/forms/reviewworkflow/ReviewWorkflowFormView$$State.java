/*
 * Records each call made on ReviewWorkflowFormView as a ViewCommand object and forwards it to
 * every attached view, so the same calls can be replayed onto a view later. Each interface method
 * builds its matching inner command and passes it to the shared viewCommands history through
 * beforeApply. When views are attached, it then adds the command to each view's current-state set,
 * calls the real view method and finishes with afterApply. restoreState drives the replay side:
 * the history reapplies stored commands, and each command's apply both calls the view and marks
 * itself in that view's current state.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.reviewworkflow;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;

import com.pridenor.rc2module.models.RC2Reason;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReviewWorkflowFormView$$State extends MvpViewState<ReviewWorkflowFormView>  implements ReviewWorkflowFormView {

    /**
     * Command history shared by all attached views. Every forwarding method feeds it and
     * restoreState reads it, so its contents decide what a view is shown again on restore.
     */
    private ViewCommands<ReviewWorkflowFormView> viewCommands = new ViewCommands<>();

    /**
     * Takes a view and the set of commands that view has already received. With an empty history
     * it returns at once; otherwise replay is delegated to the history, which works through the
     * apply methods of the inner command classes below.
     */
    @Override
    public void restoreState(ReviewWorkflowFormView mvpView, Set<ViewCommand<ReviewWorkflowFormView>> currentState) {
        if (this.viewCommands.isEmpty()) return;
        this.viewCommands.reapply(mvpView, currentState);
    }

    /**
     * The pattern here is repeated by every forwarding method in this class. The request body map
     * is kept by reference in the command, so changes the caller makes to that map after this call
     * are visible when the command is replayed.
     */
    @Override
    public void requestBodyCreated(Map<String, Object> requestBody) {
        ReviewWorkflowFormView$$State.RequestBodyCreatedCommand command = new ReviewWorkflowFormView$$State.RequestBodyCreatedCommand(requestBody);
        // beforeApply runs before the attached-view check, so the command enters the history even
        // when no view is attached yet, and a later restoreState can still deliver it.
        this.viewCommands.beforeApply(command);
        // With mViews null or empty the method returns here, skipping both the loop and
        // afterApply; the history keeps the command, but no view is called.
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            // The command is added to this view's current-state set before the view method runs,
            // so the view counts it as applied when restoreState is later called for that view.
            getCurrentState(mView).add(command);
            mView.requestBodyCreated(requestBody);
        }
        // afterApply is reached only once every attached view has received the call, and never on
        // the no-view path above.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setCommentRequired(boolean required) {
        ReviewWorkflowFormView$$State.SetCommentRequiredCommand command = new ReviewWorkflowFormView$$State.SetCommentRequiredCommand(required);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.setCommentRequired(required);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setReasonRequired(boolean required) {
        ReviewWorkflowFormView$$State.SetReasonRequiredCommand command = new ReviewWorkflowFormView$$State.SetReasonRequiredCommand(required);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.setReasonRequired(required);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showReasonsDialog(List<RC2Reason> allReasons, Set<RC2Reason> checked) {
        ReviewWorkflowFormView$$State.ShowReasonsDialogCommand command = new ReviewWorkflowFormView$$State.ShowReasonsDialogCommand(allReasons, checked);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showReasonsDialog(allReasons, checked);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setReasonsText(String selectedReasonsText) {
        ReviewWorkflowFormView$$State.SetReasonsTextCommand command = new ReviewWorkflowFormView$$State.SetReasonsTextCommand(selectedReasonsText);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.setReasonsText(selectedReasonsText);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void validateForm() {
        ReviewWorkflowFormView$$State.ValidateFormCommand command = new ReviewWorkflowFormView$$State.ValidateFormCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.validateForm();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showMissingFieldsDialog(int missingRequiredFields) {
        ReviewWorkflowFormView$$State.ShowMissingFieldsDialogCommand command = new ReviewWorkflowFormView$$State.ShowMissingFieldsDialogCommand(missingRequiredFields);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showMissingFieldsDialog(missingRequiredFields);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCommentError(boolean needsCommentError) {
        ReviewWorkflowFormView$$State.ShowCommentErrorCommand command = new ReviewWorkflowFormView$$State.ShowCommentErrorCommand(needsCommentError);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showCommentError(needsCommentError);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showReasonsError(boolean show) {
        ReviewWorkflowFormView$$State.ShowReasonsErrorCommand command = new ReviewWorkflowFormView$$State.ShowReasonsErrorCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showReasonsError(show);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setDetailsFormName(String formName) {
        ReviewWorkflowFormView$$State.SetDetailsFormNameCommand command = new ReviewWorkflowFormView$$State.SetDetailsFormNameCommand(formName);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.setDetailsFormName(formName);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setDetailsEventName(String eventName) {
        ReviewWorkflowFormView$$State.SetDetailsEventNameCommand command = new ReviewWorkflowFormView$$State.SetDetailsEventNameCommand(eventName);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.setDetailsEventName(eventName);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setDetailsAssigneeName(String assigneeName, boolean isLoggedInUser) {
        ReviewWorkflowFormView$$State.SetDetailsAssigneeNameCommand command = new ReviewWorkflowFormView$$State.SetDetailsAssigneeNameCommand(assigneeName, isLoggedInUser);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.setDetailsAssigneeName(assigneeName, isLoggedInUser);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showEvaluationFormDetails(boolean show) {
        ReviewWorkflowFormView$$State.ShowEvaluationFormDetailsCommand command = new ReviewWorkflowFormView$$State.ShowEvaluationFormDetailsCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showEvaluationFormDetails(show);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showDetailsEventName(boolean show) {
        ReviewWorkflowFormView$$State.ShowDetailsEventNameCommand command = new ReviewWorkflowFormView$$State.ShowDetailsEventNameCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showDetailsEventName(show);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void logout(boolean isSessionExpired) {
        ReviewWorkflowFormView$$State.LogoutCommand command = new ReviewWorkflowFormView$$State.LogoutCommand(isSessionExpired);
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.logout(isSessionExpired);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showKeyboard() {
        ReviewWorkflowFormView$$State.ShowKeyboardCommand command = new ReviewWorkflowFormView$$State.ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.showKeyboard();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        ReviewWorkflowFormView$$State.HideKeyboardCommand command = new ReviewWorkflowFormView$$State.HideKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews == null || this.mViews.isEmpty()) return;

        for (ReviewWorkflowFormView mView : this.mViews) {
            getCurrentState(mView).add(command);
            mView.hideKeyboard();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Each inner command captures one call's arguments in final fields and passes its method name
     * and AddToEndStrategy to ViewCommand. These are inner, non-static classes, so apply can reach
     * the enclosing state's getCurrentState.
     */
    class RequestBodyCreatedCommand extends ViewCommand<ReviewWorkflowFormView> {

        public final Map<String, Object> requestBody;

        RequestBodyCreatedCommand(Map<String, Object> requestBody) {
            // The name string matches the interface method this command repeats; it is passed to
            // ViewCommand together with the strategy class.
            super("requestBodyCreated", AddToEndStrategy.class);
            this.requestBody = requestBody;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.requestBodyCreated(requestBody);
            getCurrentState(mvpView).add(this);
        }
    }

    class SetCommentRequiredCommand extends ViewCommand<ReviewWorkflowFormView> {

        /**
         * The field is named isRequired while the constructor parameter is required; apply passes
         * it back unchanged.
         */
        public final boolean isRequired;

        SetCommentRequiredCommand(boolean required) {
            super("setCommentRequired", AddToEndStrategy.class);
            this.isRequired = required;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.setCommentRequired(isRequired);
            getCurrentState(mvpView).add(this);
        }
    }

    class SetReasonRequiredCommand extends ViewCommand<ReviewWorkflowFormView> {

        public final boolean isRequired;

        SetReasonRequiredCommand(boolean required) {
            super("setReasonRequired", AddToEndStrategy.class);
            this.isRequired = required;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.setReasonRequired(isRequired);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowReasonsDialogCommand extends ViewCommand<ReviewWorkflowFormView> {

        /**
         * reasons is the full list and selectedReasons the checked set, both stored by reference
         * as passed in.
         */
        public final List<RC2Reason> reasons;
        public final Set<RC2Reason> selectedReasons;

        ShowReasonsDialogCommand(List<RC2Reason> allReasons, Set<RC2Reason> checked) {
            super("showReasonsDialog", AddToEndStrategy.class);
            this.reasons = allReasons;
            this.selectedReasons = checked;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.showReasonsDialog(reasons, selectedReasons);
            getCurrentState(mvpView).add(this);
        }
    }

    class SetReasonsTextCommand extends ViewCommand<ReviewWorkflowFormView> {

        /**
         * Holds the text exactly as setReasonsText received it; the field name reasons refers to
         * this string, not to RC2Reason objects.
         */
        public final String reasons;

        SetReasonsTextCommand(String selectedReasonsText) {
            super("setReasonsText", AddToEndStrategy.class);
            this.reasons = selectedReasonsText;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.setReasonsText(reasons);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries no state; apply simply asks the view to validate again.
     */
    class ValidateFormCommand extends ViewCommand<ReviewWorkflowFormView> {

        ValidateFormCommand() {
            super("validateForm", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.validateForm();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowMissingFieldsDialogCommand extends ViewCommand<ReviewWorkflowFormView> {

        /**
         * Filled from missingRequiredFields and replayed as the same integer.
         */
        public final int missingFields;

        ShowMissingFieldsDialogCommand(int missingRequiredFields) {
            super("showMissingFieldsDialog", AddToEndStrategy.class);
            this.missingFields = missingRequiredFields;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.showMissingFieldsDialog(missingFields);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowCommentErrorCommand extends ViewCommand<ReviewWorkflowFormView> {

        /**
         * Filled from the needsCommentError argument.
         */
        public final boolean show;

        ShowCommentErrorCommand(boolean needsCommentError) {
            super("showCommentError", AddToEndStrategy.class);
            this.show = needsCommentError;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.showCommentError(show);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowReasonsErrorCommand extends ViewCommand<ReviewWorkflowFormView> {

        /**
         * Holds the flag for the reasons error, separate from the comment error command above.
         */
        public final boolean show;

        ShowReasonsErrorCommand(boolean show) {
            super("showReasonsError", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.showReasonsError(show);
            getCurrentState(mvpView).add(this);
        }
    }

    class SetDetailsFormNameCommand extends ViewCommand<ReviewWorkflowFormView> {

        /**
         * Stored as given; null passes through to the view on replay.
         */
        public final String formName;

        SetDetailsFormNameCommand(String formName) {
            super("setDetailsFormName", AddToEndStrategy.class);
            this.formName = formName;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.setDetailsFormName(formName);
            getCurrentState(mvpView).add(this);
        }
    }

    class SetDetailsEventNameCommand extends ViewCommand<ReviewWorkflowFormView> {

        public final String eventName;

        SetDetailsEventNameCommand(String eventName) {
            super("setDetailsEventName", AddToEndStrategy.class);
            this.eventName = eventName;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.setDetailsEventName(eventName);
            getCurrentState(mvpView).add(this);
        }
    }

    class SetDetailsAssigneeNameCommand extends ViewCommand<ReviewWorkflowFormView> {

        /**
         * These two fields are always set together in the constructor and used together in apply.
         */
        public final String assigneeName;
        public final boolean isLoggedInUser;

        SetDetailsAssigneeNameCommand(String assigneeName, boolean isLoggedInUser) {
            super("setDetailsAssigneeName", AddToEndStrategy.class);
            this.assigneeName = assigneeName;
            this.isLoggedInUser = isLoggedInUser;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.setDetailsAssigneeName(assigneeName, isLoggedInUser);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowEvaluationFormDetailsCommand extends ViewCommand<ReviewWorkflowFormView> {

        /**
         * Controls the whole details block; ShowDetailsEventNameCommand below controls only the
         * event name.
         */
        public final boolean show;

        ShowEvaluationFormDetailsCommand(boolean show) {
            super("showEvaluationFormDetails", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.showEvaluationFormDetails(show);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowDetailsEventNameCommand extends ViewCommand<ReviewWorkflowFormView> {

        public final boolean show;

        ShowDetailsEventNameCommand(boolean show) {
            super("showDetailsEventName", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.showDetailsEventName(show);
            getCurrentState(mvpView).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<ReviewWorkflowFormView> {

        /**
         * The expired flag is replayed unchanged, so a restored logout repeats with the same
         * session-expired value.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean isSessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = isSessionExpired;
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries no fields; a replay calls showKeyboard again on the restored view.
     */
    class ShowKeyboardCommand extends ViewCommand<ReviewWorkflowFormView> {

        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries no fields; a replay calls hideKeyboard again on the restored view.
     */
    class HideKeyboardCommand extends ViewCommand<ReviewWorkflowFormView> {

        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReviewWorkflowFormView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }
}
