/*
 * Stands between a presenter and the attached ViewFormView instances. Each interface call becomes
 * a command object that holds the call's arguments. That command goes to the shared viewCommands
 * through beforeApply, is added to each attached view's current-state set, and is forwarded to
 * each view. afterApply then runs once at the end. The inner command classes each repeat one call
 * through apply, so restoreState can hand the stored commands back to a view. Two kinds of state
 * are shared: viewCommands, owned here, and the per-view sets that MvpViewState returns from
 * getCurrentState.
 */
package co.mimelix.yellorecruiter.users.forms.viewform;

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

import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2User;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implements ViewFormView itself, so a presenter can call it exactly as it would a view; mViews,
 * the list of attached views, is inherited from MvpViewState.
 */
public class ViewFormView$$State extends MvpViewState<ViewFormView> implements ViewFormView {
    @Override
    public void restoreState(ViewFormView view, Set<ViewCommand<ViewFormView>> currentState) {
        // An empty viewCommands means there is nothing to replay, so the view is left untouched
        // and currentState is not read.
        if(this.viewCommands.isEmpty()) {
            return;
        } else {
            // reapply gets the view together with its current-state set, which is the same kind of
            // set that the forwarding methods and every command's apply add to.
            this.viewCommands.reapply(view, currentState);
        }
    }

    /**
     * The one command list shared by restoreState and every forwarding method. It is initialised
     * at construction even though it is declared after restoreState, so no method here sees it
     * null.
     */
    private ViewCommands<ViewFormView> viewCommands = new ViewCommands();

    /**
     * Pattern repeated by every forwarding method below. Build the command, pass it to
     * beforeApply, then, for each attached view, add that same command instance to the view's
     * state set before invoking the view. afterApply runs once after the loop. Example: with two
     * views attached, both sets receive the one command and goToViewEvaluationPage(isDraft) runs
     * twice, while beforeApply and afterApply run once each.
     */
    @Override
    public void goToViewEvaluationPage(boolean isDraft)
    {
        GoToViewEvaluationPageCommand cmd = new GoToViewEvaluationPageCommand(isDraft);
        // beforeApply runs even when no view is attached, so viewCommands receives every call.
        // With mViews null or empty, nothing else happens and afterApply is skipped.
        this.viewCommands.beforeApply(cmd);
        // The null check keeps the loop from failing before any view list exists; an empty list
        // ends the same way, with no view called.
        if(super.mViews != null && !super.mViews.isEmpty()) {
            // mViews is walked with a raw Iterator, so each element is cast below; an element of
            // another type would throw ClassCastException and stop the loop before afterApply.
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView currentView = (ViewFormView)iterator.next();
                // The command is recorded in the view's set before the view is called, so it stays
                // recorded even if the view's method throws.
                super.getCurrentState(currentView).add(cmd);
                currentView.goToViewEvaluationPage(isDraft);
            }

            // Reached only when the loop ends normally, once per call no matter how many views
            // were attached.
            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * Takes no arguments, so SaveEvaluationCommand holds only its name and SkipStrategy. It
     * follows the same beforeApply, record, forward, afterApply sequence as
     * goToViewEvaluationPage.
     */
    @Override
    public void saveEvaluation() {
        SaveEvaluationCommand cmd = new SaveEvaluationCommand();
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.saveEvaluation();
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * Pairs with showEditEvaluation; both use AddToEndStrategy. Each call creates a fresh command,
     * so alternating hide and show calls hand viewCommands separate commands in call order.
     */
    @Override
    public void hideEditEvaluation() {
        HideEditEvaluationCommand cmd = new HideEditEvaluationCommand();
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.hideEditEvaluation();
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * Same sequence as hideEditEvaluation, with its own command; neither method checks what the
     * other last did.
     */
    @Override
    public void showEditEvaluation() {
        ShowEditEvaluationCommand cmd = new ShowEditEvaluationCommand();
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.showEditEvaluation();
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * The RC2Evaluation reference is stored in the command as is, so a later replay through apply
     * passes that same object, carrying whatever state it holds by then.
     */
    @Override
    public void setupHeader(RC2Evaluation pendingEvaluation) {
        SetupHeaderCommand cmd = new SetupHeaderCommand(pendingEvaluation);
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.setupHeader(pendingEvaluation);
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * pendingApplicant is kept as the command's user field and forwarded unchanged; a null
     * applicant is passed on, since nothing here reads it.
     */
    @Override
    public void setupToolbar(RC2User pendingApplicant) {
        SetupToolbarCommand cmd = new SetupToolbarCommand(pendingApplicant);
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.setupToolbar(pendingApplicant);
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * No arguments; the command uses SkipStrategy, matching the annotation on saveAsDraft in
     * ViewFormView.
     */
    @Override
    public void saveAsDraft() {
        SaveAsDraftCommand cmd = new SaveAsDraftCommand();
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.saveAsDraft();
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * No argument and AddToEndStrategy, the same shape as hideProfileOption below.
     */
    @Override
    public void hideResumeOption() {
        HideResumeOptionCommand cmd = new HideResumeOptionCommand();
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.hideResumeOption();
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * Identical in flow to hideResumeOption; only the method forwarded to the views differs.
     */
    @Override
    public void hideProfileOption() {
        HideProfileOptionCommand cmd = new HideProfileOptionCommand();
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.hideProfileOption();
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * applicant is held by the command as user and reaches each attached view unchanged; the
     * command is tagged SkipStrategy like goToProfile.
     */
    @Override
    public void goToResumes(RC2User applicant) {
        GoToResumesCommand cmd = new GoToResumesCommand(applicant);
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.goToResumes(applicant);
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * Mirrors goToResumes with the same RC2User argument and strategy, forwarding to goToProfile
     * instead.
     */
    @Override
    public void goToProfile(RC2User applicant) {
        GoToProfileCommand cmd = new GoToProfileCommand(applicant);
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.goToProfile(applicant);
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * Counterpart of hideDeleteButton; both use AddToEndStrategy and carry no data.
     */
    @Override
    public void showDeleteButton() {
        ShowDeleteButtonCommand cmd = new ShowDeleteButtonCommand();
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.showDeleteButton();
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * Same flow as showDeleteButton; nothing here stops both being sent in one session.
     */
    @Override
    public void hideDeleteButton() {
        HideDeleteButtonCommand cmd = new HideDeleteButtonCommand();
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.hideDeleteButton();
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * Tagged SkipStrategy, matching its annotation; carries no data about the deleted form.
     */
    @Override
    public void showFormDeletedSuccess() {
        ShowFormDeletedSuccessCommand cmd = new ShowFormDeletedSuccessCommand();
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.showFormDeletedSuccess();
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * Same flow as showFormDeletedSuccess; no error detail is passed to the views.
     */
    @Override
    public void showFormDeleteError() {
        ShowFormDeleteErrorCommand cmd = new ShowFormDeleteErrorCommand();
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.showFormDeleteError();
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * No arguments; SkipStrategy, as annotated in ViewFormView.
     */
    @Override
    public void showDeleteDraftDialog() {
        ShowDeleteDraftDialogCommand cmd = new ShowDeleteDraftDialogCommand();
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.showDeleteDraftDialog();
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * evalProcess is forwarded as is and stored on the command under the name evaluationProcess.
     */
    @Override
    public void goToEditEvaluationPage(EvaluationProcess evalProcess) {
        GoToEditEvaluationPageCommand cmd = new GoToEditEvaluationPageCommand(evalProcess);
        this.viewCommands.beforeApply(cmd);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(cmd);
                view.goToEditEvaluationPage(evalProcess);
            }

            this.viewCommands.afterApply(cmd);
        }

    }

    /**
     * All three arguments are captured together, so a replay shows the same form, the same
     * responses and the same view-only flag. From here on, the local is named command rather than
     * cmd, with no change in behaviour.
     */
    @Override
    public void showForm(Form formFields, FormResponses responses, boolean isViewOnly) {
        ShowFormCommand command = new ShowFormCommand(formFields, responses, isViewOnly);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(command);
                view.showForm(formFields, responses, isViewOnly);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * The count is a primitive int copied into the command, so nothing the caller does afterwards
     * can alter a replay. Example: showRequirementError(3) stores missingRequiredCount 3, and
     * apply passes 3 again.
     */
    @Override
    public void showRequirementError(int missingRequiredCount) {
        ShowRequirementErrorCommand command = new ShowRequirementErrorCommand(missingRequiredCount);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView)iterator.next();
                super.getCurrentState(view).add(command);
                view.showRequirementError(missingRequiredCount);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * The list is stored by reference, not copied. If the caller later changes it, a replay
     * through apply passes the changed list.
     */
    @Override
    public void highlightFieldErrors(List<Integer> requiredFieldErrors) {
        HighlightFieldErrorsCommand command = new HighlightFieldErrorsCommand(requiredFieldErrors);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.highlightFieldErrors(requiredFieldErrors);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * fieldIds is stored by reference, as in highlightFieldErrors; the command uses
     * AddToEndStrategy.
     */
    @Override
    public void clearAnswers(List<Integer> fieldIds) {
        ClearAnswersCommand command = new ClearAnswersCommand(fieldIds);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.clearAnswers(fieldIds);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * fieldName is a String, so the value kept on the command cannot change after the call.
     */
    @Override
    public void showUrlError(String fieldName) {
        ShowUrlErrorCommand command = new ShowUrlErrorCommand(fieldName);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.showUrlError(fieldName);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * questionId is a boxed Integer; nothing here unboxes it, so a null value reaches the views
     * without error at this level.
     */
    @Override
    public void showUrlFieldInvalid(Integer questionId) {
        ShowUrlFieldInvalidCommand command = new ShowUrlFieldInvalidCommand(questionId);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.showUrlFieldInvalid(questionId);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same boxed-Integer handling as showUrlFieldInvalid; the command uses AddToEndStrategy.
     */
    @Override
    public void scrollToField(Integer fieldId) {
        ScrollToFieldCommand command = new ScrollToFieldCommand(fieldId);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.scrollToField(fieldId);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Both strings are kept on the command and passed to every attached view in the same order
     * they were given.
     */
    @Override
    public void showDatePicker(String questionId, String currentDate) {
        ShowDatePickerCommand command = new ShowDatePickerCommand(questionId, currentDate);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.showDatePicker(questionId, currentDate);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Here the question id is a String, whereas setPreferenceFieldAnswer takes an int; the Answer
     * object is stored by reference.
     */
    @Override
    public void setFieldAnswer(String questionId, Answer answerString) {
        SetFieldAnswerCommand command = new SetFieldAnswerCommand(questionId, answerString);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.setFieldAnswer(questionId, answerString);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The Field, the Answer and the restrictedAnswers set are all stored by reference; position is
     * a copied int.
     */
    @Override
    public void showSelectionDialog(Field question, int position, Answer existingAnswer, Set<Integer> restrictedAnswers) {
        ShowSelectionDialogCommand command = new ShowSelectionDialogCommand(question, position, existingAnswer, restrictedAnswers);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.showSelectionDialog(question, position, existingAnswer, restrictedAnswers);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * answerForDisplay is a CharSequence stored by reference, so a mutable one such as a
     * StringBuilder changed later would alter what a replay shows.
     */
    @Override
    public void setPreferenceFieldAnswer(int questionId, int preferencePosition, CharSequence answerForDisplay) {
        SetPreferenceFieldAnswerCommand command = new SetPreferenceFieldAnswerCommand(questionId, preferencePosition, answerForDisplay);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.setPreferenceFieldAnswer(questionId, preferencePosition, answerForDisplay);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * shownField is a boxed Integer and the two flags are copied booleans; all three go to each
     * view in one call.
     */
    @Override
    public void setFieldVisibility(Integer shownField, boolean visible, boolean shouldDelete) {
        SetFieldVisibilityCommand command = new SetFieldVisibilityCommand(shownField, visible, shouldDelete);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.setFieldVisibility(shownField, visible, shouldDelete);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * No arguments; the command uses AddToEndStrategy.
     */
    @Override
    public void removeFocus() {
        RemoveFocusCommand command = new RemoveFocusCommand();
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.removeFocus();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Uses SkipStrategy, while hideSubmitting below uses AddToEndStrategy, so viewCommands
     * receives the pair with different strategies.
     */
    @Override
    public void showSubmitting() {
        ShowSubmittingCommand command = new ShowSubmittingCommand();
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.showSubmitting();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The counterpart of showSubmitting, with the same forwarding sequence.
     */
    @Override
    public void hideSubmitting() {
        HideSubmittingCommand command = new HideSubmittingCommand();
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.hideSubmitting();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * No arguments; the command uses SkipStrategy.
     */
    @Override
    public void showEmptyForm() {
        ShowEmptyFormCommand command = new ShowEmptyFormCommand();
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.showEmptyForm();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * sessionExpired is a copied boolean, so a replayed LogoutCommand forwards the same flag the
     * presenter gave.
     */
    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand command = new LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.logout(sessionExpired);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Counterpart of hideKeyboard; both use AddToEndStrategy.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.showKeyboard();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same flow as showKeyboard, forwarding hideKeyboard to each attached view.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if(super.mViews != null && !super.mViews.isEmpty()) {
            Iterator iterator = super.mViews.iterator();

            while(iterator.hasNext()) {
                ViewFormView view = (ViewFormView) iterator.next();
                super.getCurrentState(view).add(command);
                view.hideKeyboard();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Inner, not static, so apply can reach the enclosing object's getCurrentState. Every command
     * keeps its arguments as public final fields set once in the constructor.
     */
    class GoToViewEvaluationPageCommand extends ViewCommand<ViewFormView> {
        public final boolean isDraft;

        GoToViewEvaluationPageCommand(boolean isDraft) {
            // The name string matches the interface method, and SkipStrategy matches the
            // annotation on goToViewEvaluationPage.
            super("goToViewEvaluationPage", SkipStrategy.class);
            this.isDraft = isDraft;
        }

        @Override
        public void apply(ViewFormView view) {
            view.goToViewEvaluationPage(isDraft);
            // In apply the view is called first and the command is added to its set afterwards,
            // the reverse of the forwarding methods. An exception from the view therefore leaves
            // this command unrecorded for that view.
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No fields; apply only repeats saveEvaluation on the given view and records itself.
     */
    class SaveEvaluationCommand extends ViewCommand<ViewFormView> {
        SaveEvaluationCommand() {
            super("saveEvaluation", SkipStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.saveEvaluation();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * AddToEndStrategy here matches hideEditEvaluation having no StateStrategyType annotation in
     * ViewFormView.
     */
    class HideEditEvaluationCommand extends ViewCommand<ViewFormView> {
        HideEditEvaluationCommand() {
            super("hideEditEvaluation", AddToEndStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.hideEditEvaluation();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Same strategy as HideEditEvaluationCommand, so the two are handled alike by viewCommands.
     */
    class ShowEditEvaluationCommand extends ViewCommand<ViewFormView> {
        ShowEditEvaluationCommand() {
            super("showEditEvaluation", AddToEndStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.showEditEvaluation();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Keeps the evaluation under the field name evaluation rather than pendingEvaluation; apply
     * passes that reference back to setupHeader.
     */
    class SetupHeaderCommand extends ViewCommand<ViewFormView> {
        public final RC2Evaluation evaluation;

        SetupHeaderCommand(RC2Evaluation pendingEvaluation) {
            super("setupHeader", AddToEndStrategy.class);
            this.evaluation = pendingEvaluation;
        }

        @Override
        public void apply(ViewFormView view) {
            view.setupHeader(evaluation);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * The applicant is stored as user; AddToEndStrategy, as with the other unannotated
     * ViewFormView methods.
     */
    class SetupToolbarCommand extends ViewCommand<ViewFormView> {
        public final RC2User user;

        SetupToolbarCommand(RC2User pendingApplicant) {
            super("setupToolbar", AddToEndStrategy.class);
            this.user = pendingApplicant;
        }

        @Override
        public void apply(ViewFormView view) {
            view.setupToolbar(user);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; SkipStrategy, matching saveAsDraft's annotation.
     */
    class SaveAsDraftCommand extends ViewCommand<ViewFormView> {
        SaveAsDraftCommand() {
            super("saveAsDraft", SkipStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.saveAsDraft();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; AddToEndStrategy, since hideResumeOption has no annotation.
     */
    class HideResumeOptionCommand extends ViewCommand<ViewFormView> {
        HideResumeOptionCommand() {
            super("hideResumeOption", AddToEndStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.hideResumeOption();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Same shape as HideResumeOptionCommand.
     */
    class HideProfileOptionCommand extends ViewCommand<ViewFormView> {
        HideProfileOptionCommand() {
            super("hideProfileOption", AddToEndStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.hideProfileOption();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Carries the applicant as user; SkipStrategy, matching goToResumes' annotation.
     */
    class GoToResumesCommand extends ViewCommand<ViewFormView> {
        public final RC2User user;

        GoToResumesCommand(RC2User applicant) {
            super("goToResumes", SkipStrategy.class);
            this.user = applicant;
        }

        @Override
        public void apply(ViewFormView view) {
            view.goToResumes(user);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Same layout as GoToResumesCommand, forwarding to goToProfile.
     */
    class GoToProfileCommand extends ViewCommand<ViewFormView> {
        public final RC2User user;

        GoToProfileCommand(RC2User applicant) {
            super("goToProfile", SkipStrategy.class);
            this.user = applicant;
        }

        @Override
        public void apply(ViewFormView view) {
            view.goToProfile(user);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; AddToEndStrategy.
     */
    class ShowDeleteButtonCommand extends ViewCommand<ViewFormView> {
        ShowDeleteButtonCommand() {
            super("showDeleteButton", AddToEndStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.showDeleteButton();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; AddToEndStrategy, the same as ShowDeleteButtonCommand.
     */
    class HideDeleteButtonCommand extends ViewCommand<ViewFormView> {
        HideDeleteButtonCommand() {
            super("hideDeleteButton", AddToEndStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.hideDeleteButton();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; SkipStrategy, matching showFormDeletedSuccess' annotation.
     */
    class ShowFormDeletedSuccessCommand extends ViewCommand<ViewFormView> {
        ShowFormDeletedSuccessCommand() {
            super("showFormDeletedSuccess", SkipStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.showFormDeletedSuccess();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; SkipStrategy.
     */
    class ShowFormDeleteErrorCommand extends ViewCommand<ViewFormView> {
        ShowFormDeleteErrorCommand() {
            super("showFormDeleteError", SkipStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.showFormDeleteError();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; SkipStrategy, matching showDeleteDraftDialog's annotation.
     */
    class ShowDeleteDraftDialogCommand extends ViewCommand<ViewFormView> {
        ShowDeleteDraftDialogCommand() {
            super("showDeleteDraftDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.showDeleteDraftDialog();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the EvaluationProcess reference; SkipStrategy, matching goToEditEvaluationPage's
     * annotation.
     */
    class GoToEditEvaluationPageCommand extends ViewCommand<ViewFormView> {
        public final EvaluationProcess evaluationProcess;

        GoToEditEvaluationPageCommand(EvaluationProcess evalProcess) {
            super("goToEditEvaluationPage", SkipStrategy.class);
            this.evaluationProcess = evalProcess;
        }

        @Override
        public void apply(ViewFormView view) {
            view.goToEditEvaluationPage(evaluationProcess);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the form, the responses and the view-only flag together, so apply replays them as a
     * single call.
     */
    class ShowFormCommand extends ViewCommand<ViewFormView> {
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
        public void apply(ViewFormView view) {
            view.showForm(formFields, responses, isViewOnly);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds a copied int count, so replays always show the value given at call time.
     */
    class ShowRequirementErrorCommand extends ViewCommand<ViewFormView> {
        public final int missingRequiredCount;

        ShowRequirementErrorCommand(int missingRequiredCount) {
            super("showRequirementError", SkipStrategy.class);
            this.missingRequiredCount = missingRequiredCount;
        }

        @Override
        public void apply(ViewFormView view) {
            view.showRequirementError(missingRequiredCount);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the caller's list itself; AddToEndStrategy.
     */
    class HighlightFieldErrorsCommand extends ViewCommand<ViewFormView> {
        public final List<Integer> requiredFieldErrors;

        HighlightFieldErrorsCommand(List<Integer> requiredFieldErrors) {
            super("highlightFieldErrors", AddToEndStrategy.class);
            this.requiredFieldErrors = requiredFieldErrors;
        }

        @Override
        public void apply(ViewFormView view) {
            view.highlightFieldErrors(requiredFieldErrors);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the caller's list of field ids by reference; AddToEndStrategy.
     */
    class ClearAnswersCommand extends ViewCommand<ViewFormView> {
        public final List<Integer> fieldIds;

        ClearAnswersCommand(List<Integer> fieldIds) {
            super("clearAnswers", AddToEndStrategy.class);
            this.fieldIds = fieldIds;
        }

        @Override
        public void apply(ViewFormView view) {
            view.clearAnswers(fieldIds);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the field name string; AddToEndStrategy.
     */
    class ShowUrlErrorCommand extends ViewCommand<ViewFormView> {
        public final String fieldName;

        ShowUrlErrorCommand(String fieldName) {
            super("showUrlError", AddToEndStrategy.class);
            this.fieldName = fieldName;
        }

        @Override
        public void apply(ViewFormView view) {
            view.showUrlError(fieldName);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds a boxed Integer id, possibly null; AddToEndStrategy.
     */
    class ShowUrlFieldInvalidCommand extends ViewCommand<ViewFormView> {
        public final Integer questionId;

        ShowUrlFieldInvalidCommand(Integer questionId) {
            super("showUrlFieldInvalid", AddToEndStrategy.class);
            this.questionId = questionId;
        }

        @Override
        public void apply(ViewFormView view) {
            view.showUrlFieldInvalid(questionId);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds a boxed Integer field id; AddToEndStrategy.
     */
    class ScrollToFieldCommand extends ViewCommand<ViewFormView> {
        public final Integer fieldId;

        ScrollToFieldCommand(Integer fieldId) {
            super("scrollToField", AddToEndStrategy.class);
            this.fieldId = fieldId;
        }

        @Override
        public void apply(ViewFormView view) {
            view.scrollToField(fieldId);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds two strings, question id then current date, passed back to showDatePicker in that
     * order; SkipStrategy.
     */
    class ShowDatePickerCommand extends ViewCommand<ViewFormView> {
        public final String questionId;
        public final String currentDate;

        ShowDatePickerCommand(String questionId, String currentDate) {
            super("showDatePicker", SkipStrategy.class);
            this.questionId = questionId;
            this.currentDate = currentDate;
        }

        @Override
        public void apply(ViewFormView view) {
            view.showDatePicker(questionId, currentDate);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds a String question id and an Answer reference; SkipStrategy.
     */
    class SetFieldAnswerCommand extends ViewCommand<ViewFormView> {
        public final String questionId;
        public final Answer answerString;

        SetFieldAnswerCommand(String questionId, Answer answerString) {
            super("setFieldAnswer", SkipStrategy.class);
            this.questionId = questionId;
            this.answerString = answerString;
        }

        @Override
        public void apply(ViewFormView view) {
            view.setFieldAnswer(questionId, answerString);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds four arguments; position is a copied int, and the others are references shared with
     * the caller.
     */
    class ShowSelectionDialogCommand extends ViewCommand<ViewFormView> {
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
        public void apply(ViewFormView view) {
            view.showSelectionDialog(question, position, existingAnswer, restrictedAnswers);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds two copied ints and a CharSequence reference; SkipStrategy.
     */
    class SetPreferenceFieldAnswerCommand extends ViewCommand<ViewFormView> {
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
        public void apply(ViewFormView view) {
            view.setPreferenceFieldAnswer(questionId, preferencePosition, answerForDisplay);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds a boxed field id and two copied flags; SkipStrategy.
     */
    class SetFieldVisibilityCommand extends ViewCommand<ViewFormView> {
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
        public void apply(ViewFormView view) {
            view.setFieldVisibility(shownField, visible, shouldDelete);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; AddToEndStrategy.
     */
    class RemoveFocusCommand extends ViewCommand<ViewFormView> {
        RemoveFocusCommand() {
            super("removeFocus", AddToEndStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.removeFocus();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; SkipStrategy, unlike HideSubmittingCommand.
     */
    class ShowSubmittingCommand extends ViewCommand<ViewFormView> {
        ShowSubmittingCommand() {
            super("showSubmitting", SkipStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.showSubmitting();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; AddToEndStrategy.
     */
    class HideSubmittingCommand extends ViewCommand<ViewFormView> {
        HideSubmittingCommand() {
            super("hideSubmitting", AddToEndStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.hideSubmitting();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; SkipStrategy.
     */
    class ShowEmptyFormCommand extends ViewCommand<ViewFormView> {
        ShowEmptyFormCommand() {
            super("showEmptyForm", SkipStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.showEmptyForm();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the copied sessionExpired flag; AddToEndStrategy.
     */
    class LogoutCommand extends ViewCommand<ViewFormView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(ViewFormView view) {
            view.logout(sessionExpired);
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; AddToEndStrategy.
     */
    class ShowKeyboardCommand extends ViewCommand<ViewFormView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.showKeyboard();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * No data; AddToEndStrategy, matching ShowKeyboardCommand.
     */
    class HideKeyboardCommand extends ViewCommand<ViewFormView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(ViewFormView view) {
            view.hideKeyboard();
            ViewFormView$$State.this.getCurrentState(view).add(this);
        }
    }
}
