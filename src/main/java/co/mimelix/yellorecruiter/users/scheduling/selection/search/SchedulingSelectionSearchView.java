/*
 * Declares the calls made on this view beyond those of SearchView: layout setup, results,
 * selection count, scrolling, confirmation and error prompts. SchedulingSelectionSearchView$$State
 * implements each of them as a recorded command.
 */
package co.mimelix.yellorecruiter.users.scheduling.selection.search;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.SearchView;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

/**
 * Unannotated methods here become AddToEndStrategy commands in the state class, and annotated ones
 * use SkipStrategy.
 */
@CreateViewState
public interface SchedulingSelectionSearchView extends SearchView {
    void setupScheduleLayout(List<ScheduleItem> selectedScheduleItems);
    void setupSessionLayout(List<ScheduleItem> selectedScheduleItems);

    void showEmptySchedule();
    void showEmptySession();
    void showResults(List<ScheduleItem> results);

    void setSaveBarVisibility(boolean visible);
    /**
     * Of the three methods taking a list of selected items, only goBack is marked SkipStrategy.
     */
    @StateStrategyType(SkipStrategy.class)void goBack(List<ScheduleItem> selectedScheduleItems);

    void updateSelectedCount(int selectedCount);

    void scrollToItem(int index);

    void showConfirmation(SchedulingManager schedulingManager);

    /**
     * These seven calls, six without arguments plus deselectItem, map to SkipStrategy commands in
     * the state class, as goBack does.
     */
    @StateStrategyType(SkipStrategy.class)void showInterviewPast();
    @StateStrategyType(SkipStrategy.class)void showSlotsFull();
    @StateStrategyType(SkipStrategy.class)void showSessionPast();
    @StateStrategyType(SkipStrategy.class)void showSessionFull();
    @StateStrategyType(SkipStrategy.class)void deselectItem(ScheduleItem scheduleItem);
    @StateStrategyType(SkipStrategy.class)void showOfflineError();
    @StateStrategyType(SkipStrategy.class)void showOfflineSearchError();
}
