/*
 * Declares the form-selection dialog's view as a selection-list dialog over RC2Form items, adding
 * four calls; @CreateViewState marks it for a state class such as the
 * CollectFormSelectionView$$State that implements it.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.collectformselection;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogView;

import com.pridenor.rc2module.models.RC2Form;

@CreateViewState
public interface CollectFormSelectionView extends SelectionListDialogView<RC2Form> {

    @StateStrategyType(SkipStrategy.class)
    void showNewInformationWarningMessage();

    void reselectPreviousForm(RC2Form selectedForm);

    void showCheckbox();

    @StateStrategyType(SkipStrategy.class)
    void setCheckboxDefault(boolean synced);

}
