package co.mimelix.yellorecruiter.utils.diutils;

import co.mimelix.yellorecruiter.App;

/**
 * Injects use case wrappers from the application's component.
 */
public final class UseCaseInjector {

    private UseCaseInjector() {
    }

    /**
     * Fills the wrapper's fields; App.getApp() must already return the running app.
     */
    public static void inject(UseCaseWrapper useCaseWrapper) {
        App.getApp().getAppComponent().inject(useCaseWrapper);
    }
}
