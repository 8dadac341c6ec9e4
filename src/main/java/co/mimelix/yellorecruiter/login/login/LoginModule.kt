/*
 * Dagger module that supplies LoginActivity's launching Intent and reads the email and Domain
 * extras out of it for injection.
 */
package co.mimelix.yellorecruiter.login.login

import android.content.Intent

import co.mimelix.yellorecruiter.login.Email

import com.pridenor.rc2module.utils.login.Domain

import dagger.Module
import dagger.Provides

@Module
class LoginModule {
    @Provides
    fun intent(activity: LoginActivity): Intent {
        // Falls back to an empty Intent, so the extra lookups below return null instead of
        // failing.
        return activity.intent ?: Intent()
    }

    @Email
    @Provides
    fun provideEmail(intent: Intent): String {
        // A missing email becomes an empty string under the @Email qualifier.
        return intent.getStringExtra(Intent.EXTRA_EMAIL) ?: ""
    }

    @Provides
    fun provideDomain(intent: Intent): Domain? {
        // A missing extra yields null, since the nullable cast accepts it; an extra of another
        // type would throw ClassCastException.
        return intent.getSerializableExtra(LoginActivity.EXTRA_DOMAIN) as Domain?
    }
}
