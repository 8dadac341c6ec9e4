/*
 * Builds a workflow evaluation form fragment: getInstance packs the WorkflowManager into the base
 * bundle as its arguments, and createPresenter reads it back to build ViewWorkflowFormPresenter.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.viewworkflow

import android.os.Bundle
import co.mimelix.yellorecruiter.workflows.WorkflowManager
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.BaseWorkflowEvaluationFormFragment
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.BaseWorkflowEvaluationFormView

class ViewWorkflowFormFragment : BaseWorkflowEvaluationFormFragment<BaseWorkflowEvaluationFormView, ViewWorkflowFormPresenter>() {
    companion object {
        fun getInstance(workflowManager: WorkflowManager): ViewWorkflowFormFragment {
            val fragment = ViewWorkflowFormFragment()
            val args: Bundle = BaseWorkflowEvaluationFormFragment.getBaseBundle(workflowManager)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Depends on getInstance having set the arguments; a fragment created another way has null
     * arguments, so the presenter receives null.
     */
    override fun createPresenter(): ViewWorkflowFormPresenter {
        return ViewWorkflowFormPresenter(
            arguments?.getParcelable("workflow_manager"),
        )
    }
}
