/*
 * Declares the calls the form search presenter makes on its screen, on top of those from
 * SearchView. FormSelectionSearchView$$State implements it to log and replay them.
 */
package co.mimelix.yellorecruiter.users.forms.formselection.search;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.SearchView;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;

import com.pridenor.rc2module.models.RC2Form;

import java.util.List;

@CreateViewState
public interface FormSelectionSearchView extends SearchView {
    void setItems(List<RC2Form> forms);

    void filter(CharSequence query);

    /**
     * Only goToForm carries SkipStrategy, matching the command the view state builds for it.
     */
    @StateStrategyType(SkipStrategy.class)
    void goToForm(EvaluationProcess evaluationProcess);
}
