/*
 * Declares the calls a presenter makes on the schedule selection screen, each tagged with a
 * strategy class; for every annotated method, the tag matches the class that
 * SchedulingSelectionView$$State passes to the matching command.
 */
package co.mimelix.yellorecruiter.users.scheduling.selection.lists;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.KeepLastStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;

import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;
import java.util.Set;

@CreateViewState
public interface SchedulingSelectionView extends BaseView {

  @StateStrategyType(SkipStrategy.class)
  void showData(List<ScheduleItem> data);

  @StateStrategyType(SkipStrategy.class)
  void setSaveBarVisibility(boolean show);

  @StateStrategyType(SkipStrategy.class)
  void showSearch(SchedulingManager schedulingManager);

  @StateStrategyType(SkipStrategy.class)
  void clearSelections();

  @StateStrategyType(KeepLastStrategy.class)
  void setSessionEmptyText();
  /**
   * Like setSessionEmptyText, this and the two adapter setters below use KeepLastStrategy, so
   * the last call is kept for replay while the Skip ones are not.
   */
  @StateStrategyType(KeepLastStrategy.class)
  void setInterviewEmptyText();

  @StateStrategyType(KeepLastStrategy.class)
  void setSessionAdapter();
  @StateStrategyType(KeepLastStrategy.class)
  void setInterviewAdapter();

  /**
   * The selected set and its count arrive as two separate calls, and nothing links size to the
   * size of selectedScheduleItems.
   */
  @StateStrategyType(SkipStrategy.class)
  void updateSelectedItems(Set<ScheduleItem> selectedScheduleItems);

  @StateStrategyType(SkipStrategy.class)
  void updateSelectedCount(int size);

  /**
   * Receives the same kind of manager object as showSearch.
   */
  @StateStrategyType(SkipStrategy.class)
  void showConfirmation(SchedulingManager schedulingManager);

  @StateStrategyType(SkipStrategy.class)
  void showOfflineError();

  /**
   * The only method without StateStrategyType; its command in SchedulingSelectionView$$State uses
   * AddToEndStrategy.
   */
  void scrollToItem(int itemLocation);
}
