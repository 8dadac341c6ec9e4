package co.mimelix.yellorecruiter.login.loading

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView

@CreateViewState
interface LoginLoadingView: BaseView {

    fun showLoadingText(userName: String)
    fun hideLoading()

    /**
     * With SkipStrategy the call is not kept for replay, so a view attached later will not open
     * Home a second time.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSuccess()
}
