/*
 * Declares two methods that supply the evaluations screen objects: an EvaluationsActivity and an
 * EvaluationsActivityFragment.
 */
package co.mimelix.yellorecruiter.workflows

import co.mimelix.yellorecruiter.workflows.evaluations.EvaluationsActivity
import co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.EvaluationsActivityFragment

interface WorkflowsUIModule {

    fun evaluationActivity(): EvaluationsActivity

    fun evaluationsActivityFragment(): EvaluationsActivityFragment

}
