/*
 * Stands in for BatchSessionAttendeesView by recording each view call as a command and forwarding
 * it. Each view method wraps its arguments in a matching inner command and passes that command to
 * the shared viewCommands queue through beforeApply. If the inherited mViews collection holds any
 * views, the method then records the command in each view's current-state set, calls the same
 * method on that view, and ends with one afterApply. Each command's apply repeats its call on a
 * given view and then records itself. restoreState hands a view to viewCommands.reapply whenever
 * the queue is not empty.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.batch;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.users.list.batch.BatchUsersView;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BatchSessionAttendeesView$$State extends MvpViewState<BatchSessionAttendeesView> implements BatchSessionAttendeesView {
	/**
	 * One command queue per state object, shared by every forwarding method and by restoreState.
	 * Each method calls beforeApply on it for every command, even when no view is attached, but
	 * calls afterApply only after forwarding to at least one view.
	 */
	private ViewCommands<BatchSessionAttendeesView> viewCommands = new ViewCommands<>();

	/**
	 * Passes the view and its currentState set straight to viewCommands.reapply; nothing is
	 * filtered or reordered here, so what a view gets on restore depends only on what the queue
	 * kept.
	 */
	@Override
	public void restoreState(BatchSessionAttendeesView view, Set<ViewCommand<BatchSessionAttendeesView>> currentState) {
		// With an empty queue the reapply call is skipped entirely, and the view receives nothing
		// from this state object.
		if (viewCommands.isEmpty()) {
			return;
		}

		viewCommands.reapply(view, currentState);
	}
	
	/**
	 * Wraps isStaff in a command and forwards it to attached views. Every method below follows the
	 * same three steps in the same order: queue the command, record it and call each attached
	 * view, then call afterApply once.
	 */
	@Override
	public void showErrorMustSelectUser(boolean isStaff) {
		ShowErrorMustSelectUserCommand command = new ShowErrorMustSelectUserCommand(isStaff);
		// beforeApply runs before the view check, so the command reaches the queue even when no
		// view is attached. When mViews is null or empty, the method stops after this call and no
		// view receives showErrorMustSelectUser now.
		this.viewCommands.beforeApply(command);
		// Both checks are needed: mViews is inherited and is only iterated when it exists and
		// holds at least one view. A null mViews would throw on iterator().
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();
			
			while(iterator.hasNext()) {
				BatchSessionAttendeesView view = (BatchSessionAttendeesView)iterator.next();
				// The command enters this view's current-state set before the view method runs.
				// The command's own apply does the same two steps in the opposite order: call
				// first, record second.
				this.getCurrentState(view).add(command);
				view.showErrorMustSelectUser(isStaff);
			}
			
			// afterApply runs once per method call, not once per view, and only on this branch.
			// For example, with two attached views there are two getCurrentState additions but a
			// single afterApply.
			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * Holds isStaff so that a replay repeats showErrorMustSelectUser with the same flag. It is an
	 * inner (non-static) class so that apply can reach the enclosing object's getCurrentState.
	 */
	class ShowErrorMustSelectUserCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final boolean isStaff;

		ShowErrorMustSelectUserCommand(boolean isStaff) {
			// The string is the name this command is known by in the queue. SkipStrategy matches
			// the @StateStrategyType on showErrorMustSelectUser in the interface.
			super("showErrorMustSelectUser", SkipStrategy.class);
			this.isStaff = isStaff;
		}

		/**
		 * Replays onto one view: calls the method with the stored flag, then adds this same
		 * command instance to that view's current-state set.
		 */
		public void apply(BatchSessionAttendeesView view) {
			view.showErrorMustSelectUser(this.isStaff);
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * Follows the same queue-then-forward steps as showErrorMustSelectUser, passing the isStaff
	 * flag unchanged to every attached view.
	 */
	@Override
	public void showOfflineErrorRemoveUsers(boolean isStaff) {
		ShowOfflineErrorRemoveUsersCommand command = new ShowOfflineErrorRemoveUsersCommand(isStaff);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();
			
			while(iterator.hasNext()) {
				BatchSessionAttendeesView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showOfflineErrorRemoveUsers(isStaff);
			}
			
			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * Carries only isStaff and is built with SkipStrategy, as annotated on
	 * showOfflineErrorRemoveUsers in the interface.
	 */
	class ShowOfflineErrorRemoveUsersCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final boolean isStaff;

		ShowOfflineErrorRemoveUsersCommand(boolean isStaff) {
			super("showOfflineErrorRemoveUsers", SkipStrategy.class);
			this.isStaff = isStaff;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showOfflineErrorRemoveUsers(this.isStaff);
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * Forwards the three arguments in their given order. The command stores userCount in size and
	 * type in its field named firstName. A call with (4, X, false) therefore replays as
	 * showRemoveAttendeesDialog(4, X, false).
	 */
	@Override
	public void showRemoveAttendeesDialog(int userCount, String type, boolean isStaff) {
		ShowRemoveAttendeesDialogCommand command = new ShowRemoveAttendeesDialogCommand(userCount, type, isStaff);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();
			
			while(iterator.hasNext()) {
				BatchSessionAttendeesView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showRemoveAttendeesDialog(userCount, type, isStaff);
			}
			
			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * The field names differ from the view method's parameter names. Even so, apply passes size,
	 * firstName and isStaff back in the positions the method expects for userCount, type and
	 * isStaff.
	 */
	class ShowRemoveAttendeesDialogCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final int size;
		public final boolean isStaff;
		public final String firstName;

		/**
		 * The String argument here is the type value passed to showRemoveAttendeesDialog; it is
		 * stored unchanged.
		 */
		ShowRemoveAttendeesDialogCommand(int size, String firstName, boolean isStaff) {
			super("showRemoveAttendeesDialog", SkipStrategy.class);
			this.size = size;
			this.firstName = firstName;
			this.isStaff = isStaff;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showRemoveAttendeesDialog(this.size,this.firstName, this.isStaff);
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * Takes no arguments, yet each call still creates a new command instance that goes through
	 * beforeApply. Two calls therefore produce two separate commands in the queue.
	 */
	@Override
	public void removeSelectedUsers() {
		RemoveSelectedUsersCommand command = new RemoveSelectedUsersCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();
			
			while(iterator.hasNext()) {
				BatchSessionAttendeesView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.removeSelectedUsers();
			}
			
			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * Among the methods declared in BatchSessionAttendeesView, this is the only one whose command
	 * uses AddToEndStrategy. The interface itself gives removeSelectedUsers no strategy
	 * annotation.
	 */
	class RemoveSelectedUsersCommand extends ViewCommand<BatchSessionAttendeesView> {

		RemoveSelectedUsersCommand() {
			super("removeSelectedUsers", AddToEndStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.removeSelectedUsers();
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * Forwards event, session, the selected users and the staff flag. The same Set reference goes
	 * to the command and to each attached view.
	 */
	@Override
	public void showEmailActivity(RC2Event event, RC2Session session, Set<RC2User> selectedUsers, boolean isStaff) {
		ShowEmailActivityCommand command = new ShowEmailActivityCommand(event, session, selectedUsers, isStaff);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();
			
			while(iterator.hasNext()) {
				BatchSessionAttendeesView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showEmailActivity(event, session, selectedUsers, isStaff);
			}
			
			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * Keeps the caller's Set in users exactly as given; nothing here copies it. Any change the
	 * caller makes to that set after this call is therefore what a replay passes to the view.
	 */
	class ShowEmailActivityCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final boolean isStaff;
		public final Set<RC2User> users;
		public final RC2Event event;
		public final RC2Session session;

		/**
		 * The users parameter receives selectedUsers from showEmailActivity; the constructor order
		 * is event, session, users, isStaff.
		 */
		ShowEmailActivityCommand(RC2Event event, RC2Session session, Set<RC2User> users, boolean isStaff) {
			super("showEmailActivity", SkipStrategy.class);
			this.event = event;
			this.session = session;
			this.users = users;
			this.isStaff = isStaff;
		}

		/**
		 * On replay the arguments keep the interface order: event, session, users, isStaff.
		 */
		public void apply(BatchSessionAttendeesView view) {
			view.showEmailActivity(this.event, this.session, this.users,this.isStaff);
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * From here on most locals are typed as BatchUsersView, the parent interface. The cast is
	 * still to BatchSessionAttendeesView, and each call reaches the same object. This compiles
	 * because showLoading and the methods that follow are declared in BatchUsersView or its
	 * supertypes.
	 */
	@Override
	public void showLoading() {
		ShowLoadingCommand command = new ShowLoadingCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				// Assigning the BatchSessionAttendeesView cast result to a BatchUsersView local is
				// a widening assignment, since the interface extends BatchUsersView.
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showLoading();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * Takes no arguments and is built with SkipStrategy, the strategy class most commands in this
	 * state object use.
	 */
	class ShowLoadingCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowLoadingCommand() {
			super("showLoading", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showLoading();
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * Forwards the attendee list to each attached view. The command keeps the same List reference
	 * under the field name attendees.
	 */
	@Override
	public void showAttendees(List<RC2User> users) {
		ShowAttendeesCommand command = new ShowAttendeesCommand(users);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showAttendees(users);
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * Stores the list as attendees; apply hands it back to showAttendees unchanged.
	 */
	class ShowAttendeesCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final List<RC2User> attendees;

		ShowAttendeesCommand(List<RC2User> attendees) {
			super("showAttendees", SkipStrategy.class);
			this.attendees = attendees;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showAttendees(this.attendees);
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * Wraps a single RC2User. Nothing here checks for null, so a null user is queued and forwarded
	 * as it is.
	 */
	@Override
	public void selectDefaultSelected(RC2User user) {
		SelectDefaultSelectedCommand command = new SelectDefaultSelectedCommand(user);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.selectDefaultSelected(user);
			}

			this.viewCommands.afterApply(command);
		}
	}
	/**
	 * Holds the one user that showed selectDefaultSelected, so a replay selects that same object.
	 */
	class SelectDefaultSelectedCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final RC2User user;

		SelectDefaultSelectedCommand(RC2User user) {
			super("selectDefaultSelected", SkipStrategy.class);
			this.user = user;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.selectDefaultSelected(this.user);
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * sizeChanged is one of three methods whose commands use KeepLastStrategy; the other two are
	 * setTextStaff and setTextCandidates.
	 */
	@Override
	public void sizeChanged() {
		SizeChangedCommand command = new SizeChangedCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.sizeChanged();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * Takes no arguments; its strategy differs from the SkipStrategy used by most commands here.
	 */
	class SizeChangedCommand extends ViewCommand<BatchSessionAttendeesView> {

		SizeChangedCommand() {
			super("sizeChanged", KeepLastStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.sizeChanged();
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * selectAll, clearAll, removeSelectedUsers, logout, showKeyboard and hideKeyboard are the six
	 * methods whose commands use AddToEndStrategy.
	 */
	@Override
	public void selectAll() {
		SelectAllCommand command = new SelectAllCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.selectAll();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * Built with AddToEndStrategy, as is ClearAllCommand, its counterpart below.
	 */
	class SelectAllCommand extends ViewCommand<BatchSessionAttendeesView> {

		SelectAllCommand() {
			super("selectAll", AddToEndStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.selectAll();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Follows the same steps as selectAll, with an AddToEndStrategy command.
	 */
	@Override
	public void clearAll() {
		ClearAllCommand command = new ClearAllCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.clearAll();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ClearAllCommand extends ViewCommand<BatchSessionAttendeesView> {

		ClearAllCommand() {
			super("clearAll", AddToEndStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.clearAll();
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * The parameter is named selected here but stored as checked in the command; both hold the
	 * same boolean. For example, false is forwarded now and replays as
	 * setSelectAllCheckboxChecked(false).
	 */
	@Override
	public void setSelectAllCheckboxChecked(boolean selected) {
		SetSelectAllCheckboxCheckedCommand command = new SetSelectAllCheckboxCheckedCommand(selected);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.setSelectAllCheckboxChecked(selected);
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * Keeps the checkbox flag under the name checked and passes it back on replay.
	 */
	class SetSelectAllCheckboxCheckedCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final boolean checked;

		SetSelectAllCheckboxCheckedCommand(boolean checked) {
			super("setSelectAllCheckboxChecked", SkipStrategy.class);
			this.checked = checked;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.setSelectAllCheckboxChecked(this.checked);
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Carries no data; each call still queues a fresh command.
	 */
	@Override
	public void showGenericError() {
		ShowGenericErrorCommand command = new ShowGenericErrorCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showGenericError();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowGenericErrorCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowGenericErrorCommand() {
			super("showGenericError", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showGenericError();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Follows the same queue, record and forward steps with a command that takes no arguments and
	 * uses SkipStrategy.
	 */
	@Override
	public void showOfflineError() {
		ShowOfflineErrorCommand command = new ShowOfflineErrorCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showOfflineError();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowOfflineErrorCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowOfflineErrorCommand() {
			super("showOfflineError", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showOfflineError();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Like showOfflineError but for check-in; the command carries no arguments.
	 */
	@Override
	public void showCheckInOfflineError() {
		ShowCheckInOfflineErrorCommand command = new ShowCheckInOfflineErrorCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showCheckInOfflineError();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowCheckInOfflineErrorCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowCheckInOfflineErrorCommand() {
			super("showCheckInOfflineError", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showCheckInOfflineError();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * The command carries no arguments and uses SkipStrategy.
	 */
	@Override
	public void showCheckInSelectionError() {
		ShowCheckInSelectionErrorCommand command = new ShowCheckInSelectionErrorCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showCheckInSelectionError();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowCheckInSelectionErrorCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowCheckInSelectionErrorCommand() {
			super("showCheckInSelectionError", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showCheckInSelectionError();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Carries no arguments; the view decides what the confirmation shows.
	 */
	@Override
	public void checkInCandidatesConfirmDialog() {
		CheckInCandidatesConfirmDialogCommand command = new CheckInCandidatesConfirmDialogCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.checkInCandidatesConfirmDialog();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class CheckInCandidatesConfirmDialogCommand extends ViewCommand<BatchSessionAttendeesView> {

		CheckInCandidatesConfirmDialogCommand() {
			super("checkInCandidatesConfirmDialog", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.checkInCandidatesConfirmDialog();
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * Takes (event, selected) and keeps that order in the command. Compare showEmail, whose
	 * parameters come in the order (selected, event).
	 */
	@Override
	public void checkInCandidates(RC2Event event, Set<RC2User> selected) {
		CheckInCandidatesCommand command = new CheckInCandidatesCommand(event, selected);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.checkInCandidates(event, selected);
			}

			this.viewCommands.afterApply(command);
		}
	}
	/**
	 * Holds the event and the caller's selected Set by reference; a replay passes those same
	 * objects.
	 */
	class CheckInCandidatesCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final RC2Event event;
		public final Set<RC2User> selected;

		CheckInCandidatesCommand(RC2Event event, Set<RC2User> selected) {
			super("checkInCandidates", SkipStrategy.class);
			this.event = event;
			this.selected = selected;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.checkInCandidates(this.event, this.selected);
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * The arguments come in the order (selected, event), the reverse of checkInCandidates and
	 * showExport. ShowEmailCommand's constructor takes the same order, so the values stay matched.
	 */
	@Override
	public void showEmail(Set<RC2User> selected, RC2Event event) {
		ShowEmailCommand command = new ShowEmailCommand(selected, event);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showEmail(selected, event);
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * The fields are declared event first, but the constructor and apply both use the order
	 * (selected, event).
	 */
	class ShowEmailCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final RC2Event event;
		public final Set<RC2User> selected;

		ShowEmailCommand(Set<RC2User> selected, RC2Event event) {
			super("showEmail", SkipStrategy.class);
			this.selected = selected;
			this.event = event;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showEmail(this.selected, this.event);
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Forwards isStaff unchanged, with the same pattern as the other flag-carrying error methods.
	 */
	@Override
	public void showEmailSelectionError(boolean isStaff) {
		ShowEmailSelectionErrorCommand command = new ShowEmailSelectionErrorCommand(isStaff);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showEmailSelectionError(isStaff);
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowEmailSelectionErrorCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final boolean isStaff;

		ShowEmailSelectionErrorCommand(boolean isStaff) {
			super("showEmailSelectionError", SkipStrategy.class);
			this.isStaff = isStaff;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showEmailSelectionError(this.isStaff);
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * Passes the SchedulingManager object to each view and keeps it in the command, so a replay
	 * gives the view that same manager instance.
	 */
	@Override
	public void showInvite(SchedulingManager schedulingManager) {
		ShowInviteCommand command = new ShowInviteCommand(schedulingManager);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showInvite(schedulingManager);
			}

			this.viewCommands.afterApply(command);
		}
	}

	class ShowInviteCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final SchedulingManager schedulingManager;

		ShowInviteCommand(SchedulingManager schedulingManager) {
			super("showInvite", SkipStrategy.class);
			this.schedulingManager = schedulingManager;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showInvite(this.schedulingManager);
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Carries no arguments and uses SkipStrategy.
	 */
	@Override
	public void showInviteOfflineError() {
		ShowInviteOfflineErrorCommand command = new ShowInviteOfflineErrorCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showInviteOfflineError();
			}

			this.viewCommands.afterApply(command);
		}
	}

	class ShowInviteOfflineErrorCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowInviteOfflineErrorCommand() {
			super("showInviteOfflineError", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showInviteOfflineError();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Carries no arguments and uses SkipStrategy.
	 */
	@Override
	public void showInviteSelectionError() {
		ShowInviteSelectionErrorCommand command = new ShowInviteSelectionErrorCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showInviteSelectionError();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowInviteSelectionErrorCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowInviteSelectionErrorCommand() {
			super("showInviteSelectionError", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showInviteSelectionError();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Takes (event, selected), the same order as checkInCandidates; the command keeps that order.
	 */
	@Override
	public void showExport(RC2Event event, Set<RC2User> selected) {
		ShowExportCommand command = new ShowExportCommand(event, selected);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showExport(event, selected);
			}

			this.viewCommands.afterApply(command);
		}
	}
	class ShowExportCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final RC2Event event;
		public final Set<RC2User> selected;

		ShowExportCommand(RC2Event event, Set<RC2User> selected) {
			super("showExport", SkipStrategy.class);
			this.event = event;
			this.selected = selected;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showExport(this.event, this.selected);
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Carries no arguments and uses SkipStrategy.
	 */
	@Override
	public void showExportOfflineError() {
		ShowExportOfflineErrorCommand command = new ShowExportOfflineErrorCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showExportOfflineError();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowExportOfflineErrorCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowExportOfflineErrorCommand() {
			super("showExportOfflineError", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showExportOfflineError();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Carries no arguments and uses SkipStrategy.
	 */
	@Override
	public void showExportSelectionError() {
		ShowExportSelectionErrorCommand command = new ShowExportSelectionErrorCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showExportSelectionError();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowExportSelectionErrorCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowExportSelectionErrorCommand() {
			super("showExportSelectionError", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showExportSelectionError();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Carries no arguments; the condition it reports is decided by the caller, not here.
	 */
	@Override
	public void showNoCandidatesSelectedHaveEmails() {
		ShowNoCandidatesSelectedHaveEmailsCommand command = new ShowNoCandidatesSelectedHaveEmailsCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showNoCandidatesSelectedHaveEmails();
			}

			this.viewCommands.afterApply(command);
		}
	}

	class ShowNoCandidatesSelectedHaveEmailsCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowNoCandidatesSelectedHaveEmailsCommand() {
			super("showNoCandidatesSelectedHaveEmails", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showNoCandidatesSelectedHaveEmails();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Stores the String under usersWithMissingEmail (plural) and the count under
	 * userWithMissingEmailCount. A call with (S, 2) replays as showSomeCandidatesHaveNoEmails(S,
	 * 2).
	 */
	@Override
	public void showSomeCandidatesHaveNoEmails(String userWithMissingEmail, int userWithMissingEmailCount) {
		ShowSomeCandidatesHaveNoEmailsCommand command = new ShowSomeCandidatesHaveNoEmailsCommand(userWithMissingEmail, userWithMissingEmailCount);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showSomeCandidatesHaveNoEmails(userWithMissingEmail, userWithMissingEmailCount);
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * apply passes the String first and the count second, in the same order the constructor
	 * receives them.
	 */
	class ShowSomeCandidatesHaveNoEmailsCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final int userWithMissingEmailCount;
		public final String usersWithMissingEmail;

		ShowSomeCandidatesHaveNoEmailsCommand(String usersWithMissingEmail, int userWithMissingEmailCount) {
			super("showSomeCandidatesHaveNoEmails", SkipStrategy.class);
			this.usersWithMissingEmail = usersWithMissingEmail;
			this.userWithMissingEmailCount = userWithMissingEmailCount;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showSomeCandidatesHaveNoEmails(this.usersWithMissingEmail, this.userWithMissingEmailCount);
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Like showInvite, this keeps the SchedulingManager instance and hands the same object to
	 * every view and to any replay.
	 */
	@Override
	public void showSchedule(SchedulingManager schedulingManager) {
		ShowScheduleCommand command = new ShowScheduleCommand(schedulingManager);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showSchedule(schedulingManager);
			}

			this.viewCommands.afterApply(command);
		}
	}
	class ShowScheduleCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final SchedulingManager schedulingManager;

		ShowScheduleCommand(SchedulingManager schedulingManager) {
			super("showSchedule", SkipStrategy.class);
			this.schedulingManager = schedulingManager;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showSchedule(this.schedulingManager);
			getCurrentState(view).add(this);
		}

	}

	/**
	 * Carries no arguments and uses SkipStrategy.
	 */
	@Override
	public void showScheduleOfflineError() {
		ShowScheduleOfflineErrorCommand command = new ShowScheduleOfflineErrorCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showScheduleOfflineError();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowScheduleOfflineErrorCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowScheduleOfflineErrorCommand() {
			super("showScheduleOfflineError", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showScheduleOfflineError();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Carries no arguments and uses SkipStrategy.
	 */
	@Override
	public void showEmailOfflineError() {
		ShowEmailOfflineErrorCommand command = new ShowEmailOfflineErrorCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showEmailOfflineError();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowEmailOfflineErrorCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowEmailOfflineErrorCommand() {
			super("showEmailOfflineError", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showEmailOfflineError();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Carries no arguments and uses SkipStrategy.
	 */
	@Override
	public void showScheduleSelectionError() {
		ShowScheduleSelectionErrorCommand command = new ShowScheduleSelectionErrorCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showScheduleSelectionError();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowScheduleSelectionErrorCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowScheduleSelectionErrorCommand() {
			super("showScheduleSelectionError", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showScheduleSelectionError();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * The String parameter is named userWithMissingEmail here but stored as firstName in the
	 * command. The value passes through unchanged.
	 */
	@Override
	public void showOfflineDataError(String userWithMissingEmail) {
		ShowOfflineDataErrorCommand command = new ShowOfflineDataErrorCommand(userWithMissingEmail);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showOfflineDataError(userWithMissingEmail);
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * The firstName field holds whatever String was given to showOfflineDataError.
	 */
	class ShowOfflineDataErrorCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final String firstName;

		ShowOfflineDataErrorCommand(String firstName) {
			super("showOfflineDataError", SkipStrategy.class);
			this.firstName = firstName;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showOfflineDataError(this.firstName);
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * Forwards one user to deselect; a null user is not checked here.
	 */
	@Override
	public void deselectItem(RC2User removedScheduledUser) {
		DeselectItemCommand command = new DeselectItemCommand(removedScheduledUser);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.deselectItem(removedScheduledUser);
			}

			this.viewCommands.afterApply(command);
		}
	}
	/**
	 * Keeps the user under the name item and passes it back to deselectItem on replay.
	 */
	class DeselectItemCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final RC2User item;

		DeselectItemCommand(RC2User item) {
			super("deselectItem", SkipStrategy.class);
			this.item = item;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.deselectItem(this.item);
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Its command class, SelectItemsCommand, is declared further down, after
	 * HideSelectAllLayoutCommand. The order of inner classes has no effect in Java.
	 */
	@Override
	public void selectItems(List<RC2User> scheduledUser) {
		SelectItemsCommand command = new SelectItemsCommand(scheduledUser);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.selectItems(scheduledUser);
			}

			this.viewCommands.afterApply(command);
		}
	}

	/**
	 * Carries no arguments. This call and hideCloseButton each queue their own command, both using
	 * SkipStrategy.
	 */
	@Override
	public void showCloseButton() {
		ShowCloseButtonCommand command = new ShowCloseButtonCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showCloseButton();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowCloseButtonCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowCloseButtonCommand() {
			super("showCloseButton", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showCloseButton();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Follows the same steps as showCloseButton with its own command class.
	 */
	@Override
	public void hideCloseButton() {
		HideCloseButtonCommand command = new HideCloseButtonCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.hideCloseButton();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class HideCloseButtonCommand extends ViewCommand<BatchSessionAttendeesView> {

		HideCloseButtonCommand() {
			super("hideCloseButton", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.hideCloseButton();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Carries no arguments and uses SkipStrategy.
	 */
	@Override
	public void showSelectAllLayout() {
		ShowSelectAllLayoutCommand command = new ShowSelectAllLayoutCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showSelectAllLayout();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowSelectAllLayoutCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowSelectAllLayoutCommand() {
			super("showSelectAllLayout", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showSelectAllLayout();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Carries no arguments and uses SkipStrategy; it is the counterpart of showSelectAllLayout.
	 */
	@Override
	public void hideSelectAllLayout() {
		HideSelectAllLayoutCommand command = new HideSelectAllLayoutCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.hideSelectAllLayout();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class HideSelectAllLayoutCommand extends ViewCommand<BatchSessionAttendeesView> {

		HideSelectAllLayoutCommand() {
			super("hideSelectAllLayout", SkipStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.hideSelectAllLayout();
			getCurrentState(view).add(this);
		}
	}
	/**
	 * Keeps the caller's List under users. The constructor parameter is named user, but it holds
	 * the whole list.
	 */
	class SelectItemsCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final List<RC2User> users;

		SelectItemsCommand(List<RC2User> user) {
			super("selectItems", SkipStrategy.class);
			this.users = user;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.selectItems(this.users);
			getCurrentState(view).add(this);
		}
	}

	/**
	 * Keeps the CharSequence reference as given. If a mutable CharSequence such as a StringBuilder
	 * is passed, a replay shows its contents at replay time.
	 */
	@Override
	public void restoreLastQuery(CharSequence charSequence) {
		RestoreLastQueryCommand command = new RestoreLastQueryCommand(charSequence);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchUsersView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.restoreLastQuery(charSequence);
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * Stores the query as lastQuery and passes it back on replay.
	 */
	class RestoreLastQueryCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final CharSequence lastQuery;

		RestoreLastQueryCommand(CharSequence lastQuery) {
			super("restoreLastQuery", SkipStrategy.class);
			this.lastQuery = lastQuery;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.restoreLastQuery(this.lastQuery);
			getCurrentState(view).add(this);
		}
	}

	/**
	 * The local is typed as BaseView, which must declare logout for this call to compile. The
	 * command uses AddToEndStrategy and carries the sessionExpired flag.
	 */
	@Override
	public void logout(boolean sessionExpired) {
		LogoutCommand command = new LogoutCommand(sessionExpired);
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BaseView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.logout(sessionExpired);
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	/**
	 * Holds sessionExpired so that a replay repeats logout with the same flag.
	 */
	class LogoutCommand extends ViewCommand<BatchSessionAttendeesView> {
		public final boolean sessionExpired;

		LogoutCommand(boolean sessionExpired) {
			super("logout", AddToEndStrategy.class);
			this.sessionExpired = sessionExpired;
		}

		public void apply(BatchSessionAttendeesView view) {
			view.logout(this.sessionExpired);
			getCurrentState(view).add(this);
		}
	}

	/**
	 * showKeyboard and hideKeyboard keep the full BatchSessionAttendeesView type for their locals.
	 * Both commands use AddToEndStrategy.
	 */
	@Override
	public void showKeyboard() {
		ShowKeyboardCommand command = new ShowKeyboardCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchSessionAttendeesView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.showKeyboard();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class ShowKeyboardCommand extends ViewCommand<BatchSessionAttendeesView> {

		ShowKeyboardCommand() {
			super("showKeyboard", AddToEndStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.showKeyboard();
			getCurrentState(view).add(this);
		}
	}

	/**
	 * The counterpart of showKeyboard, with the same strategy and no arguments.
	 */
	@Override
	public void hideKeyboard() {
		HideKeyboardCommand command = new HideKeyboardCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchSessionAttendeesView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.hideKeyboard();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class HideKeyboardCommand extends ViewCommand<BatchSessionAttendeesView> {

		HideKeyboardCommand() {
			super("hideKeyboard", AddToEndStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.hideKeyboard();
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * Declared in BatchSessionAttendeesView with KeepLastStrategy, the same class passed to this
	 * command.
	 */
	@Override
	public void setTextStaff() {
		SetTextStaffCommand command = new SetTextStaffCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchSessionAttendeesView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.setTextStaff();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class SetTextStaffCommand extends ViewCommand<BatchSessionAttendeesView> {

		SetTextStaffCommand() {
			super("setTextStaff", KeepLastStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.setTextStaff();
			getCurrentState(view).add(this);
		}
	}
	
	/**
	 * Mirrors setTextStaff and is also built with KeepLastStrategy.
	 */
	@Override
	public void setTextCandidates() {
		SetTextCandidatesCommand command = new SetTextCandidatesCommand();
		this.viewCommands.beforeApply(command);
		if(this.mViews != null && !this.mViews.isEmpty()) {
			Iterator<BatchSessionAttendeesView> iterator = this.mViews.iterator();

			while(iterator.hasNext()) {
				BatchSessionAttendeesView view = (BatchSessionAttendeesView)iterator.next();
				this.getCurrentState(view).add(command);
				view.setTextCandidates();
			}

			this.viewCommands.afterApply(command);
		}
	}
	
	class SetTextCandidatesCommand extends ViewCommand<BatchSessionAttendeesView> {

		SetTextCandidatesCommand() {
			super("setTextCandidates", KeepLastStrategy.class);
		}

		public void apply(BatchSessionAttendeesView view) {
			view.setTextCandidates();
			getCurrentState(view).add(this);
		}
	}
}
