/*
 * Records each call made on an InviteSelectionSearchView as a command object, so the call can be
 * sent to the views attached now and applied again later. Each of the 24 view methods overridden
 * here does the same steps in the same order. It builds its own command holding the call's
 * arguments, then calls viewCommands.beforeApply. Next it adds the command to the current-state
 * set of each view in mViews and invokes the real method on that view, then calls
 * viewCommands.afterApply. restoreState hands a view and its state set to viewCommands.reapply,
 * and each command's apply method repeats one recorded call on a view.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.search;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;
import java.util.Set;

public class InviteSelectionSearchView$$State extends MvpViewState<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> implements co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView {
    /**
     * One command queue shared by all the view methods and by restoreState. Every dispatch opens
     * with beforeApply and closes with afterApply on this object, and restoreState reads it when a
     * view is restored.
     */
    private ViewCommands<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> viewCommands = new ViewCommands<>();


    /**
     * Takes a view and that view's current-state set from the base class. The set is passed on
     * untouched, and the apply methods below add to it as they run.
     */
    @Override
    public void restoreState(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view, Set<ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView>> currentState) {
        // If nothing has been queued yet there is nothing to reapply, so the view is left as it is
        // and reapply is never reached.
        if (viewCommands.isEmpty()) {
            return;
        }

        // What gets reapplied, and in what order, is decided by viewCommands; this class supplies
        // only the view and its state set.
        viewCommands.reapply(view, currentState);
    }

    @Override
    public void showEmailTemplateDialog() {
		  // A new command object is made on every call. Repeated calls therefore give separate
		  // instances, each passed through beforeApply and afterApply on its own.
		  ShowEmailTemplateDialogCommand showEmailTemplateDialogCommand = new ShowEmailTemplateDialogCommand();
		  // beforeApply runs ahead of the empty-view check, so the queue sees the command even
		  // when no view is attached at this moment.
		  viewCommands.beforeApply(showEmailTemplateDialogCommand);

            // With mViews null or empty the method returns here and afterApply is skipped for this
            // command; the queue has then seen only beforeApply.
            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            // Example: with two attached views, the same command instance is added to both views'
            // state sets and showEmailTemplateDialog runs twice, once per view, in mViews
            // iteration order.
            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                // The command is recorded before the view method runs, so if the view call throws,
                // the state set already holds it. The apply methods below record only after the
                // view call returns.
                getCurrentState(view).add(showEmailTemplateDialogCommand);
                view.showEmailTemplateDialog();
            }

		  // Reached only after every attached view has been called without throwing; this closes
		  // the bracket opened by beforeApply.
		  viewCommands.afterApply(showEmailTemplateDialogCommand);

    }

    @Override
    public void setupScheduleLayout(List<ScheduleItem> selectedScheduleItems) {
		  // The command keeps the very List reference it was given, not a copy. Any later change
		  // the caller makes to selectedScheduleItems is what a reapplied command passes to the
		  // view.
		  SetupScheduleLayoutCommand setupScheduleLayoutCommand = new SetupScheduleLayoutCommand(selectedScheduleItems);
		  viewCommands.beforeApply(setupScheduleLayoutCommand);

            // Same early exit as every method here: no attached view means no state-set entry and
            // no afterApply.
            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(setupScheduleLayoutCommand);
                view.setupScheduleLayout(selectedScheduleItems);
            }

		  viewCommands.afterApply(setupScheduleLayoutCommand);

    }

    @Override
    public void setupSessionLayout(List<ScheduleItem> selectedScheduleItems) {
		  // Follows the same steps as setupScheduleLayout but builds its own command class with
		  // the tag "setupSessionLayout", so the two calls are recorded as different commands even
		  // when given the same list.
		  SetupSessionLayoutCommand setupSessionLayoutCommand = new SetupSessionLayoutCommand(selectedScheduleItems);
		  viewCommands.beforeApply(setupSessionLayoutCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(setupSessionLayoutCommand);
                view.setupSessionLayout(selectedScheduleItems);
            }

		  viewCommands.afterApply(setupSessionLayoutCommand);

    }

    @Override
    public void showEmptySchedule() {
		  // Takes no arguments, so the command carries only its tag and strategy, and every
		  // instance replays identically.
		  ShowEmptyScheduleCommand showEmptyScheduleCommand = new ShowEmptyScheduleCommand();
		  viewCommands.beforeApply(showEmptyScheduleCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showEmptyScheduleCommand);
                view.showEmptySchedule();
            }

		  viewCommands.afterApply(showEmptyScheduleCommand);

    }

    @Override
    public void showEmptySession() {
		  // Parallels showEmptySchedule for the session layout; like that method it carries no
		  // data and is queued with AddToEndStrategy.
		  ShowEmptySessionCommand showEmptySessionCommand = new ShowEmptySessionCommand();
		  viewCommands.beforeApply(showEmptySessionCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showEmptySessionCommand);
                view.showEmptySession();
            }

		  viewCommands.afterApply(showEmptySessionCommand);

    }

    @Override
    public void showResults(List<ScheduleItem> results) {
		  // results is stored by reference in the command. A null or empty list is not checked
		  // here; it is handed to each view and to any reapply as given.
		  ShowResultsCommand showResultsCommand = new ShowResultsCommand(results);
		  viewCommands.beforeApply(showResultsCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showResultsCommand);
                view.showResults(results);
            }

		  viewCommands.afterApply(showResultsCommand);

    }

    @Override
    public void setSaveBarVisibility(boolean show) {
		  // Example: setSaveBarVisibility(false) stores show = false, so a reapplied command calls
		  // setSaveBarVisibility(false) again rather than toggling.
		  SetSaveBarVisibilityCommand setSaveBarVisibilityCommand = new SetSaveBarVisibilityCommand(show);
		  viewCommands.beforeApply(setSaveBarVisibilityCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(setSaveBarVisibilityCommand);
                view.setSaveBarVisibility(show);
            }

		  viewCommands.afterApply(setSaveBarVisibilityCommand);

    }

    @Override
    public void goBack(List<ScheduleItem> selectedScheduleItems) {
		  // goBack passes the current selection to each view. Its command is built with
		  // SkipStrategy, unlike the layout and results calls, which use AddToEndStrategy.
		  GoBackCommand goBackCommand = new GoBackCommand(selectedScheduleItems);
		  viewCommands.beforeApply(goBackCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(goBackCommand);
                view.goBack(selectedScheduleItems);
            }

		  viewCommands.afterApply(goBackCommand);

    }

    @Override
    public void updateSelectedCount(int size) {
		  // Example: updateSelectedCount(3) stores size = 3, and any reapplied copy calls
		  // updateSelectedCount(3). No range check is made here, so zero or negative counts pass
		  // straight through.
		  UpdateSelectedCountCommand updateSelectedCountCommand = new UpdateSelectedCountCommand(size);
		  viewCommands.beforeApply(updateSelectedCountCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(updateSelectedCountCommand);
                view.updateSelectedCount(size);
            }

		  viewCommands.afterApply(updateSelectedCountCommand);

    }

    @Override
    public void showConfirmation(SchedulingManager schedulingManager) {
		  // The SchedulingManager instance itself is stored in the command, so a reapplied
		  // confirmation receives that same object, whatever state it holds by then.
		  ShowConfirmationCommand showConfirmationCommand = new ShowConfirmationCommand(schedulingManager);
		  viewCommands.beforeApply(showConfirmationCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showConfirmationCommand);
                view.showConfirmation(schedulingManager);
            }

		  viewCommands.afterApply(showConfirmationCommand);

    }

    @Override
    public void showInterviewPast() {
		  // One of the nine methods whose command uses SkipStrategy. The others are
		  // showEmailTemplateDialog, goBack, showSlotsFull, showSessionPast, showSessionFull,
		  // deselectItem, showOfflineError and showOfflineSearchError.
		  ShowInterviewPastCommand showInterviewPastCommand = new ShowInterviewPastCommand();
		  viewCommands.beforeApply(showInterviewPastCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showInterviewPastCommand);
                view.showInterviewPast();
            }

		  viewCommands.afterApply(showInterviewPastCommand);

    }

    @Override
    public void showSlotsFull() {
		  // Argument-free like showInterviewPast and queued with the same SkipStrategy, so the two
		  // differ only in tag and in which view method they call.
		  ShowSlotsFullCommand showSlotsFullCommand = new ShowSlotsFullCommand();
		  viewCommands.beforeApply(showSlotsFullCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showSlotsFullCommand);
                view.showSlotsFull();
            }

		  viewCommands.afterApply(showSlotsFullCommand);

    }

    @Override
    public void showSessionPast() {
		  // Uses SkipStrategy and carries no data; its dispatch path is identical to
		  // showInterviewPast apart from the view method called.
		  ShowSessionPastCommand showSessionPastCommand = new ShowSessionPastCommand();
		  viewCommands.beforeApply(showSessionPastCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showSessionPastCommand);
                view.showSessionPast();
            }

		  viewCommands.afterApply(showSessionPastCommand);

    }

    @Override
    public void showSessionFull() {
		  // Same shape as showSessionPast: a fresh command per call, SkipStrategy, no stored
		  // arguments.
		  ShowSessionFullCommand showSessionFullCommand = new ShowSessionFullCommand();
		  viewCommands.beforeApply(showSessionFullCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showSessionFullCommand);
                view.showSessionFull();
            }

		  viewCommands.afterApply(showSessionFullCommand);

    }

    @Override
    public void deselectItem(ScheduleItem item) {
		  // The ScheduleItem reference is stored unchanged, so each attached view receives the
		  // very same object, and no null check is made here.
		  DeselectItemCommand deselectItemCommand = new DeselectItemCommand(item);
		  viewCommands.beforeApply(deselectItemCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(deselectItemCommand);
                view.deselectItem(item);
            }

		  viewCommands.afterApply(deselectItemCommand);

    }

    @Override
    public void showOfflineError() {
		  // An error notice with no arguments, built with SkipStrategy like the other error and
		  // status notices in this class.
		  ShowOfflineErrorCommand showOfflineErrorCommand = new ShowOfflineErrorCommand();
		  viewCommands.beforeApply(showOfflineErrorCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showOfflineErrorCommand);
                view.showOfflineError();
            }

		  viewCommands.afterApply(showOfflineErrorCommand);

    }

    @Override
    public void showOfflineSearchError() {
		  // Kept as a separate command from showOfflineError, with its own tag, so the view can
		  // react to search failures and general offline failures differently.
		  ShowOfflineSearchErrorCommand showOfflineSearchErrorCommand = new ShowOfflineSearchErrorCommand();
		  viewCommands.beforeApply(showOfflineSearchErrorCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showOfflineSearchErrorCommand);
                view.showOfflineSearchError();
            }

		  viewCommands.afterApply(showOfflineSearchErrorCommand);

    }

    @Override
    public void scrollToItem(int nextUpcomingIndex) {
		  // Example: scrollToItem(5) stores nextUpcomingIndex = 5 and calls scrollToItem(5) on
		  // each view. The index is not checked against any list size here, so bounds are left to
		  // the view.
		  ScrollToItemCommand scrollToItemCommand = new ScrollToItemCommand(nextUpcomingIndex);
		  viewCommands.beforeApply(scrollToItemCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(scrollToItemCommand);
                view.scrollToItem(nextUpcomingIndex);
            }

		  viewCommands.afterApply(scrollToItemCommand);

    }

    @Override
    public void showCloseButton(boolean isVisible) {
		  // The boolean is captured at call time, so a later reapplied command shows the button
		  // state from that call, not the current one.
		  ShowCloseButtonCommand showCloseButtonCommand = new ShowCloseButtonCommand(isVisible);
		  viewCommands.beforeApply(showCloseButtonCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showCloseButtonCommand);
                view.showCloseButton(isVisible);
            }

		  viewCommands.afterApply(showCloseButtonCommand);

    }

    @Override
    public void showEmptyLayout() {
		  // Argument-free and queued with AddToEndStrategy, unlike the SkipStrategy notices such
		  // as showOfflineError.
		  ShowEmptyLayoutCommand showEmptyLayoutCommand = new ShowEmptyLayoutCommand();
		  viewCommands.beforeApply(showEmptyLayoutCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showEmptyLayoutCommand);
                view.showEmptyLayout();
            }

		  viewCommands.afterApply(showEmptyLayoutCommand);

    }

    @Override
    public void setSearchQuery(CharSequence lastQuery) {
		  // The CharSequence is kept by reference. If a mutable sequence such as a StringBuilder
		  // is passed and later edited, a reapplied command sets the edited text.
		  SetSearchQueryCommand setSearchQueryCommand = new SetSearchQueryCommand(lastQuery);
		  viewCommands.beforeApply(setSearchQueryCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(setSearchQueryCommand);
                view.setSearchQuery(lastQuery);
            }

		  viewCommands.afterApply(setSearchQueryCommand);

    }

    @Override
    public void logout(boolean sessionExpired) {
		  // sessionExpired is stored with the command. Its strategy is AddToEndStrategy, the same
		  // as for layout and keyboard calls rather than the SkipStrategy notices.
		  LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
		  viewCommands.beforeApply(logoutCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(logoutCommand);
                view.logout(sessionExpired);
            }

		  viewCommands.afterApply(logoutCommand);

    }

    @Override
    public void showKeyboard() {
		  // showKeyboard and hideKeyboard are separate command classes with separate tags, though
		  // both use AddToEndStrategy.
		  ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
		  viewCommands.beforeApply(showKeyboardCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(showKeyboardCommand);
                view.showKeyboard();
            }

		  viewCommands.afterApply(showKeyboardCommand);

    }

    @Override
    public void hideKeyboard() {
		  // Mirrors showKeyboard. Each call still adds its own command instance to every attached
		  // view's state set before the view runs.
		  HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
		  viewCommands.beforeApply(hideKeyboardCommand);

            if (mViews == null || mViews.isEmpty()) {
                return;
            }

            for (co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView view : mViews) {
                getCurrentState(view).add(hideKeyboardCommand);
                view.hideKeyboard();
            }

		  viewCommands.afterApply(hideKeyboardCommand);

    }

    class ShowEmailTemplateDialogCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {

        ShowEmailTemplateDialogCommand() {
            super("showEmailTemplateDialog", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showEmailTemplateDialog();
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the list from the original call so that apply can pass the same reference again.
     */
    class SetupScheduleLayoutCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {
		public final List<ScheduleItem> selectedScheduleItems;

        SetupScheduleLayoutCommand(List<ScheduleItem> selectedScheduleItems) {
            // The first argument is the tag naming the view method; the second is the strategy
            // class handed to the ViewCommand base.
            super("setupScheduleLayout", AddToEndStrategy.class);
			this.selectedScheduleItems = selectedScheduleItems;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.setupScheduleLayout(selectedScheduleItems);
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same layout as SetupScheduleLayoutCommand; only the tag and the view method called by apply
     * differ.
     */
    class SetupSessionLayoutCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {
		public final List<ScheduleItem> selectedScheduleItems;

        SetupSessionLayoutCommand(List<ScheduleItem> selectedScheduleItems) {
            super("setupSessionLayout", AddToEndStrategy.class);
			this.selectedScheduleItems = selectedScheduleItems;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.setupSessionLayout(selectedScheduleItems);
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Has no fields because the view method takes no arguments; every instance applies
     * identically.
     */
    class ShowEmptyScheduleCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {

        ShowEmptyScheduleCommand() {
            super("showEmptySchedule", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showEmptySchedule();
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free command with the tag "showEmptySession" and AddToEndStrategy.
     */
    class ShowEmptySessionCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {

        ShowEmptySessionCommand() {
            super("showEmptySession", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showEmptySession();
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * results is a public final field, so the reference cannot be reassigned after construction,
     * though the list it points to can still change.
     */
    class ShowResultsCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {
		public final List<ScheduleItem> results;

        ShowResultsCommand(List<ScheduleItem> results) {
            super("showResults", AddToEndStrategy.class);
			this.results = results;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showResults(results);
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Stores one boolean; apply passes exactly that value, so a reapplied command never flips
     * visibility by itself.
     */
    class SetSaveBarVisibilityCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {
		public final boolean show;

        SetSaveBarVisibilityCommand(boolean show) {
            super("setSaveBarVisibility", AddToEndStrategy.class);
			this.show = show;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.setSaveBarVisibility(show);
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Stores the selection given to goBack and is built with SkipStrategy, the one SkipStrategy
     * command here that carries a list.
     */
    class GoBackCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {
		public final List<ScheduleItem> selectedScheduleItems;

        GoBackCommand(List<ScheduleItem> selectedScheduleItems) {
            super("goBack", SkipStrategy.class);
			this.selectedScheduleItems = selectedScheduleItems;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.goBack(selectedScheduleItems);
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds a plain int captured when the call was made, so a later apply shows that count, not a
     * recomputed one.
     */
    class UpdateSelectedCountCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {
		public final int size;

        UpdateSelectedCountCommand(int size) {
            super("updateSelectedCount", AddToEndStrategy.class);
			this.size = size;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.updateSelectedCount(size);
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Stores the SchedulingManager reference passed in; apply hands that same instance to the
     * view.
     */
    class ShowConfirmationCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {
		public final SchedulingManager schedulingManager;

        ShowConfirmationCommand(SchedulingManager schedulingManager) {
            super("showConfirmation", AddToEndStrategy.class);
			this.schedulingManager = schedulingManager;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showConfirmation(schedulingManager);
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free SkipStrategy command; apply calls showInterviewPast and then records itself.
     */
    class ShowInterviewPastCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {

        ShowInterviewPastCommand() {
            super("showInterviewPast", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showInterviewPast();
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same form as ShowInterviewPastCommand, with the tag "showSlotsFull".
     */
    class ShowSlotsFullCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {

        ShowSlotsFullCommand() {
            super("showSlotsFull", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showSlotsFull();
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free SkipStrategy command with the tag "showSessionPast".
     */
    class ShowSessionPastCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {

        ShowSessionPastCommand() {
            super("showSessionPast", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showSessionPast();
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free SkipStrategy command with the tag "showSessionFull"; apply runs the view
     * method before recording.
     */
    class ShowSessionFullCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {

        ShowSessionFullCommand() {
            super("showSessionFull", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showSessionFull();
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries the one ScheduleItem to deselect and is built with SkipStrategy.
     */
    class DeselectItemCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {
		public final ScheduleItem item;

        DeselectItemCommand(ScheduleItem item) {
            super("deselectItem", SkipStrategy.class);
			this.item = item;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.deselectItem(item);
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free SkipStrategy command for the offline notice.
     */
    class ShowOfflineErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {

        ShowOfflineErrorCommand() {
            super("showOfflineError", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showOfflineError();
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Distinct from ShowOfflineErrorCommand only in its tag and the view method apply calls.
     */
    class ShowOfflineSearchErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {

        ShowOfflineSearchErrorCommand() {
            super("showOfflineSearchError", SkipStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showOfflineSearchError();
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Stores the index given to scrollToItem; apply passes it unchanged, with no bounds check.
     */
    class ScrollToItemCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {
		public final int nextUpcomingIndex;

        ScrollToItemCommand(int nextUpcomingIndex) {
            super("scrollToItem", AddToEndStrategy.class);
			this.nextUpcomingIndex = nextUpcomingIndex;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.scrollToItem(nextUpcomingIndex);
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Stores the visibility flag; apply passes it straight to showCloseButton.
     */
    class ShowCloseButtonCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {
		public final boolean isVisible;

        ShowCloseButtonCommand(boolean isVisible) {
            super("showCloseButton", AddToEndStrategy.class);
			this.isVisible = isVisible;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showCloseButton(isVisible);
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free AddToEndStrategy command with the tag "showEmptyLayout".
     */
    class ShowEmptyLayoutCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {

        ShowEmptyLayoutCommand() {
            super("showEmptyLayout", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showEmptyLayout();
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the query text by reference; apply passes that same CharSequence to setSearchQuery.
     */
    class SetSearchQueryCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {
		public final CharSequence lastQuery;

        SetSearchQueryCommand(CharSequence lastQuery) {
            super("setSearchQuery", AddToEndStrategy.class);
			this.lastQuery = lastQuery;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.setSearchQuery(lastQuery);
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Stores the sessionExpired flag and is built with AddToEndStrategy; apply passes the flag
     * unchanged to logout.
     */
    class LogoutCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {
		public final boolean sessionExpired;

        LogoutCommand(boolean sessionExpired) {
            super("logout", AddToEndStrategy.class);
			this.sessionExpired = sessionExpired;
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.logout(sessionExpired);
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-free AddToEndStrategy command; apply calls showKeyboard and then records itself.
     */
    class ShowKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {

        ShowKeyboardCommand() {
            super("showKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.showKeyboard();
			getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Counterpart of ShowKeyboardCommand, with the tag "hideKeyboard" and the same strategy.
     */
    class HideKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView> {

        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(co.mimelix.yellorecruiter.users.scheduling.invite.selection.search.InviteSelectionSearchView mvpView) {
            mvpView.hideKeyboard();
			getCurrentState(mvpView).add(this);
        }
    }

}
