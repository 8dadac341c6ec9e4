/*
 * Declares interview scheduling: reading a session's schedule and invites, assigning candidates
 * and interviewers to slots, and refreshing an event's sessions, schedules and invites. Reads emit
 * data; writes and refreshes return Completable.
 */
package co.mimelix.yellorecruiter.tasks

import com.pridenor.rc2module.models.RC2Interview
import com.pridenor.rc2module.models.RC2Invite
import com.pridenor.rc2module.utils.Optional
import io.reactivex.Completable
import io.reactivex.Single

interface SchedulingRepository {
    fun getInterviewSchedule(eventId: Int?, sessionId: Int?, scheduleId: Int?): Single<List<RC2Interview>>

    /**
     * Wraps the list in Optional so that "no invites" can still be emitted, because an RxJava
     * Single cannot emit null.
     */
    fun getInterviewScheduleInvites(eventId: Int?, sessionId: Int?, scheduleId: Int?, userId: Int?): Single<Optional<List<RC2Invite>>>

    fun postUsersToSession(eventId: Int?, sessionId: Int?, slotId: Int?, userIds: List<Int>?, location: String, email: Boolean, conflicts: Boolean): Completable

    fun postCandidateSchedule(eventId: Int, sessionId: Int, slotId: Int, candidateId: Int, interviewerId: Int, email: Boolean, sendInvite: Boolean, conflicts: Boolean): Completable

    fun postInterviewersSchedule(eventId: Int, sessionId: Int, scheduleId: Int, interviewerIds: List<Int>, slotId: Int): Completable

    fun getSessionsByEvent(eventId: Int, forceRefresh: Boolean): Completable

    fun getSchedulesByEvent(eventId: Int, forceRefresh: Boolean): Completable

    fun downloadSessionInvites(eventId: Int?, sessionId: Int?, scheduleId: Int?): Completable
}
