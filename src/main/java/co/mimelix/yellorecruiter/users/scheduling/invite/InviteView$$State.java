/*
 * Forwards every InviteView call to the currently attached views and records each call as a
 * command object so the calls can be replayed onto a view later. Each public method wraps its
 * arguments in a matching inner ViewCommand, passes that command to the shared viewCommands log,
 * then delivers it to each view in the inherited mViews, adding it to that view's current-state
 * set first. When a view is attached again, restoreState hands it and its current-state set to
 * viewCommands for replay. Each inner command's apply repeats the original view call and then
 * records itself in the same per-view set.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.options.SchedulingOption;

import com.pridenor.rc2module.models.RC2Event;

import java.util.Set;

/**
 * Implements InviteView itself, so callers use this object exactly as they would a view, while the
 * real views sit behind it in mViews.
 */
public class InviteView$$State extends MvpViewState<InviteView> implements InviteView {

	/**
	 * The one command log shared by every method below and by restoreState; each forwarded call is
	 * passed to beforeApply, and to afterApply once at least one view has received it.
	 */
	private ViewCommands<InviteView> viewCommands = new ViewCommands<>();

	@Override
	public void restoreState(InviteView view, Set<ViewCommand<InviteView>> currentState) {

		// With nothing logged there is nothing to replay, so the view is left untouched and the
		// reapply call is skipped.
		if (viewCommands.isEmpty()) {
			return;
		}

		// Replay is delegated to the log; currentState is the same per-view set that each
		// command's apply adds itself to.
		viewCommands.reapply(view, currentState);
	}

	@Override
	public void inviteEvent(SchedulingManager schedulingManager) {
		InviteEventCommand viewCommand = new InviteEventCommand(schedulingManager);
		// The command reaches the log before the view check, so a call made while no view is
		// attached is still handed over for a later restoreState.
		viewCommands.beforeApply(viewCommand);

		// With no attached views the method returns here, so afterApply is not called for this
		// command.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			// The command joins the view's current-state set before the view method runs, so it is
			// already in that set even if the view call throws.
			getCurrentState(view).add(viewCommand);
			view.inviteEvent(schedulingManager);
		}

		// Runs once, after every attached view has received the call.
		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showNoRSVP() {
		// Same pattern as inviteEvent: log first, skip delivery when no view is attached,
		// otherwise record per view, call, then afterApply.
		ShowNoRSVPCommand viewCommand = new ShowNoRSVPCommand();
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showNoRSVP();
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showIsPastError() {
		ShowIsPastErrorCommand viewCommand = new ShowIsPastErrorCommand();
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showIsPastError();
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showEmailTemplateDialog() {
		ShowEmailTemplateDialogCommand viewCommand = new ShowEmailTemplateDialogCommand();
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showEmailTemplateDialog();
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void setupDefaultLayout(String firstName) {
		// The firstName string is captured in the command so a replay passes the same value the
		// original call did.
		SetupDefaultLayoutCommand viewCommand = new SetupDefaultLayoutCommand(firstName);
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.setupDefaultLayout(firstName);
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void setupBatchLayout(int count) {
		// The count is stored in the command as an int, so a replay rebuilds the batch layout with
		// the same number, for example 5 stays 5.
		SetupBatchLayoutCommand viewCommand = new SetupBatchLayoutCommand(count);
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.setupBatchLayout(count);
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void setupEvent(String bannerImageUrl, String eventName, String eventDateTime, String location) {
		// All four strings are captured together; a replay calls setupEvent with exactly this
		// combination.
		SetupEventCommand viewCommand = new SetupEventCommand(bannerImageUrl, eventName, eventDateTime, location);
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.setupEvent(bannerImageUrl, eventName, eventDateTime, location);
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void startSearchActivity(SchedulingManager schedulingManager) {
		// The SchedulingManager reference is stored, not rebuilt, so a replay hands the view the
		// same manager object.
		StartSearchActivityCommand viewCommand = new StartSearchActivityCommand(schedulingManager);
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.startSearchActivity(schedulingManager);
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showRecentLayout() {
		ShowRecentLayoutCommand viewCommand = new ShowRecentLayoutCommand();
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showRecentLayout();
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void addRecent(RC2Event event, String eventName, String eventDateTime, String location) {
		// The command keeps the same RC2Event reference plus its three display strings, so a
		// replay shows the recent entry exactly as first added.
		AddRecentCommand viewCommand = new AddRecentCommand(event, eventName, eventDateTime, location);
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.addRecent(event, eventName, eventDateTime, location);
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void hideLoading() {
		// Same forwarding pattern; the command has no arguments, so every instance replays
		// identically.
		HideLoadingCommand viewCommand = new HideLoadingCommand();
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.hideLoading();
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showOfflineError() {
		ShowOfflineErrorCommand viewCommand = new ShowOfflineErrorCommand();
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showOfflineError();
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showAPIError() {
		ShowAPIErrorCommand viewCommand = new ShowAPIErrorCommand();
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showAPIError();
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void logout(boolean sessionExpired) {
		// The sessionExpired flag travels with the command, so a replay logs out with the same
		// true or false value.
		LogoutCommand viewCommand = new LogoutCommand(sessionExpired);
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.logout(sessionExpired);
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showKeyboard() {
		ShowKeyboardCommand viewCommand = new ShowKeyboardCommand();
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showKeyboard();
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void hideKeyboard() {
		HideKeyboardCommand viewCommand = new HideKeyboardCommand();
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.hideKeyboard();
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showSchedulingOptionsLoading() {
		ShowSchedulingOptionsLoadingCommand viewCommand = new ShowSchedulingOptionsLoadingCommand();
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showSchedulingOptionsLoading();
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void dismissSchedulingOptionsDialog() {
		DismissSchedulingOptionsDialogCommand viewCommand = new DismissSchedulingOptionsDialogCommand();
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.dismissSchedulingOptionsDialog();
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showScheduleOptions(Set<SchedulingOption> schedulingOptions) {
		// The command holds the caller's Set itself, so any change made to that set after this
		// call is also seen by a later replay.
		ShowScheduleOptionsCommand viewCommand = new ShowScheduleOptionsCommand(schedulingOptions);
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showScheduleOptions(schedulingOptions);
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showInterviewSelection(SchedulingManager schedulingManager) {
		// Each of the three SchedulingManager methods that follow builds its own command type, so
		// their log entries stay apart even though they carry the same kind of argument.
		ShowInterviewSelectionCommand viewCommand = new ShowInterviewSelectionCommand(schedulingManager);
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showInterviewSelection(schedulingManager);
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showSessionSelection(SchedulingManager schedulingManager) {
		ShowSessionSelectionCommand viewCommand = new ShowSessionSelectionCommand(schedulingManager);
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showSessionSelection(schedulingManager);
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showAttachToEvent(SchedulingManager schedulingManager) {
		ShowAttachToEventCommand viewCommand = new ShowAttachToEventCommand(schedulingManager);
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showAttachToEvent(schedulingManager);
		}

		viewCommands.afterApply(viewCommand);
	}

	@Override
	public void showNoSchedulesOrSessionsError() {
		ShowNoSchedulesOrSessionsErrorCommand viewCommand = new ShowNoSchedulesOrSessionsErrorCommand();
		viewCommands.beforeApply(viewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (InviteView view : mViews) {
			getCurrentState(view).add(viewCommand);
			view.showNoSchedulesOrSessionsError();
		}

		viewCommands.afterApply(viewCommand);
	}

	/**
	 * The tag passed to super is the InviteView method name, and the strategy class is the one
	 * InviteView declares for inviteEvent.
	 */
	class InviteEventCommand extends ViewCommand<InviteView> {
		public final SchedulingManager schedulingManager;

		InviteEventCommand(SchedulingManager schedulingManager) {
			super("inviteEvent", SkipStrategy.class);
			this.schedulingManager = schedulingManager;
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.inviteEvent(schedulingManager);
			// The order is the reverse of the live path: the view method runs first, then the
			// command is added to the view's current-state set.
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * Argument-free commands like this one carry only their tag and strategy class.
	 */
	class ShowNoRSVPCommand extends ViewCommand<InviteView> {
		ShowNoRSVPCommand() {
			super("showNoRSVP", SkipStrategy.class);
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showNoRSVP();
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowIsPastErrorCommand extends ViewCommand<InviteView> {
		ShowIsPastErrorCommand() {
			super("showIsPastError", SkipStrategy.class);
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showIsPastError();
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowEmailTemplateDialogCommand extends ViewCommand<InviteView> {
		ShowEmailTemplateDialogCommand() {
			super("showEmailTemplateDialog", SkipStrategy.class);
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showEmailTemplateDialog();
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * The commands split into two groups by strategy: the layout setups, recent entries,
	 * hideLoading, logout and keyboard commands use AddToEndStrategy, while the dialog, error,
	 * navigation and selection commands use SkipStrategy.
	 */
	class SetupDefaultLayoutCommand extends ViewCommand<InviteView> {
		public final String firstName;

		SetupDefaultLayoutCommand(String firstName) {
			// The tag must stay equal to the interface method name, and the strategy class must
			// match the one chosen for that method, or the log will tell this command apart from
			// its method.
			super("setupDefaultLayout", AddToEndStrategy.class);
			this.firstName = firstName;
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.setupDefaultLayout(firstName);
			getCurrentState(mvpView).add(this);
		}
	}

	class SetupBatchLayoutCommand extends ViewCommand<InviteView> {
		public final int count;

		SetupBatchLayoutCommand(int count) {
			super("setupBatchLayout", AddToEndStrategy.class);
			this.count = count;
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.setupBatchLayout(count);
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * Its four public final fields hold the exact arguments of one setupEvent call.
	 */
	class SetupEventCommand extends ViewCommand<InviteView> {
		public final String bannerImageUrl;
		public final String eventName;
		public final String eventDateTime;
		public final String location;

		SetupEventCommand(String bannerImageUrl, String eventName, String eventDateTime, String location) {
			super("setupEvent", AddToEndStrategy.class);
			this.bannerImageUrl = bannerImageUrl;
			this.eventName = eventName;
			this.eventDateTime = eventDateTime;
			this.location = location;
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.setupEvent(bannerImageUrl, eventName, eventDateTime, location);
			getCurrentState(mvpView).add(this);
		}
	}

	class StartSearchActivityCommand extends ViewCommand<InviteView> {
		public final SchedulingManager schedulingManager;

		StartSearchActivityCommand(SchedulingManager schedulingManager) {
			super("startSearchActivity", SkipStrategy.class);
			this.schedulingManager = schedulingManager;
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.startSearchActivity(schedulingManager);
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowRecentLayoutCommand extends ViewCommand<InviteView> {
		ShowRecentLayoutCommand() {
			super("showRecentLayout", AddToEndStrategy.class);
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showRecentLayout();
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * Its fields mirror addRecent's parameters one to one, and apply passes them back in the same
	 * order.
	 */
	class AddRecentCommand extends ViewCommand<InviteView> {
		public final RC2Event event;
		public final String eventName;
		public final String eventDateTime;
		public final String location;

		AddRecentCommand(RC2Event event, String eventName, String eventDateTime, String location) {
			super("addRecent", AddToEndStrategy.class);
			this.event = event;
			this.eventName = eventName;
			this.eventDateTime = eventDateTime;
			this.location = location;
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.addRecent(event, eventName, eventDateTime, location);
			getCurrentState(mvpView).add(this);
		}
	}

	class HideLoadingCommand extends ViewCommand<InviteView> {
		HideLoadingCommand() {
			super("hideLoading", AddToEndStrategy.class);
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.hideLoading();
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * The error commands here and below use SkipStrategy, unlike hideLoading and logout.
	 */
	class ShowOfflineErrorCommand extends ViewCommand<InviteView> {
		ShowOfflineErrorCommand() {
			super("showOfflineError", SkipStrategy.class);
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showOfflineError();
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowAPIErrorCommand extends ViewCommand<InviteView> {
		ShowAPIErrorCommand() {
			super("showAPIError", SkipStrategy.class);
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showAPIError();
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * Apart from the two keyboard commands, logout is the last command in this class to use
	 * AddToEndStrategy.
	 */
	class LogoutCommand extends ViewCommand<InviteView> {
		public final boolean sessionExpired;

		LogoutCommand(boolean sessionExpired) {
			super("logout", AddToEndStrategy.class);
			this.sessionExpired = sessionExpired;
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.logout(sessionExpired);
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowKeyboardCommand extends ViewCommand<InviteView> {
		ShowKeyboardCommand() {
			super("showKeyboard", AddToEndStrategy.class);
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showKeyboard();
			getCurrentState(mvpView).add(this);
		}
	}

	class HideKeyboardCommand extends ViewCommand<InviteView> {
		HideKeyboardCommand() {
			super("hideKeyboard", AddToEndStrategy.class);
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.hideKeyboard();
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * Like every command from here to the end of the class, this one uses SkipStrategy.
	 */
	class ShowSchedulingOptionsLoadingCommand extends ViewCommand<InviteView> {
		ShowSchedulingOptionsLoadingCommand() {
			super("showSchedulingOptionsLoading", SkipStrategy.class);
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showSchedulingOptionsLoading();
			getCurrentState(mvpView).add(this);
		}
	}

	class DismissSchedulingOptionsDialogCommand extends ViewCommand<InviteView> {
		DismissSchedulingOptionsDialogCommand() {
			super("dismissSchedulingOptionsDialog", SkipStrategy.class);
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.dismissSchedulingOptionsDialog();
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * apply passes the stored set reference straight back to showScheduleOptions.
	 */
	class ShowScheduleOptionsCommand extends ViewCommand<InviteView> {
		public final Set<SchedulingOption> schedulingOptions;

		ShowScheduleOptionsCommand(Set<SchedulingOption> schedulingOptions) {
			super("showScheduleOptions", SkipStrategy.class);
			this.schedulingOptions = schedulingOptions;
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showScheduleOptions(schedulingOptions);
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowInterviewSelectionCommand extends ViewCommand<InviteView> {
		public final SchedulingManager schedulingManager;

		ShowInterviewSelectionCommand(SchedulingManager schedulingManager) {
			super("showInterviewSelection", SkipStrategy.class);
			this.schedulingManager = schedulingManager;
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showInterviewSelection(schedulingManager);
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowSessionSelectionCommand extends ViewCommand<InviteView> {
		public final SchedulingManager schedulingManager;

		ShowSessionSelectionCommand(SchedulingManager schedulingManager) {
			super("showSessionSelection", SkipStrategy.class);
			this.schedulingManager = schedulingManager;
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showSessionSelection(schedulingManager);
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowAttachToEventCommand extends ViewCommand<InviteView> {
		public final SchedulingManager schedulingManager;

		ShowAttachToEventCommand(SchedulingManager schedulingManager) {
			super("showAttachToEvent", SkipStrategy.class);
			this.schedulingManager = schedulingManager;
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showAttachToEvent(schedulingManager);
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * An argument-free error command; its apply only repeats the view call and records itself.
	 */
	class ShowNoSchedulesOrSessionsErrorCommand extends ViewCommand<InviteView> {
		ShowNoSchedulesOrSessionsErrorCommand() {
			super("showNoSchedulesOrSessionsError", SkipStrategy.class);
		}

		@Override
		public void apply(InviteView mvpView) {
			mvpView.showNoSchedulesOrSessionsError();
			getCurrentState(mvpView).add(this);
		}
	}
}
