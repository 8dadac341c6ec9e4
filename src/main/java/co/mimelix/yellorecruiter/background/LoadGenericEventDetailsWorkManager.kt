/*
 * Enqueues GenericEventDetailsWorker as unique work named loadGenericEventDetails. With
 * ExistingWorkPolicy.KEEP, a request made while work under that name is still pending or running
 * is ignored, so repeated calls do not start parallel syncs.
 */
package co.mimelix.yellorecruiter.background

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.mimelix.yellorecruiter.base.UseCase

class LoadGenericEventDetailsWorkManager(
    private val workManager: WorkManager
) : UseCase<Unit> {

    private val oneTimeWorkRequest = OneTimeWorkRequest.Builder(GenericEventDetailsWorker::class.java)
        .addTag(loadGenericEventDetails)
        .build()

    override fun execute() {
        workManager
            .beginUniqueWork(
                loadGenericEventDetails,
                ExistingWorkPolicy.KEEP,
                oneTimeWorkRequest
            ).enqueue()
    }

    companion object {
        const val loadGenericEventDetails = "loadGenericEventDetails"
    }
}
