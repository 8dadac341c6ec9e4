/*
 * Dagger module that takes DomainListActivity's start intent and supplies the email and domain
 * array from the extras written by getStartIntent.
 */
package co.mimelix.yellorecruiter.login.domain.domainlist

import android.content.Intent
import co.mimelix.yellorecruiter.login.Email
import com.pridenor.rc2module.utils.login.Domain
import dagger.Module
import dagger.Provides

@Module
class DomainListModule {

    /**
     * A null intent is replaced by an empty one so the providers below always get an Intent.
     */
    @Provides
    fun intent(activity: DomainListActivity) = activity.intent ?: Intent()

    @Provides
    @Email
    fun provideEmail(intent: Intent) = intent.getStringExtra(Intent.EXTRA_EMAIL) ?: ""

    @Provides
    fun provideDomains(intent: Intent): Array<Domain> {
        // The extra must be present, because a null result cannot be cast to the non-null
        // Array<Domain>.
        return intent.getSerializableExtra(DomainListActivity.EXTRA_DOMAINS) as Array<Domain>
    }

}
