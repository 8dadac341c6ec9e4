/*
 * Runs a queued check-in removal. It reads the event and user id from data built by createWorkData
 * and finds the user's stored sign-in for that event. The sign-in is deleted on the server only
 * when it has a positive id; otherwise it is just flagged deleted locally. Failed server calls go
 * through handleDeleteNetworkError, and any error left in the chain is swallowed, so the work ends
 * in success.
 */
package co.mimelix.yellorecruiter.events.eventdetails.checkin

import android.content.Context
import androidx.work.Data
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.database.RC2SignInDao
import com.pridenor.rc2module.database.RC2UserDao
import com.pridenor.rc2module.tasks.DeleteSignInTask
import com.pridenor.rc2module.utils.RetrofitUtils
import io.reactivex.Completable
import io.reactivex.Single

class DeleteCheckInWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters) {

    override fun createWork(): Single<Result> {
        val eventId = inputData.getInt(KEY_EVENT_ID, 0)
        val userId = inputData.getInt(KEY_USER_ID, 0)

        val dao = DaoManager.getDaoManager().getDao("signins") as RC2SignInDao

        return dao.getCandidateEventSignIn(userId, eventId).flatMapCompletable { signIn ->
            // Sign-ins without a server id only exist locally
            when {
                // No stored sign-in means there is nothing to delete.
                signIn.isEmpty -> Completable.complete()
                // An id above 0, such as 512, is sent to the server. An id of 0 or below falls to
                // the else branch and is only flagged locally.
                signIn.get().signInId > 0 -> DeleteSignInTask.getInstance(signIn.get().signInId)
                    .onErrorResumeNext {
                        val signInId = signIn.get().signInId
                        handleDeleteNetworkError(it, dao, signInId, userId)
                    }
                else -> Completable.fromCallable { dao.markSignInsAsDeleted(signIn.get().signInId, true) }
            }
        }.onErrorResumeNext { Completable.complete() }.toSingleDefault(Result.success())
    }

    // A 404 means the sign-in is already gone on the server; otherwise the deletion is kept offline
    private fun handleDeleteNetworkError(
        it: Throwable,
        dao: RC2SignInDao,
        signInId: Int,
        userId: Int
    ) = if (RetrofitUtils.getErrorCode(it) == 404) {
        // The local row is removed outright because the server copy no longer exists.
        dao.deleteSignIn(signInId).ignoreElements()
    } else {
        (DaoManager.getDaoManager().getDao("users") as RC2UserDao).run {
            // The row is flagged deleted first, then the user is marked offline, both inside the
            // Completable returned to createWork.
            Completable.fromCallable { dao.markSignInsAsDeleted(signInId, true) }
                .andThen(updateUserOfflineStatus(userId, true))
                .ignoreElements()
        }
    }

    companion object {
        private const val KEY_EVENT_ID = "event_id_key"
        private const val KEY_USER_ID = "user_id_key"

        fun createWorkData(eventId: Int, userId: Int): Data {
            return workDataOf(KEY_EVENT_ID to eventId, KEY_USER_ID to userId)
        }
    }
}
