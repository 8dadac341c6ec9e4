/*
 * Records each call on the calendar list view as a command object and forwards it to every
 * attached view, so a view can be brought up to date after it attaches. Every interface method
 * builds its command and passes it to viewCommands.beforeApply. If views are attached, it then
 * adds the command to each view's current-state set, calls the view, and finally calls afterApply.
 * restoreState replays stored commands through reapply, and each command's apply calls the view
 * and adds itself to that view's current state. Each command carries the strategy class named by
 * the interface annotation; showEmpty and showLoading, left unannotated there, use
 * AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.calendar;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;
import java.util.Set;

public class BaseCalendarItemsView$$State extends MvpViewState<BaseCalendarItemsView> implements BaseCalendarItemsView {

	/**
	 * Holds the recorded commands for replay; it lives as long as this state object, not as long
	 * as any single view.
	 */
	private ViewCommands<BaseCalendarItemsView> viewCommands = new ViewCommands<>();

	@Override
	public void restoreState(BaseCalendarItemsView view, Set<ViewCommand<BaseCalendarItemsView>> currentState) {
		// With nothing recorded there is nothing to replay, so the view keeps whatever it already
		// shows.
		if(this.viewCommands.isEmpty()){
			return;
		}

		this.viewCommands.reapply(view, currentState);
	}

	@Override
	public void showList(List<ScheduleItem> data) {
		ShowListCommand command = new ShowListCommand(data);
		// beforeApply runs before the view check, so the command reaches viewCommands even when no
		// view is attached; afterApply is reached only when at least one view got the call.
		this.viewCommands.beforeApply(command);

		// With no attached views the call returns here, after recording but without touching any
		// view or calling afterApply.
		if(this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(BaseCalendarItemsView view : this.mViews) {
			// The command enters the view's current-state set before the view method runs, the
			// same order the replay path keeps in reverse inside apply.
			this.getCurrentState(view).add(command);
			view.showList(data);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void showEmpty(boolean past) {
		// The past flag is stored in the command field isPast, so a replay reproduces the same
		// empty message.
		ShowEmptyCommand command = new ShowEmptyCommand(past);
		this.viewCommands.beforeApply(command);

		if(this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(BaseCalendarItemsView view : this.mViews) {
			this.getCurrentState(view).add(command);
			view.showEmpty(past);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void showError(Throwable throwable) {
		// The throwable is kept in the command, so a replay passes the same error object again.
		ShowErrorCommand command = new ShowErrorCommand(throwable);
		this.viewCommands.beforeApply(command);

		if(this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(BaseCalendarItemsView view : this.mViews) {
			this.getCurrentState(view).add(command);
			view.showError(throwable);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void showLoading() {
		// Carries no data; replaying it just puts a view back into loading.
		ShowLoadingCommand command = new ShowLoadingCommand();
		this.viewCommands.beforeApply(command);

		if(this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(BaseCalendarItemsView view : this.mViews) {
			this.getCurrentState(view).add(command);
			view.showLoading();
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void showAddCandidate(RC2Event event, RC2Interview interview) {
		ShowAddCandidateCommand command = new ShowAddCandidateCommand(event, interview);
		this.viewCommands.beforeApply(command);

		if(this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(BaseCalendarItemsView view : this.mViews) {
			this.getCurrentState(view).add(command);
			view.showAddCandidate(event, interview);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void showSchedule(RC2Event event, RC2Interview interview) {
		// The interview may be null, as when the presenter finds a prior selection gone; the
		// command stores and forwards it unchanged.
		ShowScheduleCommand command = new ShowScheduleCommand(event, interview);
		this.viewCommands.beforeApply(command);

		if(this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(BaseCalendarItemsView view : this.mViews) {
			this.getCurrentState(view).add(command);
			view.showSchedule(event, interview);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void showSession(RC2Event event, RC2Session session) {
		ShowSessionCommand command = new ShowSessionCommand(event, session);
		this.viewCommands.beforeApply(command);

		if(this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(BaseCalendarItemsView view : this.mViews) {
			this.getCurrentState(view).add(command);
			view.showSession(event, session);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void showSelected(ScheduleItem selectedScheduleItem) {
		ShowSelectedCommand command = new ShowSelectedCommand(selectedScheduleItem);
		this.viewCommands.beforeApply(command);

		if(this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(BaseCalendarItemsView view : this.mViews) {
			this.getCurrentState(view).add(command);
			view.showSelected(selectedScheduleItem);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void logout(boolean sessionExpired) {
		// logout, showKeyboard and hideKeyboard come from BaseView and follow the same
		// record-then-forward sequence as the calendar methods.
		LogoutCommand command = new LogoutCommand(sessionExpired);
		this.viewCommands.beforeApply(command);

		if(this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(BaseCalendarItemsView view : this.mViews) {
			this.getCurrentState(view).add(command);
			view.logout(sessionExpired);
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void showKeyboard() {
		ShowKeyboardCommand command = new ShowKeyboardCommand();
		this.viewCommands.beforeApply(command);

		if(this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(BaseCalendarItemsView view : this.mViews) {
			this.getCurrentState(view).add(command);
			view.showKeyboard();
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public void hideKeyboard() {
		HideKeyboardCommand command = new HideKeyboardCommand();
		this.viewCommands.beforeApply(command);

		if(this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(BaseCalendarItemsView view : this.mViews) {
			this.getCurrentState(view).add(command);
			view.hideKeyboard();
		}

		this.viewCommands.afterApply(command);
	}

	/**
	 * Uses SkipStrategy, matching the interface annotation on showList; the list is held by
	 * reference, not copied.
	 */
	class ShowListCommand extends ViewCommand<BaseCalendarItemsView> {
		public final List<ScheduleItem> data;
		ShowListCommand(List<ScheduleItem> data) {
			super("showList", SkipStrategy.class);
			this.data = data;
		}
		@Override
		public void apply(BaseCalendarItemsView mvpView) {
			mvpView.showList(data);
			BaseCalendarItemsView$$State.this.getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * AddToEndStrategy here matches showEmpty having no strategy annotation in the interface.
	 */
	class ShowEmptyCommand extends ViewCommand<BaseCalendarItemsView> {
		public final boolean isPast;
		ShowEmptyCommand(boolean isPast) {
			super("showEmpty", AddToEndStrategy.class);
			this.isPast = isPast;
		}
		@Override
		public void apply(BaseCalendarItemsView mvpView) {
			mvpView.showEmpty(isPast);
			BaseCalendarItemsView$$State.this.getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * SkipStrategy, as annotated on showError; the field e holds the throwable passed in.
	 */
	class ShowErrorCommand extends ViewCommand<BaseCalendarItemsView> {
		public final Throwable e;
		ShowErrorCommand(Throwable e) {
			super("showError", SkipStrategy.class);
			this.e = e;
		}
		@Override
		public void apply(BaseCalendarItemsView mvpView) {
			mvpView.showError(e);
			BaseCalendarItemsView$$State.this.getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * Has no fields; the name and strategy alone describe it.
	 */
	class ShowLoadingCommand extends ViewCommand<BaseCalendarItemsView> {
		ShowLoadingCommand() {
			super("showLoading", AddToEndStrategy.class);
		}
		@Override
		public void apply(BaseCalendarItemsView mvpView) {
			mvpView.showLoading();
			BaseCalendarItemsView$$State.this.getCurrentState(mvpView).add(this);
		}
	}

	class ShowAddCandidateCommand extends ViewCommand<BaseCalendarItemsView> {
		public final RC2Event event;
		public final RC2Interview interview;
		ShowAddCandidateCommand(RC2Event event, RC2Interview interview) {
			super("showAddCandidate", SkipStrategy.class);
			this.event = event;
			this.interview = interview;
		}
		@Override
		public void apply(BaseCalendarItemsView mvpView) {
			mvpView.showAddCandidate(event, interview);
			BaseCalendarItemsView$$State.this.getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * Holds both event and interview, so a replay calls showSchedule with the same pair.
	 */
	class ShowScheduleCommand extends ViewCommand<BaseCalendarItemsView> {
		public final RC2Event event;
		public final RC2Interview interview;
		ShowScheduleCommand(RC2Event event, RC2Interview interview) {
			super("showSchedule", SkipStrategy.class);
			this.event = event;
			this.interview = interview;
		}
		@Override
		public void apply(BaseCalendarItemsView mvpView) {
			mvpView.showSchedule(event, interview);
			BaseCalendarItemsView$$State.this.getCurrentState(mvpView).add(this);
		}
	}

	class ShowSessionCommand extends ViewCommand<BaseCalendarItemsView> {
		public final RC2Event event;
		public final RC2Session session;
		ShowSessionCommand(RC2Event event, RC2Session session) {
			super("showSession", SkipStrategy.class);
			this.event = event;
			this.session = session;
		}
		@Override
		public void apply(BaseCalendarItemsView mvpView) {
			mvpView.showSession(event, session);
			BaseCalendarItemsView$$State.this.getCurrentState(mvpView).add(this);
		}
	}

	class ShowSelectedCommand extends ViewCommand<BaseCalendarItemsView> {
		public final ScheduleItem selectedScheduleItem;
		ShowSelectedCommand(ScheduleItem selectedScheduleItem) {
			super("showSelected", SkipStrategy.class);
			this.selectedScheduleItem = selectedScheduleItem;
		}
		@Override
		public void apply(BaseCalendarItemsView mvpView) {
			mvpView.showSelected(selectedScheduleItem);
			BaseCalendarItemsView$$State.this.getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * Uses AddToEndStrategy and keeps the sessionExpired flag for replay.
	 */
	class LogoutCommand extends ViewCommand<BaseCalendarItemsView> {
		public final boolean sessionExpired;
		LogoutCommand(boolean sessionExpired) {
			super("logout", AddToEndStrategy.class);
			this.sessionExpired = sessionExpired;
		}
		@Override
		public void apply(BaseCalendarItemsView mvpView) {
			mvpView.logout(sessionExpired);
			BaseCalendarItemsView$$State.this.getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * Showing and hiding the keyboard are separate commands with separate names, both using
	 * AddToEndStrategy.
	 */
	class ShowKeyboardCommand extends ViewCommand<BaseCalendarItemsView> {
		ShowKeyboardCommand() {
			super("showKeyboard", AddToEndStrategy.class);
		}
		@Override
		public void apply(BaseCalendarItemsView mvpView) {
			mvpView.showKeyboard();
			BaseCalendarItemsView$$State.this.getCurrentState(mvpView).add(this);
		}
	}

	class HideKeyboardCommand extends ViewCommand<BaseCalendarItemsView> {
		HideKeyboardCommand() {
			super("hideKeyboard", AddToEndStrategy.class);
		}
		@Override
		public void apply(BaseCalendarItemsView mvpView) {
			mvpView.hideKeyboard();
			BaseCalendarItemsView$$State.this.getCurrentState(mvpView).add(this);
		}
	}

}
