/*
 * Builds helper objects for presenters: fingerprint, string loading and feature flags each take
 * the application Context, while analytics needs nothing. Each call returns a new object except
 * the feature-flag one, which is obtained through getInstance.
 */
package co.mimelix.yellorecruiter;

import android.content.Context;

import co.mimelix.yellorecruiter.utils.Analytics;
import co.mimelix.yellorecruiter.utils.FingerprintInterface;
import co.mimelix.yellorecruiter.utils.FingerprintInterfaceImpl;
import co.mimelix.yellorecruiter.utils.featureflags.FeatureFlagManager;
import co.mimelix.yellorecruiter.utils.featureflags.FeatureFlagManagerImpl;

import com.pridenor.rc2module.utils.StringLoader;
import com.pridenor.rc2module.utils.StringLoaderImpl;

/**
 * Provides dependencies for presenters.
 */
public class PresenterModule {

    public FingerprintInterface getFingerprintInterface(Context appContext) {
        return new FingerprintInterfaceImpl(appContext);
    }

    public StringLoader getStringLoader(Context appContext) {
        return new StringLoaderImpl(appContext);
    }

    public FeatureFlagManager provideFeatureFlagManager(Context appContext) {
        // Returns what setDefaults returns on the getInstance object, so setDefaults runs with the
        // Context on every call, not just the first.
        return FeatureFlagManagerImpl.getInstance().setDefaults(appContext);
    }

    public Analytics provideAnalytics() {
        return new Analytics();
    }

}
