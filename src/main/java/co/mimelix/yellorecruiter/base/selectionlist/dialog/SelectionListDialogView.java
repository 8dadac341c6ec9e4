/*
 * Declares the calls a selection-list dialog view accepts, with M as the item type.
 * SelectionListDialogView$$State implements it by recording and forwarding these calls. filter is
 * the only method here with a StateStrategyType annotation, and that annotation names
 * SkipStrategy.
 */
package co.mimelix.yellorecruiter.base.selectionlist.dialog;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.SearchView;

import java.util.List;
import java.util.Set;

@CreateViewState
public interface SelectionListDialogView<M> extends SearchView {
    void showItems(List<M> items, Set<M> selectedItems);

    void showNoItems();

    void saveItems(int dialogId, Set<M> selectedItems);

    void showSearch(boolean show);

    void showPositive(boolean show);

    void showClearAnswer(boolean show);

    void exit();

    void positiveButtonPressed();

    void negativeButtonPressed();

    void clearButtonPressed();

    void setDialogTitle(String dialogTitle);

    @StateStrategyType(SkipStrategy.class)
    void filter(CharSequence query);

    void setupLayout();
}
