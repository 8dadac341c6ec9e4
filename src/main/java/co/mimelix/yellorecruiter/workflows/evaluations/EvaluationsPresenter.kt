/*
 * Drives the evaluations screen through its view state. When a new view state instance is created,
 * it fills the header and the navigation menu, starts fetching reasons on IO schedulers and
 * records a screen view. The reasons subscription stays in reasonsDisposable until detachView
 * clears it. Moving to events or evaluations depends on connectivity, and the view gets an offline
 * error instead of the move when there is no connection.
 */
package co.mimelix.yellorecruiter.workflows.evaluations

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.base.NavigationActivity
import co.mimelix.yellorecruiter.base.NavigationPresenter
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.tasks.WorkflowRepository
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.RxTransformer
import com.pridenor.rc2module.util.AccessLevelsUtil
import com.pridenor.rc2module.utils.preferences.UserPreferences
import io.reactivex.disposables.CompositeDisposable

class EvaluationsPresenter(
    private val analytics: Analytics,
    private val userPreferences: UserPreferences,
    private val transformer: RxTransformer,
    private val environmentRepository: EnvironmentRepository,
    private val workflowRepository: WorkflowRepository
) : EriksenBasePresenter<EvaluationsView>(), NavigationPresenter<EvaluationsView> {

    /**
     * Holds background subscriptions; detachView clears it rather than disposing it, so the same
     * container can accept new subscriptions afterwards.
     */
    private var reasonsDisposable = CompositeDisposable()

    override fun onNewViewStateInstance() {
        // The cast passes a null configuration value through as a null name, but a value that is
        // not a String throws ClassCastException.
        viewState?.setupHeader(userPreferences.getClientConfiguration("client_name") as String?)
        buildNavigationLayout()
        // The subscription has no handlers, and the emitted reasons are not used in this class.
        val disposable = workflowRepository.getReasons()
                .compose(transformer.applyIoSchedulers())
                .subscribe()
        reasonsDisposable.add(disposable)
        trackScreen()
    }

    private fun buildNavigationLayout() {
        // HOME is always added first; EVENT and then EVALUATIONS follow only when the user's
        // access levels allow them, so a user with neither permission sees HOME alone.
        viewState?.addNavigationItem(NavigationActivity.NavigationMenuItem.HOME)
        if (AccessLevelsUtil.canViewProfile(userPreferences)) {
            viewState?.addNavigationItem(NavigationActivity.NavigationMenuItem.EVENT)
        }
        if (AccessLevelsUtil.canViewEvaluations(userPreferences)) {
            viewState?.addNavigationItem(NavigationActivity.NavigationMenuItem.EVALUATIONS)
        }
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        reasonsDisposable.clear()
    }

    override fun trackScreen() {
        analytics.trackAction(Analytics.SCREEN.EVALUATION_ACTIVITY)
    }

    override fun goToEvents() {
        // Connectivity is checked first, so the view receives exactly one of the two calls.
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showGoToEventsOfflineError()
        } else {
            viewState?.goToEvents()
        }
    }

    override fun goToEvals() {
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showGoToEvalsOfflineError()
        } else {
            viewState?.goToEvals()
        }
    }
}
