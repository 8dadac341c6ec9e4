/*
 * Declares the screen API for one interview slot's details: times, candidate, interviewers, add
 * and remove flows, email, and error notices. It is marked with @CreateViewState.
 * SlotDetailView$$State implements it, wrapping each call in a command whose strategy follows the
 * annotations here.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.slotdetail;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;

@CreateViewState
public interface SlotDetailView extends BaseView {
    void setStartTime(String startTime);

    void setEndTime(String endTime);

    void showCandidate(RC2User candidate, boolean canEmail);

    void showAddCandidate();

    void hideAddCandidate();

    void showInterviewers(List<RC2User> interviewers, boolean canEmail);

    void setTitleLayoutVisibility(boolean visibility);

    void clearInterviewers();

    void hideCandidate();

    /**
     * From here on, every method carries SkipStrategy except showEmailSuccess. Changing an
     * annotation here goes together with the matching command's strategy in SlotDetailView$$State.
     */
    @StateStrategyType(SkipStrategy.class)
    void showOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showGenericError();

    @StateStrategyType(SkipStrategy.class)
    void candidateRemoved();

    @StateStrategyType(SkipStrategy.class)
    void interviewerRemoved();

    @StateStrategyType(SkipStrategy.class)
    void removeCandidateConfirmation(String name);

    @StateStrategyType(SkipStrategy.class)
    void removeInterviewerConfirmation(String name, boolean isLastInterviewer);

    @StateStrategyType(SkipStrategy.class)
    void showRemoveUserOfflineError(boolean isStaff);

    @StateStrategyType(SkipStrategy.class)
    void showInterviewPastWarning();

    /**
     * These start flows hand the event and the slot model on to the view.
     */
    @StateStrategyType(SkipStrategy.class)
    void startAddCandidate(RC2Event event, RC2Interview interviewSlot, boolean showConfirmationOptions);

    @StateStrategyType(SkipStrategy.class)
    void startAddStaff(RC2Event event, RC2Interview interviewSlot);

    @StateStrategyType(SkipStrategy.class)
    void startSendEmail(RC2User candidate, RC2Event event);

    @StateStrategyType(SkipStrategy.class)
    void showInterviewPastWarningStaff();

    @StateStrategyType(SkipStrategy.class)
    void showCandidateSlotFull();

    /**
     * Left unannotated, so its command uses AddToEndStrategy, unlike the notices around it.
     */
    void showEmailSuccess(String candidateName);

    @StateStrategyType(SkipStrategy.class)
    void showNoEmailAddressError();

    @StateStrategyType(SkipStrategy.class)
    void showOfflineErrorRemoveUser(boolean isStaff);

    @StateStrategyType(SkipStrategy.class)
    void showOfflineErrorEmail();

    @StateStrategyType(SkipStrategy.class)
    void showOfflineErrorScheduleUser();

    @StateStrategyType(SkipStrategy.class)
    void showCandidateProfile(RC2User user, RC2Event event);

    @StateStrategyType(SkipStrategy.class)
    void showNoOneToAddError();

    @StateStrategyType(SkipStrategy.class)
    void showNoCandidatesLeftToAddError();

    @StateStrategyType(SkipStrategy.class)
    void showPermissionDenied();

}
