/*
 * Declares the display, error and navigation calls a presenter makes on the schedule confirmation
 * screen, each tagged with a state strategy, and extends BaseView, from which the logout and
 * keyboard calls come. ScheduleConfirmationView$$State implements this interface and builds one
 * command per method. Each command is given the strategy named here, so a method's annotation and
 * its command's strategy must be kept paired.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.Set;

/**
 * ScheduleConfirmationView$$State, in the same package, implements every method declared here plus
 * logout, showKeyboard and hideKeyboard from BaseView.
 */
@CreateViewState
public interface ScheduleConfirmationView extends BaseView {

    /**
     * Most methods use SkipStrategy. The matching command in the state class passes
     * SkipStrategy.class as well, so changing one without the other leaves them out of step.
     */
    @StateStrategyType(SkipStrategy.class)
    void setUpCandidatesLayout(int numCandidates);

    @StateStrategyType(SkipStrategy.class)
    void addCandidate(RC2User candidate);

    @StateStrategyType(SkipStrategy.class)
    void showScheduleDetails(ScheduleItem scheduleItem);

    @StateStrategyType(SkipStrategy.class)
    void showCandidatesPreview(int numCandidates);

    @StateStrategyType(SkipStrategy.class)
    void showBottomSheet();

    @StateStrategyType(SkipStrategy.class)
    void hideInterviewSessionHeaderTime();

    @StateStrategyType(SkipStrategy.class)
    void hideInterviewSessionHeaderLocation();

    @StateStrategyType(SkipStrategy.class)
    void hideInterviewersHeader();

    @StateStrategyType(SkipStrategy.class)
    void hideInterviewers();

    @StateStrategyType(SkipStrategy.class)
    void setSlotTime(String time);

    @StateStrategyType(SkipStrategy.class)
    void showTime(String time);

    @StateStrategyType(SkipStrategy.class)
    void addInterviewer(RC2User interviewer, int position);

    @StateStrategyType(SkipStrategy.class)
    void showEmptyInterviewers();

    @StateStrategyType(SkipStrategy.class)
    void addLinkedInterviewSlot(RC2Interview linkedInterviewSlot);

    @StateStrategyType(SkipStrategy.class)
    void setLinkedInterviewDetailsText();

    @StateStrategyType(SkipStrategy.class)
    void setLinkedInterviewPadding();

    @StateStrategyType(SkipStrategy.class)
    void showConflictError();

    @StateStrategyType(SkipStrategy.class)
    void showConfirmationError();

    @StateStrategyType(SkipStrategy.class)
    void showOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showNoPhoneNumberError(int numUsers, String firstName);

    @StateStrategyType(SkipStrategy.class)
    void showNoEmailAddressError(int numUsers, String firstName);

    @StateStrategyType(SkipStrategy.class)
    void returnToUserProfile();

    @StateStrategyType(SkipStrategy.class)
    void returnToEventDetails();

    @StateStrategyType(SkipStrategy.class)
    void returnToBatchSelect();

    @StateStrategyType(SkipStrategy.class)
    void returnToUserProfileWithSuccess(SnackbarOption snackbarOption, RC2User user, RC2Event event);

    @StateStrategyType(SkipStrategy.class)
    void returnToEventDetailsWithSuccess(SnackbarOption snackbarOption);

    @StateStrategyType(SkipStrategy.class)
    void exit();

    @StateStrategyType(SkipStrategy.class)
    void showSubmitting();

    @StateStrategyType(SkipStrategy.class)
    void hideSubmitting();

    /**
     * The two disable calls are among the six methods here that use KeepLastStrategy. Their
     * commands in the state class are built with KeepLastStrategy too.
     */
    @StateStrategyType(KeepLastStrategy.class)
    void disableEmailConfirmation(String userName);

    @StateStrategyType(KeepLastStrategy.class)
    void disableTextConfirmation(String userName);

    @StateStrategyType(SkipStrategy.class)
    void showAllCandidates(RC2Event event, Set<RC2User> users);

    @StateStrategyType(SkipStrategy.class)
    void hideScheduleConfirmLayout();

    @StateStrategyType(SkipStrategy.class)
    void showEventConfirmLayout(String name, String time, String location);

    @StateStrategyType(SkipStrategy.class)
    void showNumberOfLinkedSchedules(int size);

    /**
     * The four select and hide calls for text and email also use KeepLastStrategy. Each has its
     * own command type and name string in the state class.
     */
    @StateStrategyType(KeepLastStrategy.class)
    void selectTextConfirmation();

    @StateStrategyType(KeepLastStrategy.class)
    void selectEmailConfirmation();

    @StateStrategyType(KeepLastStrategy.class)
    void hideTextConfirmation();

    @StateStrategyType(KeepLastStrategy.class)
    void hideEmailConfirmation();

    /**
     * dialogId is passed to the view as is, with no check in the state class.
     */
    @StateStrategyType(SkipStrategy.class)
    void showInterviewerConfirmationDialog(int dialogId);

    @StateStrategyType(SkipStrategy.class)
    void showForbiddenError(String usersName);

}
