/*
 * Presenter side of the drawer. When a new view state is created, it sends the header text and the
 * entries the user may see, and it routes events and evaluations requests through a connectivity
 * check. All output goes to getViewState(), so calls made while no screen is attached are recorded
 * there.
 */
package co.mimelix.yellorecruiter.base;

import com.pridenor.rc2module.models.PermissionContract;

public abstract class RxNavigationPresenter<V extends NavigationView, M>
        extends RxPresenter<V, M> implements NavigationPresenter<V> {

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        setupNavigationMenu();
    }

    public void setupNavigationMenu() {
        String clientName = (String) getUserPreferences().getClientConfiguration("client_name");
        getViewState().setupHeader(clientName);
        buildNavigationLayout();
    }

    /**
     * Home is always added first. Events and then Evaluations follow only when the user has view
     * permission on the matching area.
     */
    void buildNavigationLayout() {

        getViewState().addNavigationItem(NavigationActivity.NavigationMenuItem.HOME);

        if (getUserPreferences()
                .hasUserPermission(PermissionContract.EVENTS.PROFILE, PermissionContract.TYPES.VIEW)) {
            getViewState().addNavigationItem(NavigationActivity.NavigationMenuItem.EVENT);
        }
        if (getUserPreferences()
                .hasUserPermission(PermissionContract.WORKFLOWS.TYPES_EVALUATIONS, PermissionContract.TYPES.VIEW)) {
            getViewState().addNavigationItem(NavigationActivity.NavigationMenuItem.EVALUATIONS);
        }
    }

    @Override
    public void goToEvents() {
        // Offline, the view gets an error dialog instead of navigation; the same check guards
        // goToEvals.
        if (!isConnectedToInternet()) {
            getViewState().showGoToEventsOfflineError();
        } else {
            getViewState().goToEvents();
        }
    }

    @Override
    public void goToEvals() {
        if (!isConnectedToInternet()) {
            getViewState().showGoToEvalsOfflineError();
        } else {
            getViewState().goToEvals();
        }
    }
}
