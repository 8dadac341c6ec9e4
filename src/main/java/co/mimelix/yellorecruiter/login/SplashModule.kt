package co.mimelix.yellorecruiter.login

import android.content.Context
import android.content.Intent
import co.mimelix.yellorecruiter.utils.coroutinesupport.CoroutineContextProvider
import co.mimelix.yellorecruiter.utils.coroutinesupport.CoroutineContextProviderImpl
import com.scottyab.rootbeer.RootBeer
import dagger.Module
import dagger.Provides

@Module
class SplashModule {

    @Provides
    fun intent(activity: SplashActivity): Intent {
        // Falls back to an empty Intent so the flag below reads as false.
        return activity.intent ?: Intent()
    }

    /**
     * True when the splash screen was started because the session expired.
     */
    @Provides
    fun showSplash(intent: Intent): Boolean {
        // A start without the extra, such as from the launcher, counts as no expired session.
        return intent.getBooleanExtra(SplashActivity.EXTRA_SESSION_EXPIRED, false)
    }

    @Provides
    fun providesRootBeer(context: Context): RootBeer {
        return RootBeer(context)
    }

    @Provides
    fun providesContextPool(): CoroutineContextProvider {
        // The presenter takes its main and IO contexts from this provider.
        return CoroutineContextProviderImpl
    }
}
