package co.mimelix.yellorecruiter.login.loading

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.RunOnceStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView

@CreateViewState
interface LoginLoadingView: BaseView {

    fun showLoadingText(userName: String)
    fun hideLoading()

    /**
     * With RunOnceStrategy the call is kept until a view is attached and run only once,
     * so a view attached later will not open Home a second time.
     */
    @StateStrategyType(RunOnceStrategy::class)
    fun showSuccess()
}
