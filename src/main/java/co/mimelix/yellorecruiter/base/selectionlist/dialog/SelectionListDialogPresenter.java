package co.mimelix.yellorecruiter.base.selectionlist.dialog;

import co.mimelix.yellorecruiter.base.RxPresenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Drives a selection list dialog: single-select saves on the first pick, multi-select saves on the
 * positive button. Saving hands the selection and the dialog id to the view.
 */
public class SelectionListDialogPresenter<V extends SelectionListDialogView<M>, M> extends RxPresenter<V, List<M>> {

    /** Lists at least this long get a search box. */
    static final int SEARCH_THRESHOLD = 25;

    private final int dialogId;
    private final String title;
    private final boolean multiSelect;

    protected List<M> allItems;
    protected Set<M> selectedItems;

    public SelectionListDialogPresenter(int dialogId, String title, List<M> items, Set<M> selectedItems,
                                        boolean multiSelect) {
        this.dialogId = dialogId;
        this.title = title;
        // Null items leaves the list untouched by start, while an empty list shows the empty view.
        this.allItems = items != null ? new ArrayList<>(items) : null;
        // Copied, so callers may hand in an unmodifiable set.
        this.selectedItems = selectedItems != null ? new LinkedHashSet<>(selectedItems) : new LinkedHashSet<>();
        this.multiSelect = multiSelect;
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        getViewState().setupLayout();
        start();
    }

    /**
     * Shows the title, the buttons and, when the items were given up front, the list.
     */
    public void start() {
        if (title != null) {
            getViewState().setDialogTitle(title);
        }
        getViewState().showPositive(multiSelect);
        // Clear is offered only when something was already selected on opening.
        getViewState().showClearAnswer(!selectedItems.isEmpty());
        if (allItems != null) {
            if (allItems.isEmpty()) {
                getViewState().showNoItems();
            } else {
                getViewState().showItems(allItems, selectedItems);
            }
            // Example: 24 items hide the search box, 25 show it.
            getViewState().showSearch(allItems.size() >= SEARCH_THRESHOLD);
        }
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void itemSelected(M item, boolean isSelected) {
        if (multiSelect) {
            if (isSelected) {
                selectedItems.add(item);
            } else {
                selectedItems.remove(item);
            }
        } else if (isSelected) {
            selectedItems.clear();
            selectedItems.add(item);
            saveItemsAndExit();
        }
    }

    public void queryTextChanged(CharSequence query) {
        getViewState().filter(query);
    }

    public void positiveButtonPressed() {
        saveItemsAndExit();
    }

    public void negativeButtonPressed() {
        getViewState().exit();
    }

    public void clearButtonPressed() {
        // Clearing saves an empty selection immediately instead of waiting for the positive
        // button.
        selectedItems.clear();
        saveItemsAndExit();
    }

    protected void saveItemsAndExit() {
        // Hands over the presenter's own set, not a copy.
        getViewState().saveItems(dialogId, selectedItems);
    }
}
