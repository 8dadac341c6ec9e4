/*
 * Implements LookUpEmailView by turning each call into a ViewCommand object and relaying it to the
 * attached views, so a presenter can call it whether or not any view is attached. Each method
 * builds its command and passes it to the shared viewCommands queue through beforeApply. If views
 * are present, the method then adds the command to each view's current state set, invokes the same
 * method on that view, and finally calls afterApply. restoreState later hands the queue and a
 * view's state set to reapply. The inner command classes keep each call's arguments and name the
 * strategy class the queue is given for that method.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.Candidate;
import com.pridenor.rc2module.models.RC2User;

import java.util.Set;

/**
 * mViews and getCurrentState are not declared here, so they come from MvpViewState. This class
 * adds one dispatch method per view method, plus one command class per method.
 */
public class LookUpEmailView$$State extends MvpViewState<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> implements co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView {

	/**
	 * Queue shared by every dispatch method and by restoreState. It is an instance field, so each
	 * state object keeps its own record of calls.
	 */
	private ViewCommands<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> viewCommands = new ViewCommands<>();

	@Override
	public void restoreState(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view, Set<ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView>> currentState) {
		// With nothing queued there is nothing to replay, so the view and its currentState set are
		// left untouched.
		if (viewCommands.isEmpty()) {
			return;
		}
		// reapply receives both the view and its current state set, so replayed commands go to the
		// view that is being restored.
		viewCommands.reapply(view, currentState);
	}

	@Override
	public void showErrorEmailRequired() {
		ShowErrorEmailRequiredCommand showErrorEmailRequiredCommand = new ShowErrorEmailRequiredCommand();
		// beforeApply runs before the attached-views check, so the queue sees the command even
		// when no view is attached. Whether the command is kept for a later restoreState is left
		// to viewCommands and the strategy the command names.
		viewCommands.beforeApply(showErrorEmailRequiredCommand);

		// With no views attached, the method returns here and afterApply is never called for this
		// command.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			// The command is recorded in the view's state set before the view method runs, so the
			// entry exists even if that method throws.
			getCurrentState(view).add(showErrorEmailRequiredCommand);
			view.showErrorEmailRequired();
		}

		// afterApply runs once, after every attached view has received the call, not once per
		// view.
		viewCommands.afterApply(showErrorEmailRequiredCommand);
	}

	@Override
	public void showErrorValidEmailRequired() {
		ShowErrorValidEmailRequiredCommand showErrorValidEmailRequiredCommand = new ShowErrorValidEmailRequiredCommand();
		// Same sequence as showErrorEmailRequired: queue first, then every attached view, then
		// afterApply.
		viewCommands.beforeApply(showErrorValidEmailRequiredCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(showErrorValidEmailRequiredCommand);
			view.showErrorValidEmailRequired();
		}

		viewCommands.afterApply(showErrorValidEmailRequiredCommand);
	}

	@Override
	public void showLoading() {
		ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
		// A separate ShowLoadingCommand instance is made per call, so two calls give two distinct
		// commands in the queue and in each state set.
		viewCommands.beforeApply(showLoadingCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(showLoadingCommand);
			view.showLoading();
		}

		viewCommands.afterApply(showLoadingCommand);
	}

	@Override
	public void showProfileAlreadyExists(String firstName) {
		// firstName is captured in the command, so apply passes the view the same value this call
		// received, even at a later time.
		ShowProfileAlreadyExistsCommand showProfileAlreadyExistsCommand = new ShowProfileAlreadyExistsCommand(firstName);
		viewCommands.beforeApply(showProfileAlreadyExistsCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(showProfileAlreadyExistsCommand);
			view.showProfileAlreadyExists(firstName);
		}

		viewCommands.afterApply(showProfileAlreadyExistsCommand);
	}

	@Override
	public void showProfileYelloCodeExists(String yelloCode) {
		// The constructor stores yelloCode in a field named firstName, and apply reads that field
		// back, so the view receives the same string.
		ShowProfileYelloCodeExistsCommand showProfileYelloCodeExistsCommand = new ShowProfileYelloCodeExistsCommand(yelloCode);
		viewCommands.beforeApply(showProfileYelloCodeExistsCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(showProfileYelloCodeExistsCommand);
			view.showProfileYelloCodeExists(yelloCode);
		}

		viewCommands.afterApply(showProfileYelloCodeExistsCommand);
	}

	@Override
	public void onLookedUp(RC2User existingProfileUser, Candidate candidate, String email, String lookupCode) {
		// All four arguments are held in the command by reference. Any of them may be null here,
		// since nothing in this method checks them.
		OnLookedUpCommand onLookedUpCommand = new OnLookedUpCommand(existingProfileUser, candidate, email, lookupCode);
		viewCommands.beforeApply(onLookedUpCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(onLookedUpCommand);
			view.onLookedUp(existingProfileUser, candidate, email, lookupCode);
		}

		viewCommands.afterApply(onLookedUpCommand);
	}

	@Override
	public void stopLoading() {
		StopLoadingCommand stopLoadingCommand = new StopLoadingCommand();
		// stopLoading does not remove a queued ShowLoadingCommand here. Both are separate
		// commands, and the queue decides what each one leaves behind.
		viewCommands.beforeApply(stopLoadingCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(stopLoadingCommand);
			view.stopLoading();
		}

		viewCommands.afterApply(stopLoadingCommand);
	}

	@Override
	public void showAPIError() {
		ShowAPIErrorCommand showAPIErrorCommand = new ShowAPIErrorCommand();
		// Same dispatch as the other error methods. No argument is captured, so every
		// ShowAPIErrorCommand behaves the same when applied.
		viewCommands.beforeApply(showAPIErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(showAPIErrorCommand);
			view.showAPIError();
		}

		viewCommands.afterApply(showAPIErrorCommand);
	}

	@Override
	public void showOfflineError() {
		ShowOfflineErrorCommand showOfflineErrorCommand = new ShowOfflineErrorCommand();
		viewCommands.beforeApply(showOfflineErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(showOfflineErrorCommand);
			view.showOfflineError();
		}

		viewCommands.afterApply(showOfflineErrorCommand);
	}

	@Override
	public void setAddMultipleCandidatesCheckbox(boolean isChecked) {
		// isChecked is a primitive boolean, so the command keeps the exact value of this call, for
		// example false, and apply passes it on unchanged.
		SetAddMultipleCandidatesCheckboxCommand setAddMultipleCandidatesCheckboxCommand = new SetAddMultipleCandidatesCheckboxCommand(isChecked);
		viewCommands.beforeApply(setAddMultipleCandidatesCheckboxCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(setAddMultipleCandidatesCheckboxCommand);
			view.setAddMultipleCandidatesCheckbox(isChecked);
		}

		viewCommands.afterApply(setAddMultipleCandidatesCheckboxCommand);
	}

	@Override
	public void showErrorYelloCodeOrEmailRequired() {
		ShowErrorYelloCodeOrEmailRequiredCommand showErrorYelloCodeOrEmailRequiredCommand = new ShowErrorYelloCodeOrEmailRequiredCommand();
		viewCommands.beforeApply(showErrorYelloCodeOrEmailRequiredCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(showErrorYelloCodeOrEmailRequiredCommand);
			view.showErrorYelloCodeOrEmailRequired();
		}

		viewCommands.afterApply(showErrorYelloCodeOrEmailRequiredCommand);
	}

	@Override
	public void showYelloCodeNotFoundError() {
		ShowYelloCodeNotFoundErrorCommand showYelloCodeNotFoundErrorCommand = new ShowYelloCodeNotFoundErrorCommand();
		viewCommands.beforeApply(showYelloCodeNotFoundErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(showYelloCodeNotFoundErrorCommand);
			view.showYelloCodeNotFoundError();
		}

		viewCommands.afterApply(showYelloCodeNotFoundErrorCommand);
	}

	@Override
	public void logout(boolean sessionExpired) {
		// sessionExpired is stored in LogoutCommand. A view that receives the command later gets
		// the value from this call, not a current one.
		LogoutCommand logoutCommand = new LogoutCommand(sessionExpired);
		viewCommands.beforeApply(logoutCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(logoutCommand);
			view.logout(sessionExpired);
		}

		viewCommands.afterApply(logoutCommand);
	}

	@Override
	public void showKeyboard() {
		// showKeyboard and hideKeyboard are dispatched the same way as the other methods. Only
		// their command classes differ, because they name AddToEndStrategy.
		ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
		viewCommands.beforeApply(showKeyboardCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(showKeyboardCommand);
			view.showKeyboard();
		}

		viewCommands.afterApply(showKeyboardCommand);
	}

	@Override
	public void hideKeyboard() {
		HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
		viewCommands.beforeApply(hideKeyboardCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}
		for (co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView view : mViews) {
			getCurrentState(view).add(hideKeyboardCommand);
			view.hideKeyboard();
		}

		viewCommands.afterApply(hideKeyboardCommand);
	}

	/**
	 * The first super argument is the view method's name, and the second is the strategy class.
	 * That class matches the StateStrategyType annotation on the interface method.
	 */
	class ShowErrorEmailRequiredCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		ShowErrorEmailRequiredCommand() {
			super("showErrorEmailRequired", SkipStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.showErrorEmailRequired();
			// apply calls the view first and then records itself. The dispatch loop above does the
			// same two steps in the reverse order.
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowErrorValidEmailRequiredCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		ShowErrorValidEmailRequiredCommand() {
			super("showErrorValidEmailRequired", SkipStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.showErrorValidEmailRequired();
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowLoadingCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		ShowLoadingCommand() {
			super("showLoading", SkipStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.showLoading();
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * firstName is public and final, so it is fixed once the command is built.
	 */
	class ShowProfileAlreadyExistsCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		public final String firstName;

		ShowProfileAlreadyExistsCommand(String firstName) {
			super("showProfileAlreadyExists", SkipStrategy.class);
			this.firstName = firstName;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.showProfileAlreadyExists(firstName);
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * The public field firstName holds the yelloCode argument, not a first name.
	 */
	class ShowProfileYelloCodeExistsCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		public final String firstName;

		ShowProfileYelloCodeExistsCommand(String yelloCode) {
			super("showProfileYelloCodeExists", SkipStrategy.class);
			this.firstName = yelloCode;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.showProfileYelloCodeExists(firstName);
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * Holds the full lookup result: the user, the candidate, the email and the lookup code, in the
	 * same order as the view method's parameters.
	 */
	class OnLookedUpCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		public final RC2User existingProfileUser;

		public final Candidate candidate;

		public final String email;

		public final String lookupCode;

		OnLookedUpCommand(RC2User existingProfileUser, Candidate candidate, String email, String lookupCode) {
			// Like the other LookUpEmailView methods, onLookedUp names SkipStrategy. Any change to
			// that should also be made to the interface annotation.
			super("onLookedUp", SkipStrategy.class);
			this.existingProfileUser = existingProfileUser;
			this.candidate = candidate;
			this.email = email;
			this.lookupCode = lookupCode;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.onLookedUp(existingProfileUser, candidate, email, lookupCode);
			getCurrentState(mvpView).add(this);
		}
	}

	class StopLoadingCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		StopLoadingCommand() {
			super("stopLoading", SkipStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.stopLoading();
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowAPIErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		ShowAPIErrorCommand() {
			super("showAPIError", SkipStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.showAPIError();
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowOfflineErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		ShowOfflineErrorCommand() {
			super("showOfflineError", SkipStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.showOfflineError();
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * The flag is stored so that applying the command sets the checkbox to the value from the
	 * original call.
	 */
	class SetAddMultipleCandidatesCheckboxCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		public final boolean isChecked;

		SetAddMultipleCandidatesCheckboxCommand(boolean isChecked) {
			super("setAddMultipleCandidatesCheckbox", SkipStrategy.class);
			this.isChecked = isChecked;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.setAddMultipleCandidatesCheckbox(isChecked);
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowErrorYelloCodeOrEmailRequiredCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		ShowErrorYelloCodeOrEmailRequiredCommand() {
			super("showErrorYelloCodeOrEmailRequired", SkipStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.showErrorYelloCodeOrEmailRequired();
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowYelloCodeNotFoundErrorCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		ShowYelloCodeNotFoundErrorCommand() {
			super("showYelloCodeNotFoundError", SkipStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.showYelloCodeNotFoundError();
			getCurrentState(mvpView).add(this);
		}
	}

	/**
	 * logout, showKeyboard and hideKeyboard are not declared in LookUpEmailView itself, so this
	 * class overrides them through BaseView.
	 */
	class LogoutCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		public final boolean sessionExpired;

		LogoutCommand(boolean sessionExpired) {
			// Unlike every method LookUpEmailView declares, logout names AddToEndStrategy, and so
			// do showKeyboard and hideKeyboard below.
			super("logout", AddToEndStrategy.class);
			this.sessionExpired = sessionExpired;
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			// The stored sessionExpired value is passed back exactly as it was captured when
			// logout was called.
			mvpView.logout(sessionExpired);
			getCurrentState(mvpView).add(this);
		}
	}

	class ShowKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		ShowKeyboardCommand() {
			super("showKeyboard", AddToEndStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.showKeyboard();
			getCurrentState(mvpView).add(this);
		}
	}

	class HideKeyboardCommand extends ViewCommand<co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView> {
		HideKeyboardCommand() {
			// hideKeyboard names AddToEndStrategy, as showKeyboard does, so both commands are
			// handed to the queue with the same strategy.
			super("hideKeyboard", AddToEndStrategy.class);
		}

		@Override
		public void apply(co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpEmailView mvpView) {
			mvpView.hideKeyboard();
			getCurrentState(mvpView).add(this);
		}
	}
}
