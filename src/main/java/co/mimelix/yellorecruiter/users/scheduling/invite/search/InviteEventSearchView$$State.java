/*
 * Turns every call on InviteEventSearchView into a ViewCommand object that carries the call's
 * arguments. Each call passes through the shared viewCommands record with beforeApply, is added to
 * each attached view's current-state set, reaches that view, and is then passed to afterApply.
 * Each command subclass gives its base class a tag equal to the method name, plus either
 * AddToEndStrategy or SkipStrategy. restoreState hands a view and its state set to
 * viewCommands.reapply. When a command's apply runs, it calls the view and adds itself to that
 * view's set. The state shared across methods is viewCommands plus the per-view sets returned by
 * getCurrentState.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.search;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.models.widgets.Widgetable;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption;

import java.util.List;
import java.util.Set;

/**
 * State for {@link InviteEventSearchView}.
 */
public class InviteEventSearchView$$State extends MvpViewState<InviteEventSearchView> implements
        InviteEventSearchView {

    /**
     * Shared by every view method and by restoreState. Each call passes its new command through
     * beforeApply and, when views are attached, afterApply here. restoreState reads from it, so it
     * is the one record kept for all views rather than per view.
     */
    private ViewCommands<InviteEventSearchView> viewCommands = new ViewCommands<>();

    /**
     * Returns at once when viewCommands holds nothing, leaving currentState as it was. Otherwise
     * reapply gets both the view and its set, so commands that re-add themselves in apply land in
     * the same set the live calls fill.
     */
    @Override
    public void restoreState(InviteEventSearchView view,
                             Set<ViewCommand<InviteEventSearchView>> currentState) {

        if (viewCommands.isEmpty()) return;
        viewCommands.reapply(view, currentState);
    }

    /**
     * Every view method below follows the same steps: build the command from the arguments, call
     * beforeApply, deliver to views, then call afterApply. The SchedulingManager is kept by
     * reference in the command, so a replay passes the same object in whatever state it is in by
     * then.
     */
    @Override
    public void inviteEvent(SchedulingManager schedulingManager) {
        InviteEventCommand command = new InviteEventCommand(schedulingManager);
        // beforeApply runs before the view check, so the command reaches viewCommands even when no
        // view is attached to see it now.
        viewCommands.beforeApply(command);

        // With mViews null or empty the method returns here, so afterApply is never called for
        // this command and only beforeApply has seen it. For example, showLoading with no views
        // attached hands its ShowLoadingCommand to beforeApply but not to afterApply.
        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            // The command is put in this view's state set before the view method runs, so the set
            // lists it even if the call throws. If it does throw, the loop stops: later views get
            // nothing and afterApply is not reached.
            getCurrentState(view).add(command);
            view.inviteEvent(schedulingManager);
        }

        // Runs once per method call, after all attached views have been called, not once per view.
        viewCommands.afterApply(command);
    }

    /**
     * The command takes no arguments, so every ShowNoRSVPCommand is alike. It uses
     * AddToEndStrategy, as does inviteEvent; neither interface method carries a strategy
     * annotation.
     */
    @Override
    public void showNoRSVP() {
        ShowNoRSVPCommand command = new ShowNoRSVPCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showNoRSVP();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showIsPastError() {
        ShowIsPastErrorCommand command = new ShowIsPastErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showIsPastError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like showIsPastError, the command's SkipStrategy matches the annotation on the interface
     * method.
     */
    @Override
    public void showEmailTemplateDialog() {
        ShowEmailTemplateDialogCommand command = new ShowEmailTemplateDialogCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showEmailTemplateDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The error methods here (API, offline scheduling, offline, past event, no schedules or
     * sessions) all pick SkipStrategy for their commands.
     */
    @Override
    public void showAPIError() {
        ShowAPIErrorCommand command = new ShowAPIErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showAPIError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOfflineSchedulingError() {
        ShowOfflineSchedulingErrorCommand command = new ShowOfflineSchedulingErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showOfflineSchedulingError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * showLoading and showContent each create their own AddToEndStrategy command. This class does
     * not remove one when the other is issued.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The list goes into SetDataCommand by reference and is not copied here. Changes the caller
     * makes to it after this call are what a later replay hands to the view.
     */
    @Override
    public void setData(List<Widgetable> data) {
        SetDataCommand command = new SetDataCommand(data);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.setData(data);
        }

        viewCommands.afterApply(command);
    }

    /**
     * eventId is a boxed Integer, so null passes through unchanged to each view and into the
     * command.
     */
    @Override
    public void showEvent(Integer eventId, String eventName) {
        ShowEventCommand command = new ShowEventCommand(eventId, eventName);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showEvent(eventId, eventName);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOfflineError() {
        ShowOfflineErrorCommand command = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showOfflineError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The position is an int captured by value. Its command uses SkipStrategy, unlike setData,
     * which uses AddToEndStrategy.
     */
    @Override
    public void scrollToDate(int scrollPosition) {
        ScrollToDateCommand command = new ScrollToDateCommand(scrollPosition);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.scrollToDate(scrollPosition);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each call makes a new command with its own isVisible. A true followed by a false yields two
     * separate commands, delivered in that order.
     */
    @Override
    public void showCloseButton(boolean isVisible) {
        ShowCloseButtonCommand command = new ShowCloseButtonCommand(isVisible);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showCloseButton(isVisible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyLayout() {
        ShowEmptyLayoutCommand command = new ShowEmptyLayoutCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showEmptyLayout();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The CharSequence is stored as given. If the caller passes a mutable builder and edits it
     * later, a replay sees the edited contents.
     */
    @Override
    public void setSearchQuery(CharSequence lastQuery) {
        SetSearchQueryCommand command = new SetSearchQueryCommand(lastQuery);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.setSearchQuery(lastQuery);
        }

        viewCommands.afterApply(command);
    }

    /**
     * sessionExpired travels in an AddToEndStrategy command, the same path taken by the content
     * and keyboard calls.
     */
    @Override
    public void logout(boolean sessionExpired) {
        LogoutCommand command = new LogoutCommand(sessionExpired);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.logout(sessionExpired);
        }

        viewCommands.afterApply(command);
    }

    /**
     * showKeyboard and hideKeyboard are separate AddToEndStrategy commands. Nothing here cancels
     * one when the other arrives.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSchedulingOptionsLoading() {
        ShowSchedulingOptionsLoadingCommand command = new ShowSchedulingOptionsLoadingCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showSchedulingOptionsLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void dismissSchedulingOptionsDialog() {
        DismissSchedulingOptionsDialogCommand command = new DismissSchedulingOptionsDialogCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.dismissSchedulingOptionsDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The Set is kept by reference in a SkipStrategy command, so later changes to it show up on
     * replay.
     */
    @Override
    public void showScheduleOptions(Set<SchedulingOption> schedulingOptions) {
        ShowScheduleOptionsCommand command = new ShowScheduleOptionsCommand(schedulingOptions);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showScheduleOptions(schedulingOptions);
        }

        viewCommands.afterApply(command);
    }

    /**
     * showInterviewSelection, showSessionSelection and showAttachToEvent each wrap a
     * SchedulingManager in their own SkipStrategy command, differing only in which view method
     * they call.
     */
    @Override
    public void showInterviewSelection(SchedulingManager schedulingManager) {
        ShowInterviewSelectionCommand command = new ShowInterviewSelectionCommand(schedulingManager);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showInterviewSelection(schedulingManager);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSessionSelection(SchedulingManager schedulingManager) {
        ShowSessionSelectionCommand command = new ShowSessionSelectionCommand(schedulingManager);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showSessionSelection(schedulingManager);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAttachToEvent(SchedulingManager schedulingManager) {
        ShowAttachToEventCommand command = new ShowAttachToEventCommand(schedulingManager);
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showAttachToEvent(schedulingManager);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNoSchedulesOrSessionsError() {
        ShowNoSchedulesOrSessionsErrorCommand command = new ShowNoSchedulesOrSessionsErrorCommand();
        viewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) return;
        for(InviteEventSearchView view : mViews) {
            getCurrentState(view).add(command);
            view.showNoSchedulesOrSessionsError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the argument of one inviteEvent call. The tag string equals the view method name, and
     * AddToEndStrategy goes to the base constructor with it.
     */
    class InviteEventCommand extends ViewCommand<InviteEventSearchView> {
        public final SchedulingManager schedulingManager;

        InviteEventCommand(SchedulingManager schedulingManager) {
            super("inviteEvent", AddToEndStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        /**
         * Calls the view first and then adds itself to the view's state set. That is the reverse
         * of the live path in inviteEvent, so here the set is updated only if the call returns
         * normally.
         */
        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.inviteEvent(schedulingManager);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowNoRSVPCommand extends ViewCommand<InviteEventSearchView> {
        ShowNoRSVPCommand() {
            super("showNoRSVP", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showNoRSVP();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Uses SkipStrategy, matching the interface annotation. Its apply follows the same
     * call-then-record order as the other commands.
     */
    class ShowIsPastErrorCommand extends ViewCommand<InviteEventSearchView> {
        ShowIsPastErrorCommand() {
            super("showIsPastError", SkipStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showIsPastError();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowEmailTemplateDialogCommand extends ViewCommand<InviteEventSearchView> {
        ShowEmailTemplateDialogCommand() {
            super("showEmailTemplateDialog", SkipStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showEmailTemplateDialog();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowAPIErrorCommand extends ViewCommand<InviteEventSearchView> {
        ShowAPIErrorCommand() {
            super("showAPIError", SkipStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showAPIError();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowOfflineSchedulingErrorCommand extends ViewCommand<InviteEventSearchView> {
        ShowOfflineSchedulingErrorCommand() {
            super("showOfflineSchedulingError", SkipStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showOfflineSchedulingError();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowLoadingCommand extends ViewCommand<InviteEventSearchView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showLoading();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowContentCommand extends ViewCommand<InviteEventSearchView> {
        ShowContentCommand() {
            super("showContent", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showContent();
            getCurrentState(mvpView).add(this);
        }
    }

    class SetDataCommand extends ViewCommand<InviteEventSearchView> {
        /**
         * A final field, so the list reference cannot be swapped after construction, though the
         * list's contents can still change.
         */
        public final List<Widgetable> data;

        SetDataCommand(List<Widgetable> data) {
            super("setData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.setData(data);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowEventCommand extends ViewCommand<InviteEventSearchView> {
        /**
         * Both values stay exactly as passed to showEvent, including a null eventId or eventName.
         */
        public final Integer eventId;
        public final String eventName;

        ShowEventCommand(Integer eventId, String eventName) {
            super("showEvent", AddToEndStrategy.class);
            this.eventId = eventId;
            this.eventName = eventName;
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showEvent(eventId, eventName);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowOfflineErrorCommand extends ViewCommand<InviteEventSearchView> {
        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showOfflineError();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Keeps the int position from its scrollToDate call. Each call gets its own command, so
     * positions 3 and then 7 give two commands, applied in that order.
     */
    class ScrollToDateCommand extends ViewCommand<InviteEventSearchView> {
        public final int scrollPosition;

        ScrollToDateCommand(int scrollPosition) {
            super("scrollToDate", SkipStrategy.class);
            this.scrollPosition = scrollPosition;
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.scrollToDate(scrollPosition);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowCloseButtonCommand extends ViewCommand<InviteEventSearchView> {
        /**
         * The visibility flag of this call, passed back to showCloseButton on apply.
         */
        public final boolean isVisible;

        ShowCloseButtonCommand(boolean isVisible) {
            super("showCloseButton", AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showCloseButton(isVisible);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowEmptyLayoutCommand extends ViewCommand<InviteEventSearchView> {
        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showEmptyLayout();
            getCurrentState(mvpView).add(this);
        }
    }

    class SetSearchQueryCommand extends ViewCommand<InviteEventSearchView> {
        /**
         * The same CharSequence object that setSearchQuery received.
         */
        public final CharSequence lastQuery;

        SetSearchQueryCommand(CharSequence lastQuery) {
            super("setSearchQuery", AddToEndStrategy.class);
            this.lastQuery = lastQuery;
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.setSearchQuery(lastQuery);
            getCurrentState(mvpView).add(this);
        }
    }

    class LogoutCommand extends ViewCommand<InviteEventSearchView> {
        /**
         * Passed back unchanged to logout on apply.
         */
        public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
            this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.logout(sessionExpired);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowKeyboardCommand extends ViewCommand<InviteEventSearchView> {
        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    class HideKeyboardCommand extends ViewCommand<InviteEventSearchView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.hideKeyboard();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Built with SkipStrategy, unlike showLoading, which uses AddToEndStrategy.
     */
    class ShowSchedulingOptionsLoadingCommand extends ViewCommand<InviteEventSearchView> {
        ShowSchedulingOptionsLoadingCommand() {
            super("showSchedulingOptionsLoading", SkipStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showSchedulingOptionsLoading();
            getCurrentState(mvpView).add(this);
        }
    }

    class DismissSchedulingOptionsDialogCommand extends ViewCommand<InviteEventSearchView> {
        DismissSchedulingOptionsDialogCommand() {
            super("dismissSchedulingOptionsDialog", SkipStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.dismissSchedulingOptionsDialog();
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowScheduleOptionsCommand extends ViewCommand<InviteEventSearchView> {
        /**
         * The same Set object handed to showScheduleOptions.
         */
        public final Set<SchedulingOption> schedulingOptions;

        ShowScheduleOptionsCommand(Set<SchedulingOption> schedulingOptions) {
            super("showScheduleOptions", SkipStrategy.class);
            this.schedulingOptions = schedulingOptions;
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showScheduleOptions(schedulingOptions);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowInterviewSelectionCommand extends ViewCommand<InviteEventSearchView> {
        /**
         * The same SchedulingManager reference given to showInterviewSelection.
         */
        public final SchedulingManager schedulingManager;

        ShowInterviewSelectionCommand(SchedulingManager schedulingManager) {
            super("showInterviewSelection", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showInterviewSelection(schedulingManager);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowSessionSelectionCommand extends ViewCommand<InviteEventSearchView> {
        public final SchedulingManager schedulingManager;

        ShowSessionSelectionCommand(SchedulingManager schedulingManager) {
            super("showSessionSelection", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showSessionSelection(schedulingManager);
            getCurrentState(mvpView).add(this);
        }
    }

    class ShowAttachToEventCommand extends ViewCommand<InviteEventSearchView> {
        public final SchedulingManager schedulingManager;

        ShowAttachToEventCommand(SchedulingManager schedulingManager) {
            super("showAttachToEvent", SkipStrategy.class);
            this.schedulingManager = schedulingManager;
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showAttachToEvent(schedulingManager);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * The last error command. Like the others it takes no arguments and uses SkipStrategy.
     */
    class ShowNoSchedulesOrSessionsErrorCommand extends ViewCommand<InviteEventSearchView> {
        ShowNoSchedulesOrSessionsErrorCommand() {
            super("showNoSchedulesOrSessionsError", SkipStrategy.class);
        }

        @Override
        public void apply(InviteEventSearchView mvpView) {
            mvpView.showNoSchedulesOrSessionsError();
            getCurrentState(mvpView).add(this);
        }
    }
}
