/*
 * Declares the commands the check-in presenter sends to the dialog. Each one is tagged with
 * SkipStrategy, which its view-state class passes into the matching command.
 */
package co.mimelix.yellorecruiter.events.eventdetails.checkin

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView

@CreateViewState
interface CheckInView : BaseView {

    @StateStrategyType(SkipStrategy::class)
    fun batchCheckInCandidates(numCandidates: Int)

    @StateStrategyType(SkipStrategy::class)
    fun closeDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showNetworkRequestError()
}
