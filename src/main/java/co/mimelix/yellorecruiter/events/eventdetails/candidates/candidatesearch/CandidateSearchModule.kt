/*
 * Builds the candidate search dependencies from the activity: its launch intent, the event carried
 * in that intent, and the shared event filters.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch

import android.content.Intent
import android.os.Parcelable

import co.mimelix.yellorecruiter.models.filters.SharedEventFilters

import com.pridenor.rc2module.models.RC2Event

class CandidateSearchModule {

    fun intent(activity: CandidateSearchActivity): Intent = activity.intent ?: Intent()

    /**
     * The cast throws if the "event" extra is missing or is not an RC2Event, so callers must
     * always put one there.
     */
    fun provideEvent(intent: Intent): RC2Event = intent.getParcelableExtra<Parcelable>("event") as RC2Event

    fun provideSharedEventFilters(): SharedEventFilters = SharedEventFilters.getInstance()
}
