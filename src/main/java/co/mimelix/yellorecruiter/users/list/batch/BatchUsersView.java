/*
 * Declares what a presenter can ask the batch user list screen to do: show loading and attendees,
 * change the selection, run check-in, email, invite, schedule and export, and report their offline
 * and selection errors. BatchUsersView$$State implements every method here, along with those
 * coming through BaseView. Each method's @StateStrategyType names the strategy class that the
 * state class passes into the matching command.
 */
package co.mimelix.yellorecruiter.users.list.batch;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Set;

@CreateViewState
public interface BatchUsersView extends BaseView {

    @StateStrategyType(SkipStrategy.class)
    void showLoading();

    @StateStrategyType(SkipStrategy.class)
    void showAttendees(List<RC2User> attendees);

    @StateStrategyType(SkipStrategy.class)
    void selectDefaultSelected(RC2User user);

    /**
     * The only method here annotated with KeepLastStrategy; SizeChangedCommand uses the same
     * class, so changing the annotation means editing the command too.
     */
    @StateStrategyType(KeepLastStrategy.class)
    void sizeChanged();

    /**
     * Left unannotated, like clearAll below, while BatchUsersView$$State builds both commands with
     * AddToEndStrategy.
     */
    void selectAll();

    void clearAll();

    @StateStrategyType(SkipStrategy.class)
    void setSelectAllCheckboxChecked(boolean checked);

    @StateStrategyType(SkipStrategy.class)
    void showGenericError();

    @StateStrategyType(SkipStrategy.class)
    void showOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showCheckInOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showCheckInSelectionError();

    @StateStrategyType(SkipStrategy.class)
    void checkInCandidatesConfirmDialog();

    /**
     * Takes the event first; showEmail just below takes the selection first, so callers must
     * follow each signature's own order.
     */
    @StateStrategyType(SkipStrategy.class)
    void checkInCandidates(RC2Event event, Set<RC2User> selected);

    @StateStrategyType(SkipStrategy.class)
    void showEmail(Set<RC2User> selected, RC2Event event);

    @StateStrategyType(SkipStrategy.class)
    void showEmailSelectionError(boolean isStaff);

    @StateStrategyType(SkipStrategy.class)
    void showInvite(SchedulingManager schedulingManager);

    @StateStrategyType(SkipStrategy.class)
    void showInviteOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showInviteSelectionError();

    @StateStrategyType(SkipStrategy.class)
    void showExport(RC2Event event, Set<RC2User> selected);

    @StateStrategyType(SkipStrategy.class)
    void showExportOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showExportSelectionError();

    @StateStrategyType(SkipStrategy.class)
    void showNoCandidatesSelectedHaveEmails();

    /**
     * The names and the count arrive as separate values, and nothing here requires them to agree.
     */
    @StateStrategyType(SkipStrategy.class)
    void showSomeCandidatesHaveNoEmails(String usersWithMissingEmail,
                                        int userWithMissingEmailCount);

    @StateStrategyType(SkipStrategy.class)
    void showSchedule(SchedulingManager schedulingManager);

    @StateStrategyType(SkipStrategy.class)
    void showScheduleOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showEmailOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showScheduleSelectionError();

    @StateStrategyType(SkipStrategy.class)
    void showOfflineDataError(String firstName);

    @StateStrategyType(SkipStrategy.class)
    void deselectItem(RC2User item);

    @StateStrategyType(SkipStrategy.class)
    void selectItems(List<RC2User> users);

    @StateStrategyType(SkipStrategy.class)
    void showCloseButton();

    @StateStrategyType(SkipStrategy.class)
    void hideCloseButton();

    @StateStrategyType(SkipStrategy.class)
    void showSelectAllLayout();

    @StateStrategyType(SkipStrategy.class)
    void hideSelectAllLayout();

    /**
     * Takes a CharSequence, not a String, so the caller decides whether the stored query can
     * change later.
     */
    @StateStrategyType(SkipStrategy.class)
    void restoreLastQuery(CharSequence lastQuery);
}
