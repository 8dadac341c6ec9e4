package co.mimelix.yellorecruiter.utils.diutils;

import co.mimelix.yellorecruiter.AppComponent;

/**
 * Injects presenter wrappers from the app component, which the application hands over once it
 * is built.
 */
public final class PresenterInjector {

    private static AppComponent appComponent;

    private PresenterInjector() {
    }

    public static void setAppComponent(AppComponent component) {
        appComponent = component;
    }

    public static void inject(PresenterWrapper presenterWrapper) {
        appComponent.inject(presenterWrapper);
    }
}
