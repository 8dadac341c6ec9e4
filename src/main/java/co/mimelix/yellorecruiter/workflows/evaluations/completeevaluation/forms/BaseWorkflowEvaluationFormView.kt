package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms

import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.forms.BaseFormView

/**
 * View contract for evaluation forms that show a details header with form, event and assignee
 * names.
 */
interface BaseWorkflowEvaluationFormView : BaseFormView {
    /**
     * Sets the text of the evaluation form's name in the evaluation form details.
     *
     * @param formName The name of the evaluation form.
     */
    fun setDetailsFormName(formName: String)

    /**
     * Sets the text of the event's name in the evaluation form details.
     *
     * @param eventName The name of the evaluation's event.
     */
    fun setDetailsEventName(eventName: String)

    /**
     * Shows or hides the name of the event in the evaluation form details.
     */
    fun showDetailsEventName(show: Boolean)

    /**
     * Sets the text of the evaluation's assignee name in the evaluation form details.
     *
     * @param assigneeName  The name of the evaluation's assignee.
     * @param isOwnEvaluation Whether the evaluation is the user's own.
     */
    fun setDetailsAssigneeName(assigneeName: String, isOwnEvaluation: Boolean)

    /**
     * Shows or hides the evaluation form details.
     */
    fun showEvaluationFormDetails(show: Boolean)

    /**
     * Shows the error dialog.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showError()
}
