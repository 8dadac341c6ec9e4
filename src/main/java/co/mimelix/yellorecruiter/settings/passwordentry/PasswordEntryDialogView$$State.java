/*
 * Sits between the presenter and its views. Each view call becomes a command object that is
 * recorded and also delivered to every attached view. A call passes its command to viewCommands
 * through beforeApply and then returns at once if no view is attached. Otherwise it adds the
 * command to each view's current state, calls that view, and finishes with afterApply.
 * restoreState replays the recorded commands on one view through reapply, given the set that view
 * already holds. logout, showKeyboard and hideKeyboard come from BaseView, which the view
 * interface extends.
 */
package co.mimelix.yellorecruiter.settings.passwordentry;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;

import java.util.Set;

public class PasswordEntryDialogView$$State extends MvpViewState<PasswordEntryDialogView> implements PasswordEntryDialogView {
  /**
   * Recorded commands, shared by all views and read back by restoreState.
   */
  private ViewCommands<PasswordEntryDialogView> viewCommands = new ViewCommands<>();

  @Override
  public void restoreState(PasswordEntryDialogView view, Set<ViewCommand<PasswordEntryDialogView>> currentState) {
    // With nothing recorded there is nothing to replay, and reapply is skipped.
    if (viewCommands.isEmpty()) return;
    viewCommands.reapply(view, currentState);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    // beforeApply runs even when no view is attached. In that case the method returns early, and
    // afterApply is not reached.
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) return;

    for(PasswordEntryDialogView view : mViews) {
      // The command goes into this view's current state before the view method runs, in the same
      // order that apply uses during a replay.
      getCurrentState(view).add(command);
      view.hideLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showError(int status) {
    // The status is kept in the command so a replay shows the same message, for example 565 for
    // the lock text.
    ShowErrorCommand command = new ShowErrorCommand(status);
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) return;

    for(PasswordEntryDialogView view : mViews) {
      getCurrentState(view).add(command);
      view.showError(status);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showSuccess() {
    ShowSuccessCommand command = new ShowSuccessCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) return;

    for(PasswordEntryDialogView view : mViews) {
      getCurrentState(view).add(command);
      view.showSuccess();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showContent() {
    ShowContentCommand command = new ShowContentCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) return;

    for(PasswordEntryDialogView view : mViews) {
      getCurrentState(view).add(command);
      view.showContent();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) return;

    for(PasswordEntryDialogView view : mViews) {
      getCurrentState(view).add(command);
      view.showLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void logout(boolean sessionExpired) {
    // The flag is stored in the command so a replay passes the same sessionExpired value to the
    // view.
    LogoutCommand command = new LogoutCommand(sessionExpired);
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) return;

    for(PasswordEntryDialogView view : mViews) {
      getCurrentState(view).add(command);
      view.logout(sessionExpired);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showKeyboard() {
    ShowKeyboardCommand command = new ShowKeyboardCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) return;

    for(PasswordEntryDialogView view : mViews) {
      getCurrentState(view).add(command);
      view.showKeyboard();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideKeyboard() {
    HideKeyboardCommand command = new HideKeyboardCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) return;

    for(PasswordEntryDialogView view : mViews) {
      getCurrentState(view).add(command);
      view.hideKeyboard();
    }

    viewCommands.afterApply(command);
  }

  class HideLoadingCommand extends ViewCommand<PasswordEntryDialogView> {

    HideLoadingCommand() {
      // Registered under its method name, with AddToEndStrategy as its strategy class, like every
      // command below.
      super("hideLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(PasswordEntryDialogView mvpView) {
      mvpView.hideLoading();
      // Replaying adds the command to the view's current state, just as a direct call does.
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowErrorCommand extends ViewCommand<PasswordEntryDialogView> {
    /**
     * Argument captured at call time and handed back unchanged to showError on each replay.
     */
    public final int status;

    ShowErrorCommand(int status) {
      super("showError", AddToEndStrategy.class);
      this.status = status;
    }

    @Override
    public void apply(PasswordEntryDialogView mvpView) {
      mvpView.showError(status);
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowSuccessCommand extends ViewCommand<PasswordEntryDialogView> {

    ShowSuccessCommand() {
      super("showSuccess", AddToEndStrategy.class);
    }

    @Override
    public void apply(PasswordEntryDialogView mvpView) {
      mvpView.showSuccess();
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowContentCommand extends ViewCommand<PasswordEntryDialogView> {

    ShowContentCommand() {
      super("showContent", AddToEndStrategy.class);
    }

    @Override
    public void apply(PasswordEntryDialogView mvpView) {
      mvpView.showContent();
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowLoadingCommand extends ViewCommand<PasswordEntryDialogView> {

    ShowLoadingCommand() {
      super("showLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(PasswordEntryDialogView mvpView) {
      mvpView.showLoading();
      getCurrentState(mvpView).add(this);
    }
  }

  class LogoutCommand extends ViewCommand<PasswordEntryDialogView> {
    /**
     * Argument captured at call time and passed back unchanged to logout on each replay.
     */
    public final boolean sessionExpired;

    LogoutCommand(boolean sessionExpired) {
      super("logout", AddToEndStrategy.class);
      this.sessionExpired = sessionExpired;
    }

    @Override
    public void apply(PasswordEntryDialogView mvpView) {
      mvpView.logout(sessionExpired);
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowKeyboardCommand extends ViewCommand<PasswordEntryDialogView> {

    ShowKeyboardCommand() {
      super("showKeyboard", AddToEndStrategy.class);
    }

    @Override
    public void apply(PasswordEntryDialogView mvpView) {
      mvpView.showKeyboard();
      getCurrentState(mvpView).add(this);
    }
  }

  class HideKeyboardCommand extends ViewCommand<PasswordEntryDialogView> {

    HideKeyboardCommand() {
      super("hideKeyboard", AddToEndStrategy.class);
    }

    @Override
    public void apply(PasswordEntryDialogView mvpView) {
      mvpView.hideKeyboard();
      getCurrentState(mvpView).add(this);
    }
  }
}
