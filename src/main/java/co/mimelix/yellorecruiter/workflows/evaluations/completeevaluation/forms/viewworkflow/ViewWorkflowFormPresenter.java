/*
 * Presents a workflow evaluation form for viewing. It only passes the workflow manager and true to
 * the base presenter's constructor.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.viewworkflow;

import co.mimelix.yellorecruiter.workflows.WorkflowManager;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.BaseWorkflowEvaluationFormPresenter;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.BaseWorkflowEvaluationFormView;

public class ViewWorkflowFormPresenter extends BaseWorkflowEvaluationFormPresenter<BaseWorkflowEvaluationFormView> {
    ViewWorkflowFormPresenter(WorkflowManager workflowManager) {
        super(workflowManager, true);
    }
}
