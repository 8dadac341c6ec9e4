/*
 * Stands between a presenter and its NavigationView screens, recording each call as a command so
 * it can be delivered now and replayed later. Each method wraps its arguments in a command and
 * hands it to viewCommands.beforeApply. Only if at least one view is attached does it call the
 * method on each view, add the command to that view's current state, and then call afterApply.
 * With no view attached, the command reaches only viewCommands, and restoreState later reapplies
 * what was kept to a view that attaches. Each command names a strategy that viewCommands consults.
 */
package co.mimelix.yellorecruiter.base;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import java.util.Set;

public class NavigationView$$State extends MvpViewState<NavigationView> implements NavigationView {
  /**
   * Command queue shared by all attached views; what it keeps depends on each command's strategy.
   */
  private ViewCommands<NavigationView> viewCommands = new ViewCommands<NavigationView>();

  @Override
  public void restoreState(NavigationView view, Set<ViewCommand<NavigationView>> currentState) {
    // Nothing has been recorded, so there is nothing to replay.
    if (viewCommands.isEmpty()) {
      return;
    }
    // currentState is the set of commands this view already holds, passed so that reapply can
    // compare against it.
    viewCommands.reapply(view, currentState);
  }

  @Override
  public void setupHeader(String clientName) {
    SetupHeaderCommand command = new SetupHeaderCommand(clientName);
    // Recorded before delivery, so a call made while no view is attached is still available to
    // restoreState.
    viewCommands.beforeApply(command);

    // afterApply runs only when the command was actually delivered to at least one view.
    if(mViews != null && !mViews.isEmpty()) {
      for(NavigationView view : mViews) {
        getCurrentState(view).add(command);
        view.setupHeader(clientName);
      }
      viewCommands.afterApply(command);
    }
  }

  @Override
  public void addNavigationItem(NavigationActivity.NavigationMenuItem item) {
    AddNavigationItemCommand command = new AddNavigationItemCommand(item);
    viewCommands.beforeApply(command);

    if(mViews != null && !mViews.isEmpty()) {
      for(NavigationView view : mViews) {
        getCurrentState(view).add(command);
        view.addNavigationItem(item);
      }
      viewCommands.afterApply(command);
    }
  }

  @Override
  public void showGoToEventsOfflineError() {
    ShowGoToEventsOfflineErrorCommand command = new ShowGoToEventsOfflineErrorCommand();
    viewCommands.beforeApply(command);

    if(mViews != null && !mViews.isEmpty()) {
      for(NavigationView view : mViews) {
        getCurrentState(view).add(command);
        view.showGoToEventsOfflineError();
      }
      viewCommands.afterApply(command);
    }
  }

  @Override
  public void goToEvents() {
    // Navigation and the two offline errors use SkipStrategy, as NavigationView's annotations ask.
    // setupHeader and addNavigationItem carry no annotation and get AddToEndStrategy.
    GoToEventsCommand command = new GoToEventsCommand();
    viewCommands.beforeApply(command);

    if(mViews != null && !mViews.isEmpty()) {
      for(NavigationView view : mViews) {
        getCurrentState(view).add(command);
        view.goToEvents();
      }
      viewCommands.afterApply(command);
    }
  }

  @Override
  public void showGoToEvalsOfflineError() {
    ShowGoToEvalsOfflineErrorCommand command = new ShowGoToEvalsOfflineErrorCommand();
    viewCommands.beforeApply(command);

    if(mViews != null && !mViews.isEmpty()) {
      for(NavigationView view : mViews) {
        getCurrentState(view).add(command);
        view.showGoToEvalsOfflineError();
      }
      viewCommands.afterApply(command);
    }
  }

  @Override
  public void goToEvals() {
    GoToEvalsCommand command = new GoToEvalsCommand();
    viewCommands.beforeApply(command);

    if(mViews != null && !mViews.isEmpty()) {
      for(NavigationView view : mViews) {
        getCurrentState(view).add(command);
        view.goToEvals();
      }
      viewCommands.afterApply(command);
    }
  }

  @Override
  public void logout(boolean sessionExpired) {
    // logout, showKeyboard and hideKeyboard, which NavigationView inherits rather than declares,
    // all use AddToEndStrategy.
    LogoutCommand command = new LogoutCommand(sessionExpired);
    viewCommands.beforeApply(command);

    if(mViews != null && !mViews.isEmpty()) {
      for(NavigationView view : mViews) {
        getCurrentState(view).add(command);
        view.logout(sessionExpired);
      }
      viewCommands.afterApply(command);
    }
  }

  @Override
  public void showKeyboard() {
    ShowKeyboardCommand command = new ShowKeyboardCommand();
    viewCommands.beforeApply(command);

    if(mViews != null && !mViews.isEmpty()) {
      for(NavigationView view : mViews) {
        getCurrentState(view).add(command);
        view.showKeyboard();
      }
      viewCommands.afterApply(command);
    }
  }

  @Override
  public void hideKeyboard() {
    HideKeyboardCommand command = new HideKeyboardCommand();
    viewCommands.beforeApply(command);

    if(mViews != null && !mViews.isEmpty()) {
      for(NavigationView view : mViews) {
        getCurrentState(view).add(command);
        view.hideKeyboard();
      }
      viewCommands.afterApply(command);
    }
  }

  /**
   * Keeps the client name so that a replay shows the same header text.
   */
  class SetupHeaderCommand extends ViewCommand<NavigationView> {
    public final String clientName;

    SetupHeaderCommand(String clientName) {
      super("setupHeader", AddToEndStrategy.class);
      this.clientName = clientName;
    }

    /**
     * Replay path: calls the view, then records itself in that view's state, just as the live path
     * does, so both paths leave the view's state the same.
     */
    public void apply(NavigationView mvpView) {
      mvpView.setupHeader(clientName);
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps the menu item so that a replay adds the same drawer entry.
   */
  class AddNavigationItemCommand extends ViewCommand<NavigationView> {
    public final NavigationActivity.NavigationMenuItem itemType;

    AddNavigationItemCommand(NavigationActivity.NavigationMenuItem itemType) {
      super("addNavigationItem", AddToEndStrategy.class);
      this.itemType = itemType;
    }

    public void apply(NavigationView mvpView) {
      mvpView.addNavigationItem(itemType);
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowGoToEventsOfflineErrorCommand extends ViewCommand<NavigationView> {
    ShowGoToEventsOfflineErrorCommand() {
      super("showGoToEventsOfflineError", SkipStrategy.class);
    }

    public void apply(NavigationView mvpView) {
      mvpView.showGoToEventsOfflineError();
      getCurrentState(mvpView).add(this);
    }
  }

  class GoToEventsCommand extends ViewCommand<NavigationView> {
    GoToEventsCommand() {
      super("goToEvents", SkipStrategy.class);
    }

    public void apply(NavigationView mvpView) {
      mvpView.goToEvents();
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowGoToEvalsOfflineErrorCommand extends ViewCommand<NavigationView> {
    ShowGoToEvalsOfflineErrorCommand() {
      super("showGoToEvalsOfflineError", SkipStrategy.class);
    }

    public void apply(NavigationView mvpView) {
      mvpView.showGoToEvalsOfflineError();
      getCurrentState(mvpView).add(this);
    }
  }

  class GoToEvalsCommand extends ViewCommand<NavigationView> {
    GoToEvalsCommand() {
      super("goToEvals", SkipStrategy.class);
    }

    public void apply(NavigationView mvpView) {
      mvpView.goToEvals();
      getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Keeps the sessionExpired flag so that a replay passes the same value.
   */
  class LogoutCommand extends ViewCommand<NavigationView> {
    public final boolean sessionExpired;

    LogoutCommand(boolean sessionExpired) {
      super("logout", AddToEndStrategy.class);
      this.sessionExpired = sessionExpired;
    }

    public void apply(NavigationView mvpView) {
      mvpView.logout(sessionExpired);
      getCurrentState(mvpView).add(this);
    }
  }

  class ShowKeyboardCommand extends ViewCommand<NavigationView> {
    ShowKeyboardCommand() {
      super("showKeyboard", AddToEndStrategy.class);
    }

    public void apply(NavigationView mvpView) {
      mvpView.showKeyboard();
      getCurrentState(mvpView).add(this);
    }
  }

  class HideKeyboardCommand extends ViewCommand<NavigationView> {
    HideKeyboardCommand() {
      super("hideKeyboard", AddToEndStrategy.class);
    }

    public void apply(NavigationView mvpView) {
      mvpView.hideKeyboard();
      getCurrentState(mvpView).add(this);
    }
  }
}
