/*
 * Declares what a presenter can tell the feedback screen: fill in reviewer name, reasons and
 * comments, toggle loading and each section's visibility, and exit.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.viewfeedback

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView

@CreateViewState
interface ViewFeedbackView : BaseView {
    fun setReviewerName(reviewerName: String)

    fun setReviewReasons(reviewReasons: String)

    fun setReviewFeedback(reviewComments: String)

    fun setLoading(isLoading: Boolean)

    fun showReviewFeedback(show: Boolean)

    fun showReviewReasons(show: Boolean)

    /**
     * Exit alone is tagged SkipStrategy; its state class records every other command with
     * AddToEndStrategy.
     */
    @StateStrategyType(SkipStrategy::class)
    fun exit()
}
