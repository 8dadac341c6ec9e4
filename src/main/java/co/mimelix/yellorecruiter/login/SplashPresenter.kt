package co.mimelix.yellorecruiter.login

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.forceupdate.SemanticVersion
import co.mimelix.yellorecruiter.tasks.AuthRepository
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.coroutinesupport.CoroutineContextProvider
import com.pridenor.rc2module.utils.preferences.UserPreferences
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Runs the start checks: a rooted device is refused, a session-expired start says so, and an app
 * older than the published minimum version must be upgraded before logging in. A user who has
 * logged in before skips the splash screen and goes straight on to the login.
 */
open class SplashPresenter(
    private val showSessionExpiredMessage: Boolean,
    private val preferences: UserPreferences,
    private val authRepository: AuthRepository,
    private val environmentRepository: EnvironmentRepository,
    private val analytics: Analytics,
    private val rootBeer: RootBeer,
    private val contextPool: CoroutineContextProvider
) : EriksenBasePresenter<SplashView>() {

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope, so later launches still
     * run.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(contextPool.main + job)

    override fun onNewViewStateInstance() {
        // On a rooted device nothing else runs: no version check and no automatic move to the
        // login.
        if (rootBeer.isRooted) {
            viewState?.disableLogIn()
            viewState?.rootDetectedAlert()
            return
        }
        // The version check still runs after the session message.
        if (showSessionExpiredMessage) {
            viewState?.showSessionExpiredMessage()
        }
        checkMinimumVersion()
    }

    private fun checkMinimumVersion() {
        scope.launch {
            val configs = try {
                // The request runs on the IO context. An error response gives a null body, which
                // counts as no minimum.
                withContext(contextPool.IO) { authRepository.getMinimumVersionConfig().await() }.body()
            } catch (e: Exception) {
                // The check must not keep anyone from logging in when the file cannot be read.
                Timber.e(e)
                null
            }
            val appInfo = environmentRepository.appInfo
            // No entry for this app's name also means no minimum.
            val minimumVersion = configs?.firstOrNull { it.appName == appInfo.name }?.minimumVersion
            if (minimumVersion != null && SemanticVersion(appInfo.version) < SemanticVersion(minimumVersion)) {
                viewState?.disableLogIn()
                if (environmentRepository.deviceInfo.hasAppStores) {
                    viewState?.showUpgradePopup()
                } else {
                    viewState?.showContactSupportPopup()
                }
            } else if (!preferences.showSplashScreen() && !showSessionExpiredMessage) {
                viewState?.showLogin()
            }
        }
    }

    fun continueClicked() {
        viewState?.showLogin()
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        if (!retainInstance) {
            // Children are cancelled only on a final detach, so a retained instance keeps the
            // check running across recreation.
            job.cancelChildren()
        }
    }
}
