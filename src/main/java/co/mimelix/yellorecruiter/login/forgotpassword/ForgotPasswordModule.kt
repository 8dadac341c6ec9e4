/*
 * Dagger providers that split the reset screen's start intent into the email and domain the
 * presenter is built with.
 */
package co.mimelix.yellorecruiter.login.forgotpassword

import android.content.Intent
import com.pridenor.rc2module.utils.login.Domain
import dagger.Module
import dagger.Provides

@Module
class ForgotPasswordModule {

    @Provides
    fun intent(activity: ForgotPasswordActivity): Intent {
        return activity.intent ?: Intent()
    }

    @Provides
    fun provideEmail(intent: Intent): String {
        // A missing email becomes an empty field rather than null.
        return intent.getStringExtra(Intent.EXTRA_EMAIL) ?: ""
    }

    @Provides
    fun provideDomain(intent: Intent): Domain {
        // Read as a Serializable, matching how getStartIntent puts the Domain in.
        return intent.getSerializableExtra(ForgotPasswordActivity.EXTRA_DOMAIN) as Domain
    }
}
