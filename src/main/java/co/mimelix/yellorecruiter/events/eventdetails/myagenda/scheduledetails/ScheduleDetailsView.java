/*
 * Lists what the schedule-details screen can be asked to do: fill in the interview name, date,
 * location, candidate, staff and banner; open other screens; send email; and show error messages.
 * Each method's StateStrategyType annotation matches the strategy class that
 * ScheduleDetailsView$$State attaches to that method's command.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.scheduledetails;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;

@CreateViewState
public interface ScheduleDetailsView extends BaseView {

    /**
     * Each setter from here through setUpBanner uses KeepLastStrategy.
     */
    @StateStrategyType(KeepLastStrategy.class)
    void setInterviewNameViewText(String text);

    @StateStrategyType(KeepLastStrategy.class)
    void setDateViewText(String date, String startTime, String endTime);

    @StateStrategyType(KeepLastStrategy.class)
    void setLocationViewText(String location);

    @StateStrategyType(KeepLastStrategy.class)
    void setupCandidate(RC2User candidate, int index);

    @StateStrategyType(KeepLastStrategy.class)
    void showEmptyCandidate();

    @StateStrategyType(KeepLastStrategy.class)
    void showStaff(List<RC2User> interviewer);

    @StateStrategyType(KeepLastStrategy.class)
    void setUpBanner(RC2Interview interview);

    /**
     * From here on, navigation, email and error calls use SkipStrategy, apart from
     * setAddCandidateVisibility.
     */
    @StateStrategyType(SkipStrategy.class)
    void showAddCandidateScreen(RC2Event event, RC2Interview interview);

    @StateStrategyType(SkipStrategy.class)
    void showNoEmailAddressError();

    @StateStrategyType(SkipStrategy.class)
    void sendEmailToUser(RC2User user, RC2Event event);

    @StateStrategyType(SkipStrategy.class)
    void showCandidateProfile(RC2User user, RC2Event event);

    @StateStrategyType(SkipStrategy.class)
    void showOfflineAddCandidateError();

    @StateStrategyType(SkipStrategy.class)
    void showNoCandidatesLeftToAddError();

    /**
     * Has no StateStrategyType annotation; ScheduleDetailsView$$State gives its command
     * AddToEndStrategy.
     */
    void setAddCandidateVisibility(boolean visible);

    @StateStrategyType(SkipStrategy.class)
    void showEmailOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showPermissionDenied();

}
