/*
 * Records each call made on an InviteConfirmationView and forwards it to whichever views are
 * attached, so that a view can be given the same calls later. Each interface method wraps its
 * arguments in its own command object and reports it to the shared viewCommands queue through
 * beforeApply. If the inherited mViews holds any views, the command is then recorded in each
 * view's current-state set, the real view method is invoked, and afterApply closes the call.
 * restoreState passes a view and its state set to viewCommands.reapply. Each command's apply
 * repeats the view call and adds itself to that view's state set.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.confirmation;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;
import java.util.Set;

/**
 * Implements InviteConfirmationView itself, so callers can use it whether or not a real view is
 * attached. The per-view bookkeeping it relies on, mViews and getCurrentState, is inherited from
 * MvpViewState.
 */
public class InviteConfirmationView$$State extends MvpViewState<InviteConfirmationView> implements InviteConfirmationView {
    /**
     * This is the only field the class adds, and it is shared by every forwarding method and by
     * restoreState. It is assigned only in the constructor, so it is non-null for the rest of the
     * object's life.
     */
    private ViewCommands<InviteConfirmationView> viewCommands;

    /**
     * Creates an empty command queue. Until some forwarding method has run, restoreState finds the
     * queue empty and returns without calling reapply.
     */
    public InviteConfirmationView$$State() {
        super();
        viewCommands = new ViewCommands<InviteConfirmationView>();
    }

    /**
     * Brings a newly attached view up to date by handing viewCommands.reapply the view together
     * with the set of commands already recorded for that view.
     */
    @Override
    public void restoreState(InviteConfirmationView view, Set<ViewCommand<InviteConfirmationView>> currentState) {
        // An empty queue means no call has ever been made through this state, so there is nothing
        // to pass on and reapply is skipped entirely.
        if (viewCommands.isEmpty()) return;

        viewCommands.reapply(view, currentState);
    }

    /**
     * Every forwarding method below follows this pattern: build a command holding the arguments,
     * report it to viewCommands, then deliver it to each attached view. For example,
     * setUpEvent(name, time, place) with two attached views creates one SetUpEventCommand. That
     * same object is added to both views' state sets, and setUpEvent is called on each view in
     * mViews iteration order.
     */
    @Override
    public void setUpEvent(String eventName, String eventDateTime, String location) {
        SetUpEventCommand command = new SetUpEventCommand(eventName, eventDateTime, location);
        // viewCommands is told about the command before the attached-view check, so it sees every
        // call, including calls made while no view is attached.
        viewCommands.beforeApply(command);
        // With mViews null or empty the method returns here. As a result, afterApply runs only
        // when at least one view actually received the call.
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            // The command is recorded in the view's state set before the view method runs, whereas
            // the command's own apply calls the view first and records afterwards. If the view
            // method throws, only this forwarding path has already recorded the command.
            getCurrentState(view).add(command);
            view.setUpEvent(eventName, eventDateTime, location);
        }

        // Runs once per call, after every attached view has been updated, rather than once per
        // view.
        viewCommands.afterApply(command);
    }

    @Override
    public void showScheduleItems(List<ScheduleItem> scheduleItems) {
        // The list is stored in the command by reference. Changes the caller makes to it after
        // this call are therefore what a later apply of this command passes to the view.
        ShowScheduleItemsCommand command = new ShowScheduleItemsCommand(scheduleItems);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showScheduleItems(scheduleItems);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void removeSchedule(int position, int numScheduleItems) {
        // Both ints are stored and forwarded unchanged, with no range check here.
        // removeSchedule(2, 5) gives each attached view exactly removeSchedule(2, 5), and the
        // command keeps (2, 5).
        RemoveScheduleCommand command = new RemoveScheduleCommand(position, numScheduleItems);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.removeSchedule(position, numScheduleItems);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showScheduleNeededError() {
        // Takes no arguments, so each call builds a fresh command object that carries only its tag
        // and strategy. Two calls give two distinct objects with the same tag.
        ShowScheduleNeededErrorCommand command = new ShowScheduleNeededErrorCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showScheduleNeededError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSuccess(RC2User user, RC2Event event) {
        // The RC2User and RC2Event references are stored as passed. Nothing here checks them, so
        // null arguments are stored and forwarded as null.
        ShowSuccessCommand command = new ShowSuccessCommand(user, event);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showSuccess(user, event);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBatchSuccess(int count) {
        // count is forwarded exactly as given. Nothing here rejects zero or negative values.
        ShowBatchSuccessCommand command = new ShowBatchSuccessCommand(count);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showBatchSuccess(count);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInviting() {
        // showInviting and hideInviting create unrelated commands. The view sees them in whatever
        // order the caller makes the two calls.
        ShowInvitingCommand command = new ShowInvitingCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showInviting();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideInviting() {
        // Nothing in this method removes an earlier ShowInvitingCommand from a view's state set;
        // hiding is just another recorded command.
        HideInvitingCommand command = new HideInvitingCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.hideInviting();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorInviting() {
        // An error call with no payload. Its command uses SkipStrategy, matching the interface
        // annotation.
        ShowErrorInvitingCommand command = new ShowErrorInvitingCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showErrorInviting();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showConflictInviting(int size, String firstName) {
        // Both values go into one ShowConflictInvitingCommand. For size 3 and a first name n, each
        // attached view receives (3, n) and the command keeps (3, n).
        ShowConflictInvitingCommand command = new ShowConflictInvitingCommand(size, firstName);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showConflictInviting(size, firstName);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setupDefaultLayout(String fullName) {
        // One of only two commands created with KeepLastStrategy, in line with the interface
        // annotation. The full name is forwarded as given.
        SetupDefaultLayoutCommand command = new SetupDefaultLayoutCommand(fullName);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setupDefaultLayout(fullName);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setupBatchLayout(int count) {
        // The other KeepLastStrategy command. count is stored in the command alongside its tag
        // "setupBatchLayout".
        SetupBatchLayoutCommand command = new SetupBatchLayoutCommand(count);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setupBatchLayout(count);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSelectedResult(List<ScheduleItem> scheduleItems) {
        // Keeps its list by reference, like showScheduleItems, but under its own command type and
        // the tag "setSelectedResult".
        SetSelectedResultCommand command = new SetSelectedResultCommand(scheduleItems);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setSelectedResult(scheduleItems);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void confirmRemoveSchedule() {
        // confirmRemoveSchedule and confirmRemoveSession take no arguments, yet they are distinct
        // command types with distinct tags.
        ConfirmRemoveScheduleCommand command = new ConfirmRemoveScheduleCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.confirmRemoveSchedule();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void confirmRemoveSession() {
        ConfirmRemoveSessionCommand command = new ConfirmRemoveSessionCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.confirmRemoveSession();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setScheduleViewListener() {
        // Its command uses AddToEndStrategy, although the interface declares this method without
        // any @StateStrategyType annotation.
        SetScheduleViewListenerCommand command = new SetScheduleViewListenerCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setScheduleViewListener();
        }

        viewCommands.afterApply(command);
    }

    /**
     * exitScreen and every method after it are not declared in InviteConfirmationView itself, so
     * they reach it through BaseEmailView. The forwarding pattern is the same.
     */
    @Override
    public void exitScreen() {
        // ExitScreenCommand is created with AddToEndStrategy, unlike most of the argument-free
        // commands above, which use SkipStrategy.
        ExitScreenCommand command = new ExitScreenCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.exitScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(int numEmptyFields) {
        // numEmptyFields is forwarded unchanged. A value of zero is still delivered to each view,
        // since nothing here filters it.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(numEmptyFields);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showErrorMessage(numEmptyFields);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmailTemplateDialog(RC2EmailTemplate emailTemplate, boolean isStaff) {
        // The template reference and the isStaff flag are stored in one command, so the view
        // receives them together in a single call.
        ShowEmailTemplateDialogCommand command = new ShowEmailTemplateDialogCommand(emailTemplate, isStaff);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showEmailTemplateDialog(emailTemplate, isStaff);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmailSent(int sentEmailCount, String toFullName) {
        // sentEmailCount and toFullName travel together in one ShowEmailSentCommand. Neither is
        // validated here.
        ShowEmailSentCommand command = new ShowEmailSentCommand(sentEmailCount, toFullName);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showEmailSent(sentEmailCount, toFullName);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void sendEmailError() {
        // The other argument-free error calls here create SkipStrategy commands; sendEmailError's
        // command is created with AddToEndStrategy instead.
        SendEmailErrorCommand command = new SendEmailErrorCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.sendEmailError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showExitConfirmation() {
        // ShowExitConfirmationCommand carries no data and is created with SkipStrategy.
        ShowExitConfirmationCommand command = new ShowExitConfirmationCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showExitConfirmation();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setFromEmail(String fromEmail, boolean enabled) {
        // The address and its enabled flag form one command, so the two are always delivered and
        // kept together rather than as separate calls.
        SetFromEmailCommand command = new SetFromEmailCommand(fromEmail, enabled);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setFromEmail(fromEmail, enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setFromEmailError(boolean hasError) {
        // hasError is delivered as given. Passing false still creates, reports and forwards a
        // command rather than skipping the call.
        SetFromEmailErrorCommand command = new SetFromEmailErrorCommand(hasError);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setFromEmailError(hasError);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setFromName(String fromName, boolean enabled) {
        // Mirrors setFromEmail for the sender name: a value plus an enabled flag in one
        // AddToEndStrategy command.
        SetFromNameCommand command = new SetFromNameCommand(fromName, enabled);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setFromName(fromName, enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setFromNameError(boolean hasError) {
        // Same shape as setFromEmailError, with its own command type and the tag
        // "setFromNameError".
        SetFromNameErrorCommand command = new SetFromNameErrorCommand(hasError);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setFromNameError(hasError);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setEmailSubject(String emailSubject, boolean enabled) {
        // Subject text and enabled flag are stored together. An empty or null subject is forwarded
        // as is.
        SetEmailSubjectCommand command = new SetEmailSubjectCommand(emailSubject, enabled);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setEmailSubject(emailSubject, enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setEmailSubjectError(boolean hasError) {
        // Error flag for the subject field, forwarded unchanged in its own AddToEndStrategy
        // command.
        SetEmailSubjectErrorCommand command = new SetEmailSubjectErrorCommand(hasError);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setEmailSubjectError(hasError);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setEmailMessage(String emailMessage, boolean enabled, boolean renderHtml) {
        // Apart from setUpEvent, this is the only forwarding method with three arguments.
        // renderHtml is stored next to the message text and the enabled flag, and the three are
        // passed on in that order.
        SetEmailMessageCommand command = new SetEmailMessageCommand(emailMessage, enabled, renderHtml);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setEmailMessage(emailMessage, enabled, renderHtml);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setEmailMessageError(boolean hasError) {
        // Error flag for the message body, kept in a command separate from the one carrying the
        // message text.
        SetEmailMessageErrorCommand command = new SetEmailMessageErrorCommand(hasError);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setEmailMessageError(hasError);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTextTemplate(String textTemplate) {
        // The template string is stored and forwarded without any parsing or checks.
        SetTextTemplateCommand command = new SetTextTemplateCommand(textTemplate);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setTextTemplate(textTemplate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setFromNameImeNext(boolean imeNext) {
        // imeNext is stored in SetFromNameImeNextCommand and passed to each view unchanged.
        SetFromNameImeNextCommand command = new SetFromNameImeNextCommand(imeNext);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setFromNameImeNext(imeNext);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setDefaultTextTemplate() {
        // Unlike setTextTemplate, this call carries no text, so whatever default is applied comes
        // from the view.
        SetDefaultTextTemplateCommand command = new SetDefaultTextTemplateCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setDefaultTextTemplate();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmailTemplateOfflineError() {
        // A separate command from showOfflineError, with its own type and tag, though both use
        // SkipStrategy.
        ShowEmailTemplateOfflineErrorCommand command = new ShowEmailTemplateOfflineErrorCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showEmailTemplateOfflineError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setupToolbar(boolean isStaff, RC2Event rc2Event) {
        // Takes the staff flag and the event. Unlike setupDefaultLayout, its command uses
        // AddToEndStrategy and keeps the RC2Event reference.
        SetupToolbarCommand command = new SetupToolbarCommand(isStaff, rc2Event);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setupToolbar(isStaff, rc2Event);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setToEmails(String emailString) {
        // The recipients arrive as one string. This class does no splitting into separate
        // addresses; the string reaches the view whole.
        SetToEmailsCommand command = new SetToEmailsCommand(emailString);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setToEmails(emailString);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setToEmailError(boolean hasError) {
        // The recipient-field error flag, with the same shape as the other error-flag setters
        // above.
        SetToEmailErrorCommand command = new SetToEmailErrorCommand(hasError);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.setToEmailError(hasError);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOfflineError() {
        // A general offline error, distinct from showEmailTemplateOfflineError; both commands use
        // SkipStrategy.
        ShowOfflineErrorCommand command = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showOfflineError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInvalidFromEmail() {
        // No argument accompanies this call; the command carries only its tag and SkipStrategy.
        ShowInvalidFromEmailCommand command = new ShowInvalidFromEmailCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showInvalidFromEmail();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showExpandableToEmails() {
        // showExpandableToEmails uses AddToEndStrategy, while the expand and collapse calls that
        // follow use SkipStrategy.
        ShowExpandableToEmailsCommand command = new ShowExpandableToEmailsCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showExpandableToEmails();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void expandToEmail() {
        // expandToEmail and collapseToEmail are separate commands. Nothing in this class tracks
        // which of the two was called last.
        ExpandToEmailCommand command = new ExpandToEmailCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.expandToEmail();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void collapseToEmail() {
        CollapseToEmailCommand command = new CollapseToEmailCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.collapseToEmail();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void logout(boolean sessionExpired) {
        // sessionExpired is stored in LogoutCommand and forwarded unchanged, so true and false
        // both produce a reported command.
        LogoutCommand command = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showKeyboard() {
        // showKeyboard and hideKeyboard each create their own AddToEndStrategy command. Neither
        // removes or replaces the other within this class.
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) { return; }

        for (InviteConfirmationView view : mViews) {
            getCurrentState(view).add(command);
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each nested command class has the same layout: public final fields copying the call's
     * arguments, a constructor passing the method-name tag and a strategy class to ViewCommand,
     * and apply, which repeats the call. The classes are inner, not static, so apply can call the
     * enclosing state's getCurrentState; declaring them static would not compile.
     */
    class SetUpEventCommand extends ViewCommand<InviteConfirmationView> {

        /**
         * Final fields are set once in the constructor, so every apply of this command passes
         * exactly the values of the original call.
         */
        public final String eventName;
        public final String eventDateTime;
        public final String location;

        SetUpEventCommand(String eventName, String eventDateTime, String location) {
            // The tag equals the interface method name, and SkipStrategy matches that method's
            // @StateStrategyType annotation. Both are handed to ViewCommand unchanged.
            super("setUpEvent", SkipStrategy.class);
            this.eventName = eventName;
            this.eventDateTime = eventDateTime;
            this.location = location;
        }

        /**
         * On this path the view call runs first, and only then does the command record itself in
         * that view's state set. After apply, the set holds this command, just as the forwarding
         * path leaves it.
         */
        @Override
        public void apply(InviteConfirmationView view) {
            view.setUpEvent(eventName, eventDateTime, location);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Used by showScheduleItems. Its single field holds the list reference passed to that call.
     */
    class ShowScheduleItemsCommand extends ViewCommand<InviteConfirmationView> {

        public final List<ScheduleItem> scheduleItems;

        ShowScheduleItemsCommand(List<ScheduleItem> scheduleItems) {
            super("showScheduleItems", SkipStrategy.class);
            this.scheduleItems = scheduleItems;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showScheduleItems(scheduleItems);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Stores position and item count as two ints. apply passes them back in the same order,
     * position first.
     */
    class RemoveScheduleCommand extends ViewCommand<InviteConfirmationView> {

        public final int position;
        public final int numScheduleItems;

        RemoveScheduleCommand(int position, int numScheduleItems) {
            super("removeSchedule", SkipStrategy.class);
            this.position = position;
            this.numScheduleItems = numScheduleItems;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.removeSchedule(position, numScheduleItems);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Commands without arguments, like this one, have no fields. Their constructor only supplies
     * the tag and the strategy.
     */
    class ShowScheduleNeededErrorCommand extends ViewCommand<InviteConfirmationView> {

        ShowScheduleNeededErrorCommand() {
            super("showScheduleNeededError", SkipStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showScheduleNeededError();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Carries both model objects passed to showSuccess. apply hands them back as (user, event).
     */
    class ShowSuccessCommand extends ViewCommand<InviteConfirmationView> {

        public final RC2User user;
        public final RC2Event event;

        ShowSuccessCommand(RC2User user, RC2Event event) {
            super("showSuccess", SkipStrategy.class);
            this.user = user;
            this.event = event;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showSuccess(user, event);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Holds only the count given to showBatchSuccess.
     */
    class ShowBatchSuccessCommand extends ViewCommand<InviteConfirmationView> {

        public final int count;

        ShowBatchSuccessCommand(int count) {
            super("showBatchSuccess", SkipStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showBatchSuccess(count);
            getCurrentState(view).add(this);
        }
    }

    /**
     * An argument-free SkipStrategy command, as are HideInvitingCommand and
     * ShowErrorInvitingCommand below.
     */
    class ShowInvitingCommand extends ViewCommand<InviteConfirmationView> {

        ShowInvitingCommand() {
            super("showInviting", SkipStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showInviting();
            getCurrentState(view).add(this);
        }
    }

    class HideInvitingCommand extends ViewCommand<InviteConfirmationView> {

        HideInvitingCommand() {
            super("hideInviting", SkipStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.hideInviting();
            getCurrentState(view).add(this);
        }
    }

    class ShowErrorInvitingCommand extends ViewCommand<InviteConfirmationView> {

        ShowErrorInvitingCommand() {
            super("showErrorInviting", SkipStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showErrorInviting();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Keeps size and firstName in parameter order, and apply forwards them unchanged.
     */
    class ShowConflictInvitingCommand extends ViewCommand<InviteConfirmationView> {

        public final int size;
        public final String firstName;

        ShowConflictInvitingCommand(int size, String firstName) {
            super("showConflictInviting", SkipStrategy.class);
            this.size = size;
            this.firstName = firstName;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showConflictInviting(size, firstName);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Created with KeepLastStrategy, matching the interface annotation for setupDefaultLayout.
     */
    class SetupDefaultLayoutCommand extends ViewCommand<InviteConfirmationView> {

        public final String fullName;

        SetupDefaultLayoutCommand(String fullName) {
            super("setupDefaultLayout", KeepLastStrategy.class);
            this.fullName = fullName;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setupDefaultLayout(fullName);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Uses the same strategy as SetupDefaultLayoutCommand, but it is a different type with a
     * different tag.
     */
    class SetupBatchLayoutCommand extends ViewCommand<InviteConfirmationView> {

        public final int count;

        SetupBatchLayoutCommand(int count) {
            super("setupBatchLayout", KeepLastStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setupBatchLayout(count);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the list passed to setSelectedResult, by reference.
     */
    class SetSelectedResultCommand extends ViewCommand<InviteConfirmationView> {

        public final List<ScheduleItem> scheduleItems;

        SetSelectedResultCommand(List<ScheduleItem> scheduleItems) {
            super("setSelectedResult", SkipStrategy.class);
            this.scheduleItems = scheduleItems;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setSelectedResult(scheduleItems);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Has no fields. Its tag "confirmRemoveSchedule" is what distinguishes it from
     * ConfirmRemoveSessionCommand below.
     */
    class ConfirmRemoveScheduleCommand extends ViewCommand<InviteConfirmationView> {

        ConfirmRemoveScheduleCommand() {
            super("confirmRemoveSchedule", SkipStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.confirmRemoveSchedule();
            getCurrentState(view).add(this);
        }
    }

    class ConfirmRemoveSessionCommand extends ViewCommand<InviteConfirmationView> {

        ConfirmRemoveSessionCommand() {
            super("confirmRemoveSession", SkipStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.confirmRemoveSession();
            getCurrentState(view).add(this);
        }
    }

    class SetScheduleViewListenerCommand extends ViewCommand<InviteConfirmationView> {

        SetScheduleViewListenerCommand() {
            super("setScheduleViewListener", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setScheduleViewListener();
            getCurrentState(view).add(this);
        }
    }

    /**
     * An AddToEndStrategy command with no fields. apply only calls exitScreen and records itself.
     */
    class ExitScreenCommand extends ViewCommand<InviteConfirmationView> {

        ExitScreenCommand() {
            super("exitScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.exitScreen();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Carries the count of empty fields given to showErrorMessage.
     */
    class ShowErrorMessageCommand extends ViewCommand<InviteConfirmationView> {

        public final int numEmptyFields;

        ShowErrorMessageCommand(int numEmptyFields) {
            super("showErrorMessage", SkipStrategy.class);
            this.numEmptyFields = numEmptyFields;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showErrorMessage(numEmptyFields);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Keeps the template object reference and the isStaff flag together for apply.
     */
    class ShowEmailTemplateDialogCommand extends ViewCommand<InviteConfirmationView> {

        public final RC2EmailTemplate emailTemplate;
        public final boolean isStaff;

        ShowEmailTemplateDialogCommand(RC2EmailTemplate emailTemplate, boolean isStaff) {
            super("showEmailTemplateDialog", SkipStrategy.class);
            this.emailTemplate = emailTemplate;
            this.isStaff = isStaff;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showEmailTemplateDialog(emailTemplate, isStaff);
            getCurrentState(view).add(this);
        }
    }

    /**
     * apply passes the count first and the recipient name second, in the order of the interface
     * method.
     */
    class ShowEmailSentCommand extends ViewCommand<InviteConfirmationView> {

        public final int sentEmailCount;
        public final String toFullName;

        ShowEmailSentCommand(int sentEmailCount, String toFullName) {
            super("showEmailSent", SkipStrategy.class);
            this.sentEmailCount = sentEmailCount;
            this.toFullName = toFullName;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showEmailSent(sentEmailCount, toFullName);
            getCurrentState(view).add(this);
        }
    }

    /**
     * The only argument-free error command in this class created with AddToEndStrategy.
     */
    class SendEmailErrorCommand extends ViewCommand<InviteConfirmationView> {

        SendEmailErrorCommand() {
            super("sendEmailError", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.sendEmailError();
            getCurrentState(view).add(this);
        }
    }

    class ShowExitConfirmationCommand extends ViewCommand<InviteConfirmationView> {

        ShowExitConfirmationCommand() {
            super("showExitConfirmation", SkipStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showExitConfirmation();
            getCurrentState(view).add(this);
        }
    }

    /**
     * The sender, subject and message commands from here to SetEmailMessageErrorCommand all use
     * AddToEndStrategy. Each value setter among them also stores an enabled flag.
     */
    class SetFromEmailCommand extends ViewCommand<InviteConfirmationView> {

        public final String fromEmail;
        public final boolean enabled;

        SetFromEmailCommand(String fromEmail, boolean enabled) {
            super("setFromEmail", AddToEndStrategy.class);
            this.fromEmail = fromEmail;
            this.enabled = enabled;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setFromEmail(fromEmail, enabled);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Error-flag commands hold a single boolean and are separate types from the value setters,
     * each with its own tag.
     */
    class SetFromEmailErrorCommand extends ViewCommand<InviteConfirmationView> {

        public final boolean hasError;

        SetFromEmailErrorCommand(boolean hasError) {
            super("setFromEmailError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setFromEmailError(hasError);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Pairs the sender name with its enabled flag, in the same layout as SetFromEmailCommand.
     */
    class SetFromNameCommand extends ViewCommand<InviteConfirmationView> {

        public final String fromName;
        public final boolean enabled;

        SetFromNameCommand(String fromName, boolean enabled) {
            super("setFromName", AddToEndStrategy.class);
            this.fromName = fromName;
            this.enabled = enabled;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setFromName(fromName, enabled);
            getCurrentState(view).add(this);
        }
    }

    class SetFromNameErrorCommand extends ViewCommand<InviteConfirmationView> {

        public final boolean hasError;

        SetFromNameErrorCommand(boolean hasError) {
            super("setFromNameError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setFromNameError(hasError);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Stores the subject text and its enabled flag, and apply passes them back in that order.
     */
    class SetEmailSubjectCommand extends ViewCommand<InviteConfirmationView> {

        public final String emailSubject;
        public final boolean enabled;

        SetEmailSubjectCommand(String emailSubject, boolean enabled) {
            super("setEmailSubject", AddToEndStrategy.class);
            this.emailSubject = emailSubject;
            this.enabled = enabled;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setEmailSubject(emailSubject, enabled);
            getCurrentState(view).add(this);
        }
    }

    class SetEmailSubjectErrorCommand extends ViewCommand<InviteConfirmationView> {

        public final boolean hasError;

        SetEmailSubjectErrorCommand(boolean hasError) {
            super("setEmailSubjectError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setEmailSubjectError(hasError);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Stores three values; apply passes them back as (emailMessage, enabled, renderHtml).
     */
    class SetEmailMessageCommand extends ViewCommand<InviteConfirmationView> {

        public final String emailMessage;
        public final boolean enabled;
        public final boolean renderHtml;

        SetEmailMessageCommand(String emailMessage, boolean enabled, boolean renderHtml) {
            super("setEmailMessage", AddToEndStrategy.class);
            this.emailMessage = emailMessage;
            this.enabled = enabled;
            this.renderHtml = renderHtml;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setEmailMessage(emailMessage, enabled, renderHtml);
            getCurrentState(view).add(this);
        }
    }

    class SetEmailMessageErrorCommand extends ViewCommand<InviteConfirmationView> {

        public final boolean hasError;

        SetEmailMessageErrorCommand(boolean hasError) {
            super("setEmailMessageError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setEmailMessageError(hasError);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the template text exactly as it was passed.
     */
    class SetTextTemplateCommand extends ViewCommand<InviteConfirmationView> {

        public final String textTemplate;

        SetTextTemplateCommand(String textTemplate) {
            super("setTextTemplate", AddToEndStrategy.class);
            this.textTemplate = textTemplate;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setTextTemplate(textTemplate);
            getCurrentState(view).add(this);
        }
    }

    /**
     * A single boolean field that apply forwards as the view's imeNext argument.
     */
    class SetFromNameImeNextCommand extends ViewCommand<InviteConfirmationView> {

        public final boolean imeNext;

        SetFromNameImeNextCommand(boolean imeNext) {
            super("setFromNameImeNext", AddToEndStrategy.class);
            this.imeNext = imeNext;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setFromNameImeNext(imeNext);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Has no text field, in contrast to SetTextTemplateCommand above.
     */
    class SetDefaultTextTemplateCommand extends ViewCommand<InviteConfirmationView> {

        SetDefaultTextTemplateCommand() {
            super("setDefaultTextTemplate", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setDefaultTextTemplate();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Uses SkipStrategy, unlike the AddToEndStrategy email-field commands around it.
     */
    class ShowEmailTemplateOfflineErrorCommand extends ViewCommand<InviteConfirmationView> {

        ShowEmailTemplateOfflineErrorCommand() {
            super("showEmailTemplateOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showEmailTemplateOfflineError();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Keeps the isStaff flag and the RC2Event reference, and apply forwards them in that order.
     */
    class SetupToolbarCommand extends ViewCommand<InviteConfirmationView> {

        public final boolean isStaff;
        public final RC2Event rc2Event;

        SetupToolbarCommand(boolean isStaff, RC2Event rc2Event) {
            super("setupToolbar", AddToEndStrategy.class);
            this.isStaff = isStaff;
            this.rc2Event = rc2Event;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setupToolbar(isStaff, rc2Event);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Holds the whole recipient string in one field.
     */
    class SetToEmailsCommand extends ViewCommand<InviteConfirmationView> {

        public final String emailString;

        SetToEmailsCommand(String emailString) {
            super("setToEmails", AddToEndStrategy.class);
            this.emailString = emailString;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setToEmails(emailString);
            getCurrentState(view).add(this);
        }
    }

    class SetToEmailErrorCommand extends ViewCommand<InviteConfirmationView> {

        public final boolean hasError;

        SetToEmailErrorCommand(boolean hasError) {
            super("setToEmailError", AddToEndStrategy.class);
            this.hasError = hasError;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.setToEmailError(hasError);
            getCurrentState(view).add(this);
        }
    }

    /**
     * Uses SkipStrategy, like ShowInvalidFromEmailCommand that follows.
     */
    class ShowOfflineErrorCommand extends ViewCommand<InviteConfirmationView> {

        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showOfflineError();
            getCurrentState(view).add(this);
        }
    }

    class ShowInvalidFromEmailCommand extends ViewCommand<InviteConfirmationView> {

        ShowInvalidFromEmailCommand() {
            super("showInvalidFromEmail", SkipStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showInvalidFromEmail();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Uses AddToEndStrategy, unlike ExpandToEmailCommand and CollapseToEmailCommand below.
     */
    class ShowExpandableToEmailsCommand extends ViewCommand<InviteConfirmationView> {

        ShowExpandableToEmailsCommand() {
            super("showExpandableToEmails", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showExpandableToEmails();
            getCurrentState(view).add(this);
        }
    }

    class ExpandToEmailCommand extends ViewCommand<InviteConfirmationView> {

        ExpandToEmailCommand() {
            super("expandToEmail", SkipStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.expandToEmail();
            getCurrentState(view).add(this);
        }
    }

    class CollapseToEmailCommand extends ViewCommand<InviteConfirmationView> {

        CollapseToEmailCommand() {
            super("collapseToEmail", SkipStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.collapseToEmail();
            getCurrentState(view).add(this);
        }
    }

    /**
     * Stores the sessionExpired flag and passes it back to logout in apply.
     */
    class LogoutCommand extends ViewCommand<InviteConfirmationView> {

        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.logout(sessionExpired);
            getCurrentState(view).add(this);
        }
    }

    /**
     * ShowKeyboardCommand and HideKeyboardCommand, the last two types, are both field-free
     * AddToEndStrategy commands.
     */
    class ShowKeyboardCommand extends ViewCommand<InviteConfirmationView> {

        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.showKeyboard();
            getCurrentState(view).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<InviteConfirmationView> {

        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteConfirmationView view) {
            view.hideKeyboard();
            getCurrentState(view).add(this);
        }
    }
}
