/*
 * Presenter for the third SSO step: the only behaviour here is recording the provider choice and
 * then letting the view enable Continue.
 */
package co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.partthree

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.login.LoginRepository
import co.mimelix.yellorecruiter.login.domain.adminlogin.multisso.MultiSSOSingleton
import co.mimelix.yellorecruiter.tasks.AuthRepository
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.RxTransformer
import com.pridenor.rc2module.utils.preferences.UserPreferences

class MultiSSOPart3Presenter(
    private var userPreferences: UserPreferences,
    private var authRepository: AuthRepository,
    private var environment: EnvironmentRepository,
    private var transformer: RxTransformer,
    private var analytics: Analytics,
    private var loginRepository: LoginRepository
) : EriksenBasePresenter<MultiSSOLoginPartThreeView>() {

    /**
     * Writes the flag to MultiSSOSingleton before touching the view, so the flag is kept even when
     * viewState is null and the enable call is skipped; each later pick overwrites the earlier
     * one.
     */
    fun isPrimarySSOSelected(isPrimarySSOSelected: Boolean) {
        MultiSSOSingleton.isPrimarySSOSelected = isPrimarySSOSelected
        viewState?.enableContinueButton()
    }
}
