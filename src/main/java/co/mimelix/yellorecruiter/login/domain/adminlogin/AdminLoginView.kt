/*
 * Declares the admin login view contract, which adds to BaseLoginView one call handing over a base
 * URL, client name, email address and remember-me flag.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin

import co.mimelix.eriksen.CreateViewState
import co.mimelix.eriksen.strategy.SkipStrategy
import co.mimelix.eriksen.strategy.StateStrategyType
import co.mimelix.yellorecruiter.login.login.BaseLoginView

@CreateViewState
interface AdminLoginView : BaseLoginView {
    @StateStrategyType(SkipStrategy::class)
    fun restoreUserData(
        adminBaseUrl: String,
        adminClientName: String,
        adminEmailAddress: String,
        rememberMeChecked: Boolean
    )
}
