/*
 * Relays calls meant for DocumentViewerView to every attached view and keeps them so they can be
 * replayed later. Each interface method wraps its arguments in a command object, hands it to
 * viewCommands, calls the same method on each view in mViews and adds the command to that view's
 * current-state set. Each nested command class passes its method name and a strategy class to the
 * base constructor. Where the interface declares SkipStrategy, the command uses SkipStrategy;
 * showPDF, showHTML and setupLayout declare none and use AddToEndStrategy. restoreState replays
 * stored commands onto a view through viewCommands.reapply, and each command's apply makes the
 * same call for one view and records itself.
 */
package co.mimelix.yellorecruiter.documents;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import java.io.File;
import java.util.Set;

/**
 * Extends MvpViewState for the view type and also implements that view's interface, so it can be
 * handed out wherever a DocumentViewerView is expected. mViews and getCurrentState come from the
 * base class.
 */
public class DocumentViewerView$$State extends MvpViewState<co.mimelix.yellorecruiter.documents.DocumentViewerView> implements co.mimelix.yellorecruiter.documents.DocumentViewerView {
  public DocumentViewerView$$State() {
  }

  /**
   * One command store shared by every method and by restoreState; each method passes its command
   * through beforeApply and afterApply on this object.
   */
  private ViewCommands<co.mimelix.yellorecruiter.documents.DocumentViewerView> viewCommands = new ViewCommands<>();

  /**
   * currentState is the set of commands the given view already has; both it and the view are
   * passed unchanged to reapply.
   */
  @Override
  public void restoreState(DocumentViewerView view, Set<ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView>> currentState) {
    // With nothing stored there is nothing to replay, so reapply is skipped.
    if(viewCommands.isEmpty()) {
        return;
    }
      viewCommands.reapply(view, currentState);
  }

  @Override
  public void showLoading(String documentName) {
    // The command holds documentName, so a later replay shows the same name as this call.
    ShowLoadingCommand command = new ShowLoadingCommand(documentName);
    // beforeApply runs before the check for attached views, so the command reaches viewCommands
    // even when no view is present.
    viewCommands.beforeApply(command);

    // With no attached view the method returns here, after beforeApply but before afterApply.
    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        // The command is added to the view's state set before the view method runs; a command's
        // own apply does these two steps in the opposite order.
        getCurrentState(view).add(command);
        view.showLoading(documentName);
    }

    // afterApply runs once, after every attached view has been called.
    viewCommands.afterApply(command);
  }

  @Override
  public void closeLoading() {
    // closeLoading carries no arguments, so the command only needs its name and strategy.
    CloseLoadingCommand command = new CloseLoadingCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.closeLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPDF(File data) {
    // The File reference is kept in the command, so a replay hands the view this same File object.
    ShowPDFCommand command = new ShowPDFCommand(data);
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.showPDF(data);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showHTML(File data) {
    // Same steps as showPDF, with a ShowHTMLCommand holding the File.
    ShowHTMLCommand command = new ShowHTMLCommand(data);
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.showHTML(data);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showNetworkError() {
    // No-argument error command using SkipStrategy, like showError below.
    ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.showNetworkError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showError() {
    ShowErrorCommand command = new ShowErrorCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.showError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showUnsupportedType(File data, String mimeType) {
    // Both the File and the MIME type string are kept, so a replay passes the view the same pair.
    ShowUnsupportedTypeCommand command = new ShowUnsupportedTypeCommand(data, mimeType);
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.showUnsupportedType(data, mimeType);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setupLayout(String documentName) {
    // documentName is kept as in showLoading, but this command uses AddToEndStrategy instead of
    // SkipStrategy.
    SetupLayoutCommand command = new SetupLayoutCommand(documentName);
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.setupLayout(documentName);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showResumeNotFound() {
    // Like the other not-found and offline errors below, this builds an argument-free command
    // using SkipStrategy.
    ShowResumeNotFoundCommand command = new ShowResumeNotFoundCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.showResumeNotFound();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showOfflineLoadDocumentError() {
    ShowOfflineLoadDocumentErrorCommand command = new ShowOfflineLoadDocumentErrorCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.showOfflineLoadDocumentError();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showDocumentNotFound() {
    ShowDocumentNotFoundCommand command = new ShowDocumentNotFoundCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.showDocumentNotFound();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void logout(boolean sessionExpired) {
    // The sessionExpired flag is stored in the command and passed to every view unchanged.
    LogoutCommand command = new LogoutCommand(sessionExpired);
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.logout(sessionExpired);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showKeyboard() {
    // showKeyboard and hideKeyboard both use AddToEndStrategy, so each call is kept as its own
    // command.
    ShowKeyboardCommand command = new ShowKeyboardCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.showKeyboard();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideKeyboard() {
    HideKeyboardCommand command = new HideKeyboardCommand();
    viewCommands.beforeApply(command);

    if(mViews == null || mViews.isEmpty()) {
        return;
    }

    for(co.mimelix.yellorecruiter.documents.DocumentViewerView view : mViews) {
        getCurrentState(view).add(command);
        view.hideKeyboard();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Each command class follows one pattern: public final fields hold the call's arguments, the
   * constructor names the method and its strategy, and apply repeats the call on one view.
   */
  class ShowLoadingCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      public final String documentName;

      ShowLoadingCommand(String documentName) {
          // The string passed to super matches the interface method name, and SkipStrategy matches
          // that method's annotation.
          super("showLoading", SkipStrategy.class);
          this.documentName = documentName;
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.showLoading(documentName);
          // After the view is called, the command records itself in that view's state set, so the
          // view's state matches a live call.
          getCurrentState(view).add(this);
      }
  }

  class CloseLoadingCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      CloseLoadingCommand() {
          super("closeLoading", SkipStrategy.class);
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.closeLoading();
          getCurrentState(view).add(this);
      }
  }

  class ShowPDFCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      public final File data;

      ShowPDFCommand(File data) {
          // showPDF declares no strategy annotation in the interface and takes AddToEndStrategy
          // here.
          super("showPDF", AddToEndStrategy.class);
          this.data = data;
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.showPDF(data);
          getCurrentState(view).add(this);
      }
  }

  class ShowHTMLCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      public final File data;

      ShowHTMLCommand(File data) {
          super("showHTML", AddToEndStrategy.class);
          this.data = data;
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.showHTML(data);
          getCurrentState(view).add(this);
      }
  }

  class ShowNetworkErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      ShowNetworkErrorCommand() {
          super("showNetworkError", SkipStrategy.class);
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.showNetworkError();
          getCurrentState(view).add(this);
      }
  }

  class ShowErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      ShowErrorCommand() {
          super("showError", SkipStrategy.class);
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.showError();
          getCurrentState(view).add(this);
      }
  }

  class ShowUnsupportedTypeCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      public final File data;
      public final String mimeType;

      ShowUnsupportedTypeCommand(File data, String mimeType) {
          // SkipStrategy here matches the annotation on showUnsupportedType in the interface.
          super("showUnsupportedType", SkipStrategy.class);
          this.data = data;
          this.mimeType = mimeType;
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.showUnsupportedType(data, mimeType);
          getCurrentState(view).add(this);
      }
  }

  class SetupLayoutCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      public final String documentName;

      SetupLayoutCommand(String documentName) {
          // setupLayout declares no strategy annotation and takes AddToEndStrategy here.
          super("setupLayout", AddToEndStrategy.class);
          this.documentName = documentName;
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.setupLayout(documentName);
          getCurrentState(view).add(this);
      }
  }

  class ShowResumeNotFoundCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      ShowResumeNotFoundCommand() {
          super("showResumeNotFound", SkipStrategy.class);
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.showResumeNotFound();
          getCurrentState(view).add(this);
      }
  }

  class ShowOfflineLoadDocumentErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      ShowOfflineLoadDocumentErrorCommand() {
          super("showOfflineLoadDocumentError", SkipStrategy.class);
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.showOfflineLoadDocumentError();
          getCurrentState(view).add(this);
      }
  }

  class ShowDocumentNotFoundCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      ShowDocumentNotFoundCommand() {
          super("showDocumentNotFound", SkipStrategy.class);
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.showDocumentNotFound();
          getCurrentState(view).add(this);
      }
  }

  class LogoutCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      public final boolean sessionExpired;

      LogoutCommand(boolean sessionExpired) {
          // Logout uses AddToEndStrategy, while the error and loading commands use SkipStrategy.
          super("logout", AddToEndStrategy.class);
          this.sessionExpired = sessionExpired;
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.logout(sessionExpired);
          getCurrentState(view).add(this);
      }
  }

  class ShowKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      ShowKeyboardCommand() {
          super("showKeyboard", AddToEndStrategy.class);
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.showKeyboard();
          getCurrentState(view).add(this);
      }
  }

  class HideKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.documents.DocumentViewerView> {
      HideKeyboardCommand() {
          // Like ShowKeyboardCommand, this uses AddToEndStrategy.
          super("hideKeyboard", AddToEndStrategy.class);
      }

      @Override
      public void apply(co.mimelix.yellorecruiter.documents.DocumentViewerView view) {
          view.hideKeyboard();
          getCurrentState(view).add(this);
      }
  }
}
