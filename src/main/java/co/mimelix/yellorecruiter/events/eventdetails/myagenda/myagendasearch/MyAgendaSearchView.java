/*
 * Declares the search screen's own view calls on top of BaseCalendarItemsView; @CreateViewState
 * marks it for a command-recording state class, which MyAgendaSearchView$$State implements.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.myagendasearch;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.yellorecruiter.calendar.BaseCalendarItemsView;

import com.pridenor.rc2module.models.RC2User;

@CreateViewState
public interface MyAgendaSearchView extends BaseCalendarItemsView {

    public void showDefaultLayout(RC2User user, boolean addCandidateEnabled);

    public void scrollTo(int position);

    public void deselectItem();

    public void showCloseButton(final boolean visible);

    public void showEmptyLayout();

    public void setSearchQuery(final CharSequence lastQuery);

}
