/*
 * Declares the view contract for the event-details step. It is marked @CreateViewState and
 * implemented by CreateEventDetailsView$$State, which builds each command with the strategy named
 * in these annotations.
 */
package co.mimelix.yellorecruiter.events.create.details;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.forms.BaseFormView;

import com.pridenor.rc2module.models.RC2Form;

import java.util.List;
import java.util.Set;

@CreateViewState
public interface CreateEventDetailsView extends BaseFormView {

    /**
     * SkipStrategy here matches the strategy passed by ShowEvaluationDialogCommand.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void showEvaluationDialog(List<RC2Form> evaluationForms, Set<RC2Form> selectedEvaluationForms);

    @StateStrategyType(value = SkipStrategy.class)
    void showSelectedEvaluations(String selectedItemsString);

    @StateStrategyType(value = SkipStrategy.class)
    void showNoEvaluationsDialog();

    @StateStrategyType(value = SkipStrategy.class)
    void showSelectEvaluationsError();

    @StateStrategyType(value = SkipStrategy.class)
    void showNetworkError();

    @StateStrategyType(value = SkipStrategy.class)
    void showGenericError();

    @StateStrategyType(value = SkipStrategy.class)
    void showCompletion(Integer eventId, String eventName);

    /**
     * This method has no strategy annotation; CreateEventDetailsView$$State builds its command
     * with AddToEndStrategy.
     */
    void restoreCheckboxState(boolean evaluationCheckboxChecked);

    @StateStrategyType(value = SkipStrategy.class)
    void enableSubmitButton();

}
