package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.collectformselection;

import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogPresenter;

import com.pridenor.rc2module.database.RC2FormDao;
import com.pridenor.rc2module.models.RC2Form;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Lists the user's collect forms to pick one from. When the event already shows a collect form,
 * picking another one warns that new information will be asked for.
 */
public class CollectFormSelectionPresenter extends SelectionListDialogPresenter<CollectFormSelectionView, RC2Form> {

    /** Search is offered for lists of this length and longer. */
    private static final int SEARCH_THRESHOLD = 25;

    private final boolean isEventVisible;

    /** State of the "use as default collect form" check box, where the dialog shows it. */
    protected boolean isChecked;

    public CollectFormSelectionPresenter(Set<RC2Form> selectedItems, boolean isEventVisible) {
        super(-1, null, null, selectedItems, false);
        this.isEventVisible = isEventVisible;
    }

    @Override
    public void start() {
        super.start();
        loadData();
    }

    public void loadData() {
        observable = ((RC2FormDao) getDaoManager().getDao("forms")).getUserCollectForms();
        subscribe();
    }

    @Override
    protected void onNext(List<RC2Form> forms) {
        // The list is copied, so later changes to allItems do not touch the list the observable
        // delivered.
        allItems = new ArrayList<>(forms);
        if (forms.isEmpty()) {
            getViewState().showNoItems();
        } else {
            getViewState().showItems(forms, selectedItems);
        }
        // With a threshold of 25, a list of 24 forms has no search and a list of 25 shows it. An
        // empty list has no search either.
        getViewState().showSearch(forms.size() >= SEARCH_THRESHOLD);
    }

    @Override
    public void itemSelected(RC2Form item, boolean isSelected) {
        // This runs before super.itemSelected, so selectedItems still holds the earlier pick.
        // Deselecting never warns, and neither does a first pick or picking the same form again.
        if (isSelected && isEventVisible && !selectedItems.isEmpty() && !selectedItems.contains(item)) {
            getViewState().showNewInformationWarningMessage();
        }
        super.itemSelected(item, isSelected);
    }

    public void checkboxChanged(boolean checked) {
        isChecked = checked;
    }
}
