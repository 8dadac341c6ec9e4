/*
 * Defines the contract for boolean feature switches looked up by string key, where defaults come
 * from a Context and flags can also be set from a list of FeatureFlag models. The FeatureFlags
 * annotation ties lookup arguments to the key constants held in the companion.
 */
package co.mimelix.yellorecruiter.utils.featureflags

import android.content.Context
import androidx.annotation.StringDef
import com.pridenor.rc2module.models.FeatureFlag

/**
 * Feature flags for the application
 */
interface FeatureFlagManager {

    /**
     * Sets the default feature flags for the given context
     */
    fun setDefaults(context: Context): FeatureFlagManager

    /**
     * Sets feature flags manually.
     */
    fun setFeatureFlags(featureFlags: List<FeatureFlag>)

    /**
     * Returns whether the feature flag is enabled or not.
     *
     * FeatureFlagManager.isFeatureEnabled(BATCH_INVITING)
     */
    fun isFeatureEnabled(@FeatureFlags featureFlag: String): Boolean

    /**
     * Lint checks arguments marked with this annotation against these constants, so a new key must
     * be listed here as well as in the companion.
     */
    @StringDef(value = [
        BATCH_SCHEDULING,
        BATCH_INVITING,
        INVITE_CANDIDATE,
        SCHEDULE_CANDIDATE,
        WORKFLOWS_VIEW,
        WORKFLOWS_REVIEW,
        KIOSK_GROUP_SESSION_MODE,
        KIOSK_RESUME_PARSING,
        MY_AGENDA_ADD_CANDIDATE,
        FILTER
    ])
    /**
     * With SOURCE retention the annotation is dropped at compile time and has no runtime effect.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FeatureFlags

    companion object {
        const val BATCH_SCHEDULING = "batch_scheduling"
        const val BATCH_INVITING = "batch_inviting"
        const val INVITE_CANDIDATE = "invite_candidate"
        const val SCHEDULE_CANDIDATE = "schedule_candidate"
        const val WORKFLOWS_VIEW = "workflows_view"
        const val WORKFLOWS_REVIEW = "workflows_review"
        const val KIOSK_GROUP_SESSION_MODE = "kiosk_group_session_mode"
        const val KIOSK_RESUME_PARSING = "kiosk_resume_parsing"
        const val MY_AGENDA_ADD_CANDIDATE = "my_agenda_add_candidate"
        const val FILTER = "filter"
    }
}
