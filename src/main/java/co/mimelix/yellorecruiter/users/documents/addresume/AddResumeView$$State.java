/*
 * Records each call made on AddResumeView as a command object and forwards it to every attached
 * view, so that restoreState can later replay the recorded calls onto a view. Each interface
 * method creates its command and passes it to viewCommands.beforeApply. If views are attached, it
 * then adds the command to each view's current-state set, invokes the same method on that view,
 * and finally calls afterApply. The nested command classes hold the call's name, strategy class
 * and arguments, and their apply method repeats the call during a replay.
 */
package co.mimelix.yellorecruiter.users.documents.addresume;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * Implements AddResumeView itself, so code holding this object calls the same methods a real view
 * has; mViews and getCurrentState come from MvpViewState.
 */
public class AddResumeView$$State extends MvpViewState<AddResumeView> implements AddResumeView {

    /**
     * Takes no arguments and is tagged SkipStrategy, matching the annotation on the interface's
     * showCamera.
     */
    class ShowCameraCommand extends ViewCommand<AddResumeView> {
        ShowCameraCommand() {
            super("showCamera", SkipStrategy.class);
        }

        /**
         * Runs during a replay: it calls the view first and then records itself in that view's
         * current-state set, the reverse of the order the forwarding methods below use.
         */
        @Override
        public void apply(AddResumeView mvpView) {
            mvpView.showCamera();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowGalleryCommand extends ViewCommand<AddResumeView> {
        /**
         * Page index captured at call time, so a replay shows the same page.
         */
        public final int currentPageNumber;

        /**
         * Stored as the reference the caller passed, not a copy, so changes made to that list
         * after the call are visible on replay.
         */
        public final List<File> pages;

        ShowGalleryCommand(int currentPageNumber, List<File> pages) {
            // Tagged AddToEndStrategy; the interface method showGallery carries no strategy
            // annotation.
            super("showGallery", AddToEndStrategy.class);
            this.currentPageNumber = currentPageNumber;
            this.pages = pages;
        }

        @Override
        public void apply(AddResumeView mvpView) {
            mvpView.showGallery(currentPageNumber, pages);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Tagged AddToEndStrategy; like showGallery, it has no annotation on the interface.
     */
    class ShowUploadSuccessfulCommand extends ViewCommand<AddResumeView> {
        ShowUploadSuccessfulCommand() {
            super("showUploadSuccessful", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddResumeView mvpView) {
            mvpView.showUploadSuccessful();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowLoadingDialogCommand extends ViewCommand<AddResumeView> {
        ShowLoadingDialogCommand() {
            super("showLoadingDialog", SkipStrategy.class);
        }

        @Override
        public void apply(AddResumeView mvpView) {
            mvpView.showLoadingDialog();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowErrorCommand extends ViewCommand<AddResumeView> {
        ShowErrorCommand() {
            super("showError", SkipStrategy.class);
        }

        @Override
        public void apply(AddResumeView mvpView) {
            mvpView.showError();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowSavedOfflineCommand extends ViewCommand<AddResumeView> {
        ShowSavedOfflineCommand() {
            super("showSavedOffline", SkipStrategy.class);
        }

        @Override
        public void apply(AddResumeView mvpView) {
            mvpView.showSavedOffline();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowPageWarningCommand extends ViewCommand<AddResumeView> {
        ShowPageWarningCommand() {
            super("showPageWarning", SkipStrategy.class);
        }

        @Override
        public void apply(AddResumeView mvpView) {
            mvpView.showPageWarning();
            getCurrentState(mvpView).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<AddResumeView> {
        /**
         * Passed unchanged to logout, both on the first call and on every replay.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(AddResumeView mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * ShowKeyboardCommand and HideKeyboardCommand both use AddToEndStrategy, so each keyboard call
     * is tagged the same way in the store.
     */
    class ShowKeyboardCommand extends ViewCommand<AddResumeView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddResumeView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<AddResumeView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(AddResumeView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Single command store shared by all attached views; restoreState replays from it, and every
     * forwarding method hands its command to it before checking for views.
     */
    private ViewCommands<AddResumeView> viewCommands = new ViewCommands<>();

    /**
     * Called with a view and that view's current-state set; each command applied during the replay
     * adds itself to that set.
     */
    @Override
    public void restoreState(AddResumeView view, Set<ViewCommand<AddResumeView>> currentState) {
        // Nothing has been recorded, so there is nothing to replay onto the view.
        if (viewCommands.isEmpty()) {
            return;
        }
        viewCommands.reapply(view, currentState);
    }

    @Override
    public void showCamera() {
        ShowCameraCommand command = new ShowCameraCommand();
        // Called before the attached-views check, so the store sees the command even when no view
        // receives it now.
        viewCommands.beforeApply(command);

        // With mViews null or empty, the method returns here and afterApply is never called for
        // this command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddResumeView view : mViews) {
            // The command goes into the view's set before the real call, so the set already lists
            // it while the view handles the call.
            getCurrentState(view).add(command);
            view.showCamera();
        }

        // Reached only after at least one view has received the call.
        viewCommands.afterApply(command);
    }

    @Override
    public void showGallery(int currentPageNumber, List<File> pages) {
        // Both arguments are captured so a replay can repeat showGallery with the same page number
        // and files.
        ShowGalleryCommand command = new ShowGalleryCommand(currentPageNumber, pages);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddResumeView view : mViews) {
            getCurrentState(view).add(command);
            view.showGallery(currentPageNumber, pages);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUploadSuccessful() {
        ShowUploadSuccessfulCommand command = new ShowUploadSuccessfulCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddResumeView view : mViews) {
            getCurrentState(view).add(command);
            view.showUploadSuccessful();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoadingDialog() {
        ShowLoadingDialogCommand command = new ShowLoadingDialogCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddResumeView view : mViews) {
            getCurrentState(view).add(command);
            view.showLoadingDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddResumeView view : mViews) {
            getCurrentState(view).add(command);
            view.showError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSavedOffline() {
        ShowSavedOfflineCommand command = new ShowSavedOfflineCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddResumeView view : mViews) {
            getCurrentState(view).add(command);
            view.showSavedOffline();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPageWarning() {
        ShowPageWarningCommand command = new ShowPageWarningCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddResumeView view : mViews) {
            getCurrentState(view).add(command);
            view.showPageWarning();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void logout(boolean sessionExpired) {
        // sessionExpired is stored in the command so a replay repeats the same kind of logout.
        LogoutCommand command = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Same pattern as the other methods: record in the view's set first, then make the real
        // call.
        for (AddResumeView view : mViews) {
            getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddResumeView view : mViews) {
            getCurrentState(view).add(command);
            view.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (AddResumeView view : mViews) {
            getCurrentState(view).add(command);
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }
}
