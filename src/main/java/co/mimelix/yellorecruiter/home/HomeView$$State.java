/*
 * Sits between the home presenter and the attached HomeView instances, and turns each view call
 * into a command object that can be replayed. Every HomeView method builds a command and hands it
 * to viewCommands.beforeApply. Only when views are attached does it then add the command to each
 * view's current-state set, invoke the real method on that view, and call afterApply. restoreState
 * replays through viewCommands.reapply, and a replayed command's apply calls the view and records
 * itself in that view's current state. The methods other than the two visibility setters reach
 * HomeView through NavigationView.
 */
package co.mimelix.yellorecruiter.home;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.base.NavigationActivity;

import java.util.Set;

public class HomeView$$State extends MvpViewState<HomeView> implements HomeView {
    /**
     * Command log used by every method. beforeApply receives each command even when no view is
     * attached, and restoreState replays from this same object.
     */
    private ViewCommands<HomeView> viewCommands = new ViewCommands<>();

    /**
     * Carries the flag for setEventVisible. The tag string and the strategy class passed to super
     * identify the command and select its strategy.
     */
    class SetEventVisibleCommand extends ViewCommand<HomeView> {
        public final boolean isVisible;

        SetEventVisibleCommand(boolean isVisible) {
            super("setEventVisible", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        /**
         * Replay path: it calls the view first and then adds itself to that view's current state,
         * the reverse of the order used by the live methods below.
         */
        @Override
        public void apply(HomeView view) {
            view.setEventVisible(this.isVisible);
            HomeView$$State.this.getCurrentState(view).add(this);
        }
    }

    class SetEvaluationsVisibleCommand extends ViewCommand<HomeView> {
        public final boolean isVisible;

        SetEvaluationsVisibleCommand(boolean isVisible) {
            super("setEvaluationsVisible", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(HomeView view) {
            view.setEvaluationsVisible(this.isVisible);
            HomeView$$State.this.getCurrentState(view).add(this);
        }
    }

    class SetupHeaderCommand extends ViewCommand<HomeView> {
        /**
         * Holds the client name reference as passed, null included, and hands it unchanged to
         * setupHeader on replay.
         */
        public final String clientName;

        SetupHeaderCommand(String clientName) {
            super("setupHeader", AddToEndStrategy.class);
            this.clientName = clientName;
        }

        @Override
        public void apply(HomeView view) {
            view.setupHeader(this.clientName);
            HomeView$$State.this.getCurrentState(view).add(this);
        }
    }

    class AddNavigationItemCommand extends ViewCommand<HomeView> {
        /**
         * Each addNavigationItem call makes its own command, so adding several items yields one
         * command per item.
         */
        public final NavigationActivity.NavigationMenuItem itemType;

        AddNavigationItemCommand(NavigationActivity.NavigationMenuItem itemType) {
            super("addNavigationItem", AddToEndStrategy.class);
            this.itemType = itemType;
        }

        @Override
        public void apply(HomeView view) {
            view.addNavigationItem(this.itemType);
            HomeView$$State.this.getCurrentState(view).add(this);
        }
    }

    /**
     * This command and the next three (both offline errors and both goTo navigations) are tagged
     * with SkipStrategy. Every other command here uses AddToEndStrategy.
     */
    class ShowGoToEventsOfflineErrorCommand extends ViewCommand<HomeView> {
        ShowGoToEventsOfflineErrorCommand() {
            super("showGoToEventsOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.showGoToEventsOfflineError();
            HomeView$$State.this.getCurrentState(view).add(this);
        }
    }

    class GoToEventsCommand extends ViewCommand<HomeView> {
        GoToEventsCommand() {
            super("goToEvents", SkipStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.goToEvents();
            HomeView$$State.this.getCurrentState(view).add(this);
        }
    }

    class ShowGoToEvalsOfflineErrorCommand extends ViewCommand<HomeView> {
        ShowGoToEvalsOfflineErrorCommand() {
            super("showGoToEvalsOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.showGoToEvalsOfflineError();
            HomeView$$State.this.getCurrentState(view).add(this);
        }
    }

    class GoToEvalsCommand extends ViewCommand<HomeView> {
        GoToEvalsCommand() {
            super("goToEvals", SkipStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.goToEvals();
            HomeView$$State.this.getCurrentState(view).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<HomeView> {
        /**
         * Passes the session-expired flag unchanged to the view's logout, both in the live call
         * and on replay.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(HomeView view) {
            view.logout(this.sessionExpired);
            HomeView$$State.this.getCurrentState(view).add(this);
        }
    }

    class ShowKeyboardCommand extends ViewCommand<HomeView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.showKeyboard();
            HomeView$$State.this.getCurrentState(view).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<HomeView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(HomeView view) {
            view.hideKeyboard();
            HomeView$$State.this.getCurrentState(view).add(this);
        }
    }

    @Override
    public void setEventVisible(boolean isVisible) {
        // A new command is built on every call, even when the same value was just sent.
        SetEventVisibleCommand command = new SetEventVisibleCommand(isVisible);
        // Runs before the attached-view check, so the command log sees this call even when no view
        // is attached.
        this.viewCommands.beforeApply(command);
        // With a null or empty view set, no view is touched and afterApply is skipped.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HomeView view : this.mViews) {
                // The command is recorded in the view's state before the view method runs, so it
                // stays recorded even if that method throws.
                getCurrentState(view).add(command);
                view.setEventVisible(isVisible);
            }
            // Runs once after all attached views were updated, not once per view.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Follows the same sequence as setEventVisible, for the evaluations section.
     */
    @Override
    public void setEvaluationsVisible(boolean isVisible) {
        SetEvaluationsVisibleCommand command = new SetEvaluationsVisibleCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HomeView view : this.mViews) {
                getCurrentState(view).add(command);
                view.setEvaluationsVisible(isVisible);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same sequence, passing the client name to each attached view's header.
     */
    @Override
    public void setupHeader(String clientName) {
        SetupHeaderCommand command = new SetupHeaderCommand(clientName);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HomeView view : this.mViews) {
                getCurrentState(view).add(command);
                view.setupHeader(clientName);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same sequence. Repeated calls build separate commands, one per item.
     */
    @Override
    public void addNavigationItem(NavigationActivity.NavigationMenuItem itemType) {
        AddNavigationItemCommand command = new AddNavigationItemCommand(itemType);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HomeView view : this.mViews) {
                getCurrentState(view).add(command);
                view.addNavigationItem(itemType);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same sequence, for the offline error shown when events cannot be opened.
     */
    @Override
    public void showGoToEventsOfflineError() {
        ShowGoToEventsOfflineErrorCommand command = new ShowGoToEventsOfflineErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HomeView view : this.mViews) {
                getCurrentState(view).add(command);
                view.showGoToEventsOfflineError();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same sequence, for navigating to events.
     */
    @Override
    public void goToEvents() {
        GoToEventsCommand command = new GoToEventsCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HomeView view : this.mViews) {
                getCurrentState(view).add(command);
                view.goToEvents();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same sequence, for the offline error shown when evaluations cannot be opened.
     */
    @Override
    public void showGoToEvalsOfflineError() {
        ShowGoToEvalsOfflineErrorCommand command = new ShowGoToEvalsOfflineErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HomeView view : this.mViews) {
                getCurrentState(view).add(command);
                view.showGoToEvalsOfflineError();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same sequence, for navigating to evaluations.
     */
    @Override
    public void goToEvals() {
        GoToEvalsCommand command = new GoToEvalsCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HomeView view : this.mViews) {
                getCurrentState(view).add(command);
                view.goToEvals();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same sequence, forwarding whether the session expired.
     */
    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand command = new LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HomeView view : this.mViews) {
                getCurrentState(view).add(command);
                view.logout(sessionExpired);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same sequence, for showing the keyboard.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HomeView view : this.mViews) {
                getCurrentState(view).add(command);
                view.showKeyboard();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same sequence, for hiding the keyboard.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HomeView view : this.mViews) {
                getCurrentState(view).add(command);
                view.hideKeyboard();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Receives a view with its current-state set. When the command log is empty it returns without
     * touching the view.
     */
    @Override
    public void restoreState(HomeView view, Set<ViewCommand<HomeView>> currentState) {
        if (!this.viewCommands.isEmpty()) {
            this.viewCommands.reapply(view, currentState);
        }
    }
}
