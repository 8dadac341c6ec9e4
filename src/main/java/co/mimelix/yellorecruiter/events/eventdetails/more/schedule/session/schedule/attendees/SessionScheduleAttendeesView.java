/*
 * Declares the calls a presenter makes on the session attendees screen, on top of BaseView. Most
 * methods are annotated with a state strategy through @StateStrategyType.
 * SessionScheduleAttendeesView$$State implements this interface and builds one command per method
 * with the matching strategy, using AddToEndStrategy for the methods left unannotated.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Set;

/**
 * Because SessionScheduleAttendeesView$$State implements this interface, any method added here
 * must also be implemented there, along with its own command.
 */
@CreateViewState
public interface SessionScheduleAttendeesView extends BaseView {

    /**
     * Unannotated, so its command in the state class uses AddToEndStrategy, unlike hideLoading
     * just below.
     */
    void showLoading();

    @StateStrategyType(KeepLastStrategy.class)
    void hideLoading();

    void setTextStaff();

    void setTextCandidates();

    @StateStrategyType(KeepLastStrategy.class)
    void showAttendees(List<RC2User> staff, boolean canEmailStaff, boolean canRemoveUser);

    @StateStrategyType(SkipStrategy.class)
    void showAddAttendees(RC2Event event, RC2Session session, boolean isStaff, boolean showConfirmationOptions);

    @StateStrategyType(RunOnceStrategy.class)
    void showRemoveAttendeeSuccess();

    @StateStrategyType(SkipStrategy.class)
    void showRemoveAttendeeDialog(RC2User user, boolean isStaff);

    @StateStrategyType(SkipStrategy.class)
    void showBatchActionScreen(RC2Event event, RC2Session session, RC2User user, boolean isStaff);

    @StateStrategyType(SkipStrategy.class)
    void showEmailScreen(RC2Event event, RC2Session session, Set<RC2User> user, boolean isStaff);

    /**
     * Unannotated like showLoading, setTextStaff and setTextCandidates. Its command therefore uses
     * AddToEndStrategy.
     */
    void removeUser(RC2User user);

    /**
     * In the state class's command, capacity is stored as maxSlots.
     */
    @StateStrategyType(SkipStrategy.class)
    void showExceedingSeatsAlert(int filledSlots, int capacity);

    @StateStrategyType(SkipStrategy.class)
    void showAddSessionInPastWarning(boolean isStaff);

    @StateStrategyType(SkipStrategy.class)
    void showPermissionDenied();

    @StateStrategyType(SkipStrategy.class)
    void showUserProfile(RC2User user, RC2Event event);

    @StateStrategyType(SkipStrategy.class)
    void showGenericError();

    @StateStrategyType(SkipStrategy.class)
    void showOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showOfflineErrorRemoveUser(boolean isStaff);

    @StateStrategyType(SkipStrategy.class)
    void showNoOneToAddError(boolean isStaff);

    @StateStrategyType(SkipStrategy.class)
    void showOfflineAddUserError();

    @StateStrategyType(SkipStrategy.class)
    void showOfflineEmailError();

    @StateStrategyType(SkipStrategy.class)
    void showNoEmailAddressError();

    @StateStrategyType(SkipStrategy.class)
    void startRefresh();
}
