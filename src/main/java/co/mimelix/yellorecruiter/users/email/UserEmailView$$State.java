/*
 * Records each UserEmailView call as a command object and relays it to every attached view, so
 * that restoreState can later replay the same calls onto a view. Each interface method builds a
 * command that fixes its arguments and passes it to the shared viewCommands log through
 * beforeApply. If any views are attached, the method then adds the command to each view's
 * current-state set, invokes the real method on that view, and finally calls afterApply. Each
 * nested command class gives its superclass a name and a strategy class. Its apply method repeats
 * the same call on one view when viewCommands reapplies the log.
 */
package co.mimelix.yellorecruiter.users.email;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Event;

import java.util.Set;

/**
 * Implements UserEmailView, so callers can use it in place of a real view. Each call fans out to
 * whatever views mViews holds; mViews and getCurrentState come from the MvpViewState superclass.
 */
public class UserEmailView$$State extends MvpViewState<UserEmailView> implements UserEmailView
{
    /**
     * One log shared by every interface method and by restoreState. This class assigns it only in
     * the constructor, so all calls on one state object feed a single history.
     */
    private ViewCommands<UserEmailView> viewCommands;

    /**
     * Each state object builds its own log, so two state instances never share or replay each
     * other's commands.
     */
    public UserEmailView$$State()
    {
        viewCommands = new ViewCommands<>();
    }

    /**
     * Replays logged commands onto the given view. The set argument is handed unchanged to
     * viewCommands.reapply together with the view, and this method does nothing else with it.
     */
    @Override
    public void restoreState(UserEmailView userEmailView, Set<ViewCommand<UserEmailView>> set)
    {
        // An empty log means there is nothing to replay, so reapply is not reached.
        if( viewCommands.isEmpty() )
        {
            return;
        }

        viewCommands.reapply(userEmailView, set);
    }



    /**
     * Captures one showChangeTemplatesWithEditDialog call. It has no fields because the method
     * takes no arguments. It is an inner, non-static class, so apply can call the outer
     * getCurrentState directly.
     */
    class ShowChangeTemplatesWithEditDialogCommand extends ViewCommand<UserEmailView> {
        ShowChangeTemplatesWithEditDialogCommand()
        {
            // Tagged SkipStrategy, the same strategy that UserEmailView declares for this method
            // through @StateStrategyType. The string names the command in the log.
            super("showChangeTemplatesWithEditDialog", SkipStrategy.class);
        }

        /**
         * Used on replay. It performs the call on one view first and then adds itself to that
         * view's current-state set, so a replayed view ends up with the same entry a live dispatch
         * would have added.
         */
        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.showChangeTemplatesWithEditDialog();

            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Every interface method below follows these steps; this one is the model for the rest. A new
     * command object is built per call, so two calls in a row produce two separate log entries.
     */
    @Override
    public void showChangeTemplatesWithEditDialog()
    {
        ShowChangeTemplatesWithEditDialogCommand showChangeTemplatesWithEditDialogCommand = new ShowChangeTemplatesWithEditDialogCommand();
        // The command is logged before the views are checked. Even with no view attached, the call
        // still reaches viewCommands and stays available for replay.
        viewCommands.beforeApply(showChangeTemplatesWithEditDialogCommand);

        // Covers both a null and an empty mViews. Returning here skips afterApply for this
        // command, although beforeApply has already run.
        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            // The entry is added before the view method runs. If the view call throws, the
            // current-state set already holds the command.
            getCurrentState(view).add(showChangeTemplatesWithEditDialogCommand);
            view.showChangeTemplatesWithEditDialog();
        }

        // Runs once, after every view has been served. An exception from any view method leaves
        // the loop early, and this line is then not reached.
        viewCommands.afterApply(showChangeTemplatesWithEditDialogCommand);
    }

    /**
     * Captures exitScreen. It is tagged AddToEndStrategy, like the field setters further down,
     * rather than SkipStrategy like the dialogs and one-off messages.
     */
    class ExitScreenCommand extends ViewCommand<UserEmailView> {
        ExitScreenCommand()
        {
            super("exitScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.exitScreen();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void exitScreen()
    {
        ExitScreenCommand exitScreenCommand = new ExitScreenCommand();
        // Logged before the view check, so an exit requested while no view is attached is still
        // recorded in viewCommands.
        viewCommands.beforeApply(exitScreenCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(exitScreenCommand);
            view.exitScreen();
        }

        viewCommands.afterApply(exitScreenCommand);
    }

    /**
     * Keeps the count passed to showErrorMessage. The final field fixes it at construction, so a
     * call with 2 is replayed with 2, whatever happens after it.
     */
    class ShowErrorMessageCommand extends ViewCommand<UserEmailView> {
        public final int numEmptyFields;

        ShowErrorMessageCommand(int numEmptyFields)
        {
            super("showErrorMessage", SkipStrategy.class);
            this.numEmptyFields = numEmptyFields;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.showErrorMessage(numEmptyFields);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showErrorMessage(int numEmptyFields)
    {
        // No range check is made: zero or a negative count is logged and relayed exactly as
        // passed.
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(numEmptyFields);
        viewCommands.beforeApply(showErrorMessageCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(showErrorMessageCommand);
            view.showErrorMessage(numEmptyFields);
        }

        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * Stores the template reference and the isStaff flag. Only the reference is kept, not a copy,
     * so if that template object is changed afterwards, a replay passes the changed object.
     */
    class ShowEmailTemplateDialogCommand extends ViewCommand<UserEmailView> {
        public final RC2EmailTemplate emailTemplate;
        public final boolean isStaff;

        ShowEmailTemplateDialogCommand(RC2EmailTemplate emailTemplate, boolean isStaff)
        {
            super("showEmailTemplateDialog", SkipStrategy.class);
            this.emailTemplate = emailTemplate;
            this.isStaff = isStaff;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.showEmailTemplateDialog(emailTemplate, isStaff);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showEmailTemplateDialog(RC2EmailTemplate emailTemplate, boolean isStaff)
    {
        // A null emailTemplate is not rejected here; it is stored in the command and forwarded to
        // each view as it is.
        ShowEmailTemplateDialogCommand showEmailTemplateDialogCommand = new ShowEmailTemplateDialogCommand(emailTemplate, isStaff);
        viewCommands.beforeApply(showEmailTemplateDialogCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(showEmailTemplateDialogCommand);
            view.showEmailTemplateDialog(emailTemplate, isStaff);
        }

        viewCommands.afterApply(showEmailTemplateDialogCommand);
    }

    /**
     * Captures the sent count and the recipient name as a pair. A call with (3, name) is replayed
     * with exactly those two arguments in that order.
     */
    class ShowEmailSentCommand extends ViewCommand<UserEmailView> {
        public final int sentEmailCount;
        public final String toFullName;

        ShowEmailSentCommand(int sentEmailCount, String toFullName)
        {
            super("showEmailSent", SkipStrategy.class);
            this.sentEmailCount = sentEmailCount;
            this.toFullName = toFullName;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.showEmailSent(sentEmailCount, toFullName);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showEmailSent(int sentEmailCount, String toFullName)
    {
        // Neither argument is checked: a count of 0 or a null name is logged and relayed
        // unchanged.
        ShowEmailSentCommand showEmailSentCommand = new ShowEmailSentCommand(sentEmailCount, toFullName);
        viewCommands.beforeApply(showEmailSentCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(showEmailSentCommand);
            view.showEmailSent(sentEmailCount, toFullName);
        }

        viewCommands.afterApply(showEmailSentCommand);
    }

    /**
     * Captures sendEmailError. The command has no arguments, yet each call still logs a fresh
     * object rather than reusing one.
     */
    class SendEmailErrorCommand extends ViewCommand<UserEmailView> {
        SendEmailErrorCommand()
        {
            super("sendEmailError", AddToEndStrategy.class);
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.sendEmailError();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void sendEmailError()
    {
        // Same sequence as the other methods: log, check for views, add the command to each view's
        // set, call the view, then run afterApply.
        SendEmailErrorCommand sendEmailErrorCommand = new SendEmailErrorCommand();
        viewCommands.beforeApply(sendEmailErrorCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(sendEmailErrorCommand);
            view.sendEmailError();
        }

        viewCommands.afterApply(sendEmailErrorCommand);
    }

    /**
     * A SkipStrategy command with no arguments; apply simply repeats showExitConfirmation on the
     * view it is given.
     */
    class ShowExitConfirmationCommand extends ViewCommand<UserEmailView> {
        ShowExitConfirmationCommand()
        {
            super("showExitConfirmation", SkipStrategy.class);
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.showExitConfirmation();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showExitConfirmation()
    {
        ShowExitConfirmationCommand showExitConfirmationCommand = new ShowExitConfirmationCommand();
        viewCommands.beforeApply(showExitConfirmationCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(showExitConfirmationCommand);
            view.showExitConfirmation();
        }

        viewCommands.afterApply(showExitConfirmationCommand);
    }

    /**
     * Stores the sender address together with its enabled flag, so the text and the enabled state
     * are always restored in one call.
     */
    class SetFromEmailCommand extends ViewCommand<UserEmailView> {
        public final String fromEmail;
        public final boolean enabled;

        SetFromEmailCommand(String fromEmail, boolean enabled)
        {
            super("setFromEmail", AddToEndStrategy.class);
            this.fromEmail = fromEmail;
            this.enabled = enabled;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setFromEmail(fromEmail, enabled);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setFromEmail(String fromEmail, boolean enabled)
    {
        // Strings are immutable, so the logged fromEmail cannot change after it is captured here,
        // even if a view reacts to the call.
        SetFromEmailCommand setFromEmailCommand = new SetFromEmailCommand(fromEmail, enabled);
        viewCommands.beforeApply(setFromEmailCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setFromEmailCommand);
            view.setFromEmail(fromEmail, enabled);
        }

        viewCommands.afterApply(setFromEmailCommand);
    }

    /**
     * Error flag for the sender address. A call with false is logged just like one with true, so
     * clearing the error is replayed as well.
     */
    class SetFromEmailErrorCommand extends ViewCommand<UserEmailView> {
        public final boolean hasError;

        SetFromEmailErrorCommand(boolean hasError)
        {
            super("setFromEmailError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setFromEmailError(hasError);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setFromEmailError(boolean hasError)
    {
        // The flag is boxed into the command only once, and every attached view receives the same
        // value.
        SetFromEmailErrorCommand setFromEmailErrorCommand = new SetFromEmailErrorCommand(hasError);
        viewCommands.beforeApply(setFromEmailErrorCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setFromEmailErrorCommand);
            view.setFromEmailError(hasError);
        }

        viewCommands.afterApply(setFromEmailErrorCommand);
    }

    /**
     * Sender name plus its enabled flag, kept together like the sender address pair. apply passes
     * them back in the order the constructor received them.
     */
    class SetFromNameCommand extends ViewCommand<UserEmailView> {
        public final String fromName;
        public final boolean enabled;

        SetFromNameCommand(String fromName, boolean enabled)
        {
            super("setFromName", AddToEndStrategy.class);
            this.fromName = fromName;
            this.enabled = enabled;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setFromName(fromName, enabled);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setFromName(String fromName, boolean enabled)
    {
        // Null fromName is accepted: it is stored and forwarded to each view without checks.
        SetFromNameCommand setFromNameCommand = new SetFromNameCommand(fromName, enabled);
        viewCommands.beforeApply(setFromNameCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setFromNameCommand);
            view.setFromName(fromName, enabled);
        }

        viewCommands.afterApply(setFromNameCommand);
    }

    /**
     * Error flag for the sender name. Both true and false calls are logged, so a replay repeats
     * setting and clearing alike.
     */
    class SetFromNameErrorCommand extends ViewCommand<UserEmailView> {
        public final boolean hasError;

        SetFromNameErrorCommand(boolean hasError)
        {
            super("setFromNameError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setFromNameError(hasError);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setFromNameError(boolean hasError)
    {
        // Built and logged before the views are checked, as in every method here.
        SetFromNameErrorCommand setFromNameErrorCommand = new SetFromNameErrorCommand(hasError);
        viewCommands.beforeApply(setFromNameErrorCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setFromNameErrorCommand);
            view.setFromNameError(hasError);
        }

        viewCommands.afterApply(setFromNameErrorCommand);
    }

    /**
     * Subject text with its enabled flag. Both are final, so a replay uses the values from this
     * call, for example ("subject", false) stays disabled.
     */
    class SetEmailSubjectCommand extends ViewCommand<UserEmailView> {
        public final String emailSubject;
        public final boolean enabled;

        SetEmailSubjectCommand(String emailSubject, boolean enabled)
        {
            super("setEmailSubject", AddToEndStrategy.class);
            this.emailSubject = emailSubject;
            this.enabled = enabled;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setEmailSubject(emailSubject, enabled);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setEmailSubject(String emailSubject, boolean enabled)
    {
        // Null or empty subjects are not filtered; whatever the caller passes is stored and
        // relayed.
        SetEmailSubjectCommand setEmailSubjectCommand = new SetEmailSubjectCommand(emailSubject, enabled);
        viewCommands.beforeApply(setEmailSubjectCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setEmailSubjectCommand);
            view.setEmailSubject(emailSubject, enabled);
        }

        viewCommands.afterApply(setEmailSubjectCommand);
    }

    /**
     * Error flag for the subject. It carries no text, only whether the error is shown.
     */
    class SetEmailSubjectErrorCommand extends ViewCommand<UserEmailView> {
        public final boolean hasError;

        SetEmailSubjectErrorCommand(boolean hasError)
        {
            super("setEmailSubjectError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setEmailSubjectError(hasError);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setEmailSubjectError(boolean hasError)
    {
        SetEmailSubjectErrorCommand setEmailSubjectErrorCommand = new SetEmailSubjectErrorCommand(hasError);
        viewCommands.beforeApply(setEmailSubjectErrorCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setEmailSubjectErrorCommand);
            view.setEmailSubjectError(hasError);
        }

        viewCommands.afterApply(setEmailSubjectErrorCommand);
    }

    /**
     * Holds the body text, its enabled flag and renderHtml. All three are replayed together, so
     * the body comes back in the same rendering mode this call used.
     */
    class SetEmailMessageCommand extends ViewCommand<UserEmailView> {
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
        public void apply(UserEmailView mvpView)
        {
            mvpView.setEmailMessage(emailMessage, enabled, renderHtml);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setEmailMessage(String emailMessage, boolean enabled, boolean renderHtml)
    {
        // Argument order in the constructor matches setEmailMessage, and apply restores them in
        // that same order.
        SetEmailMessageCommand setEmailMessageCommand = new SetEmailMessageCommand(emailMessage, enabled, renderHtml);
        viewCommands.beforeApply(setEmailMessageCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setEmailMessageCommand);
            view.setEmailMessage(emailMessage, enabled, renderHtml);
        }

        viewCommands.afterApply(setEmailMessageCommand);
    }

    /**
     * Error flag for the message body, logged for both true and false like the other error
     * setters.
     */
    class SetEmailMessageErrorCommand extends ViewCommand<UserEmailView> {
        public final boolean hasError;

        SetEmailMessageErrorCommand(boolean hasError)
        {
            super("setEmailMessageError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setEmailMessageError(hasError);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setEmailMessageError(boolean hasError)
    {
        SetEmailMessageErrorCommand setEmailMessageErrorCommand = new SetEmailMessageErrorCommand(hasError);
        viewCommands.beforeApply(setEmailMessageErrorCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setEmailMessageErrorCommand);
            view.setEmailMessageError(hasError);
        }

        viewCommands.afterApply(setEmailMessageErrorCommand);
    }

    /**
     * One string, passed back to setTextTemplate unchanged on replay. A null is accepted and
     * forwarded.
     */
    class SetTextTemplateCommand extends ViewCommand<UserEmailView> {
        public final String textTemplate;

        SetTextTemplateCommand(String textTemplate)
        {
            super("setTextTemplate", AddToEndStrategy.class);
            this.textTemplate = textTemplate;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setTextTemplate(textTemplate);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setTextTemplate(String textTemplate)
    {
        // The template string is captured before any view sees it, so the log holds the value
        // exactly as the caller passed it.
        SetTextTemplateCommand setTextTemplateCommand = new SetTextTemplateCommand(textTemplate);
        viewCommands.beforeApply(setTextTemplateCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setTextTemplateCommand);
            view.setTextTemplate(textTemplate);
        }

        viewCommands.afterApply(setTextTemplateCommand);
    }

    /**
     * Keeps the imeNext flag so a replayed view receives the same boolean this call carried.
     */
    class SetFromNameImeNextCommand extends ViewCommand<UserEmailView> {
        public final boolean imeNext;

        SetFromNameImeNextCommand(boolean imeNext)
        {
            super("setFromNameImeNext", AddToEndStrategy.class);
            this.imeNext = imeNext;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setFromNameImeNext(imeNext);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setFromNameImeNext(boolean imeNext)
    {
        // Logged for both true and false, so switching the flag back is replayed too.
        SetFromNameImeNextCommand setFromNameImeNextCommand = new SetFromNameImeNextCommand(imeNext);
        viewCommands.beforeApply(setFromNameImeNextCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setFromNameImeNextCommand);
            view.setFromNameImeNext(imeNext);
        }

        viewCommands.afterApply(setFromNameImeNextCommand);
    }

    /**
     * No arguments. It is tagged AddToEndStrategy, unlike the argument-free dialog and error
     * commands, which use SkipStrategy.
     */
    class SetDefaultTextTemplateCommand extends ViewCommand<UserEmailView> {
        SetDefaultTextTemplateCommand()
        {
            super("setDefaultTextTemplate", AddToEndStrategy.class);
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setDefaultTextTemplate();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setDefaultTextTemplate()
    {
        // Even without arguments a new command object is made, so each call is a separate log
        // entry.
        SetDefaultTextTemplateCommand setDefaultTextTemplateCommand = new SetDefaultTextTemplateCommand();
        viewCommands.beforeApply(setDefaultTextTemplateCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setDefaultTextTemplateCommand);
            view.setDefaultTextTemplate();
        }

        viewCommands.afterApply(setDefaultTextTemplateCommand);
    }

    /**
     * Tagged SkipStrategy like showOfflineError. apply repeats the call and then records itself in
     * the view's set.
     */
    class ShowEmailTemplateOfflineErrorCommand extends ViewCommand<UserEmailView> {
        ShowEmailTemplateOfflineErrorCommand()
        {
            super("showEmailTemplateOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.showEmailTemplateOfflineError();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showEmailTemplateOfflineError()
    {
        // Same steps as the other methods; no arguments need capturing here.
        ShowEmailTemplateOfflineErrorCommand showEmailTemplateOfflineErrorCommand = new ShowEmailTemplateOfflineErrorCommand();
        viewCommands.beforeApply(showEmailTemplateOfflineErrorCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(showEmailTemplateOfflineErrorCommand);
            view.showEmailTemplateOfflineError();
        }

        viewCommands.afterApply(showEmailTemplateOfflineErrorCommand);
    }

    /**
     * Keeps isStaff and the RC2Event reference. The event object is stored by reference, not
     * copied.
     */
    class SetupToolbarCommand extends ViewCommand<UserEmailView> {
        public final boolean isStaff;
        public final RC2Event rc2Event;

        SetupToolbarCommand(boolean isStaff, RC2Event rc2Event)
        {
            super("setupToolbar", AddToEndStrategy.class);
            this.isStaff = isStaff;
            this.rc2Event = rc2Event;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setupToolbar(isStaff, rc2Event);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setupToolbar(boolean isStaff, RC2Event rc2Event)
    {
        // A null rc2Event is not rejected; it is logged and passed to each view as it is.
        SetupToolbarCommand setupToolbarCommand = new SetupToolbarCommand(isStaff, rc2Event);
        viewCommands.beforeApply(setupToolbarCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setupToolbarCommand);
            view.setupToolbar(isStaff, rc2Event);
        }

        viewCommands.afterApply(setupToolbarCommand);
    }

    /**
     * Holds every recipient as one string. This class neither splits nor validates it.
     */
    class SetToEmailsCommand extends ViewCommand<UserEmailView> {
        public final String emailString;

        SetToEmailsCommand(String emailString)
        {
            super("setToEmails", AddToEndStrategy.class);
            this.emailString = emailString;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setToEmails(emailString);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setToEmails(String emailString)
    {
        // The string is relayed unchanged, including an empty or null value.
        SetToEmailsCommand setToEmailsCommand = new SetToEmailsCommand(emailString);
        viewCommands.beforeApply(setToEmailsCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setToEmailsCommand);
            view.setToEmails(emailString);
        }

        viewCommands.afterApply(setToEmailsCommand);
    }

    /**
     * Error flag for the recipient field, logged whether it sets or clears the error.
     */
    class SetToEmailErrorCommand extends ViewCommand<UserEmailView> {
        public final boolean hasError;

        SetToEmailErrorCommand(boolean hasError)
        {
            super("setToEmailError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.setToEmailError(hasError);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setToEmailError(boolean hasError)
    {
        // Built and logged before the view check, like every other setter.
        SetToEmailErrorCommand setToEmailErrorCommand = new SetToEmailErrorCommand(hasError);
        viewCommands.beforeApply(setToEmailErrorCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(setToEmailErrorCommand);
            view.setToEmailError(hasError);
        }

        viewCommands.afterApply(setToEmailErrorCommand);
    }

    /**
     * No-argument SkipStrategy command; apply repeats showOfflineError on one view and then
     * records itself.
     */
    class ShowOfflineErrorCommand extends ViewCommand<UserEmailView> {
        ShowOfflineErrorCommand()
        {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.showOfflineError();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showOfflineError()
    {
        // Logged before the check for views, so the command reaches viewCommands even when nothing
        // is attached.
        ShowOfflineErrorCommand showOfflineErrorCommand = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(showOfflineErrorCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(showOfflineErrorCommand);
            view.showOfflineError();
        }

        viewCommands.afterApply(showOfflineErrorCommand);
    }

    /**
     * No-argument SkipStrategy command for the invalid sender address message.
     */
    class ShowInvalidFromEmailCommand extends ViewCommand<UserEmailView> {
        ShowInvalidFromEmailCommand()
        {
            super("showInvalidFromEmail", SkipStrategy.class);
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.showInvalidFromEmail();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showInvalidFromEmail()
    {
        // Same order as above: beforeApply, view check, add the command and call each view, then
        // afterApply.
        ShowInvalidFromEmailCommand showInvalidFromEmailCommand = new ShowInvalidFromEmailCommand();
        viewCommands.beforeApply(showInvalidFromEmailCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(showInvalidFromEmailCommand);
            view.showInvalidFromEmail();
        }

        viewCommands.afterApply(showInvalidFromEmailCommand);
    }

    /**
     * Tagged AddToEndStrategy, while expandToEmail and collapseToEmail below are tagged
     * SkipStrategy.
     */
    class ShowExpandableToEmailsCommand extends ViewCommand<UserEmailView> {
        ShowExpandableToEmailsCommand()
        {
            super("showExpandableToEmails", AddToEndStrategy.class);
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.showExpandableToEmails();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showExpandableToEmails()
    {
        // A fresh command per call; repeated calls add repeated log entries.
        ShowExpandableToEmailsCommand showExpandableToEmailsCommand = new ShowExpandableToEmailsCommand();
        viewCommands.beforeApply(showExpandableToEmailsCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(showExpandableToEmailsCommand);
            view.showExpandableToEmails();
        }

        viewCommands.afterApply(showExpandableToEmailsCommand);
    }

    /**
     * SkipStrategy command with no arguments. It pairs with collapseToEmail, and each call is
     * logged on its own.
     */
    class ExpandToEmailCommand extends ViewCommand<UserEmailView> {
        ExpandToEmailCommand()
        {
            super("expandToEmail", SkipStrategy.class);
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.expandToEmail();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void expandToEmail()
    {
        // Logged through beforeApply before any view is touched.
        ExpandToEmailCommand expandToEmailCommand = new ExpandToEmailCommand();
        viewCommands.beforeApply(expandToEmailCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(expandToEmailCommand);
            view.expandToEmail();
        }

        viewCommands.afterApply(expandToEmailCommand);
    }

    /**
     * SkipStrategy counterpart of expandToEmail, with no arguments.
     */
    class CollapseToEmailCommand extends ViewCommand<UserEmailView> {
        CollapseToEmailCommand()
        {
            super("collapseToEmail", SkipStrategy.class);
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.collapseToEmail();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void collapseToEmail()
    {
        // Same sequence as expandToEmail; this class does not link the two commands in any way.
        CollapseToEmailCommand collapseToEmailCommand = new CollapseToEmailCommand();
        viewCommands.beforeApply(collapseToEmailCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(collapseToEmailCommand);
            view.collapseToEmail();
        }

        viewCommands.afterApply(collapseToEmailCommand);
    }

    /**
     * Keeps sessionExpired, so a replay calls logout with the same flag this call received.
     */
    class LogoutCommand extends ViewCommand<UserEmailView> {
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired)
        {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.logout(sessionExpired);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void logout(boolean sessionExpired)
    {
        // Logout also goes through beforeApply first, so it enters the log just like any field
        // setter.
        LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(logoutCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(logoutCommand);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(logoutCommand);
    }

    /**
     * Tagged AddToEndStrategy, as is hideKeyboard. Both are logged, and replay order is left to
     * viewCommands.reapply.
     */
    class ShowKeyboardCommand extends ViewCommand<UserEmailView> {
        ShowKeyboardCommand()
        {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.showKeyboard();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showKeyboard()
    {
        // A fresh command per call; the log may hold several show and hide keyboard entries in
        // sequence.
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        viewCommands.beforeApply(showKeyboardCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(showKeyboardCommand);
            view.showKeyboard();
        }

        viewCommands.afterApply(showKeyboardCommand);
    }

    /**
     * Counterpart of showKeyboard, also without arguments.
     */
    class HideKeyboardCommand extends ViewCommand<UserEmailView> {
        HideKeyboardCommand()
        {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(UserEmailView mvpView)
        {
            mvpView.hideKeyboard();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideKeyboard()
    {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if( mViews == null || mViews.isEmpty() )
        {
            return;
        }

        for( UserEmailView view : mViews )
        {
            getCurrentState(view).add(hideKeyboardCommand);
            view.hideKeyboard();
        }

        // afterApply is reached only when at least one view is attached and none of the view calls
        // threw.
        viewCommands.afterApply(hideKeyboardCommand);
    }
}
