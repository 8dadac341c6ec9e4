package co.mimelix.yellorecruiter.events.eventdetails.myagenda;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.calendar.BaseCalendarItemsView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

/**
 * Each method's strategy annotation is read into the matching command in MyAgendaView$$State.
 * Changing an annotation here only takes effect if that class passes the same strategy class to
 * its command.
 */
@CreateViewState
public interface MyAgendaView extends BaseCalendarItemsView {

    /**
     * Sets up the list adapter
     * @param forAddCandidate Whether or not the agenda supports add candidate
     */
    @StateStrategyType(KeepLastStrategy.class)
    void setListAdapter(boolean forAddCandidate);

    /**
     * Scrolls the list to the given position
     * @param position The position we should scroll to
     */
    @StateStrategyType(SkipStrategy.class)
    void scrollTo(int position);

    /**
     * Updates the visibility of the floating action button
     */
    @StateStrategyType(SkipStrategy.class)
    void showFab(boolean canAddCandidate);

    /**
     * Displays an error for the refresh task while offline
     */
    @StateStrategyType(SkipStrategy.class)
    void showOfflineRefreshError();

    /**
     * Displays an error for the add candidate task while offline
     */
    @StateStrategyType(SkipStrategy.class)
    void showOfflineAddCandidateError();

    /**
     * Called when the app wants to request updates for the calendar
     */
    @StateStrategyType(SkipStrategy.class)
    void requestUpdates();

    /**
     * Starts up the search activity
     * @param event The event we are scheduling for
     * @param user The user passed on to the search
     */
    @StateStrategyType(SkipStrategy.class)
    void startSearchActivity(RC2Event event, RC2User user);
}
