package co.mimelix.yellorecruiter.utils.diutils;

import co.mimelix.yellorecruiter.AppComponent;

/**
 * Injects use case wrappers from the app component, which the application hands over once it is
 * built.
 */
public final class UseCaseInjector {

    private static AppComponent appComponent;

    private UseCaseInjector() {
    }

    public static void setAppComponent(AppComponent component) {
        appComponent = component;
    }

    public static void inject(UseCaseWrapper useCaseWrapper) {
        appComponent.inject(useCaseWrapper);
    }
}
