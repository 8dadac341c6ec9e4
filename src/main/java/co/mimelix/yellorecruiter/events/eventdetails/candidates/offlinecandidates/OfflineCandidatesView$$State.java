/*
 * Stands between the presenter and the attached OfflineCandidatesView instances. Each view method
 * wraps its arguments in a command object, passes it to viewCommands.beforeApply, then records it
 * in every view in mViews and forwards the call. The forwarding and afterApply happen only when at
 * least one view is attached. restoreState replays the recorded commands onto a view through
 * reapply. Each command names a strategy class when it is constructed.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.offlinecandidates;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.util.Set;

public class OfflineCandidatesView$$State extends MvpViewState<OfflineCandidatesView> implements OfflineCandidatesView {
  /**
   * Single command record shared by all attached views; restoreState and every forwarding method
   * go through it.
   */
  private ViewCommands<OfflineCandidatesView> viewCommands;

  public OfflineCandidatesView$$State() {
    super();
    this.viewCommands = new ViewCommands<>();
  }

  @Override
  public void restoreState(OfflineCandidatesView mvpView, Set<ViewCommand<OfflineCandidatesView>> currentState) {
    // With nothing recorded there is nothing to replay, so reapply is not called.
    if (this.viewCommands.isEmpty()) {
      return;
    }

    this.viewCommands.reapply(mvpView, currentState);
  }

  @Override
  public void render(OfflineCandidatesState offlineCandidatesState) {
    // The command is built once and shared: the same instance goes to beforeApply, into each
    // view's current state, and to afterApply.
    RenderCommand renderCommand = new RenderCommand(offlineCandidatesState);
    this.viewCommands.beforeApply(renderCommand);

    // With no attached views nothing is forwarded and afterApply is skipped, so the command has
    // only been through beforeApply.
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for(OfflineCandidatesView view : this.mViews) {
        getCurrentState(view).add(renderCommand);
        view.render(offlineCandidatesState);
      }
      this.viewCommands.afterApply(renderCommand);
    }
  }

  @Override
  public void exit() {
    ExitCommand exitCommand = new ExitCommand();
    this.viewCommands.beforeApply(exitCommand);

    if (this.mViews != null && !this.mViews.isEmpty()) {
      for(OfflineCandidatesView view : this.mViews) {
        getCurrentState(view).add(exitCommand);
        view.exit();
      }
      this.viewCommands.afterApply(exitCommand);
    }
  }

  @Override
  public void goToUserProfile(RC2User candidate, RC2Event event) {
    GoToUserProfileCommand goToUserProfileCommand = new GoToUserProfileCommand(candidate, event);
    this.viewCommands.beforeApply(goToUserProfileCommand);

    if (this.mViews != null && !this.mViews.isEmpty()) {
      for(OfflineCandidatesView view : this.mViews) {
        getCurrentState(view).add(goToUserProfileCommand);
        view.goToUserProfile(candidate, event);
      }
      this.viewCommands.afterApply(goToUserProfileCommand);
    }
  }

  @Override
  public void logout(boolean unauthorized) {
    LogoutCommand logoutCommand = new LogoutCommand(unauthorized);
    this.viewCommands.beforeApply(logoutCommand);

    if (this.mViews != null && !this.mViews.isEmpty()) {
      for(OfflineCandidatesView view : this.mViews) {
        getCurrentState(view).add(logoutCommand);
        view.logout(unauthorized);
      }
      this.viewCommands.afterApply(logoutCommand);
    }
  }

  @Override
  public void showKeyboard() {
    ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
    this.viewCommands.beforeApply(showKeyboardCommand);

    if (this.mViews != null && !this.mViews.isEmpty()) {
      for(OfflineCandidatesView view : this.mViews) {
        getCurrentState(view).add(showKeyboardCommand);
        view.showKeyboard();
      }
      this.viewCommands.afterApply(showKeyboardCommand);
    }
  }

  @Override
  public void hideKeyboard() {
    HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
    this.viewCommands.beforeApply(hideKeyboardCommand);

    if (this.mViews != null && !this.mViews.isEmpty()) {
      for(OfflineCandidatesView view : this.mViews) {
        getCurrentState(view).add(hideKeyboardCommand);
        view.hideKeyboard();
      }
      this.viewCommands.afterApply(hideKeyboardCommand);
    }
  }

  /**
   * Holds the state passed to render, so applying the command later calls render with the same
   * object.
   */
  class RenderCommand extends ViewCommand<OfflineCandidatesView> {
    public final OfflineCandidatesState offlineCandidatesState;

    RenderCommand(OfflineCandidatesState offlineCandidatesState) {
      super("render", SkipStrategy.class);
      this.offlineCandidatesState = offlineCandidatesState;
    }

    @Override
    public void apply(OfflineCandidatesView mvpView) {
      mvpView.render(offlineCandidatesState);
      getCurrentState(mvpView).add(this);
    }
  }

  class ExitCommand extends ViewCommand<OfflineCandidatesView> {
    ExitCommand() {
      super("exit", SkipStrategy.class);
    }

    @Override
    public void apply(OfflineCandidatesView mvpView) {
      mvpView.exit();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps both the candidate and the event, because goToUserProfile takes the pair.
   */
  class GoToUserProfileCommand extends ViewCommand<OfflineCandidatesView> {
    public final RC2User candidate;
    public final RC2Event event;

    GoToUserProfileCommand(RC2User candidate, RC2Event event) {
      super("goToUserProfile", SkipStrategy.class);
      this.candidate = candidate;
      this.event = event;
    }

    @Override
    public void apply(OfflineCandidatesView mvpView) {
      mvpView.goToUserProfile(candidate, event);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * The three commands for OfflineCandidatesView's own methods use SkipStrategy, as annotated
   * there, while this command and the two keyboard commands use AddToEndStrategy.
   */
  class LogoutCommand extends ViewCommand<OfflineCandidatesView> {
    public final boolean sessionExpired;

    LogoutCommand(boolean sessionExpired) {
      super("logout", AddToEndStrategy.class);
      this.sessionExpired = sessionExpired;
    }

    @Override
    public void apply(OfflineCandidatesView mvpView) {
      mvpView.logout(sessionExpired);
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowKeyboardCommand extends ViewCommand<OfflineCandidatesView> {
    ShowKeyboardCommand() {
      super("showKeyboard", AddToEndStrategy.class);
    }

    @Override
    public void apply(OfflineCandidatesView mvpView) {
      mvpView.showKeyboard();
      getCurrentState(mvpView).add(this);
    }
  }

  class HideKeyboardCommand extends ViewCommand<OfflineCandidatesView> {
    HideKeyboardCommand() {
      super("hideKeyboard", AddToEndStrategy.class);
    }

    @Override
    public void apply(OfflineCandidatesView mvpView) {
      mvpView.hideKeyboard();
      getCurrentState(mvpView).add(this);
    }
  }
}
