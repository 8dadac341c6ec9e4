/*
 * Adds six argument-free or single-item view calls to SchedulingSelectionView, each tagged
 * SkipStrategy. InviteSelectionView$$State builds the matching commands with that same strategy.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.lists;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.users.scheduling.selection.lists.SchedulingSelectionView;

import com.pridenor.rc2module.models.ScheduleItem;

/**
 * InviteSelectionView$$State implements this interface, covering these methods and the ones
 * inherited through SchedulingSelectionView.
 */
@CreateViewState
public interface InviteSelectionView extends SchedulingSelectionView {

    @StateStrategyType(SkipStrategy.class)
    void showInterviewPast();

    @StateStrategyType(SkipStrategy.class)
    void showSessionPast();

    @StateStrategyType(SkipStrategy.class)
    void showSlotsFull();

    @StateStrategyType(SkipStrategy.class)
    void showSessionFull();

    @StateStrategyType(SkipStrategy.class)
    void deselectItem(ScheduleItem item);

    @StateStrategyType(SkipStrategy.class)
    void showEmailTemplateDialog();
}
