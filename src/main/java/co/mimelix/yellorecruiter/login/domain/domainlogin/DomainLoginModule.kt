/*
 * Supplies Dagger bindings for the domain login screen: the launching intent, or an empty Intent
 * when there is none, and the email taken from it.
 */
package co.mimelix.yellorecruiter.login.domain.domainlogin

import android.content.Intent
import co.mimelix.yellorecruiter.login.Email
import dagger.Module
import dagger.Provides

@Module
class DomainLoginModule {

    @Provides
    fun intent(activity: DomainLoginActivity): Intent {
        return activity.intent ?: Intent()
    }

    @Email
    @Provides
    fun provideEmail(intent: Intent): String {
        // A missing extra gives "" instead of null.
        return intent.getStringExtra(Intent.EXTRA_EMAIL) ?: ""
    }
}
