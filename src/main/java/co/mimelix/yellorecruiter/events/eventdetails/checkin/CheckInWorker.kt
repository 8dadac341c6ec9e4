/*
 * Runs a queued check-in in the background. It reads the event id, user id and timestamp that
 * createWorkData packed, then looks up the user's stored sign-in for that event. If that sign-in
 * is flagged deleted, it is restored; otherwise a new sign-in is sent to the server. When sending
 * fails, the sign-in is saved offline and the user is flagged offline, and the work reports
 * success once the chain completes.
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
import com.pridenor.rc2module.tasks.events.PutSignInTask
import io.reactivex.Completable
import io.reactivex.Single

class CheckInWorker(context: Context, params: WorkerParameters) : RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        // Missing ids fall back to 0, and getString yields null for a missing timestamp, which
        // putSignIn accepts.
        val eventId = inputData.getInt(KEY_EVENT_ID, 0)
        val userId = inputData.getInt(KEY_USER_ID, 0)
        val timeStamp = inputData.getString(KEY_TIME_STAMP)

        val dao = DaoManager.getDaoManager().getDao("signins") as RC2SignInDao

        return dao.getCandidateEventSignIn(userId, eventId)
            .flatMapCompletable {
                // With no stored sign-in this is null, so only an explicit true restores; null or
                // false sends a new sign-in.
                val isSignInDeleted = it.allowingNull?.isDeleted
                if (isSignInDeleted == true) {
                    // A locally deleted sign-in is restored instead of sending a new one
                    return@flatMapCompletable Completable.fromCallable {
                        dao.markSignInsAsDeleted(it.get().signInId, false)
                    }
                } else {
                    return@flatMapCompletable putSignIn(eventId, userId, timeStamp)
                }
            }
            .toSingleDefault(Result.success())
    }

    private fun putSignIn(eventId: Int, userId: Int, timeStamp: String?) : Completable {
        val daoManager = DaoManager.getDaoManager()
        val dao = daoManager.getDao("signins") as RC2SignInDao
        val userDao = daoManager.getDao("users") as RC2UserDao

        // On failure the sign-in is stored offline
        return PutSignInTask.getInstance(eventId, userId, timeStamp).onErrorResumeNext {
            // The offline row is stored with the literal type "event". map runs the offline-status
            // update for each inserted item, and ignoreElements turns the result back into a
            // Completable.
            dao.insertOfflineSignIn(userId, eventId, "event", timeStamp)
                    .map { userDao.updateUserOfflineStatus(userId, true) }
                    .ignoreElements()
        }
    }

    companion object {
        private const val KEY_EVENT_ID = "event_id_key"
        private const val KEY_USER_ID = "user_id_key"
        private const val KEY_TIME_STAMP = "timestamp_key"

        fun createWorkData(eventId: Int, userId: Int, timeStamp: String): Data {
            return workDataOf(KEY_EVENT_ID to eventId, KEY_USER_ID to userId, KEY_TIME_STAMP to timeStamp)
        }
    }
}
