/*
 * Queues a one-time WorkManager request as unique work named after the user and event, so repeated
 * calls for the same pair replace earlier requests instead of stacking them.
 */
package co.mimelix.yellorecruiter.events.eventdetails.checkin

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.mimelix.yellorecruiter.base.UseCase

class CheckInWorkUseCase(
    private val workManager: WorkManager,
    eventId: Int,
    userId: Int,
    requestBuilder: OneTimeWorkRequest.Builder
) : UseCase<Unit> {
    /**
     * For user 7 and event 42 this gives CHECK_IN_WORK_7_42, used as both the tag and the unique
     * work name.
     */
    private val workId = "CHECK_IN_WORK_${userId}_$eventId"
    private val checkInWork: OneTimeWorkRequest = requestBuilder.addTag(workId).build()

    // Replaces any pending check-in work queued for the same user and event
    override fun execute() {
        workManager
            .beginUniqueWork(workId, ExistingWorkPolicy.REPLACE, checkInWork)
            .enqueue()
    }
}
