/*
 * Records each call made on a WorkflowEmailView as a command object and forwards it to every
 * attached view, so the commands can later be replayed onto a view through restoreState. Each
 * override builds one inner command holding its arguments and hands it to
 * viewCommands.beforeApply. Only when the inherited mViews collection is non-null and non-empty
 * does it add the command to each view's current-state set, call the matching view method, and
 * then call viewCommands.afterApply. Each command's apply calls the view and adds itself back into
 * that view's current state. Each command passes either AddToEndStrategy or SkipStrategy to
 * ViewCommand.
 */
package co.mimelix.yellorecruiter.workflows.email;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Event;

import java.util.Set;

/**
 * Implements WorkflowEmailView itself, so it can be called in place of a view. The mViews
 * collection and getCurrentState used throughout come from the MvpViewState superclass.
 */
public class WorkflowEmailView$$State extends MvpViewState<co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView> implements co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView
{
    /**
     * Command store for this state instance, used by every override and by restoreState. Each
     * override passes its command to beforeApply first, and to afterApply only when at least one
     * view was present.
     */
    private ViewCommands<WorkflowEmailView> viewCommands = new ViewCommands<>();

    /**
     * Replays the stored commands onto view through viewCommands.reapply, passing currentState
     * along so that the commands can add themselves to it.
     */
    @Override
    public void restoreState(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view, Set<ViewCommand<WorkflowEmailView>> currentState) {

        // With nothing recorded there is nothing to replay, so the method returns without touching
        // view or currentState.
        if (viewCommands.isEmpty()) {
            return;
        }

        viewCommands.reapply(view, currentState);
    }

    /**
     * Shows the flow every override repeats: the command is built first, beforeApply runs whether
     * or not a view is attached, and afterApply runs only after all attached views have been
     * called. For example, with no views, setActionBarTitle("Inbox") builds a command holding
     * "Inbox" that passes through beforeApply alone and reaches no view.
     */
    @Override
    public void setActionBarTitle(String title)
    {
        SetActionBarTitleCommand command = new SetActionBarTitleCommand(title);
        viewCommands.beforeApply(command);

        // A null or empty mViews skips both the loop and afterApply, so the command has then been
        // seen by beforeApply only.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                // The same command instance is added to each view's current-state set before that
                // view is called. If a view call throws, the command is already marked for that
                // view, and the remaining views and afterApply are not reached.
                this.getCurrentState(view).add(command);
                view.setActionBarTitle(title);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Same flow as setActionBarTitle, carrying the subtitle string. A null subtitle is stored and
     * forwarded unchanged, since nothing here checks it.
     */
    @Override
    public void setActionBarSubtitle(String subtitle)
    {
        SetActionBarSubtitleCommand command = new SetActionBarSubtitleCommand(subtitle);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setActionBarSubtitle(subtitle);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Forwards the int error code as given. For example, showApiError(7) stores 7 in the command,
     * so each attached view and any later replay receive 7.
     */
    @Override
    public void showApiError(int errorCode)
    {
        ShowApiErrorCommand command = new ShowApiErrorCommand(errorCode);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showApiError(errorCode);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Builds a command with no arguments. Each call creates a new instance, so two calls give two
     * distinct command objects that both carry the tag exitScreen.
     */
    @Override
    public void exitScreen()
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ExitScreenCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ExitScreenCommand();
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.exitScreen();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Passes numEmptyFields unchecked, so zero or negative counts reach the view as they are. Its
     * command is built with SkipStrategy rather than AddToEndStrategy.
     */
    @Override
    public void showErrorMessage(int numEmptyFields)
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowErrorMessageCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowErrorMessageCommand(numEmptyFields);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showErrorMessage(numEmptyFields);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Captures the template reference together with the isStaff flag. The command holds the same
     * RC2EmailTemplate object, so any change made to that object before a replay is what the
     * replayed view receives.
     */
    @Override
    public void showEmailTemplateDialog(RC2EmailTemplate emailTemplate, boolean isStaff)
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowEmailTemplateDialogCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowEmailTemplateDialogCommand(emailTemplate, isStaff);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showEmailTemplateDialog(emailTemplate, isStaff);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Carries the sent count and the recipient name together. For example, showEmailSent(2, name)
     * hands 2 and name to each attached view in a single call, and its command uses SkipStrategy.
     */
    @Override
    public void showEmailSent(int sentEmailCount, String toFullName)
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowEmailSentCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowEmailSentCommand(sentEmailCount, toFullName);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showEmailSent(sentEmailCount, toFullName);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments, like exitScreen, and is built with AddToEndStrategy. The other
     * argument-less error calls, showOfflineError and showInvalidFromEmail, use SkipStrategy
     * instead.
     */
    @Override
    public void sendEmailError()
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.SendEmailErrorCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.SendEmailErrorCommand();
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.sendEmailError();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments and uses SkipStrategy. As everywhere else, afterApply is not reached when
     * no view is attached.
     */
    @Override
    public void showExitConfirmation()
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowExitConfirmationCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowExitConfirmationCommand();
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showExitConfirmation();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Stores the sender address and its enabled flag in one command, so a replay restores both
     * through a single setFromEmail call.
     */
    @Override
    public void setFromEmail(String fromEmail, boolean enabled)
    {
        SetFromEmailCommand command = new SetFromEmailCommand(fromEmail, enabled);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setFromEmail(fromEmail, enabled);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Sender-address error flag. True and false both travel through the same command type and tag,
     * so they are told apart only by the hasError field.
     */
    @Override
    public void setFromEmailError(boolean hasError)
    {
        SetFromEmailErrorCommand command = new SetFromEmailErrorCommand(hasError);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setFromEmailError(hasError);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Sender name plus enabled flag, paired in one command like setFromEmail.
     */
    @Override
    public void setFromName(String fromName, boolean enabled)
    {
        SetFromNameCommand command = new SetFromNameCommand(fromName, enabled);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setFromName(fromName, enabled);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Error flag for the sender name. It has its own command type and tag, separate from the name
     * value set by setFromName.
     */
    @Override
    public void setFromNameError(boolean hasError)
    {
        SetFromNameErrorCommand command = new SetFromNameErrorCommand(hasError);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setFromNameError(hasError);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Subject text and enabled flag travel together. A null subject is passed on unchanged.
     */
    @Override
    public void setEmailSubject(String emailSubject, boolean enabled)
    {
        SetEmailSubjectCommand command = new SetEmailSubjectCommand(emailSubject, enabled);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setEmailSubject(emailSubject, enabled);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Subject error flag, kept in its own setEmailSubjectError command apart from the subject
     * text.
     */
    @Override
    public void setEmailSubjectError(boolean hasError)
    {
        SetEmailSubjectErrorCommand command = new SetEmailSubjectErrorCommand(hasError);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setEmailSubjectError(hasError);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * The only call with three arguments. Message text, enabled flag and renderHtml flag are
     * captured together, so a replay cannot restore one of them without the other two.
     */
    @Override
    public void setEmailMessage(String emailMessage, boolean enabled, boolean renderHtml)
    {
        SetEmailMessageCommand command = new SetEmailMessageCommand(emailMessage, enabled, renderHtml);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setEmailMessage(emailMessage, enabled, renderHtml);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Message error flag, using the same flow and strategy as the other field error setters.
     */
    @Override
    public void setEmailMessageError(boolean hasError)
    {
        SetEmailMessageErrorCommand command = new SetEmailMessageErrorCommand(hasError);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setEmailMessageError(hasError);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Forwards one template string as given, with no check or change here.
     */
    @Override
    public void setTextTemplate(String textTemplate)
    {
        SetTextTemplateCommand command = new SetTextTemplateCommand(textTemplate);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setTextTemplate(textTemplate);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Forwards the imeNext flag for the sender-name field unchanged.
     */
    @Override
    public void setFromNameImeNext(boolean imeNext)
    {
        SetFromNameImeNextCommand command = new SetFromNameImeNextCommand(imeNext);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setFromNameImeNext(imeNext);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments and is built with AddToEndStrategy, unlike setTextTemplate, which carries
     * a string.
     */
    @Override
    public void setDefaultTextTemplate()
    {
        SetDefaultTextTemplateCommand command = new SetDefaultTextTemplateCommand();
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setDefaultTextTemplate();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments and uses SkipStrategy, like showOfflineError.
     */
    @Override
    public void showEmailTemplateOfflineError()
    {
        ShowEmailTemplateOfflineErrorCommand command = new ShowEmailTemplateOfflineErrorCommand();
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showEmailTemplateOfflineError();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Holds the isStaff flag and the RC2Event reference. The command keeps that same event object
     * for every attached view and for replay.
     */
    @Override
    public void setupToolbar(boolean isStaff, RC2Event rc2Event)
    {
        SetupToolbarCommand command = new SetupToolbarCommand(isStaff, rc2Event);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setupToolbar(isStaff, rc2Event);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes the recipients as a single string, emailString, and passes it on without splitting or
     * checking it.
     */
    @Override
    public void setToEmails(String emailString)
    {
        SetToEmailsCommand command = new SetToEmailsCommand(emailString);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setToEmails(emailString);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Recipient error flag, following the same pattern as the other field error setters.
     */
    @Override
    public void setToEmailError(boolean hasError)
    {
        SetToEmailErrorCommand command = new SetToEmailErrorCommand(hasError);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.setToEmailError(hasError);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments and is built with SkipStrategy.
     */
    @Override
    public void showOfflineError()
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowOfflineErrorCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowOfflineErrorCommand();
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showOfflineError();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments and uses SkipStrategy. It is separate from setFromEmailError, which
     * carries a boolean and uses AddToEndStrategy.
     */
    @Override
    public void showInvalidFromEmail()
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowInvalidFromEmailCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowInvalidFromEmailCommand();
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showInvalidFromEmail();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments and uses AddToEndStrategy, while its neighbours expandToEmail and
     * collapseToEmail use SkipStrategy.
     */
    @Override
    public void showExpandableToEmails()
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowExpandableToEmailsCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowExpandableToEmailsCommand();
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showExpandableToEmails();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments and uses SkipStrategy. Expanding and collapsing are two separate command
     * types with their own tags.
     */
    @Override
    public void expandToEmail()
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ExpandToEmailCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ExpandToEmailCommand();
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.expandToEmail();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * The counterpart of expandToEmail, with the same SkipStrategy and no arguments.
     */
    @Override
    public void collapseToEmail()
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.CollapseToEmailCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.CollapseToEmailCommand();
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.collapseToEmail();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Carries sessionExpired, so a replay repeats the same true or false value that was first
     * sent.
     */
    @Override
    public void logout(boolean sessionExpired)
    {
        LogoutCommand command = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.logout(sessionExpired);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments and uses AddToEndStrategy. Showing and hiding the keyboard are separate
     * command types.
     */
    @Override
    public void showKeyboard()
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowKeyboardCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.showKeyboard();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * The counterpart of showKeyboard, with the same flow and strategy.
     */
    @Override
    public void hideKeyboard()
    {
        co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.HideKeyboardCommand command = new co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView$$State.HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view : this.mViews) {
                this.getCurrentState(view).add(command);
                view.hideKeyboard();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * This is an inner class, not a static one, so apply can reach the enclosing state's
     * getCurrentState through WorkflowEmailView$$State.this. The title is fixed when the command
     * is built.
     */
    class SetActionBarTitleCommand extends ViewCommand<WorkflowEmailView>
    {
        public final String title;

        SetActionBarTitleCommand(String title)
        {
            // The tag string is the name of the view method and the strategy class is handed to
            // ViewCommand. Both are fixed for each command type.
            super("setActionBarTitle", AddToEndStrategy.class);
            this.title = title;
        }

        /**
         * Reverses the override's order: the view is called first and the command recorded
         * afterwards. If the view throws during a replay, this command is not added to that view's
         * current state.
         */
        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setActionBarTitle(this.title);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the subtitle captured at call time and replays it with the tag setActionBarSubtitle.
     */
    class SetActionBarSubtitleCommand extends ViewCommand<WorkflowEmailView>
    {
        public final String subtitle;

        SetActionBarSubtitleCommand(String subtitle)
        {
            super("setActionBarSubtitle", AddToEndStrategy.class);
            this.subtitle = subtitle;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setActionBarSubtitle(this.subtitle);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the int error code as given. Replaying it calls showApiError with the same number.
     */
    class ShowApiErrorCommand extends ViewCommand<WorkflowEmailView>
    {
        public final int errorCode;

        ShowApiErrorCommand(int errorCode)
        {
            super("showApiError", AddToEndStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.showApiError(this.errorCode);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds no fields. Apply simply calls exitScreen and then records the command.
     */
    class ExitScreenCommand extends ViewCommand<WorkflowEmailView>
    {
        ExitScreenCommand()
        {
            super("exitScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.exitScreen();
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the empty-field count. It is the first command type in this class constructed with
     * SkipStrategy.
     */
    class ShowErrorMessageCommand extends ViewCommand<WorkflowEmailView>
    {
        public final int numEmptyFields;

        ShowErrorMessageCommand(int numEmptyFields)
        {
            super("showErrorMessage", SkipStrategy.class);
            this.numEmptyFields = numEmptyFields;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.showErrorMessage(this.numEmptyFields);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Keeps the template object and the isStaff flag. Both are final, but the template object
     * itself can still change after capture.
     */
    class ShowEmailTemplateDialogCommand extends ViewCommand<WorkflowEmailView>
    {
        public final RC2EmailTemplate emailTemplate;
        public final boolean isStaff;

        ShowEmailTemplateDialogCommand(RC2EmailTemplate emailTemplate, boolean isStaff)
        {
            super("showEmailTemplateDialog", SkipStrategy.class);
            this.emailTemplate = emailTemplate;
            this.isStaff = isStaff;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.showEmailTemplateDialog(this.emailTemplate, this.isStaff);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Keeps both the count and the recipient name so that apply can pass them in the original
     * order.
     */
    class ShowEmailSentCommand extends ViewCommand<WorkflowEmailView>
    {
        public final int sentEmailCount;
        public final String toFullName;

        ShowEmailSentCommand(int sentEmailCount, String toFullName)
        {
            super("showEmailSent", SkipStrategy.class);
            this.sentEmailCount = sentEmailCount;
            this.toFullName = toFullName;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.showEmailSent(this.sentEmailCount, this.toFullName);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields and uses AddToEndStrategy, like ExitScreenCommand.
     */
    class SendEmailErrorCommand extends ViewCommand<WorkflowEmailView>
    {
        SendEmailErrorCommand()
        {
            super("sendEmailError", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.sendEmailError();
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields and uses SkipStrategy.
     */
    class ShowExitConfirmationCommand extends ViewCommand<WorkflowEmailView>
    {
        ShowExitConfirmationCommand()
        {
            super("showExitConfirmation", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.showExitConfirmation();
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the address and its enabled flag. Apply passes them in the same order as the view
     * method.
     */
    class SetFromEmailCommand extends ViewCommand<WorkflowEmailView>
    {
        public final String fromEmail;
        public final boolean enabled;

        SetFromEmailCommand(String fromEmail, boolean enabled)
        {
            super("setFromEmail", AddToEndStrategy.class);
            this.fromEmail = fromEmail;
            this.enabled = enabled;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setFromEmail(this.fromEmail, this.enabled);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A single boolean field. Apply hands it straight to setFromEmailError.
     */
    class SetFromEmailErrorCommand extends ViewCommand<WorkflowEmailView>
    {
        public final boolean hasError;

        SetFromEmailErrorCommand(boolean hasError)
        {
            super("setFromEmailError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setFromEmailError(this.hasError);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Name and enabled flag, kept and replayed together.
     */
    class SetFromNameCommand extends ViewCommand<WorkflowEmailView>
    {
        public final String fromName;
        public final boolean enabled;

        SetFromNameCommand(String fromName, boolean enabled)
        {
            super("setFromName", AddToEndStrategy.class);
            this.fromName = fromName;
            this.enabled = enabled;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setFromName(this.fromName, this.enabled);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * A single hasError field for the sender name.
     */
    class SetFromNameErrorCommand extends ViewCommand<WorkflowEmailView>
    {
        public final boolean hasError;

        SetFromNameErrorCommand(boolean hasError)
        {
            super("setFromNameError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setFromNameError(this.hasError);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Subject text plus enabled flag, with the tag setEmailSubject.
     */
    class SetEmailSubjectCommand extends ViewCommand<WorkflowEmailView>
    {
        public final String emailSubject;
        public final boolean enabled;

        SetEmailSubjectCommand(String emailSubject, boolean enabled)
        {
            super("setEmailSubject", AddToEndStrategy.class);
            this.emailSubject = emailSubject;
            this.enabled = enabled;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setEmailSubject(this.emailSubject, this.enabled);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Boolean error state for the subject.
     */
    class SetEmailSubjectErrorCommand extends ViewCommand<WorkflowEmailView>
    {
        public final boolean hasError;

        SetEmailSubjectErrorCommand(boolean hasError)
        {
            super("setEmailSubjectError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setEmailSubjectError(this.hasError);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Three fields are replayed together in the order emailMessage, enabled, renderHtml.
     */
    class SetEmailMessageCommand extends ViewCommand<WorkflowEmailView>
    {
        public final String emailMessage;
        public final boolean enabled;
        public final boolean renderHtml;

        SetEmailMessageCommand(String emailMessage, boolean enabled, boolean renderHtml)
        {
            super("setEmailMessage", AddToEndStrategy.class);
            this.emailMessage = emailMessage;
            this.enabled = enabled;
            this.renderHtml = renderHtml;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setEmailMessage(this.emailMessage, this.enabled, this.renderHtml);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Boolean error state for the message body.
     */
    class SetEmailMessageErrorCommand extends ViewCommand<WorkflowEmailView>
    {
        public final boolean hasError;

        SetEmailMessageErrorCommand(boolean hasError)
        {
            super("setEmailMessageError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setEmailMessageError(this.hasError);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the template string exactly as it was passed in.
     */
    class SetTextTemplateCommand extends ViewCommand<WorkflowEmailView>
    {
        public final String textTemplate;

        SetTextTemplateCommand(String textTemplate)
        {
            super("setTextTemplate", AddToEndStrategy.class);
            this.textTemplate = textTemplate;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setTextTemplate(this.textTemplate);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the imeNext flag. Apply passes it to setFromNameImeNext.
     */
    class SetFromNameImeNextCommand extends ViewCommand<WorkflowEmailView>
    {
        public final boolean imeNext;

        SetFromNameImeNextCommand(boolean imeNext)
        {
            super("setFromNameImeNext", AddToEndStrategy.class);
            this.imeNext = imeNext;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setFromNameImeNext(this.imeNext);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields. Apply calls setDefaultTextTemplate and records the command.
     */
    class SetDefaultTextTemplateCommand extends ViewCommand<WorkflowEmailView>
    {
        SetDefaultTextTemplateCommand()
        {
            super("setDefaultTextTemplate", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setDefaultTextTemplate();
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields and uses SkipStrategy.
     */
    class ShowEmailTemplateOfflineErrorCommand extends ViewCommand<WorkflowEmailView>
    {
        ShowEmailTemplateOfflineErrorCommand()
        {
            super("showEmailTemplateOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.showEmailTemplateOfflineError();
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the isStaff flag and the event reference. Apply passes them in the order isStaff,
     * rc2Event.
     */
    class SetupToolbarCommand extends ViewCommand<WorkflowEmailView>
    {
        public final boolean isStaff;
        public final RC2Event rc2Event;

        SetupToolbarCommand(boolean isStaff, RC2Event rc2Event)
        {
            super("setupToolbar", AddToEndStrategy.class);
            this.isStaff = isStaff;
            this.rc2Event = rc2Event;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setupToolbar(this.isStaff, this.rc2Event);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the raw recipient string, not a parsed list.
     */
    class SetToEmailsCommand extends ViewCommand<WorkflowEmailView>
    {
        public final String emailString;

        SetToEmailsCommand(String emailString)
        {
            super("setToEmails", AddToEndStrategy.class);
            this.emailString = emailString;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setToEmails(this.emailString);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Boolean error state for the recipients.
     */
    class SetToEmailErrorCommand extends ViewCommand<WorkflowEmailView>
    {
        public final boolean hasError;

        SetToEmailErrorCommand(boolean hasError)
        {
            super("setToEmailError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.setToEmailError(this.hasError);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields and uses SkipStrategy.
     */
    class ShowOfflineErrorCommand extends ViewCommand<WorkflowEmailView>
    {
        ShowOfflineErrorCommand()
        {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.showOfflineError();
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields and uses SkipStrategy. Apply calls showInvalidFromEmail.
     */
    class ShowInvalidFromEmailCommand extends ViewCommand<WorkflowEmailView>
    {
        ShowInvalidFromEmailCommand()
        {
            super("showInvalidFromEmail", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.showInvalidFromEmail();
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields and uses AddToEndStrategy.
     */
    class ShowExpandableToEmailsCommand extends ViewCommand<WorkflowEmailView>
    {
        ShowExpandableToEmailsCommand()
        {
            super("showExpandableToEmails", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.showExpandableToEmails();
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields and uses SkipStrategy.
     */
    class ExpandToEmailCommand extends ViewCommand<WorkflowEmailView>
    {
        ExpandToEmailCommand()
        {
            super("expandToEmail", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.expandToEmail();
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields and uses SkipStrategy, matching ExpandToEmailCommand.
     */
    class CollapseToEmailCommand extends ViewCommand<WorkflowEmailView>
    {
        CollapseToEmailCommand()
        {
            super("collapseToEmail", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.collapseToEmail();
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Holds sessionExpired, so the replayed logout call gets the original value.
     */
    class LogoutCommand extends ViewCommand<WorkflowEmailView>
    {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired)
        {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.logout(this.sessionExpired);
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields and uses AddToEndStrategy.
     */
    class ShowKeyboardCommand extends ViewCommand<WorkflowEmailView>
    {
        ShowKeyboardCommand()
        {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.showKeyboard();
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields and uses AddToEndStrategy. It is the last command type, paired with
     * ShowKeyboardCommand.
     */
    class HideKeyboardCommand extends ViewCommand<WorkflowEmailView>
    {
        HideKeyboardCommand()
        {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.workflows.email.WorkflowEmailView  view)
        {
            view.hideKeyboard();
            WorkflowEmailView$$State.this.getCurrentState(view).add(this);
        }
    }
}
