/*
 * Implements the dialog view interface by turning each call into a command object. Each call is
 * first handed to the command list. If any views are attached, the command is then recorded in
 * each view's current-state set and invoked on that view. Finally it is reported to the list as
 * applied. restoreState replays the list onto a view, and a replayed command calls the same view
 * method and records itself in that view's state set. All six methods follow this pattern, and
 * logout also carries its sessionExpired flag.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.kioskenterpasscodedialog;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;

import java.util.Set;

public class KioskEnterPasscodeDialogView$$State extends MvpViewState<KioskEnterPasscodeDialogView> implements KioskEnterPasscodeDialogView {


    /**
     * One command list for this state object, fed by every view method below and read by
     * restoreState.
     */
    private ViewCommands<KioskEnterPasscodeDialogView> viewCommands = new ViewCommands<>();

    @Override
    public void restoreState(KioskEnterPasscodeDialogView view, Set<ViewCommand<KioskEnterPasscodeDialogView>>
            currentState) {
        // An empty list means there is nothing to replay onto the view.
        if (viewCommands.isEmpty()) {
            return;
        }

        // The view's current-state set is passed along, so reapply receives the commands that view
        // already holds.
        viewCommands.reapply(view, currentState);
    }

    class ShowInvalidPasscodeErrorCommand extends ViewCommand<KioskEnterPasscodeDialogView> {
        ShowInvalidPasscodeErrorCommand() {
            // The method name and AddToEndStrategy class go to the ViewCommand base; every command
            // below uses the same pairing with its own name.
            super("showInvalidPasscodeError", AddToEndStrategy.class);
        }

        @Override
        public void apply(KioskEnterPasscodeDialogView mvpView) {
            mvpView.showInvalidPasscodeError();


            // On replay the command records itself after the view call, whereas the live path
            // below records it before.
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showInvalidPasscodeError() {
        KioskEnterPasscodeDialogView$$State.ShowInvalidPasscodeErrorCommand command = new KioskEnterPasscodeDialogView$$State.ShowInvalidPasscodeErrorCommand();
        // beforeApply runs before the view check, so the list receives the command even when no
        // view is attached.
        viewCommands.beforeApply(command);

        // With no attached views the method returns here, skipping afterApply and leaving every
        // view's state unchanged.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (KioskEnterPasscodeDialogView view : mViews) {
            // Recorded in this view's state set before the view method runs.
            getCurrentState(view).add(command);
            view.showInvalidPasscodeError();
        }

        // Reached only when at least one view received the call.
        viewCommands.afterApply(command);
    }

    class ShowIncorrectPasscodeErrorCommand extends ViewCommand<KioskEnterPasscodeDialogView> {
        ShowIncorrectPasscodeErrorCommand() {
            super("showIncorrectPasscodeError", AddToEndStrategy.class);
        }

        @Override
        public void apply(KioskEnterPasscodeDialogView mvpView) {
            mvpView.showIncorrectPasscodeError();


            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showIncorrectPasscodeError() {
        KioskEnterPasscodeDialogView$$State.ShowIncorrectPasscodeErrorCommand command = new KioskEnterPasscodeDialogView$$State.ShowIncorrectPasscodeErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (KioskEnterPasscodeDialogView view : mViews) {
            getCurrentState(view).add(command);
            view.showIncorrectPasscodeError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Applying this command reaches the dialog's correctPasscodeEntered, which forwards to the
     * host whenever it is set.
     */
    class CorrectPasscodeEnteredCommand extends ViewCommand<KioskEnterPasscodeDialogView> {
        CorrectPasscodeEnteredCommand() {
            super("correctPasscodeEntered", AddToEndStrategy.class);
        }

        @Override
        public void apply(KioskEnterPasscodeDialogView mvpView) {
            mvpView.correctPasscodeEntered();


            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void correctPasscodeEntered() {
        KioskEnterPasscodeDialogView$$State.CorrectPasscodeEnteredCommand command = new KioskEnterPasscodeDialogView$$State.CorrectPasscodeEnteredCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (KioskEnterPasscodeDialogView view : mViews) {
            getCurrentState(view).add(command);
            view.correctPasscodeEntered();
        }

        viewCommands.afterApply(command);
    }

    class LogoutCommand extends ViewCommand<KioskEnterPasscodeDialogView> {
        /**
         * Stored with the command so that a replay passes the same flag the original logout call
         * carried.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(KioskEnterPasscodeDialogView mvpView) {
            mvpView.logout(sessionExpired);


            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void logout(boolean sessionExpired) {
        // The flag is captured before any view is checked, so it is kept even when no view is
        // attached.
        KioskEnterPasscodeDialogView$$State.LogoutCommand command = new KioskEnterPasscodeDialogView$$State.LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (KioskEnterPasscodeDialogView view : mViews) {
            getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(command);
    }

    class ShowKeyboardCommand extends ViewCommand<KioskEnterPasscodeDialogView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(KioskEnterPasscodeDialogView mvpView) {
            mvpView.showKeyboard();


            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showKeyboard() {
        // showKeyboard and hideKeyboard come from BaseView rather than the passcode interface, but
        // they are recorded the same way.
        KioskEnterPasscodeDialogView$$State.ShowKeyboardCommand command = new KioskEnterPasscodeDialogView$$State.ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (KioskEnterPasscodeDialogView view : mViews) {
            getCurrentState(view).add(command);
            view.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    class HideKeyboardCommand extends ViewCommand<KioskEnterPasscodeDialogView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(KioskEnterPasscodeDialogView mvpView) {
            mvpView.hideKeyboard();


            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideKeyboard() {
        KioskEnterPasscodeDialogView$$State.HideKeyboardCommand command = new KioskEnterPasscodeDialogView$$State.HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (KioskEnterPasscodeDialogView view : mViews) {
            getCurrentState(view).add(command);
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

}
