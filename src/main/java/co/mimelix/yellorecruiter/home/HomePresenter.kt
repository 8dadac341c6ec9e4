/*
 * Presenter for the home screen that fills the navigation menu and home tiles from stored user
 * permissions and blocks event or evaluation navigation while offline. It works on viewState, so
 * every call does nothing once no view is attached.
 */
package co.mimelix.yellorecruiter.home

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.base.NavigationActivity
import co.mimelix.yellorecruiter.base.NavigationPresenter
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository

import com.pridenor.rc2module.models.PermissionContract
import com.pridenor.rc2module.utils.preferences.UserPreferences

import javax.inject.Inject

class HomePresenter
@Inject constructor(private val userPreferences: UserPreferences, private val environmentRepository: EnvironmentRepository) : EriksenBasePresenter<HomeView>(), NavigationPresenter<HomeView> {

    override fun trackScreen() {
        // The explicit super target picks NavigationPresenter's trackScreen over the one inherited
        // from EriksenBasePresenter.
        super<NavigationPresenter>.trackScreen()
    }

    override fun onNewViewStateInstance() {
        super.onNewViewStateInstance()

        // No work is done when no view is attached.
        val view = viewState ?: return

        view.setupHeader(userPreferences.getClientConfiguration<String>("client_name"))

        // HOME is always added; the EVENT and EVALUATIONS items depend on permissions.
        view.addNavigationItem(NavigationActivity.NavigationMenuItem.HOME)

        if (userPreferences.hasUserPermission(PermissionContract.EVENTS.PROFILE, PermissionContract.TYPES.VIEW)) {
            view.addNavigationItem(NavigationActivity.NavigationMenuItem.EVENT)
        }

        if (userPreferences.hasUserPermission(PermissionContract.WORKFLOWS.TYPES_EVALUATIONS, PermissionContract.TYPES.VIEW)) {
            view.addNavigationItem(NavigationActivity.NavigationMenuItem.EVALUATIONS)
        }

        // The same permission checks as the menu items above, so a home tile is shown exactly when
        // its menu item exists.
        view.setEventVisible(userPreferences.hasUserPermission(PermissionContract.EVENTS.PROFILE, PermissionContract.TYPES.VIEW))
        view.setEvaluationsVisible(userPreferences.hasUserPermission(PermissionContract.WORKFLOWS.TYPES_EVALUATIONS, PermissionContract.TYPES.VIEW))
    }

    override fun goToEvents() {
        // An offline check comes first, so the view shows an error instead of navigating.
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showGoToEventsOfflineError()
            return
        }
        viewState?.goToEvents()
    }

    override fun goToEvals() {
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showGoToEvalsOfflineError()
            return
        }
        viewState?.goToEvals()
    }
}
