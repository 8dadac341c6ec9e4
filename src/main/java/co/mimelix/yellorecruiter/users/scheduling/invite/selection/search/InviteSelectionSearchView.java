/*
 * Extends SchedulingSelectionSearchView with one extra call that opens an email template dialog,
 * queued with SkipStrategy so the state class can record it.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.search;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.users.scheduling.selection.search.SchedulingSelectionSearchView;

@CreateViewState
public interface InviteSelectionSearchView extends SchedulingSelectionSearchView {

    @StateStrategyType(SkipStrategy.class)
    void showEmailTemplateDialog();
}
