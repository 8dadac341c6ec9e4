/*
 * Sets out the calls the presenter uses to drive the screen: fill the list, show one of two
 * dialogs, or open a form or the search screen; the state class records each of these calls.
 */
package co.mimelix.yellorecruiter.users.forms.formselection;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;

import com.pridenor.rc2module.models.RC2Form;

import java.util.List;

@CreateViewState
public interface FormSelectionView extends BaseView {
    void showForms(List<RC2Form> data);

    void showAllFormsCompleted();

    void showNoForms();

    /**
     * Navigation calls use SkipStrategy, while the unannotated calls get AddToEndStrategy in the
     * state class.
     */
    @StateStrategyType(SkipStrategy.class)
    void goToForm(EvaluationProcess selectedFormProcess);

    @StateStrategyType(SkipStrategy.class)
    void showSearch(EvaluationProcess evaluationProcess, List<RC2Form> forms);
}
