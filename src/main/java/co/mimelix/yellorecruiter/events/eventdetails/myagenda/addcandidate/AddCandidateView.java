/*
 * Declares the display contract for adding a candidate: loading, list and empty-text display,
 * per-candidate error messages, a bottom sheet and item deselection. Every method here carries
 * SkipStrategy. AddCandidateView$$State implements the interface and builds a SkipStrategy command
 * for each of these methods.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.addcandidate;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.SearchView;

import com.pridenor.rc2module.models.RC2User;

import java.util.List;

@CreateViewState
public interface AddCandidateView extends SearchView {

	@StateStrategyType(SkipStrategy.class)
	void showLoading();

	@StateStrategyType(SkipStrategy.class)
	void showList( List< RC2User > data );

	@StateStrategyType(SkipStrategy.class)
	void setEmptyText( CharSequence query );

	@StateStrategyType(SkipStrategy.class)
	void showError( Throwable e );

	@StateStrategyType(SkipStrategy.class)
	void showSlotFullError( String firstName );

	@StateStrategyType(SkipStrategy.class)
	void showBottomSheet( boolean confirmationsVisible );

	@StateStrategyType(SkipStrategy.class)
	void showScheduledCandidate( RC2User selectedUser );

	@StateStrategyType(SkipStrategy.class)
	void showNoPhoneNumberError( String firstName );

	@StateStrategyType(SkipStrategy.class)
	void showNoEmailAddressError( String firstName );

	@StateStrategyType(SkipStrategy.class)
	void showOfflineUserError( String firstName );

	@StateStrategyType(SkipStrategy.class)
	void hideBottomSheet();

	@StateStrategyType(SkipStrategy.class)
	void showOfflineError();

	/**
	 * The state class passes numUsers and firstName to the view as given, with no check on either.
	 */
	@StateStrategyType(SkipStrategy.class)
	void showConflictError( int numUsers , String firstName );

	@StateStrategyType(SkipStrategy.class)
	void deselectItems();
}
