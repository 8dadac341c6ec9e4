package co.mimelix.yellorecruiter.utils.diutils;

import co.mimelix.yellorecruiter.App;

/**
 * Injects presenter wrappers from the application's component.
 */
public final class PresenterInjector {

    private PresenterInjector() {
    }

    /**
     * Fills the wrapper's fields; App.getApp() must already return the running app.
     */
    public static void inject(PresenterWrapper presenterWrapper) {
        App.getApp().getAppComponent().inject(presenterWrapper);
    }
}
