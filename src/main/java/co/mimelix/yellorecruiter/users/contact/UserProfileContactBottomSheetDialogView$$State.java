/*
 * Records and forwards calls made on the contact bottom-sheet view so they can be replayed onto a
 * view later. Each of the twelve view methods wraps its arguments in a ViewCommand and hands it to
 * the shared viewCommands queue through beforeApply. If any views are in the inherited mViews set,
 * the method marks the command in each view's current state, calls the real method, and finishes
 * with afterApply. restoreState later replays the queue onto a view through reapply, and each
 * command's apply repeats the same bookkeeping. Nine commands use SkipStrategy, while logout,
 * showKeyboard and hideKeyboard use AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.users.contact;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.util.Set;

public class UserProfileContactBottomSheetDialogView$$State extends MvpViewState<UserProfileContactBottomSheetDialogView> implements UserProfileContactBottomSheetDialogView {
  /**
   * Single queue shared by every forwarding method and by restoreState. Commands reach it through
   * beforeApply whether or not a view is attached, and restoreState reads it back.
   */
  private ViewCommands<UserProfileContactBottomSheetDialogView> viewCommands = new ViewCommands<>();

  @Override
  public void restoreState(UserProfileContactBottomSheetDialogView mvpView,
      Set<ViewCommand<UserProfileContactBottomSheetDialogView>> currentState) {
    // With nothing queued there is nothing to replay, so the view and its currentState set are
    // left untouched.
    if (this.viewCommands.isEmpty()) {
      return;
    }
    // Hands the view and its currentState set to the queue. Replayed commands mark themselves in
    // the view's current state from inside apply, just as the live path below does before calling
    // the view.
    this.viewCommands.reapply(mvpView, currentState);
  }

  @Override
  public void dismiss() {
    // A new command object is created on every call, even though dismiss takes no arguments.
    DismissCommand dismissCommand = new DismissCommand();
    // beforeApply runs ahead of the attachment check, so the command is offered to the queue even
    // when no view exists to receive it.
    this.viewCommands.beforeApply(dismissCommand);

    // With a null or empty view set the method returns here: no view is called and afterApply is
    // skipped, so only the effect of beforeApply remains.
    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }

    for (UserProfileContactBottomSheetDialogView view : this.mViews) {
      // The command is marked in this view's current state before the view method runs. If the
      // view method throws, the mark stays, the loop stops, and afterApply is never reached.
      getCurrentState(view).add(dismissCommand);
      view.dismiss();
    }
    // afterApply runs once after the whole loop, not once per view, and only when at least one
    // view was attached.
    this.viewCommands.afterApply(dismissCommand);
  }

  @Override
  public void showErrorNoEmailAddress() {
    // Same steps as dismiss: queue first, then mark and call each attached view, then afterApply.
    ShowErrorNoEmailAddressCommand showErrorNoEmailAddressCommand = new ShowErrorNoEmailAddressCommand();
    this.viewCommands.beforeApply(showErrorNoEmailAddressCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }

    for (UserProfileContactBottomSheetDialogView view : this.mViews) {
      getCurrentState(view).add(showErrorNoEmailAddressCommand);
      view.showErrorNoEmailAddress();
    }
    this.viewCommands.afterApply(showErrorNoEmailAddressCommand);
  }

  @Override
  public void showOfflineEmailError() {
    ShowOfflineEmailErrorCommand showOfflineEmailErrorCommand = new ShowOfflineEmailErrorCommand();
    this.viewCommands.beforeApply(showOfflineEmailErrorCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }

    for (UserProfileContactBottomSheetDialogView view : this.mViews) {
      getCurrentState(view).add(showOfflineEmailErrorCommand);
      view.showOfflineEmailError();
    }
    this.viewCommands.afterApply(showOfflineEmailErrorCommand);
  }

  @Override
  public void showErrorNoPhoneNumberForCalling() {
    // Calling and texting errors get separate command types, so each keeps its own method name in
    // the queue.
    ShowErrorNoPhoneNumberForCallingCommand showErrorNoPhoneNumberForCallingCommand = new ShowErrorNoPhoneNumberForCallingCommand();
    this.viewCommands.beforeApply(showErrorNoPhoneNumberForCallingCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }

    for (UserProfileContactBottomSheetDialogView view : this.mViews) {
      getCurrentState(view).add(showErrorNoPhoneNumberForCallingCommand);
      view.showErrorNoPhoneNumberForCalling();
    }
    this.viewCommands.afterApply(showErrorNoPhoneNumberForCallingCommand);
  }

  @Override
  public void showErrorNoPhoneNumberForTexting() {
    ShowErrorNoPhoneNumberForTextingCommand showErrorNoPhoneNumberForTextingCommand = new ShowErrorNoPhoneNumberForTextingCommand();
    this.viewCommands.beforeApply(showErrorNoPhoneNumberForTextingCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }

    for (UserProfileContactBottomSheetDialogView view : this.mViews) {
      getCurrentState(view).add(showErrorNoPhoneNumberForTextingCommand);
      view.showErrorNoPhoneNumberForTexting();
    }
    this.viewCommands.afterApply(showErrorNoPhoneNumberForTextingCommand);
  }

  @Override
  public void showEmailCandidate(RC2User candidate, RC2Event event) {
    // Both arguments are stored in the command as given, so a replay passes the very same RC2User
    // and RC2Event references to the view.
    ShowEmailCandidateCommand showEmailCandidateCommand = new ShowEmailCandidateCommand(candidate, event);
    this.viewCommands.beforeApply(showEmailCandidateCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }

    for (UserProfileContactBottomSheetDialogView view : this.mViews) {
      getCurrentState(view).add(showEmailCandidateCommand);
      view.showEmailCandidate(candidate, event);
    }
    this.viewCommands.afterApply(showEmailCandidateCommand);
  }

  @Override
  public void showCallCandidate(RC2User candidate) {
    // The candidate reference is kept in the command, so a replay calls the view with the same
    // RC2User object.
    ShowCallCandidateCommand showCallCandidateCommand = new ShowCallCandidateCommand(candidate);
    this.viewCommands.beforeApply(showCallCandidateCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }

    for (UserProfileContactBottomSheetDialogView view : this.mViews) {
      getCurrentState(view).add(showCallCandidateCommand);
      view.showCallCandidate(candidate);
    }
    this.viewCommands.afterApply(showCallCandidateCommand);
  }

  @Override
  public void showTextCandidate(RC2User candidate) {
    ShowTextCandidateCommand showTextCandidateCommand = new ShowTextCandidateCommand(candidate);
    this.viewCommands.beforeApply(showTextCandidateCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }

    for (UserProfileContactBottomSheetDialogView view : this.mViews) {
      getCurrentState(view).add(showTextCandidateCommand);
      view.showTextCandidate(candidate);
    }
    this.viewCommands.afterApply(showTextCandidateCommand);
  }

  @Override
  public void showAddToContacts(RC2User candidate) {
    // Built like showTextCandidate, with only the command type and the view method that is called
    // differing.
    ShowAddToContactsCommand showAddToContactsCommand = new ShowAddToContactsCommand(candidate);
    this.viewCommands.beforeApply(showAddToContactsCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }

    for (UserProfileContactBottomSheetDialogView view : this.mViews) {
      getCurrentState(view).add(showAddToContactsCommand);
      view.showAddToContacts(candidate);
    }
    this.viewCommands.afterApply(showAddToContactsCommand);
  }

  @Override
  public void logout(boolean sessionExpired) {
    // sessionExpired is captured in the command, so a replay repeats the call with the same flag.
    // This command is built with AddToEndStrategy, not the SkipStrategy used by the contact-sheet
    // commands.
    LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
    this.viewCommands.beforeApply(logoutCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }

    for (UserProfileContactBottomSheetDialogView view : this.mViews) {
      getCurrentState(view).add(logoutCommand);
      view.logout(sessionExpired);
    }
    this.viewCommands.afterApply(logoutCommand);
  }

  @Override
  public void showKeyboard() {
    // showKeyboard and hideKeyboard also use AddToEndStrategy, and each call creates its own
    // command, so repeated calls give separate queue entries.
    ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
    this.viewCommands.beforeApply(showKeyboardCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }

    for (UserProfileContactBottomSheetDialogView view : this.mViews) {
      getCurrentState(view).add(showKeyboardCommand);
      view.showKeyboard();
    }
    this.viewCommands.afterApply(showKeyboardCommand);
  }

  @Override
  public void hideKeyboard() {
    HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
    this.viewCommands.beforeApply(hideKeyboardCommand);

    if (this.mViews == null || this.mViews.isEmpty()) {
      return;
    }

    for (UserProfileContactBottomSheetDialogView view : this.mViews) {
      getCurrentState(view).add(hideKeyboardCommand);
      view.hideKeyboard();
    }
    this.viewCommands.afterApply(hideKeyboardCommand);
  }

  /**
   * Each command passes its view method name and strategy class to the ViewCommand base. apply
   * calls the view first and marks itself afterwards, the reverse of the order used in the
   * forwarding methods.
   */
  class DismissCommand extends ViewCommand<UserProfileContactBottomSheetDialogView> {
    DismissCommand() {
      super("dismiss", SkipStrategy.class);
    }

    @Override
    public void apply(UserProfileContactBottomSheetDialogView mvpView) {
      mvpView.dismiss();
      // The qualified this reaches the enclosing state object, because commands are inner classes
      // bound to the state that created them.
      UserProfileContactBottomSheetDialogView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  class ShowErrorNoEmailAddressCommand extends ViewCommand<UserProfileContactBottomSheetDialogView> {
    ShowErrorNoEmailAddressCommand() {
      super("showErrorNoEmailAddress", SkipStrategy.class);
    }

    @Override
    public void apply(UserProfileContactBottomSheetDialogView mvpView) {
      mvpView.showErrorNoEmailAddress();
      UserProfileContactBottomSheetDialogView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  class ShowOfflineEmailErrorCommand extends ViewCommand<UserProfileContactBottomSheetDialogView> {
    ShowOfflineEmailErrorCommand() {
      super("showOfflineEmailError", SkipStrategy.class);
    }

    @Override
    public void apply(UserProfileContactBottomSheetDialogView mvpView) {
      mvpView.showOfflineEmailError();
      UserProfileContactBottomSheetDialogView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  class ShowErrorNoPhoneNumberForCallingCommand extends ViewCommand<UserProfileContactBottomSheetDialogView> {
    ShowErrorNoPhoneNumberForCallingCommand() {
      super("showErrorNoPhoneNumberForCalling", SkipStrategy.class);
    }

    @Override
    public void apply(UserProfileContactBottomSheetDialogView mvpView) {
      mvpView.showErrorNoPhoneNumberForCalling();
      UserProfileContactBottomSheetDialogView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  class ShowErrorNoPhoneNumberForTextingCommand extends ViewCommand<UserProfileContactBottomSheetDialogView> {
    ShowErrorNoPhoneNumberForTextingCommand() {
      super("showErrorNoPhoneNumberForTexting", SkipStrategy.class);
    }

    @Override
    public void apply(UserProfileContactBottomSheetDialogView mvpView) {
      mvpView.showErrorNoPhoneNumberForTexting();
      UserProfileContactBottomSheetDialogView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * The public final fields fix the references passed to showEmailCandidate for the life of this
   * command.
   */
  class ShowEmailCandidateCommand extends ViewCommand<UserProfileContactBottomSheetDialogView> {
    public final RC2User candidate;

    public final RC2Event event;

    ShowEmailCandidateCommand(RC2User candidate, RC2Event event) {
      super("showEmailCandidate", SkipStrategy.class);
      this.candidate = candidate;
      this.event = event;
    }

    @Override
    public void apply(UserProfileContactBottomSheetDialogView mvpView) {
      mvpView.showEmailCandidate(this.candidate, this.event);
      UserProfileContactBottomSheetDialogView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  class ShowCallCandidateCommand extends ViewCommand<UserProfileContactBottomSheetDialogView> {
    public final RC2User candidate;

    ShowCallCandidateCommand(RC2User candidate) {
      super("showCallCandidate", SkipStrategy.class);
      this.candidate = candidate;
    }

    @Override
    public void apply(UserProfileContactBottomSheetDialogView mvpView) {
      mvpView.showCallCandidate(this.candidate);
      UserProfileContactBottomSheetDialogView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  class ShowTextCandidateCommand extends ViewCommand<UserProfileContactBottomSheetDialogView> {
    public final RC2User candidate;

    ShowTextCandidateCommand(RC2User candidate) {
      super("showTextCandidate", SkipStrategy.class);
      this.candidate = candidate;
    }

    @Override
    public void apply(UserProfileContactBottomSheetDialogView mvpView) {
      mvpView.showTextCandidate(this.candidate);
      UserProfileContactBottomSheetDialogView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  class ShowAddToContactsCommand extends ViewCommand<UserProfileContactBottomSheetDialogView> {
    public final RC2User candidate;

    ShowAddToContactsCommand(RC2User candidate) {
      super("showAddToContacts", SkipStrategy.class);
      this.candidate = candidate;
    }

    @Override
    public void apply(UserProfileContactBottomSheetDialogView mvpView) {
      mvpView.showAddToContacts(this.candidate);
      UserProfileContactBottomSheetDialogView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * The only command holding a primitive; the boolean is copied at construction, so later changes
   * by the caller cannot affect a replay.
   */
  class LogoutCommand extends ViewCommand<UserProfileContactBottomSheetDialogView> {
    public final boolean sessionExpired;

    LogoutCommand(boolean sessionExpired) {
      super("logout", AddToEndStrategy.class);
      this.sessionExpired = sessionExpired;
    }

    @Override
    public void apply(UserProfileContactBottomSheetDialogView mvpView) {
      mvpView.logout(this.sessionExpired);
      UserProfileContactBottomSheetDialogView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * No arguments to store; apply only calls the view and records itself.
   */
  class ShowKeyboardCommand extends ViewCommand<UserProfileContactBottomSheetDialogView> {
    ShowKeyboardCommand() {
      super("showKeyboard", AddToEndStrategy.class);
    }

    @Override
    public void apply(UserProfileContactBottomSheetDialogView mvpView) {
      mvpView.showKeyboard();
      UserProfileContactBottomSheetDialogView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Mirrors ShowKeyboardCommand with the same AddToEndStrategy, differing only in the view method
   * called.
   */
  class HideKeyboardCommand extends ViewCommand<UserProfileContactBottomSheetDialogView> {
    HideKeyboardCommand() {
      super("hideKeyboard", AddToEndStrategy.class);
    }

    @Override
    public void apply(UserProfileContactBottomSheetDialogView mvpView) {
      mvpView.hideKeyboard();
      UserProfileContactBottomSheetDialogView$$State.this.getCurrentState(mvpView).add(this);
    }
  }
}
