/*
 * Records each call on AddCandidateView as a command object and forwards it to every attached
 * view, so that restoreState can replay those commands onto a view later. Each public method wraps
 * its arguments in a command and hands it to the shared viewCommands queue through beforeApply. If
 * any view is attached, the method then adds the command to that view's current-state set, invokes
 * the same method on the view, and finishes with afterApply. restoreState asks viewCommands to
 * reapply its commands to one view, and each command's apply repeats the call and re-adds itself
 * to that view's set. The fourteen commands for methods declared in AddCandidateView use
 * SkipStrategy, and the six others use AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.addcandidate;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Set;

public class AddCandidateView$$State extends MvpViewState<AddCandidateView> implements AddCandidateView {

	/**
	 * Shared queue for the whole state object: every public method feeds it, and restoreState
	 * replays from it. Nothing in this class reassigns it.
	 */
	private ViewCommands<AddCandidateView> viewCommands = new ViewCommands<>();

	/**
	 * Does nothing at all when no command has ever reached the queue. Otherwise it delegates the
	 * whole replay to viewCommands.reapply.
	 */
	@Override
	public void restoreState( final AddCandidateView mvpView,
	                          final Set<ViewCommand<AddCandidateView>> currentState ) {
		// An empty queue leaves both the view and its currentState set untouched.
		if(this.viewCommands.isEmpty( )) {
			return;
		}
		// reapply receives the view and its currentState set, and replayed commands add themselves
		// back to a state set through their own apply.
		this.viewCommands.reapply( mvpView , currentState );
	}

	/**
	 * Every method below follows this order. beforeApply runs before the attached-view check, so
	 * the command reaches the queue even when no view exists, while afterApply is reached only
	 * after at least one view received the call.
	 */
	@Override
	public void showLoading( ) {
		final ShowLoadingCommand command = new ShowLoadingCommand( );
		this.viewCommands.beforeApply( command );
		// mViews comes from MvpViewState. When it is null or empty the method returns here, which
		// skips both the loop and afterApply.
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			// The command enters the view's state set before the view method runs. If that method
			// throws, the set already holds the command and afterApply is never reached.
			getCurrentState( mViewView ).add( command );
			mViewView.showLoading( );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * The command keeps the list reference itself, not a copy, so a replay shows whatever the list
	 * holds at replay time.
	 */
	@Override
	public void showList(final List< RC2User > data) {
		final ShowListCommand command = new ShowListCommand( data );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showList( data );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * query is stored as the given CharSequence. A mutable one would replay with its contents at
	 * the time of replay, not those at this call.
	 */
	@Override
	public void setEmptyText(final CharSequence query) {
		final SetEmptyTextCommand command = new SetEmptyTextCommand( query );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.setEmptyText( query );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * Every attached view receives the same Throwable instance, and the command keeps holding it
	 * for as long as the queue retains the command.
	 */
	@Override
	public void showError(final Throwable e) {
		final ShowErrorCommand command = new ShowErrorCommand( e );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showError( e );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * This is the first of four methods that carry only firstName. Each has its own command class,
	 * so a replay calls the matching view method and not a sibling.
	 */
	@Override
	public void showSlotFullError(final String firstName) {
		final ShowSlotFullErrorCommand command = new ShowSlotFullErrorCommand( firstName );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showSlotFullError( firstName );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * The flag is captured as a primitive, so a replay passes exactly the value given here.
	 */
	@Override
	public void showBottomSheet(final boolean confirmationsVisible) {
		final ShowBottomSheetCommand command = new ShowBottomSheetCommand( confirmationsVisible );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showBottomSheet( confirmationsVisible );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * The same RC2User reference is passed to every view and stored in the command without
	 * copying.
	 */
	@Override
	public void showScheduledCandidate(final RC2User selectedUser) {
		final ShowScheduledCandidateCommand command = new ShowScheduledCandidateCommand( selectedUser );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showScheduledCandidate( selectedUser );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * This has the same shape as showSlotFullError but builds a distinct command, so the two
	 * errors stay distinguishable in the queue.
	 */
	@Override
	public void showNoPhoneNumberError(final String firstName) {
		final ShowNoPhoneNumberErrorCommand command = new ShowNoPhoneNumberErrorCommand( firstName );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showNoPhoneNumberError( firstName );
		}
		this.viewCommands.afterApply( command );
	}

	@Override
	public void showNoEmailAddressError(final String firstName) {
		final ShowNoEmailAddressErrorCommand command = new ShowNoEmailAddressErrorCommand( firstName );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showNoEmailAddressError( firstName );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * This is the last of the firstName-only error methods and is handled exactly like the three
	 * before it.
	 */
	@Override
	public void showOfflineUserError(final String firstName) {
		final ShowOfflineUserErrorCommand command = new ShowOfflineUserErrorCommand( firstName );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showOfflineUserError( firstName );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * This is a separate argument-free command from showBottomSheet. Both use SkipStrategy.
	 */
	@Override
	public void hideBottomSheet( ) {
		final HideBottomSheetCommand command = new HideBottomSheetCommand( );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.hideBottomSheet( );
		}
		this.viewCommands.afterApply( command );
	}

	@Override
	public void showOfflineError( ) {
		final ShowOfflineErrorCommand command = new ShowOfflineErrorCommand( );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showOfflineError( );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * Both arguments travel together in one command. For example, with two views attached,
	 * showConflictError(3, name) adds one command to each view's set, calls showConflictError(3,
	 * name) on each, and then calls afterApply once.
	 */
	@Override
	public void showConflictError(final int numUsers , final String firstName) {
		final ShowConflictErrorCommand command = new ShowConflictErrorCommand( numUsers , firstName );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showConflictError( numUsers , firstName );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * This takes no argument, so every instance of DeselectItemsCommand is built the same way.
	 */
	@Override
	public void deselectItems( ) {
		final DeselectItemsCommand command = new DeselectItemsCommand( );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.deselectItems( );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * From here on the commands are built with AddToEndStrategy. The method bodies are otherwise
	 * identical to the SkipStrategy ones above.
	 */
	@Override
	public void showCloseButton(final boolean isVisible) {
		final ShowCloseButtonCommand command = new ShowCloseButtonCommand( isVisible );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showCloseButton( isVisible );
		}
		this.viewCommands.afterApply( command );
	}

	@Override
	public void showEmptyLayout( ) {
		final ShowEmptyLayoutCommand command = new ShowEmptyLayoutCommand( );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showEmptyLayout( );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * lastQuery is kept as the given CharSequence, just as setEmptyText keeps its query.
	 */
	@Override
	public void setSearchQuery(final CharSequence lastQuery) {
		final SetSearchQueryCommand command = new SetSearchQueryCommand( lastQuery );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.setSearchQuery( lastQuery );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * sessionExpired is passed unchanged to every view and stored in the command for replay.
	 */
	@Override
	public void logout(final boolean sessionExpired) {
		final LogoutCommand command = new LogoutCommand( sessionExpired );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.logout( sessionExpired );
		}
		this.viewCommands.afterApply( command );
	}

	@Override
	public void showKeyboard( ) {
		final ShowKeyboardCommand command = new ShowKeyboardCommand( );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.showKeyboard( );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * This mirrors showKeyboard. The two are distinct commands with the same AddToEndStrategy.
	 */
	@Override
	public void hideKeyboard( ) {
		final HideKeyboardCommand command = new HideKeyboardCommand( );
		this.viewCommands.beforeApply( command );
		if(this.mViews == null || this.mViews.isEmpty( )) {
			return;
		}
		for(final AddCandidateView mViewView : this.mViews) {
			getCurrentState( mViewView ).add( command );
			mViewView.hideKeyboard( );
		}
		this.viewCommands.afterApply( command );
	}

	/**
	 * The name given to super matches the view method it replays. apply calls the view first and
	 * then adds itself to that view's state set, the reverse of the order used in the live path
	 * above.
	 */
	class ShowLoadingCommand extends ViewCommand<AddCandidateView> {

		ShowLoadingCommand( ) {
			super( "showLoading" , SkipStrategy.class );
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showLoading( );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class ShowListCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This field is set once in the constructor. Nothing checks it, so it holds null if
		 * showList was called with null.
		 */
		public final List< RC2User > data;

		ShowListCommand(final List< RC2User > data) {
			super( "showList" , SkipStrategy.class );
			this.data = data;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showList( this.data );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class SetEmptyTextCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This is the query captured at construction and passed unchanged to setEmptyText on
		 * replay.
		 */
		public final CharSequence query;

		SetEmptyTextCommand(final CharSequence query) {
			super( "setEmptyText" , SkipStrategy.class );
			this.query = query;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.setEmptyText( this.query );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class ShowErrorCommand extends ViewCommand<AddCandidateView> {

		/**
		 * The Throwable is held here until the command leaves the queue.
		 */
		public final Throwable e;

		ShowErrorCommand(final Throwable e) {
			super( "showError" , SkipStrategy.class );
			this.e = e;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showError( this.e );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class ShowSlotFullErrorCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This is the name passed to showSlotFullError, and apply reuses it unchanged.
		 */
		public final String firstName;

		ShowSlotFullErrorCommand(final String firstName) {
			super( "showSlotFullError" , SkipStrategy.class );
			this.firstName = firstName;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showSlotFullError( this.firstName );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class ShowBottomSheetCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This is copied by value from the argument, so a replay cannot see any later change.
		 */
		public final boolean confirmationsVisible;

		ShowBottomSheetCommand(final boolean confirmationsVisible) {
			super( "showBottomSheet" , SkipStrategy.class );
			this.confirmationsVisible = confirmationsVisible;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showBottomSheet( this.confirmationsVisible );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class ShowScheduledCandidateCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This is the candidate reference handed to showScheduledCandidate on each replay.
		 */
		public final RC2User selectedUser;

		ShowScheduledCandidateCommand(final RC2User selectedUser) {
			super( "showScheduledCandidate" , SkipStrategy.class );
			this.selectedUser = selectedUser;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showScheduledCandidate( this.selectedUser );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class ShowNoPhoneNumberErrorCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This field is unrelated to the firstName fields of the other error commands, because
		 * each class keeps its own copy.
		 */
		public final String firstName;

		ShowNoPhoneNumberErrorCommand(final String firstName) {
			super( "showNoPhoneNumberError" , SkipStrategy.class );
			this.firstName = firstName;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showNoPhoneNumberError( this.firstName );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class ShowNoEmailAddressErrorCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This is the name passed to showNoEmailAddressError.
		 */
		public final String firstName;

		ShowNoEmailAddressErrorCommand(final String firstName) {
			super( "showNoEmailAddressError" , SkipStrategy.class );
			this.firstName = firstName;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showNoEmailAddressError( this.firstName );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class ShowOfflineUserErrorCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This is the name passed to showOfflineUserError.
		 */
		public final String firstName;

		ShowOfflineUserErrorCommand(final String firstName) {
			super( "showOfflineUserError" , SkipStrategy.class );
			this.firstName = firstName;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showOfflineUserError( this.firstName );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	/**
	 * This command has no fields, so every instance replays the same way.
	 */
	class HideBottomSheetCommand extends ViewCommand<AddCandidateView> {

		HideBottomSheetCommand( ) {
			super( "hideBottomSheet" , SkipStrategy.class );
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.hideBottomSheet( );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	/**
	 * This command also has no fields and replays showOfflineError with no argument.
	 */
	class ShowOfflineErrorCommand extends ViewCommand<AddCandidateView> {

		ShowOfflineErrorCommand( ) {
			super( "showOfflineError" , SkipStrategy.class );
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showOfflineError( );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class ShowConflictErrorCommand extends ViewCommand<AddCandidateView> {

		/**
		 * The count and the name are stored side by side, and apply passes them in that order.
		 */
		public final int numUsers;

		public final String firstName;

		ShowConflictErrorCommand(final int numUsers , final String firstName) {
			super( "showConflictError" , SkipStrategy.class );
			this.numUsers = numUsers;
			this.firstName = firstName;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showConflictError( this.numUsers , this.firstName );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	/**
	 * This command has no fields and replays deselectItems as is.
	 */
	class DeselectItemsCommand extends ViewCommand<AddCandidateView> {

		DeselectItemsCommand( ) {
			super( "deselectItems" , SkipStrategy.class );
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.deselectItems( );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class ShowCloseButtonCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This class is the first with AddToEndStrategy. Its apply otherwise matches the
		 * SkipStrategy commands.
		 */
		public final boolean isVisible;

		ShowCloseButtonCommand(final boolean isVisible) {
			super( "showCloseButton" , AddToEndStrategy.class );
			this.isVisible = isVisible;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showCloseButton( this.isVisible );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class ShowEmptyLayoutCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This command has no fields, so only its strategy sets it apart from the skip-based ones.
		 */
		ShowEmptyLayoutCommand( ) {
			super( "showEmptyLayout" , AddToEndStrategy.class );
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showEmptyLayout( );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class SetSearchQueryCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This is the query handed back to setSearchQuery on replay.
		 */
		public final CharSequence lastQuery;

		SetSearchQueryCommand(final CharSequence lastQuery) {
			super( "setSearchQuery" , AddToEndStrategy.class );
			this.lastQuery = lastQuery;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.setSearchQuery( this.lastQuery );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class LogoutCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This flag is replayed unchanged to logout.
		 */
		public final boolean sessionExpired;

		LogoutCommand(final boolean sessionExpired) {
			super( "logout" , AddToEndStrategy.class );
			this.sessionExpired = sessionExpired;
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.logout( this.sessionExpired );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class ShowKeyboardCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This command has no fields and uses AddToEndStrategy, like HideKeyboardCommand below.
		 */
		ShowKeyboardCommand( ) {
			super( "showKeyboard" , AddToEndStrategy.class );
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.showKeyboard( );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}

	class HideKeyboardCommand extends ViewCommand<AddCandidateView> {

		/**
		 * This is the last command class. It replays hideKeyboard and adds itself to the view's
		 * state set.
		 */
		HideKeyboardCommand( ) {
			super( "hideKeyboard" , AddToEndStrategy.class );
		}

		@Override
		public void apply(final AddCandidateView mvpView) {
			mvpView.hideKeyboard( );
			AddCandidateView$$State.this.getCurrentState( mvpView ).add( this );
		}
	}
}
