/*
 * Records each call made on the fingerprint login dialog view as a command object, forwards it to
 * every attached view and keeps it so it can be replayed later. Each override builds a command,
 * passes it to viewCommands.beforeApply, adds it to each attached view's current-state set and
 * invokes the real method, then passes it to afterApply. restoreState hands the queued commands
 * back through reapply, and each inner command's apply repeats its call on the given view and
 * records itself in that view's state.
 */
package co.mimelix.yellorecruiter.login.fingerprintlogin

import co.mimelix.eriksen.MvpViewState
import co.mimelix.eriksen.ViewCommand
import co.mimelix.eriksen.ViewCommands
import co.mimelix.eriksen.strategy.AddToEndStrategy

public class `FingerprintLoginDialogView$$State` : MvpViewState<FingerprintLoginDialogView>(), FingerprintLoginDialogView {
  /**
   * Queue shared by every override and by restoreState; while it is empty, restoreState does
   * nothing.
   */
  private val viewCommands: ViewCommands<FingerprintLoginDialogView> = ViewCommands()

  public override fun restoreState(view: FingerprintLoginDialogView,
      currentState: Set<ViewCommand<FingerprintLoginDialogView>>?) {
    // With nothing queued there is nothing to replay, so the view is left as it is; otherwise
    // reapply receives the view together with the set of commands already applied to it.
    if (viewCommands.isEmpty()) {
      return
    }

    viewCommands.reapply(view, currentState)
  }

  public override fun showAuthenticatedScreen(password: String) {
    val command = ShowAuthenticatedScreenCommand(password)
    // beforeApply runs ahead of the attached-view check, so it sees the command even when no view
    // is attached and the method returns early; afterApply is reached only if at least one view
    // received the call.
    viewCommands.beforeApply(command)
    // Copied into a local so the null check and the loop work on the same reference.
    val views = mViews
    if (views == null || views.isEmpty()) {
        return
    }
    for (view in views) {
        // The command enters this view's current-state set before the view method runs, the
        // reverse of the order used in the commands' apply.
        getCurrentState(view).add(command)
        view.showAuthenticatedScreen(password)
    }
    viewCommands.afterApply(command)
  }

  public override fun showError() {
    val command = ShowErrorCommand()
    viewCommands.beforeApply(command)
    val views = mViews
    if (views == null || views.isEmpty()) {
        return
    }
    for (view in views) {
        getCurrentState(view).add(command)
        view.showError()
    }
    viewCommands.afterApply(command)
  }

  public override fun showError(message: String) {
    // Same pattern as the other overrides; the suffix 1 separates this overload's command class
    // from ShowErrorCommand.
    val command = ShowError1Command(message)
    viewCommands.beforeApply(command)
    val views = mViews
    if (views == null || views.isEmpty()) {
        return
    }
    for (view in views) {
        getCurrentState(view).add(command)
        view.showError(message)
    }
    viewCommands.afterApply(command)
  }

  public override fun disablePositiveButton() {
    val command = DisablePositiveButtonCommand()
    viewCommands.beforeApply(command)
    val views = mViews
    if (views == null || views.isEmpty()) {
        return
    }
    for (view in views) {
        getCurrentState(view).add(command)
        view.disablePositiveButton()
    }
    viewCommands.afterApply(command)
  }

  public override fun dismissDialog() {
    val command = DismissDialogCommand()
    viewCommands.beforeApply(command)
    val views = mViews
    if (views == null || views.isEmpty()) {
        return
    }
    for (view in views) {
        getCurrentState(view).add(command)
        view.dismissDialog()
    }
    viewCommands.afterApply(command)
  }

  public override fun showFatalError() {
    val command = ShowFatalErrorCommand()
    viewCommands.beforeApply(command)
    val views = mViews
    if (views == null || views.isEmpty()) {
        return
    }
    for (view in views) {
        getCurrentState(view).add(command)
        view.showFatalError()
    }
    viewCommands.afterApply(command)
  }

  /**
   * logout, showKeyboard and hideKeyboard are not declared in FingerprintLoginDialogView itself,
   * so they override inherited members, yet they follow the same record-and-forward path.
   */
  public override fun logout(sessionExpired: Boolean) {
    // sessionExpired is kept on the command so a replay passes the same flag.
    val command = LogoutCommand(sessionExpired)
    viewCommands.beforeApply(command)
    val views = mViews
    if (views == null || views.isEmpty()) {
        return
    }
    for (view in views) {
        getCurrentState(view).add(command)
        view.logout(sessionExpired)
    }
    viewCommands.afterApply(command)
  }

  public override fun showKeyboard() {
    val command = ShowKeyboardCommand()
    viewCommands.beforeApply(command)
    val views = mViews
    if (views == null || views.isEmpty()) {
        return
    }
    for (view in views) {
        getCurrentState(view).add(command)
        view.showKeyboard()
    }
    viewCommands.afterApply(command)
  }

  public override fun hideKeyboard() {
    val command = HideKeyboardCommand()
    viewCommands.beforeApply(command)
    val views = mViews
    if (views == null || views.isEmpty()) {
        return
    }
    for (view in views) {
        getCurrentState(view).add(command)
        view.hideKeyboard()
    }
    viewCommands.afterApply(command)
  }

  /**
   * Keeps the password as a public field so a replay passes the same value to the view.
   */
  public inner class ShowAuthenticatedScreenCommand(
    public val password: String
  ) : ViewCommand<FingerprintLoginDialogView>("showAuthenticatedScreen", AddToEndStrategy::class.java
      ) {
    public override fun apply(view: FingerprintLoginDialogView) {
      view.showAuthenticatedScreen(password)
      // Runs after the view call, so if the view method throws, the command is not added to that
      // view's state.
      getCurrentState(view).add(this)
    }
  }

  public inner class ShowErrorCommand(
  ) : ViewCommand<FingerprintLoginDialogView>("showError", AddToEndStrategy::class.java
      ) {
    public override fun apply(view: FingerprintLoginDialogView) {
      view.showError()
      getCurrentState(view).add(this)
    }
  }

  /**
   * Uses the same "showError" tag and AddToEndStrategy as ShowErrorCommand; only the carried
   * message differs, and replay shows that same text.
   */
  public inner class ShowError1Command(
    public val message: String
  ) : ViewCommand<FingerprintLoginDialogView>("showError", AddToEndStrategy::class.java
      ) {
    public override fun apply(view: FingerprintLoginDialogView) {
      view.showError(message)
      getCurrentState(view).add(this)
    }
  }

  public inner class DisablePositiveButtonCommand(
  ) : ViewCommand<FingerprintLoginDialogView>("disablePositiveButton", AddToEndStrategy::class.java
      ) {
    public override fun apply(view: FingerprintLoginDialogView) {
      view.disablePositiveButton()
      getCurrentState(view).add(this)
    }
  }

  public inner class DismissDialogCommand(
  ) : ViewCommand<FingerprintLoginDialogView>("dismissDialog", AddToEndStrategy::class.java
      ) {
    public override fun apply(view: FingerprintLoginDialogView) {
      view.dismissDialog()
      getCurrentState(view).add(this)
    }
  }

  public inner class ShowFatalErrorCommand(
  ) : ViewCommand<FingerprintLoginDialogView>("showFatalError", AddToEndStrategy::class.java
      ) {
    public override fun apply(view: FingerprintLoginDialogView) {
      view.showFatalError()
      getCurrentState(view).add(this)
    }
  }

  public inner class LogoutCommand(
    public val sessionExpired: Boolean
  ) : ViewCommand<FingerprintLoginDialogView>("logout", AddToEndStrategy::class.java
      ) {
    public override fun apply(view: FingerprintLoginDialogView) {
      view.logout(sessionExpired)
      getCurrentState(view).add(this)
    }
  }

  public inner class ShowKeyboardCommand(
  ) : ViewCommand<FingerprintLoginDialogView>("showKeyboard", AddToEndStrategy::class.java
      ) {
    public override fun apply(view: FingerprintLoginDialogView) {
      view.showKeyboard()
      getCurrentState(view).add(this)
    }
  }

  public inner class HideKeyboardCommand(
  ) : ViewCommand<FingerprintLoginDialogView>("hideKeyboard", AddToEndStrategy::class.java
      ) {
    public override fun apply(view: FingerprintLoginDialogView) {
      view.hideKeyboard()
      getCurrentState(view).add(this)
    }
  }
}
