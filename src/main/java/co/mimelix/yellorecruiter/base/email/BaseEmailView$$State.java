/*
 * Sits between a presenter and any number of attached BaseEmailView instances, turning each view
 * call into a command object that can be replayed later. Every public method follows the same
 * path: it builds a command holding the call's arguments and passes it to
 * viewCommands.beforeApply. If no view is attached it stops there; otherwise it adds the command
 * to each view's current-state set, invokes the same method on that view, and finally passes the
 * command to viewCommands.afterApply. restoreState hands a view and its state set to
 * viewCommands.reapply, and each command's apply repeats the call on a view and records itself in
 * that view's state.
 */
package co.mimelix.yellorecruiter.base.email;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Event;

import java.util.Set;

public class BaseEmailView$$State extends MvpViewState<BaseEmailView>
        implements BaseEmailView {

    /**
     * Queue shared by every method and by restoreState. Each command is offered to beforeApply,
     * but afterApply is reached only when at least one view is attached, so a call made while
     * mViews is null or empty reaches the queue through beforeApply alone.
     */
    private ViewCommands<BaseEmailView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(BaseEmailView view, Set<ViewCommand<BaseEmailView>> currentState) {
        // With an empty queue nothing is replayed and currentState is left exactly as passed in;
        // otherwise the view and its state set go to reapply together.
        if (viewCommands.isEmpty()) {
            return;
        }
        viewCommands.reapply(view, currentState);
    }

    @Override
    public void exitScreen() {
        ExitScreenCommand command = new ExitScreenCommand();
        // The command is offered to the queue before the view check, so an exit requested while no
        // view is attached still reaches beforeApply.
        viewCommands.beforeApply(command);

        // This early return skips the view loop and afterApply alike; mViews and getCurrentState
        // come from MvpViewState.
        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            // On this live path the command is recorded in the view's state before the view method
            // runs, whereas apply runs the view method first and records afterwards.
            getCurrentState(view).add(command);
            view.exitScreen();
        }

        // afterApply runs once per call, after every attached view has handled it, no matter how
        // many views were looped over.
        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments and is tagged AddToEndStrategy, matching the unannotated exitScreen in
     * BaseEmailView.
     */
    class ExitScreenCommand extends ViewCommand<BaseEmailView> {
        ExitScreenCommand() {
            super("exitScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.exitScreen();
            // Adding this same instance to the view's state set is what marks the command as
            // applied to that view.
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showErrorMessage(int numEmptyFields) {
        // numEmptyFields is copied into the command, so a replay uses the count from this call and
        // not any later value.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(numEmptyFields);
        viewCommands.beforeApply(command);

        // With no views the method returns here, so the error-count command is never passed to
        // afterApply.
        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.showErrorMessage(numEmptyFields);
        }

        viewCommands.afterApply(command);
    }

    class ShowErrorMessageCommand extends ViewCommand<BaseEmailView> {
        /**
         * Holds the argument exactly as given; a zero or negative count is passed through to the
         * view without checks.
         */
        final public int numEmptyFields;

        ShowErrorMessageCommand(int numEmptyFields) {
            super("showErrorMessage", SkipStrategy.class);
            this.numEmptyFields = numEmptyFields;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.showErrorMessage(numEmptyFields);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showEmailTemplateDialog(
            RC2EmailTemplate emailTemplate,
            boolean isStaff) {
        // Both the template object and the staff flag are captured by reference and value
        // respectively; the template is not copied, so later changes to it are seen by any replay.
        ShowEmailTemplateDialogCommand command
                = new ShowEmailTemplateDialogCommand(emailTemplate, isStaff);
        viewCommands.beforeApply(command);

        // An absent view list ends the call after beforeApply, leaving the dialog shown to no one.
        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.showEmailTemplateDialog(emailTemplate, isStaff);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy here mirrors the annotation on showEmailTemplateDialog; the other
     * argument-carrying setters in this class use AddToEndStrategy instead.
     */
    class ShowEmailTemplateDialogCommand extends ViewCommand<BaseEmailView> {
        final public RC2EmailTemplate emailTemplate;
        final public boolean isStaff;

        ShowEmailTemplateDialogCommand(RC2EmailTemplate emailTemplate, boolean isStaff) {
            super("showEmailTemplateDialog", SkipStrategy.class);
            this.emailTemplate = emailTemplate;
            this.isStaff = isStaff;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.showEmailTemplateDialog(emailTemplate, isStaff);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showEmailSent(int numberOfEmailsSent, String candidateNameIfSingle) {
        // The two arguments land in fields named sentEmailCount and toFullName; the order is kept,
        // so numberOfEmailsSent becomes sentEmailCount.
        ShowEmailSentCommand command = new ShowEmailSentCommand(
                numberOfEmailsSent, candidateNameIfSingle);
        viewCommands.beforeApply(command);

        // Returning here means afterApply is never told about an email-sent notice raised while no
        // view is attached.
        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.showEmailSent(numberOfEmailsSent, candidateNameIfSingle);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Field names differ from the interface parameter names, but apply passes them back in the
     * same order, so the view receives the original pair.
     */
    class ShowEmailSentCommand extends ViewCommand<BaseEmailView> {
        final public int sentEmailCount;
        /**
         * May be null if the caller passed null; nothing here checks it before the view call.
         */
        final public String toFullName;

        ShowEmailSentCommand(int sentEmailCount, String toFullName) {
            super("showEmailSent", SkipStrategy.class);
            this.sentEmailCount = sentEmailCount;
            this.toFullName = toFullName;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.showEmailSent(sentEmailCount, toFullName);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void sendEmailError() {
        // Unlike the other error notices, which use SkipStrategy, this one is built with
        // AddToEndStrategy because sendEmailError carries no annotation in BaseEmailView.
        SendEmailErrorCommand command = new SendEmailErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        // Each attached view gets the same command instance added to its own state set.
        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.sendEmailError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries no payload, so every replay produces the same call regardless of when the error was
     * raised.
     */
    class SendEmailErrorCommand extends ViewCommand<BaseEmailView> {
        SendEmailErrorCommand() {
            super("sendEmailError", AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.sendEmailError();
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showExitConfirmation() {
        // Same build, offer, check, dispatch, finish sequence as every other method in this class.
        ShowExitConfirmationCommand command = new ShowExitConfirmationCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.showExitConfirmation();
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy mirrors the annotation on showExitConfirmation, while exitScreen itself is
     * tagged AddToEndStrategy.
     */
    class ShowExitConfirmationCommand extends ViewCommand<BaseEmailView> {
        ShowExitConfirmationCommand() {
            super("showExitConfirmation", SkipStrategy.class);
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.showExitConfirmation();
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setFromEmail(String fromEmail, boolean enableField) {
        // enableField is stored as enabled, so a replay restores both the address text and whether
        // the field is editable.
        SetFromEmailCommand command = new SetFromEmailCommand(fromEmail, enableField);
        viewCommands.beforeApply(command);

        // Two attached views A and B calling setFromEmail("x", true) yields one command added to
        // A's set, A.setFromEmail, then B's set, B.setFromEmail, then one afterApply.
        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.setFromEmail(fromEmail, enableField);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy, the tag given here to every method left unannotated in BaseEmailView.
     */
    class SetFromEmailCommand extends ViewCommand<BaseEmailView> {
        final public String fromEmail;
        final public boolean enabled;

        SetFromEmailCommand(String fromEmail, boolean enabled) {
            super("setFromEmail", AddToEndStrategy.class);
            this.fromEmail = fromEmail;
            this.enabled = enabled;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setFromEmail(fromEmail, enabled);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setFromEmailError(boolean hasError) {
        // Both true and false are stored as separate commands; clearing the error is a call of its
        // own, not a removal of the earlier one.
        SetFromEmailErrorCommand command = new SetFromEmailErrorCommand(hasError);
        viewCommands.beforeApply(command);

        // With no views the flag change is only seen by beforeApply.
        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.setFromEmailError(hasError);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries only the boolean; setting and clearing the error use this same class with different
     * values.
     */
    class SetFromEmailErrorCommand extends ViewCommand<BaseEmailView> {
        final public boolean hasError;

        SetFromEmailErrorCommand(boolean hasError) {
            super("setFromEmailError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setFromEmailError(hasError);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setFromName(String fromName, boolean enableField) {
        // Mirrors setFromEmail: the name and its enabled flag travel together in one command.
        SetFromNameCommand command = new SetFromNameCommand(fromName, enableField);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            // The view receives enableField unchanged; this class does not interpret it.
            view.setFromName(fromName, enableField);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Fields are final and public, fixed at construction, so a replay cannot alter the stored name
     * or flag.
     */
    class SetFromNameCommand extends ViewCommand<BaseEmailView> {
        final public String fromName;
        final public boolean enabled;

        SetFromNameCommand(String fromName, boolean enabled) {
            super("setFromName", AddToEndStrategy.class);
            this.fromName = fromName;
            this.enabled = enabled;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setFromName(fromName, enabled);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setFromNameError(boolean hasError) {
        // Same shape as the other per-field error setters: one boolean wrapped in an
        // AddToEndStrategy command.
        SetFromNameErrorCommand command = new SetFromNameErrorCommand(hasError);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.setFromNameError(hasError);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The hasError value given at construction is the only state; apply forwards it as is.
     */
    class SetFromNameErrorCommand extends ViewCommand<BaseEmailView> {
        final public boolean hasError;

        SetFromNameErrorCommand(boolean hasError) {
            super("setFromNameError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setFromNameError(hasError);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setEmailSubject(String emailSubject, boolean enableField) {
        // The subject string is held by reference; null is passed through to the view unchanged.
        SetEmailSubjectCommand command = new SetEmailSubjectCommand(emailSubject, enableField);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            // Each view is called with the original arguments rather than the command's fields, so
            // the live call and a replay differ only in where the values are read from.
            view.setEmailSubject(emailSubject, enableField);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores emailSubject and enabled for replay through apply.
     */
    class SetEmailSubjectCommand extends ViewCommand<BaseEmailView> {
        final public String emailSubject;
        final public boolean enabled;

        SetEmailSubjectCommand(String emailSubject, boolean enabled) {
            super("setEmailSubject", AddToEndStrategy.class);
            this.emailSubject = emailSubject;
            this.enabled = enabled;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setEmailSubject(emailSubject, enabled);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setEmailSubjectError(boolean hasError) {
        SetEmailSubjectErrorCommand command = new SetEmailSubjectErrorCommand(hasError);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.setEmailSubjectError(hasError);
        }

        viewCommands.afterApply(command);
    }

    class SetEmailSubjectErrorCommand extends ViewCommand<BaseEmailView> {
        final public boolean hasError;

        SetEmailSubjectErrorCommand(boolean hasError) {
            super("setEmailSubjectError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setEmailSubjectError(hasError);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setEmailMessage(String message, boolean enableField, boolean renderHtml) {
        // Three values are captured: message text, editability and whether the view should render
        // it as HTML.
        SetEmailMessageCommand command = new SetEmailMessageCommand(message, enableField, renderHtml);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            // The renderHtml flag is forwarded untouched; any HTML handling is left to the view.
            view.setEmailMessage(message, enableField, renderHtml);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The constructor parameter is named message but the field is emailMessage; apply passes the
     * field back in first position.
     */
    class SetEmailMessageCommand extends ViewCommand<BaseEmailView> {
        final public String emailMessage;
        final public boolean enabled;
        final public boolean renderHtml;

        SetEmailMessageCommand(String message, boolean enabled, boolean renderHtml) {
            super("setEmailMessage", AddToEndStrategy.class);
            this.emailMessage = message;
            this.enabled = enabled;
            this.renderHtml = renderHtml;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setEmailMessage(emailMessage, enabled, renderHtml);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setEmailMessageError(boolean hasError) {
        // Error state for the message body follows the same wrapping as the subject, name and
        // from-address errors.
        SetEmailMessageErrorCommand command = new SetEmailMessageErrorCommand(hasError);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.setEmailMessageError(hasError);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A one-boolean command under AddToEndStrategy.
     */
    class SetEmailMessageErrorCommand extends ViewCommand<BaseEmailView> {
        final public boolean hasError;

        SetEmailMessageErrorCommand(boolean hasError) {
            super("setEmailMessageError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setEmailMessageError(hasError);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setTextTemplate(String templateName) {
        // Only the template name string is stored; nothing here checks that it names an existing
        // template.
        SetTextTemplateCommand command = new SetTextTemplateCommand(templateName);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.setTextTemplate(templateName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The field is called textTemplate while the parameter in the public method is templateName;
     * both hold the same string.
     */
    class SetTextTemplateCommand extends ViewCommand<BaseEmailView> {
        final public String textTemplate;

        SetTextTemplateCommand(String textTemplate) {
            super("setTextTemplate", AddToEndStrategy.class);
            this.textTemplate = textTemplate;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setTextTemplate(textTemplate);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setFromNameImeNext(boolean imeNext) {
        // Wraps the keyboard action flag for the from-name field, stored under AddToEndStrategy
        // like the other setters.
        SetFromNameImeNextCommand command = new SetFromNameImeNextCommand(imeNext);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.setFromNameImeNext(imeNext);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds a single boolean, forwarded as given on replay.
     */
    class SetFromNameImeNextCommand extends ViewCommand<BaseEmailView> {
        final public boolean imeNext;

        SetFromNameImeNextCommand(boolean imeNext) {
            super("setFromNameImeNext", AddToEndStrategy.class);
            this.imeNext = imeNext;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setFromNameImeNext(imeNext);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setDefaultTextTemplate() {
        // Takes no arguments, so repeated calls build identical, argument-free commands.
        SetDefaultTextTemplateCommand command = new SetDefaultTextTemplateCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.setDefaultTextTemplate();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Separate from SetTextTemplateCommand; replaying both restores the calls in whatever order
     * the queue keeps them.
     */
    class SetDefaultTextTemplateCommand extends ViewCommand<BaseEmailView> {
        SetDefaultTextTemplateCommand() {
            super("setDefaultTextTemplate", AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setDefaultTextTemplate();
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showEmailTemplateOfflineError() {
        // An offline error specific to templates, kept apart from the general showOfflineError
        // command.
        ShowEmailTemplateOfflineErrorCommand command = new ShowEmailTemplateOfflineErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.showEmailTemplateOfflineError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy follows the annotation on showEmailTemplateOfflineError.
     */
    class ShowEmailTemplateOfflineErrorCommand extends ViewCommand<BaseEmailView> {
        ShowEmailTemplateOfflineErrorCommand() {
            super("showEmailTemplateOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.showEmailTemplateOfflineError();
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setupToolbar(boolean isStaff, RC2Event rc2Event) {
        // The event object is held by reference alongside the staff flag and is handed to the view
        // as is, null included.
        SetupToolbarCommand command = new SetupToolbarCommand(isStaff, rc2Event);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.setupToolbar(isStaff, rc2Event);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy, matching the unannotated setupToolbar declared first in BaseEmailView.
     */
    class SetupToolbarCommand extends ViewCommand<BaseEmailView> {
        final public boolean isStaff;
        final public RC2Event rc2Event;

        SetupToolbarCommand(boolean isStaff, RC2Event rc2Event) {
            super("setupToolbar", AddToEndStrategy.class);
            this.isStaff = isStaff;
            this.rc2Event = rc2Event;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setupToolbar(isStaff, rc2Event);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setToEmails(String toEmailString) {
        // The recipient list arrives as a single string and is stored without splitting or
        // validation.
        SetToEmailsCommand command = new SetToEmailsCommand(toEmailString);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.setToEmails(toEmailString);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The field emailString holds the toEmailString argument unchanged.
     */
    class SetToEmailsCommand extends ViewCommand<BaseEmailView> {
        final public String emailString;

        SetToEmailsCommand(String emailString) {
            super("setToEmails", AddToEndStrategy.class);
            this.emailString = emailString;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setToEmails(emailString);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void setToEmailError(boolean error) {
        // The parameter is named error here and hasError in the interface and the command; the
        // value is the same boolean.
        SetToEmailErrorCommand command = new SetToEmailErrorCommand(error);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.setToEmailError(error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Another single-flag error command tagged AddToEndStrategy.
     */
    class SetToEmailErrorCommand extends ViewCommand<BaseEmailView> {
        final public boolean hasError;

        SetToEmailErrorCommand(boolean hasError) {
            super("setToEmailError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.setToEmailError(hasError);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showOfflineError() {
        // General offline notice; carries no data.
        ShowOfflineErrorCommand command = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.showOfflineError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy follows the annotation on showOfflineError.
     */
    class ShowOfflineErrorCommand extends ViewCommand<BaseEmailView> {
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.showOfflineError();
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showInvalidFromEmail() {
        // Reports a rejected from-address as a one-off notice, separate from the boolean
        // setFromEmailError state.
        ShowInvalidFromEmailCommand command = new ShowInvalidFromEmailCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.showInvalidFromEmail();
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy follows the annotation on showInvalidFromEmail.
     */
    class ShowInvalidFromEmailCommand extends ViewCommand<BaseEmailView> {
        ShowInvalidFromEmailCommand() {
            super("showInvalidFromEmail", SkipStrategy.class);
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.showInvalidFromEmail();
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showExpandableToEmails() {
        // Unlike expandToEmail and collapseToEmail, this call is tagged AddToEndStrategy because
        // it has no annotation in the interface.
        ShowExpandableToEmailsCommand command = new ShowExpandableToEmailsCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.showExpandableToEmails();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Argument-free and AddToEndStrategy.
     */
    class ShowExpandableToEmailsCommand extends ViewCommand<BaseEmailView> {
        ShowExpandableToEmailsCommand() {
            super("showExpandableToEmails", AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.showExpandableToEmails();
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void expandToEmail() {
        // Expand and collapse are two separate commands, neither of which carries the current
        // expanded state.
        ExpandToEmailCommand command = new ExpandToEmailCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.expandToEmail();
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy follows the annotation on expandToEmail.
     */
    class ExpandToEmailCommand extends ViewCommand<BaseEmailView> {
        ExpandToEmailCommand() {
            super("expandToEmail", SkipStrategy.class);
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.expandToEmail();
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void collapseToEmail() {
        // Mirrors expandToEmail with the opposite view call.
        CollapseToEmailCommand command = new CollapseToEmailCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.collapseToEmail();
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy follows the annotation on collapseToEmail.
     */
    class CollapseToEmailCommand extends ViewCommand<BaseEmailView> {
        CollapseToEmailCommand() {
            super("collapseToEmail", SkipStrategy.class);
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.collapseToEmail();
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void logout(boolean isSessionExpired) {
        // logout, showKeyboard and hideKeyboard are not declared in BaseEmailView itself, so
        // @Override here means they come from BaseView or one of its supertypes.
        LogoutCommand command = new LogoutCommand(isSessionExpired);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            // The view receives isSessionExpired directly; the command keeps its own copy as
            // sessionExpired.
            view.logout(isSessionExpired);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy, like the other methods inherited through BaseView.
     */
    class LogoutCommand extends ViewCommand<BaseEmailView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean isSessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = isSessionExpired;
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void showKeyboard() {
        // Keyboard visibility is sent as two separate argument-free commands rather than one
        // command with a flag.
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Argument-free and AddToEndStrategy, like its hide counterpart.
     */
    class ShowKeyboardCommand extends ViewCommand<BaseEmailView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }


    @Override
    public void hideKeyboard() {
        // Follows the same path as showKeyboard and ends with a single afterApply once every
        // attached view has been called.
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;

        for (BaseEmailView view : mViews) {
            getCurrentState(view).add(command);
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Argument-free and AddToEndStrategy; replay repeats the hide call on the view.
     */
    class HideKeyboardCommand extends ViewCommand<BaseEmailView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(BaseEmailView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }
}
