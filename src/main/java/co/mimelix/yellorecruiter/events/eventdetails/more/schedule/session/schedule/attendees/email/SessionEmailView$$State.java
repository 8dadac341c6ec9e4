/*
 * Records each SessionEmailView call as a command object, so the call can go to the views attached
 * now and be replayed to views that attach later. Each interface method builds its matching inner
 * command and passes it to the shared viewCommands before delivery. If views are attached, it adds
 * the command to each view's current-state set, forwards the call, and then passes the command to
 * viewCommands again. Each command's apply method makes the same call on one view and records
 * itself in that view's set, and restoreState relies on this to replay stored commands. Every
 * command carries its method name and one of two strategies, AddToEndStrategy or SkipStrategy,
 * chosen per method.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.email;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Event;

import java.util.Set;

/**
 * Serves as the SessionEmailView handed to callers. mViews and getCurrentState come from
 * MvpViewState, so calls are forwarded only to the views that superclass tracks.
 */
public class SessionEmailView$$State
         extends MvpViewState<SessionEmailView> 
         implements SessionEmailView {

  /**
   * Holds the commands this state keeps for replay. It is created once per state object and shared
   * by every delegating method below and by restoreState.
   */
  private ViewCommands<SessionEmailView> viewCommands = new ViewCommands<>();

  /**
   * Brings a newly attached view up to date by having viewCommands reapply its stored commands
   * against the set of commands that view already holds.
   */
  @Override
  public void restoreState(SessionEmailView  mvpView, Set<ViewCommand<SessionEmailView >> currentState) {
    // With no stored commands there is nothing to replay, so the view and its set are left
    // untouched.
    if (viewCommands.isEmpty()) {
      return;
    }
    // Replay goes through each command's apply method, which both calls the view and adds the
    // command to that view's set.
    viewCommands.reapply(mvpView, currentState);
  }

  /**
   * Snapshot of one setUpLayout call. size and isStaff are fixed at construction, so a replay
   * passes exactly the values first given; setUpLayout(3, true) is replayed as setUpLayout(3,
   * true).
   */
  class SetUpLayoutCommand extends ViewCommand<SessionEmailView > {
    public final int size;
    public final boolean isStaff;
    SetUpLayoutCommand(int size,boolean isStaff) {
      // The first argument is the method name and the second the strategy class. setUpLayout has
      // no strategy annotation in SessionEmailView, and this command uses AddToEndStrategy.
      super("setUpLayout", AddToEndStrategy.class);
      this.size = size;
      this.isStaff = isStaff;
    }
    /**
     * Used on replay: calls the view first and only then records this command in that view's set,
     * the opposite order from the delegating method below.
     */
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setUpLayout( size,isStaff );
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Pattern shared by every interface method in this class: build the command, hand it to
   * viewCommands, return early when no view is attached, otherwise record and forward it to each
   * view, then pass it to viewCommands again.
   */
  @Override
  public void setUpLayout(int size,boolean isStaff) {
    SetUpLayoutCommand command = new SetUpLayoutCommand( size,isStaff );
    // Runs before the attached-view check, so viewCommands receives the command even when no view
    // is attached and the call reaches no view.
    viewCommands.beforeApply(command);

    // mViews may be null or empty, for instance before any view is attached. Both cases return
    // here, which also skips afterApply.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    // Every attached view gets the same command instance. It is added to that view's set before
    // the view method runs, so the set already holds the call while the view handles it.
    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setUpLayout( size,isStaff );
    }

    // Reached only when at least one view received the call; with zero views this line never runs.
    viewCommands.afterApply(command);
  }

  class ShowGenericErrorCommand extends ViewCommand<SessionEmailView > {
    ShowGenericErrorCommand() {
      super("showGenericError", SkipStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.showGenericError( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showGenericError() {
    // A fresh command is built on every call, so two error calls in a row give two distinct
    // command objects passed to viewCommands.
    ShowGenericErrorCommand command = new ShowGenericErrorCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.showGenericError( );
    }

    viewCommands.afterApply(command);
  }

  /**
   * Carries isStaff, size and firstName in declaration order. A call showEmailConfirmation(false,
   * 5, name) is replayed with false, 5 and the same String reference.
   */
  class ShowEmailConfirmationCommand extends ViewCommand<SessionEmailView > {
    public final boolean isStaff;
    public final int size;
    public final String firstName;
    ShowEmailConfirmationCommand(boolean isStaff,int size,String firstName) {
      // SkipStrategy here matches the annotation on showEmailConfirmation in SessionEmailView.
      super("showEmailConfirmation", SkipStrategy.class);
      this.isStaff = isStaff;
      this.size = size;
      this.firstName = firstName;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.showEmailConfirmation( isStaff,size,firstName );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showEmailConfirmation(boolean isStaff,int size,String firstName) {
    // The argument order differs from setUpLayout: isStaff comes first here, and the command
    // constructor follows the same order.
    ShowEmailConfirmationCommand command = new ShowEmailConfirmationCommand( isStaff,size,firstName );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.showEmailConfirmation( isStaff,size,firstName );
    }

    viewCommands.afterApply(command);
  }

  /**
   * No arguments; unlike the show...Error commands, exitScreen carries AddToEndStrategy.
   */
  class ExitScreenCommand extends ViewCommand<SessionEmailView > {
    ExitScreenCommand() {
      super("exitScreen", AddToEndStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.exitScreen( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void exitScreen() {
    ExitScreenCommand command = new ExitScreenCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.exitScreen( );
    }

    viewCommands.afterApply(command);
  }

  /**
   * numEmptyFields is passed through unchanged. showErrorMessage(2) stores 2, and any replay calls
   * showErrorMessage(2); no range check is made, so zero or negative counts reach the view as
   * given.
   */
  class ShowErrorMessageCommand extends ViewCommand<SessionEmailView > {
    public final int numEmptyFields;
    ShowErrorMessageCommand(int numEmptyFields) {
      super("showErrorMessage", SkipStrategy.class);
      this.numEmptyFields = numEmptyFields;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.showErrorMessage( numEmptyFields );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showErrorMessage(int numEmptyFields) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand( numEmptyFields );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.showErrorMessage( numEmptyFields );
    }

    viewCommands.afterApply(command);
  }

  /**
   * Stores the RC2EmailTemplate reference passed in, so a replay hands the view that same object,
   * or null if null was passed, together with the isStaff flag.
   */
  class ShowEmailTemplateDialogCommand extends ViewCommand<SessionEmailView > {
    public final RC2EmailTemplate emailTemplate;
    public final boolean isStaff;
    ShowEmailTemplateDialogCommand(RC2EmailTemplate emailTemplate,boolean isStaff) {
      super("showEmailTemplateDialog", SkipStrategy.class);
      this.emailTemplate = emailTemplate;
      this.isStaff = isStaff;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.showEmailTemplateDialog( emailTemplate,isStaff );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showEmailTemplateDialog(RC2EmailTemplate emailTemplate,boolean isStaff) {
    ShowEmailTemplateDialogCommand command = new ShowEmailTemplateDialogCommand( emailTemplate,isStaff );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.showEmailTemplateDialog( emailTemplate,isStaff );
    }

    viewCommands.afterApply(command);
  }

  /**
   * Stores the count and the recipient name as given. showEmailSent(4, name) builds a command
   * holding 4 and that name and forwards both to each attached view.
   */
  class ShowEmailSentCommand extends ViewCommand<SessionEmailView > {
    public final int sentEmailCount;
    public final String toFullName;
    ShowEmailSentCommand(int sentEmailCount,String toFullName) {
      super("showEmailSent", SkipStrategy.class);
      this.sentEmailCount = sentEmailCount;
      this.toFullName = toFullName;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.showEmailSent( sentEmailCount,toFullName );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showEmailSent(int sentEmailCount,String toFullName) {
    ShowEmailSentCommand command = new ShowEmailSentCommand( sentEmailCount,toFullName );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.showEmailSent( sentEmailCount,toFullName );
    }

    viewCommands.afterApply(command);
  }

  /**
   * Takes no arguments and uses AddToEndStrategy, unlike the show...Error commands in this class,
   * which use SkipStrategy.
   */
  class SendEmailErrorCommand extends ViewCommand<SessionEmailView > {
    SendEmailErrorCommand() {
      super("sendEmailError", AddToEndStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.sendEmailError( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void sendEmailError() {
    SendEmailErrorCommand command = new SendEmailErrorCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.sendEmailError( );
    }

    viewCommands.afterApply(command);
  }

  /**
   * No arguments, SkipStrategy; the delegating method follows the same early-return rule when no
   * view is attached.
   */
  class ShowExitConfirmationCommand extends ViewCommand<SessionEmailView > {
    ShowExitConfirmationCommand() {
      super("showExitConfirmation", SkipStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.showExitConfirmation( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showExitConfirmation() {
    ShowExitConfirmationCommand command = new ShowExitConfirmationCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.showExitConfirmation( );
    }

    viewCommands.afterApply(command);
  }

  /**
   * The field text and its enabled flag travel together, so setFromEmail(address, false) is
   * delivered and replayed as one call carrying both values.
   */
  class SetFromEmailCommand extends ViewCommand<SessionEmailView > {
    public final String fromEmail;
    public final boolean enabled;
    SetFromEmailCommand(String fromEmail,boolean enabled) {
      super("setFromEmail", AddToEndStrategy.class);
      this.fromEmail = fromEmail;
      this.enabled = enabled;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setFromEmail( fromEmail,enabled );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setFromEmail(String fromEmail,boolean enabled) {
    // fromEmail is stored without any check, so an empty or null address is forwarded to the view
    // as given.
    SetFromEmailCommand command = new SetFromEmailCommand( fromEmail,enabled );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setFromEmail( fromEmail,enabled );
    }

    viewCommands.afterApply(command);
  }

  /**
   * Form shared by each set...Error command in this class: a single hasError flag and
   * AddToEndStrategy. Clearing an error is a separate command built with false.
   */
  class SetFromEmailErrorCommand extends ViewCommand<SessionEmailView > {
    public final boolean hasError;
    SetFromEmailErrorCommand(boolean hasError) {
      super("setFromEmailError", AddToEndStrategy.class);
      this.hasError = hasError;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setFromEmailError( hasError );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setFromEmailError(boolean hasError) {
    SetFromEmailErrorCommand command = new SetFromEmailErrorCommand( hasError );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setFromEmailError( hasError );
    }

    viewCommands.afterApply(command);
  }

  /**
   * Same pairing as the from-email command: the fromName text plus an enabled flag, with
   * AddToEndStrategy.
   */
  class SetFromNameCommand extends ViewCommand<SessionEmailView > {
    public final String fromName;
    public final boolean enabled;
    SetFromNameCommand(String fromName,boolean enabled) {
      super("setFromName", AddToEndStrategy.class);
      this.fromName = fromName;
      this.enabled = enabled;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setFromName( fromName,enabled );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setFromName(String fromName,boolean enabled) {
    SetFromNameCommand command = new SetFromNameCommand( fromName,enabled );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setFromName( fromName,enabled );
    }

    viewCommands.afterApply(command);
  }

  /**
   * Holds only the hasError flag for the from-name field; setFromNameError(true) and a later
   * setFromNameError(false) are two separate commands.
   */
  class SetFromNameErrorCommand extends ViewCommand<SessionEmailView > {
    public final boolean hasError;
    SetFromNameErrorCommand(boolean hasError) {
      super("setFromNameError", AddToEndStrategy.class);
      this.hasError = hasError;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setFromNameError( hasError );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setFromNameError(boolean hasError) {
    SetFromNameErrorCommand command = new SetFromNameErrorCommand( hasError );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setFromNameError( hasError );
    }

    viewCommands.afterApply(command);
  }

  /**
   * Subject text plus enabled flag, passed to the view unchanged and in that order.
   */
  class SetEmailSubjectCommand extends ViewCommand<SessionEmailView > {
    public final String emailSubject;
    public final boolean enabled;
    SetEmailSubjectCommand(String emailSubject,boolean enabled) {
      super("setEmailSubject", AddToEndStrategy.class);
      this.emailSubject = emailSubject;
      this.enabled = enabled;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setEmailSubject( emailSubject,enabled );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setEmailSubject(String emailSubject,boolean enabled) {
    SetEmailSubjectCommand command = new SetEmailSubjectCommand( emailSubject,enabled );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setEmailSubject( emailSubject,enabled );
    }

    viewCommands.afterApply(command);
  }

  class SetEmailSubjectErrorCommand extends ViewCommand<SessionEmailView > {
    public final boolean hasError;
    SetEmailSubjectErrorCommand(boolean hasError) {
      super("setEmailSubjectError", AddToEndStrategy.class);
      this.hasError = hasError;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setEmailSubjectError( hasError );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setEmailSubjectError(boolean hasError) {
    SetEmailSubjectErrorCommand command = new SetEmailSubjectErrorCommand( hasError );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setEmailSubjectError( hasError );
    }

    viewCommands.afterApply(command);
  }

  /**
   * Carries renderHtml alongside the text and the enabled flag. setEmailMessage(body, true, false)
   * is delivered and replayed with all three values in the same order.
   */
  class SetEmailMessageCommand extends ViewCommand<SessionEmailView > {
    public final String emailMessage;
    public final boolean enabled;
    public final boolean renderHtml;
    SetEmailMessageCommand(String emailMessage,boolean enabled,boolean renderHtml) {
      super("setEmailMessage", AddToEndStrategy.class);
      this.emailMessage = emailMessage;
      this.enabled = enabled;
      this.renderHtml = renderHtml;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setEmailMessage( emailMessage,enabled,renderHtml );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setEmailMessage(String emailMessage,boolean enabled,boolean renderHtml) {
    SetEmailMessageCommand command = new SetEmailMessageCommand( emailMessage,enabled,renderHtml );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setEmailMessage( emailMessage,enabled,renderHtml );
    }

    viewCommands.afterApply(command);
  }

  /**
   * hasError flag for the message field, AddToEndStrategy like the other field-error commands.
   */
  class SetEmailMessageErrorCommand extends ViewCommand<SessionEmailView > {
    public final boolean hasError;
    SetEmailMessageErrorCommand(boolean hasError) {
      super("setEmailMessageError", AddToEndStrategy.class);
      this.hasError = hasError;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setEmailMessageError( hasError );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setEmailMessageError(boolean hasError) {
    SetEmailMessageErrorCommand command = new SetEmailMessageErrorCommand( hasError );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setEmailMessageError( hasError );
    }

    viewCommands.afterApply(command);
  }

  /**
   * textTemplate is stored as the caller's string and forwarded unchanged; this class does not
   * inspect it.
   */
  class SetTextTemplateCommand extends ViewCommand<SessionEmailView > {
    public final String textTemplate;
    SetTextTemplateCommand(String textTemplate) {
      super("setTextTemplate", AddToEndStrategy.class);
      this.textTemplate = textTemplate;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setTextTemplate( textTemplate );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setTextTemplate(String textTemplate) {
    SetTextTemplateCommand command = new SetTextTemplateCommand( textTemplate );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setTextTemplate( textTemplate );
    }

    viewCommands.afterApply(command);
  }

  /**
   * Carries one imeNext flag for the from-name field and uses AddToEndStrategy.
   */
  class SetFromNameImeNextCommand extends ViewCommand<SessionEmailView > {
    public final boolean imeNext;
    SetFromNameImeNextCommand(boolean imeNext) {
      super("setFromNameImeNext", AddToEndStrategy.class);
      this.imeNext = imeNext;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setFromNameImeNext( imeNext );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setFromNameImeNext(boolean imeNext) {
    SetFromNameImeNextCommand command = new SetFromNameImeNextCommand( imeNext );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setFromNameImeNext( imeNext );
    }

    viewCommands.afterApply(command);
  }

  /**
   * No arguments, AddToEndStrategy; unlike setTextTemplate, it carries no template text.
   */
  class SetDefaultTextTemplateCommand extends ViewCommand<SessionEmailView > {
    SetDefaultTextTemplateCommand() {
      super("setDefaultTextTemplate", AddToEndStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setDefaultTextTemplate( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setDefaultTextTemplate() {
    SetDefaultTextTemplateCommand command = new SetDefaultTextTemplateCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setDefaultTextTemplate( );
    }

    viewCommands.afterApply(command);
  }

  /**
   * No arguments, SkipStrategy, like the other show...Error commands.
   */
  class ShowEmailTemplateOfflineErrorCommand extends ViewCommand<SessionEmailView > {
    ShowEmailTemplateOfflineErrorCommand() {
      super("showEmailTemplateOfflineError", SkipStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.showEmailTemplateOfflineError( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showEmailTemplateOfflineError() {
    ShowEmailTemplateOfflineErrorCommand command = new ShowEmailTemplateOfflineErrorCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.showEmailTemplateOfflineError( );
    }

    viewCommands.afterApply(command);
  }

  /**
   * Stores the isStaff flag and the RC2Event reference as passed, including null, and forwards
   * both in that order.
   */
  class SetupToolbarCommand extends ViewCommand<SessionEmailView > {
    public final boolean isStaff;
    public final RC2Event rc2Event;
    SetupToolbarCommand(boolean isStaff,RC2Event rc2Event) {
      super("setupToolbar", AddToEndStrategy.class);
      this.isStaff = isStaff;
      this.rc2Event = rc2Event;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setupToolbar( isStaff,rc2Event );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setupToolbar(boolean isStaff,RC2Event rc2Event) {
    SetupToolbarCommand command = new SetupToolbarCommand( isStaff,rc2Event );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setupToolbar( isStaff,rc2Event );
    }

    viewCommands.afterApply(command);
  }

  /**
   * The recipients arrive as one string, emailString, which is stored and forwarded unchanged;
   * this class does not parse it.
   */
  class SetToEmailsCommand extends ViewCommand<SessionEmailView > {
    public final String emailString;
    SetToEmailsCommand(String emailString) {
      super("setToEmails", AddToEndStrategy.class);
      this.emailString = emailString;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setToEmails( emailString );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setToEmails(String emailString) {
    SetToEmailsCommand command = new SetToEmailsCommand( emailString );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setToEmails( emailString );
    }

    viewCommands.afterApply(command);
  }

  /**
   * hasError flag for the recipient field, built and delivered like the other field-error
   * commands.
   */
  class SetToEmailErrorCommand extends ViewCommand<SessionEmailView > {
    public final boolean hasError;
    SetToEmailErrorCommand(boolean hasError) {
      super("setToEmailError", AddToEndStrategy.class);
      this.hasError = hasError;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.setToEmailError( hasError );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void setToEmailError(boolean hasError) {
    SetToEmailErrorCommand command = new SetToEmailErrorCommand( hasError );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.setToEmailError( hasError );
    }

    viewCommands.afterApply(command);
  }

  /**
   * No arguments, SkipStrategy.
   */
  class ShowOfflineErrorCommand extends ViewCommand<SessionEmailView > {
    ShowOfflineErrorCommand() {
      super("showOfflineError", SkipStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.showOfflineError( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showOfflineError() {
    ShowOfflineErrorCommand command = new ShowOfflineErrorCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.showOfflineError( );
    }

    viewCommands.afterApply(command);
  }

  /**
   * No arguments, SkipStrategy; the invalid sender address is not part of the command.
   */
  class ShowInvalidFromEmailCommand extends ViewCommand<SessionEmailView > {
    ShowInvalidFromEmailCommand() {
      super("showInvalidFromEmail", SkipStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.showInvalidFromEmail( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showInvalidFromEmail() {
    ShowInvalidFromEmailCommand command = new ShowInvalidFromEmailCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.showInvalidFromEmail( );
    }

    viewCommands.afterApply(command);
  }

  /**
   * No arguments, AddToEndStrategy, unlike the expand and collapse commands that follow, which use
   * SkipStrategy.
   */
  class ShowExpandableToEmailsCommand extends ViewCommand<SessionEmailView > {
    ShowExpandableToEmailsCommand() {
      super("showExpandableToEmails", AddToEndStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.showExpandableToEmails( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showExpandableToEmails() {
    ShowExpandableToEmailsCommand command = new ShowExpandableToEmailsCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.showExpandableToEmails( );
    }

    viewCommands.afterApply(command);
  }

  /**
   * No arguments, SkipStrategy.
   */
  class ExpandToEmailCommand extends ViewCommand<SessionEmailView > {
    ExpandToEmailCommand() {
      super("expandToEmail", SkipStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.expandToEmail( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void expandToEmail() {
    ExpandToEmailCommand command = new ExpandToEmailCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.expandToEmail( );
    }

    viewCommands.afterApply(command);
  }

  /**
   * No arguments, SkipStrategy, paired with the expand command above.
   */
  class CollapseToEmailCommand extends ViewCommand<SessionEmailView > {
    CollapseToEmailCommand() {
      super("collapseToEmail", SkipStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.collapseToEmail( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void collapseToEmail() {
    CollapseToEmailCommand command = new CollapseToEmailCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.collapseToEmail( );
    }

    viewCommands.afterApply(command);
  }

  /**
   * Carries the sessionExpired flag; logout(true) and logout(false) build separate commands, each
   * with AddToEndStrategy.
   */
  class LogoutCommand extends ViewCommand<SessionEmailView > {
    public final boolean sessionExpired;
    LogoutCommand(boolean sessionExpired) {
      super("logout", AddToEndStrategy.class);
      this.sessionExpired = sessionExpired;
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.logout( sessionExpired );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void logout(boolean sessionExpired) {
    LogoutCommand command = new LogoutCommand( sessionExpired );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.logout( sessionExpired );
    }

    viewCommands.afterApply(command);
  }

  /**
   * No arguments, AddToEndStrategy, the same as the hide-keyboard command below.
   */
  class ShowKeyboardCommand extends ViewCommand<SessionEmailView > {
    ShowKeyboardCommand() {
      super("showKeyboard", AddToEndStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.showKeyboard( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void showKeyboard() {
    ShowKeyboardCommand command = new ShowKeyboardCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.showKeyboard( );
    }

    viewCommands.afterApply(command);
  }

  /**
   * No arguments, AddToEndStrategy.
   */
  class HideKeyboardCommand extends ViewCommand<SessionEmailView > {
    HideKeyboardCommand() {
      super("hideKeyboard", AddToEndStrategy.class);
    }
    @Override
    public void apply(SessionEmailView mvpView) {
      mvpView.hideKeyboard( );
      getCurrentState(mvpView).add(this);
    }
  }

  @Override
  public void hideKeyboard() {
    HideKeyboardCommand command = new HideKeyboardCommand( );
    viewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(SessionEmailView mvpView : mViews) {
        getCurrentState(mvpView).add(command);
      mvpView.hideKeyboard( );
    }

    // As in every delegating method, afterApply follows the loop, so it runs only once all
    // attached views have been called.
    viewCommands.afterApply(command);
  }
}
