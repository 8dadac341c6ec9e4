/*
 * Declares event operations as RxJava streams. Downloads return Completable and only signal when
 * they finish. Date queries emit LocalDate lists or a stream of events. Writes for attendees,
 * invites, sign-ins and session membership come in overloads that differ only in how the users are
 * passed: one id, a list or a set.
 */
package co.mimelix.yellorecruiter.tasks

import com.pridenor.rc2module.models.RC2Event
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.LocalDate

interface EventRepository {
    /**
     * forceRefresh is a nullable Boolean here, unlike in the other download calls.
     */
    fun downloadEventById(eventId: Int?, forceRefresh: Boolean?, isFastForward: Boolean): Completable
    fun downloadInvitesByEventId(eventId: Int?, forceRefresh: Boolean): Completable
    fun eventDays(startDate: LocalDate, endDate: LocalDate): Single<List<LocalDate>>
    /**
     * Emits end dates as an Observable, so callers may receive more than one value.
     */
    fun eventEndedDateById(eventId: Int): Observable<DateTime>
    fun eventsForDates(startDate: LocalDate, endDate: LocalDate, forceRefresh: Boolean): Observable<RC2Event>
    fun eventsForQuery(term: String, forceRefresh: Boolean): Completable

    fun postAttendees(eventId: Int?, userId: Int?, comment: String): Completable
    fun postAttendees(eventId: Int?, userIds: List<Int>?, comment: String): Completable

    /**
     * Update the invited candidates and interviewers
     *
     * @param eventId ID of the event each candidate is invited to
     */
    fun postCandidateInvites(eventId: Int?, candidateIds: List<Int>?, interviewerIds: List<Int>?, subject: String?, body: String, greeting: String, closing: String, note: String, signature: String, header: String, footer: String, sessionIds: List<Int>): Completable

    fun putSignIn(eventId: Int, userId: Int, badge: String): Completable
    fun putSignIn(eventId: Int, userIds: List<Int>, badge: String): Completable
    /**
     * Passing a Set selects this overload and passing a List selects the one above, based on the
     * argument's static type.
     */
    fun putSignIn(eventId: Int, userIds: Set<Int>, badge: String): Completable

    fun deleteSignIn(userId: Int): Completable

    /**
     * Returns an Observable of Boolean instead of Completable, so callers get a result value and
     * not just completion.
     */
    fun deleteUsersFromSession(eventId: Int, sessionId: Int, scheduleId: Int, userIds: Set<Int>): Observable<Boolean>
    fun deleteUsersFromSession(eventId: Int, sessionId: Int, scheduleId: Int, userId: Int): Observable<Boolean>

    fun downloadEventTypes(): Completable
    fun downloadEventTimeZones(): Completable
    fun downloadLanguages(forceRefresh: Boolean): Completable
}
