/*
 * Mirrors every CreateEventView call so that the screen's commands can be sent to each attached
 * view and also kept for views attached later. Each public method wraps its arguments in a small
 * command object and hands it to the shared viewCommands queue. It then records the command in
 * each attached view's current-state set and calls the real view. restoreState later replays the
 * queue onto one view through each command's apply, which calls the view and records the command
 * the same way. Each command passes its strategy class along with it; three use SkipStrategy and
 * the rest use AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.events.create;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.models.NewEvent;

import com.pridenor.rc2module.models.RC2EventType;
import com.pridenor.rc2module.models.RC2TimeZone;

import java.util.List;
import java.util.Set;

public class CreateEventView$$State extends MvpViewState<CreateEventView> implements CreateEventView {
    public CreateEventView$$State() {
        super();
    }

    /**
     * Queue shared by all views: every public method passes its command here, and restoreState
     * replays from it.
     */
    private ViewCommands<CreateEventView> viewCommands = new ViewCommands<>();

    /**
     * Replays the queued commands onto view together with currentState, the commands that view is
     * already recorded as holding; an empty queue returns at once without calling reapply.
     */
    @Override
    public void restoreState(CreateEventView view, Set<ViewCommand<CreateEventView>> currentState) {
        if (this.viewCommands.isEmpty()) {
            return;
        }

        this.viewCommands.reapply(view, currentState);
    }

    /**
     * Takes no arguments; the name showLoading and AddToEndStrategy go to the ViewCommand
     * constructor.
     */
    class ShowLoadingCommand extends ViewCommand<CreateEventView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        /**
         * Used when replaying: unlike the public methods, this calls the view first and only then
         * records itself in that view's current state.
         */
        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.showLoading();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * beforeApply runs before the view check, so the command reaches the queue even when no view
     * is attached; afterApply runs only when the loop ran over at least one view, because the
     * early return skips it.
     */
    @Override
    public void showLoading() {
        ViewCommand<CreateEventView> command = new ShowLoadingCommand();
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Each view's state set gets the command before the view method runs, so the record is
        // already there even if the view call throws.
        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps the page number so a replay passes the same value; for example, setupSubtitle(2)
     * replays as setupSubtitle(2) on a restored view.
     */
    class SetupSubtitleCommand extends ViewCommand<CreateEventView> {
        public final int pageNumber;
        SetupSubtitleCommand(int pageNumber) {
            super("setupSubtitle", AddToEndStrategy.class);
            this.pageNumber = pageNumber;
        }

        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.setupSubtitle(pageNumber);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setupSubtitle(int pageNumber) {
        ViewCommand<CreateEventView> command = new SetupSubtitleCommand(pageNumber);
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.setupSubtitle(pageNumber);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps the references to both lists as given, with no copy made here, so a replay shows
     * whatever those lists hold at replay time.
     */
    class ShowEventInformationCommand extends ViewCommand<CreateEventView> {
        public final List<RC2EventType> eventTypes;
        public final List<RC2TimeZone> timeZones;
        public final String defaultEventDate;
        ShowEventInformationCommand(List<RC2EventType> eventTypes, List<RC2TimeZone> timeZones, String defaultEventDate) {
            super("showEventInformation", AddToEndStrategy.class);
            this.eventTypes = eventTypes;
            this.timeZones = timeZones;
            this.defaultEventDate = defaultEventDate;
        }

        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.showEventInformation(eventTypes, timeZones, defaultEventDate);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The third argument, defaultTimeZone, is stored in the command field defaultEventDate and
     * handed back in the same third position on replay.
     */
    @Override
    public void showEventInformation(List<RC2EventType> eventTypeList, List<RC2TimeZone> timeZoneList, String defaultTimeZone) {
        ViewCommand<CreateEventView> command = new ShowEventInformationCommand(eventTypeList, timeZoneList, defaultTimeZone);
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.showEventInformation(eventTypeList, timeZoneList, defaultTimeZone);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Has no arguments, so every call creates a separate command object that is indistinguishable
     * from the others apart from its identity.
     */
    class SubmitEventInformationCommand extends ViewCommand<CreateEventView> {
        SubmitEventInformationCommand() {
            super("submitEventInformation", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.submitEventInformation();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Follows the same order as showLoading: queue first, then stop if no view is attached,
     * otherwise record and call each view, then afterApply.
     */
    @Override
    public void submitEventInformation() {
        ViewCommand<CreateEventView> command = new SubmitEventInformationCommand();
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.submitEventInformation();
        }

        this.viewCommands.afterApply(command);
    }

    class ShowOfflineContinueErrorCommand extends ViewCommand<CreateEventView> {
        ShowOfflineContinueErrorCommand() {
            super("showOfflineContinueError", SkipStrategy.class);
        }

        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.showOfflineContinueError();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showOfflineContinueError() {
        ViewCommand<CreateEventView> command = new ShowOfflineContinueErrorCommand();
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.showOfflineContinueError();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Holds the NewEvent reference itself, so changes made to that object after the call are what
     * a later replay shows.
     */
    class ShowEventDetailsCommand extends ViewCommand<CreateEventView> {
        public final NewEvent newEvent;
        ShowEventDetailsCommand(NewEvent newEvent) {
            super("showEventDetails", AddToEndStrategy.class);
            this.newEvent = newEvent;
        }

        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.showEventDetails(newEvent);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Each attached view receives the same newEvent instance, and the same command object is added
     * to every view's state set.
     */
    @Override
    public void showEventDetails(NewEvent newEvent) {
        ViewCommand<CreateEventView> command = new ShowEventDetailsCommand(newEvent);
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.showEventDetails(newEvent);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy, like the other unannotated view methods.
     */
    class SubmitEventDetailsCommand extends ViewCommand<CreateEventView> {
        SubmitEventDetailsCommand() {
            super("submitEventDetails", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.submitEventDetails();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void submitEventDetails() {
        ViewCommand<CreateEventView> command = new SubmitEventDetailsCommand();
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.submitEventDetails();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy, matching the annotation on showExitConfirmation in CreateEventView.
     */
    class ShowExitConfirmationCommand extends ViewCommand<CreateEventView> {
        ShowExitConfirmationCommand() {
            super("showExitConfirmation", SkipStrategy.class);
        }

        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.showExitConfirmation();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showExitConfirmation() {
        ViewCommand<CreateEventView> command = new ShowExitConfirmationCommand();
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.showExitConfirmation();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * exit uses AddToEndStrategy, so it is handled like the other unannotated methods rather than
     * the three SkipStrategy ones.
     */
    class ExitCommand extends ViewCommand<CreateEventView> {
        ExitCommand() {
            super("exit", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.exit();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void exit() {
        ViewCommand<CreateEventView> command = new ExitCommand();
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.exit();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy, matching the annotation on showLoadingError in CreateEventView.
     */
    class ShowLoadingErrorCommand extends ViewCommand<CreateEventView> {
        ShowLoadingErrorCommand() {
            super("showLoadingError", SkipStrategy.class);
        }

        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.showLoadingError();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showLoadingError() {
        ViewCommand<CreateEventView> command = new ShowLoadingErrorCommand();
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.showLoadingError();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * logout, showKeyboard and hideKeyboard are not declared in CreateEventView itself, so these
     * overrides implement methods inherited from a supertype.
     */
    class LogoutCommand extends ViewCommand<CreateEventView> {
        public final boolean sessionExpired;
        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The sessionExpired flag is kept in the command, so a view restored later gets logout with
     * the same value; for example, true stays true.
     */
    @Override
    public void logout(boolean sessionExpired) {
        ViewCommand<CreateEventView> command = new LogoutCommand(sessionExpired);
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Show and hide are separate commands, and each call creates a new command object that is
     * handed to the queue.
     */
    class ShowKeyboardCommand extends ViewCommand<CreateEventView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showKeyboard() {
        ViewCommand<CreateEventView> command = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.showKeyboard();
        }

        this.viewCommands.afterApply(command);
    }

    class HideKeyboardCommand extends ViewCommand<CreateEventView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(CreateEventView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same sequence as showKeyboard; only the command type and the view method called differ.
     */
    @Override
    public void hideKeyboard() {
        ViewCommand<CreateEventView> command = new HideKeyboardCommand();
        this.viewCommands.beforeApply(command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (CreateEventView view : this.mViews) {
            getCurrentState(view).add(command);
            view.hideKeyboard();
        }

        this.viewCommands.afterApply(command);
    }
}
