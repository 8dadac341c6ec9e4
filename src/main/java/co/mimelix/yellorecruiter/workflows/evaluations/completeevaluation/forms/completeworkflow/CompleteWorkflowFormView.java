/*
 * Adds three view calls to BaseWorkflowEvaluationFormView. CompleteWorkflowFormView$$State
 * implements this interface and wraps each call in a command.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.completeworkflow;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.BaseWorkflowEvaluationFormView;

import java.util.Map;

@CreateViewState
public interface CompleteWorkflowFormView extends BaseWorkflowEvaluationFormView {

    /**
     * Only this member carries a strategy annotation; the state class tags the other two with
     * AddToEndStrategy.
     */
    @StateStrategyType(SkipStrategy.class)
    void requestBodyCreated(Map<String, Object> requestBody);

    void exitActivity();

    void showExitConfirmDialog();
}
