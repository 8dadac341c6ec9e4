/*
 * Declares what the splash screen can be told to do. @CreateViewState marks it for a view-state
 * class. The three SkipStrategy methods get that same strategy on their commands in
 * SplashView$$State.
 */
package co.mimelix.yellorecruiter.login

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.base.BaseView

@CreateViewState
interface SplashView: BaseView {

    fun showLogin()

    fun showSessionExpiredMessage()

    @StateStrategyType(SkipStrategy::class)
    fun showUpgradePopup()

    @StateStrategyType(SkipStrategy::class)
    fun showContactSupportPopup()

    fun disableLogIn()

    @StateStrategyType(SkipStrategy::class)
    fun rootDetectedAlert()

}
