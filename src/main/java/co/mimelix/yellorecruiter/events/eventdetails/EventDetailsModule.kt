/*
 * Supplies values for the event-details screen: the event id from the launching intent, flags from
 * preferences and device info, the domain name, filters, an offline delegate and the opt-in
 * service. It also turns the WorkManager status of work tagged "loadGenericEventDetails" into a
 * stream of states. The succeeded and running streams both take that state stream as input, so it
 * must be built first.
 */
package co.mimelix.yellorecruiter.events.eventdetails

import androidx.work.WorkInfo
import androidx.work.WorkManager
import co.mimelix.yellorecruiter.events.eventdetails.candidateoptin.CandidateOptInService
import co.mimelix.yellorecruiter.events.eventdetails.candidateoptin.ICandidateOptInService
import co.mimelix.yellorecruiter.models.filters.SharedEventFilters
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.utils.offline.OfflineActivityDelegate
import co.mimelix.yellorecruiter.utils.offline.OfflineActivityDelegateSnackbarImpl
import com.pridenor.rc2module.utils.StringLoader
import com.pridenor.rc2module.utils.login.DomainLoginUtils
import com.pridenor.rc2module.utils.preferences.UserPreferences
import io.reactivex.Observable
import androidx.lifecycle.LiveDataReactiveStreams

class EventDetailsModule {

    @EventId
    fun provideEventId(activity: EventDetailsActivity) : Int {
        // Returns -1 when the intent has no "event_id" extra, so callers must treat -1 as no
        // event.
        return activity.intent.getIntExtra("event_id", -1)
    }

    fun provideEventLoadObservable(activity: EventDetailsActivity) : Observable<WorkInfo.State> {
        val loadingStatusByTag = WorkManager.getInstance()
            .getWorkInfosByTagLiveData("loadGenericEventDetails")
        // Tying the publisher to the activity means updates follow its lifecycle. Each emitted
        // list is flattened, so a list holding RUNNING and SUCCEEDED emits those two states one
        // after another.
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(activity, loadingStatusByTag))
            .flatMap { Observable.fromIterable(it) }
            .map { it.state }
    }

    @EventLoadSucceeded
    fun provideLoadSucceededObservable(loadEventStateObservable: Observable<WorkInfo.State>): Observable<Boolean> {
        // Only SUCCEEDED and FAILED pass, giving true and false. ENQUEUED, RUNNING, BLOCKED and
        // CANCELLED emit nothing here.
        return loadEventStateObservable
            .filter { it == WorkInfo.State.SUCCEEDED || it == WorkInfo.State.FAILED }
            .map { it == WorkInfo.State.SUCCEEDED }
    }

    @EventLoadRunning
    fun provideLoadingObservable(loadEventStateObservable: Observable<WorkInfo.State>): Observable<Boolean> {
        // Every state is mapped, so ENQUEUED gives false and RUNNING gives true.
        return loadEventStateObservable
            .map { it == WorkInfo.State.RUNNING }
    }

    @HasKioskTranslations
    fun providesKioskTranslations(userPreferences: UserPreferences) : Boolean {
        // A missing "translations" setting falls back to false.
        return userPreferences.getClientConfiguration("translations") ?: false
    }

    @IsPhone
    fun providesIsPhone(environmentRepository: EnvironmentRepository): Boolean =
        environmentRepository.deviceInfo.isPhone

    fun sharedEventFilters(): SharedEventFilters = SharedEventFilters.getInstance()

    fun offlineDelegate( activity: EventDetailsActivity,
                         stringLoader: StringLoader): OfflineActivityDelegate? {
        // Declared nullable, but this provider returns a snackbar delegate every time.
        return OfflineActivityDelegateSnackbarImpl(activity, stringLoader)
    }

    @DomainName
    fun provideDomainName() : String = DomainLoginUtils.getDomain()?.domainName ?: ""

    fun provideCandidateOptInService(): ICandidateOptInService = CandidateOptInService.api
}
