/*
 * Declares the calls the invite confirmation screen accepts for single and batch invites, each
 * tagged with the strategy its recorded command uses. InviteConfirmationView$$State implements it
 * and turns every call into a command; the email-related calls come in through BaseEmailView.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.confirmation;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.email.BaseEmailView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

@CreateViewState
public interface InviteConfirmationView extends BaseEmailView {
    // Inviting to a single worker
    @StateStrategyType(SkipStrategy.class) void setUpEvent(String eventName, String eventDateTime, String location);

    @StateStrategyType(SkipStrategy.class) void showScheduleItems(List<ScheduleItem> scheduleItems);

    @StateStrategyType(SkipStrategy.class) void removeSchedule(int position, int numScheduleItems);

    @StateStrategyType(SkipStrategy.class) void showScheduleNeededError();

    @StateStrategyType(SkipStrategy.class) void showSuccess(RC2User user, RC2Event event);

    // Batch Inviting
    @StateStrategyType(SkipStrategy.class) void showBatchSuccess(int count);

    // Results of invite
    @StateStrategyType(SkipStrategy.class) void showInviting();

    @StateStrategyType(SkipStrategy.class) void hideInviting();

    @StateStrategyType(SkipStrategy.class) void showErrorInviting();

    @StateStrategyType(SkipStrategy.class) void showConflictInviting(int size, String firstName);

    // Layout setup
    @StateStrategyType(KeepLastStrategy.class) void setupDefaultLayout(String fullName);

    /**
     * Like setupDefaultLayout, this method uses KeepLastStrategy; every other annotated method
     * here uses SkipStrategy.
     */
    @StateStrategyType(KeepLastStrategy.class) void setupBatchLayout(int count);

    @StateStrategyType(SkipStrategy.class) void setSelectedResult(List<ScheduleItem> scheduleItems);

    @StateStrategyType(SkipStrategy.class) void confirmRemoveSchedule();

    @StateStrategyType(SkipStrategy.class) void confirmRemoveSession();

    void setScheduleViewListener();
}
