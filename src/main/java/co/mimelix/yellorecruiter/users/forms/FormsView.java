/*
 * Declares the calls a presenter can make on the forms screen, each tagged with the strategy class
 * its state proxy passes to the matching command. @CreateViewState marks the interface for that
 * proxy, FormsView$$State, which implements every method here as well as those inherited from
 * BaseView.
 */
package co.mimelix.yellorecruiter.users.forms;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationProcess;
import co.mimelix.yellorecruiter.utils.SnackbarOption;

import com.pridenor.rc2module.models.RC2Evaluation;

import java.util.List;

@CreateViewState
public interface FormsView extends BaseView
{
    @StateStrategyType(RunOnceStrategy.class)
    void showMyForms(List<RC2Evaluation> rc2Evaluations);

    @StateStrategyType(RunOnceStrategy.class)
    void showMyFormsEmpty(boolean showAddEvaluation);

    @StateStrategyType(RunOnceStrategy.class)
    void showOtherForms(List<RC2Evaluation> rc2Evaluations);

    @StateStrategyType(RunOnceStrategy.class)
    void showOtherFormsEmpty();

    @StateStrategyType(SkipStrategy.class)
    void goToAddForm(EvaluationProcess evaluationProcess);

    /**
     * Unannotated; the proxy builds its command with AddToEndStrategy, as it does for the last two
     * methods below.
     */
    void setHeader(String fullName);

    @StateStrategyType(SkipStrategy.class)
    void showSnackbar(SnackbarOption snackbarOption);

    @StateStrategyType(SkipStrategy.class)
    void goToViewForm(EvaluationProcess evaluationProcess);

    void hideOtherReviews();

    void setEvaluationEmptyText(String emptyText);
}
