/*
 * Adds batch actions for session attendees on top of BatchUsersView. These cover error messages
 * that take an isStaff flag, the remove-attendees dialog and removal, the email screen, and the
 * staff or candidate label text. Every method here has a strategy annotation except
 * removeSelectedUsers.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.batch;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.users.list.batch.BatchUsersView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.Set;

@CreateViewState
public interface BatchSessionAttendeesView extends BatchUsersView {
	@StateStrategyType(SkipStrategy.class)
	void showErrorMustSelectUser(boolean isStaff);
	@StateStrategyType(SkipStrategy.class)
	void showOfflineErrorRemoveUsers(boolean isStaff);
	@StateStrategyType(SkipStrategy.class)
	void showRemoveAttendeesDialog(int userCount, String type, boolean isStaff);
	void removeSelectedUsers();
	@StateStrategyType(SkipStrategy.class)
	void showEmailActivity(RC2Event event, RC2Session session, Set<RC2User> selectedUsers, boolean isStaff);
	@StateStrategyType(KeepLastStrategy.class)
	void setTextStaff();
	@StateStrategyType(KeepLastStrategy.class)
	void setTextCandidates();
}
