/*
 * Maps every TaskRepository call onto a task object from the rc2module library, so callers get Rx
 * types without touching the task classes. Each method builds its task through a factory on the
 * task class, passing the caller's arguments. Where the interface asks for a different reactive
 * shape, the method converts the result: ignoreElements makes a Completable, firstOrError makes a
 * Single, and flatMap splits lists into items. WorkflowRepository members are forwarded to the
 * delegate. Apart from that delegate the class holds no state, so its methods can be called in any
 * order.
 */
package co.mimelix.yellorecruiter.tasks

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2Interview
import com.pridenor.rc2module.models.RC2Invite
import com.pridenor.rc2module.tasks.DeleteSignInTask
import com.pridenor.rc2module.tasks.DownloadFileTask
import com.pridenor.rc2module.tasks.documents.GetDocumentByIdTask
import com.pridenor.rc2module.tasks.documents.GetDocumentsByUserIdTask
import com.pridenor.rc2module.tasks.email.GetEmailTemplateTask
import com.pridenor.rc2module.tasks.email.GetEmailTemplatesTask
import com.pridenor.rc2module.tasks.events.DownloadEventByIdTask
import com.pridenor.rc2module.tasks.events.GetEventDaysTask
import com.pridenor.rc2module.tasks.events.GetEventsByDateTask
import com.pridenor.rc2module.tasks.events.GetEventsByQueryTask
import com.pridenor.rc2module.tasks.events.PostAttendeesTask
import com.pridenor.rc2module.tasks.events.PostCandidateScheduleTask
import com.pridenor.rc2module.tasks.events.PostInterviewerScheduleTask
import com.pridenor.rc2module.tasks.events.PutSignInTask
import com.pridenor.rc2module.tasks.events.create.GetEventTypesTask
import com.pridenor.rc2module.tasks.events.create.GetTimeZonesTask
import com.pridenor.rc2module.tasks.events.documents.GetEventDocumentsTask
import com.pridenor.rc2module.tasks.events.evaluations.GetEvaluationFormsByEventTask
import com.pridenor.rc2module.tasks.events.evaluations.GetUserEvaluationsByEventTask
import com.pridenor.rc2module.tasks.events.interview.GetInterviewScheduleInvitesTask
import com.pridenor.rc2module.tasks.events.interview.GetInterviewScheduleTask
import com.pridenor.rc2module.tasks.events.kiosk.GetThemeTask
import com.pridenor.rc2module.tasks.events.languages.GetLanguagesTask
import com.pridenor.rc2module.tasks.events.session.DeleteUsersFromSessionTask
import com.pridenor.rc2module.tasks.events.session.GetSessionInvitesTask
import com.pridenor.rc2module.tasks.forms.GetAllDisclaimersTask
import com.pridenor.rc2module.tasks.forms.GetAllFieldsTask
import com.pridenor.rc2module.tasks.forms.GetAllFormsTask
import com.pridenor.rc2module.tasks.forms.GetEventFieldAnswersTask
import com.pridenor.rc2module.tasks.forms.GetEventFieldsTask
import com.pridenor.rc2module.tasks.forms.GetFieldAnswersTask
import com.pridenor.rc2module.tasks.forms.GetFieldsByIdTask
import com.pridenor.rc2module.tasks.forms.GetFieldsByOwnerTypeTask
import com.pridenor.rc2module.tasks.invites.GetInvitesByEventIdTask
import com.pridenor.rc2module.tasks.scheduling.GetSchedulesByEventTask
import com.pridenor.rc2module.tasks.scheduling.GetSessionsByEventTask
import com.pridenor.rc2module.tasks.scheduling.PostUsersToSessionTask
import com.pridenor.rc2module.tasks.users.PostCandidateInvitesTask
import com.pridenor.rc2module.utils.DateUtils
import com.pridenor.rc2module.utils.Optional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * The workflowRepository parameter defaults to a new WorkflowRepositoryImpl for each instance.
 * Kotlin's by clause generates forwarding methods for every WorkflowRepository member, so passing
 * another implementation changes that behaviour without touching the task methods below.
 */
class TaskRepositoryImpl(workflowRepository: WorkflowRepository = WorkflowRepositoryImpl()) :
    WorkflowRepository by workflowRepository,
    TaskRepository {

    /**
     * The task is returned as the Completable, and forceRefresh is passed through unchanged, so
     * any decision about refreshing rests with the task.
     */
    override fun getSchedulesByEvent(eventId: Int, forceRefresh: Boolean): Completable =
        GetSchedulesByEventTask.getInstance(eventId, forceRefresh)

    override fun getSessionsByEvent(eventId: Int, forceRefresh: Boolean): Completable =
        GetSessionsByEventTask.getInstance(eventId, forceRefresh)

    /**
     * This is the list version for several users at once, and the single-user overload below takes
     * the same eventId and userType. Neither overload checks its nullable ids here.
     */
    override fun postAttendees(
        eventId: Int?,
        userIds: List<Int>?,
        userType: String
    ): Completable {
        return PostAttendeesTask.getInstance(eventId, userIds, userType)
    }

    override fun postAttendees(
        eventId: Int?,
        userId: Int?,
        userType: String
    ): Completable {
        return PostAttendeesTask.getInstance(eventId, userId, userType)
    }

    /**
     * ignoreElements drops the invite task's emitted values, so subscribers only learn whether the
     * post completed or failed. The arguments must stay in the factory's exact order. Many of them
     * are Strings, so swapping two would still compile.
     */
    override fun postCandidateInvites(
        eventId: Int?,
        userIds: List<Int>?,
        staffIds: List<Int>?,
        replyTo: String?,
        fromName: String,
        fromEmail: String,
        subject: String,
        message: String,
        cc: String,
        bcc: String,
        scc: String,
        documents: List<Int>
    ): Completable =
        PostCandidateInvitesTask.getInstance(eventId, userIds, staffIds, replyTo,
            fromName, fromEmail, subject, message, cc, bcc, scc, documents)
            .ignoreElements()

    /**
     * The three putSignIn overloads take a Set, a List or one id, and each calls the factory
     * overload of the same shape. Duplicate ids are therefore collapsed only when the caller
     * passes a Set.
     */
    override fun putSignIn(eventId: Int, userIds: Set<Int>, dateTime: String): Completable =
        PutSignInTask.getInstance(eventId, userIds, dateTime)

    override fun putSignIn(eventId: Int, userIds: List<Int>, dateTime: String): Completable =
        PutSignInTask.getInstance(eventId, userIds, dateTime)

    override fun putSignIn(eventId: Int, userId: Int, dateTime: String): Completable =
        PutSignInTask.getInstance(eventId, userId, dateTime)

    override fun deleteSignIn(signInId: Int): Completable =
        DeleteSignInTask.getInstance(signInId)

    override fun eventsForQuery(query: String, mobileOnly: Boolean): Completable =
        GetEventsByQueryTask.getInstance(query, mobileOnly)

    /**
     * Both dates are formatted with DateUtils.getApiDateFormat before they reach the task, and the
     * third argument is fixed at true whatever the caller passes. flatMap turns each emitted list
     * into single RC2Event items. For example, lists of 3 and 2 events give subscribers five
     * onNext calls, and an empty list adds none.
     */
    override fun eventsForDates(startDate: LocalDate, endDate: LocalDate, mobileOnly: Boolean): Observable<RC2Event> =
        GetEventsByDateTask.getInstance(DateUtils.getApiDateFormat(startDate), DateUtils.getApiDateFormat(endDate), true, mobileOnly)
            .flatMap { Observable.fromIterable(it) }

    /**
     * firstOrError keeps only the first list emitted. If the task completes without emitting, the
     * Single fails with NoSuchElementException rather than yielding an empty list.
     */
    override fun eventDays(startDate: LocalDate, endDate: LocalDate): Single<List<LocalDate>> =
        GetEventDaysTask.getInstance(startDate, endDate).firstOrError()

    override fun downloadInvitesByEventId(eventId: Int?, forceRefresh: Boolean): Completable =
        GetInvitesByEventIdTask.getInstance(eventId, forceRefresh)

    /**
     * Unlike most methods here, this returns the task's Observable<Boolean> as it is, so callers
     * see every Boolean it emits. The overload below does the same for a Set of users.
     */
    override fun deleteUsersFromSession(eventId: Int, sessionId: Int, occurrenceId: Int, userId: Int): Observable<Boolean> =
        DeleteUsersFromSessionTask.getInstance(eventId, sessionId, occurrenceId, userId)

    override fun deleteUsersFromSession(eventId: Int, sessionId: Int, occurrenceId: Int, userIds: Set<Int>): Observable<Boolean> =
        DeleteUsersFromSessionTask.getInstance(eventId, sessionId, occurrenceId, userIds)

    override fun downloadLanguages(forceRefresh: Boolean): Completable =
        GetLanguagesTask.getInstance(forceRefresh)

    override fun downloadEventTypes(): Completable = GetEventTypesTask.getInstance()

    override fun downloadEventTimeZones(): Completable = GetTimeZonesTask.getInstance()

    override fun downloadEventById(eventId: Int?, fullDetails: Boolean?, forceRefresh: Boolean): Completable =
        DownloadEventByIdTask.getInstance(eventId, fullDetails, forceRefresh)

    /**
     * Only the first list of interviews is kept; an empty stream fails the Single with
     * NoSuchElementException.
     */
    override fun getInterviewSchedule(eventId: Int?, sessionId: Int?, occurrenceId: Int?): Single<List<RC2Interview>> =
        GetInterviewScheduleTask.getInstance(eventId, sessionId, occurrenceId)
            .firstOrError()

    override fun getInterviewScheduleInvites(eventId: Int?, sessionId: Int?, occurrenceId: Int?, scheduleId: Int?): Single<Optional<List<RC2Invite>>> =
        GetInterviewScheduleInvitesTask.getInstance(eventId, sessionId, occurrenceId, scheduleId)
            .firstOrError()

    /**
     * This is the only method here that calls getCompletable instead of getInstance on its task.
     */
    override fun downloadSessionInvites(eventId: Int?, sessionId: Int?, occurrenceId: Int?): Completable =
        GetSessionInvitesTask.getCompletable(eventId, sessionId, occurrenceId)

    /**
     * As in postCandidateInvites, ignoreElements drops emitted values. sendEmail and sendText are
     * forwarded in that order.
     */
    override fun postUsersToSession(eventId: Int?, sessionId: Int?, occurrenceId: Int?,
                                    userIds: List<Int>?, userType: String, sendEmail: Boolean,
                                    sendText: Boolean): Completable =
        PostUsersToSessionTask.getInstance(eventId, sessionId, occurrenceId, userIds, userType, sendEmail, sendText)
            .ignoreElements()

    override fun postInterviewersSchedule(eventId: Int, scheduleId: Int, occurrenceId: Int,
                                          userIds: List<Int>, slotId: Int): Completable =
        PostInterviewerScheduleTask.getInstance(eventId, scheduleId, occurrenceId, userIds, slotId)

    override fun postCandidateSchedule(eventId: Int, scheduleId: Int, eventOccurrenceId: Int,
                                       userId: Int, slotId: Int, candidateEmailConfirmation: Boolean,
                                       candidateTextConfirmation: Boolean,
                                       staffEmailConfirmation: Boolean): Completable =
        PostCandidateScheduleTask.getInstance(eventId, scheduleId, eventOccurrenceId, userId,
            slotId, candidateEmailConfirmation, candidateTextConfirmation, staffEmailConfirmation)

    /**
     * Each of the three document getters keeps the first String emitted by GetDocumentByIdTask.
     * They differ only in whether the document is looked up under a session, an event or a user.
     */
    override fun getSessionDocument(eventId: Int?, sessionId: Int?, occurrenceId: Int?, documentId: Int?): Single<String> =
        GetDocumentByIdTask.getSessionDocument(eventId, sessionId, occurrenceId, documentId)
            .firstOrError()

    override fun getEventDocument(eventId: Int?, documentId: Int?): Single<String> =
        GetDocumentByIdTask.getEventDocument(eventId, documentId)
            .firstOrError()

    override fun getUserDocument(userId: Int?, documentId: Int?): Single<String> =
        GetDocumentByIdTask.getUserDocument(userId, documentId)
            .firstOrError()

    /**
     * The download task is built first, and its file stream comes from getFileObservable. Only the
     * first emission is kept, and an empty stream ends the Single with NoSuchElementException.
     */
    override fun getDocumentFile(url: String, outputFileName: String): Single<Optional<File>> =
        DownloadFileTask.getInstance(url, outputFileName).getFileObservable().firstOrError()

    override fun getDocumentsByUserIdTask(userId: Int?, forceRefresh: Boolean): Completable =
        GetDocumentsByUserIdTask.getInstance(userId, forceRefresh)

    override fun getEventDocuments(eventId: Int?, pullToRefresh: Boolean): Completable =
        GetEventDocumentsTask.getInstance(eventId, pullToRefresh)

    override fun downloadFieldAnswers(ids: Set<Int>): Completable =
        GetFieldAnswersTask.getInstance(ids)

    /**
     * This overload is shorthand for the four-argument version below, with null fieldIds and
     * withTranslations set to false.
     */
    override fun downloadFieldAnswers(ownerType: String?, forceRefresh: Boolean): Completable =
        GetFieldAnswersTask.getInstance(ownerType, null, forceRefresh, false)

    override fun downloadFieldAnswers(ownerType: String?, fieldIds: Set<Int>?, forceRefresh: Boolean, withTranslations: Boolean): Completable =
        GetFieldAnswersTask.getInstance(ownerType, fieldIds, forceRefresh, withTranslations)

    /**
     * eventId!! throws a NullPointerException the moment this method is called with null, before
     * any Completable exists. The caller therefore gets the error synchronously rather than
     * through onError.
     */
    override fun downloadEventFields(eventId: Int?, ownerType: String, forceRefresh: Boolean, headers: Boolean?,
                                     withTranslations: Boolean): Completable =
        GetEventFieldsTask.getInstance(eventId!!, ownerType, forceRefresh, headers, withTranslations)

    /**
     * This applies the same eager !! check on eventId as downloadEventFields.
     */
    override fun downloadEventFieldAnswers(eventId: Int?, ownerType: String, forceRefresh: Boolean, withTranslations: Boolean): Completable =
        GetEventFieldAnswersTask.getInstance(eventId!!, ownerType, forceRefresh, withTranslations)

    /**
     * The three downloadAllFields overloads use different tasks: this one fetches by owner type,
     * the next fetches every field, and the last fetches specific ids.
     */
    override fun downloadAllFields(ownerType: String, forceRefresh: Boolean, headers: Boolean?,
                                   withTranslations: Boolean): Completable =
        GetFieldsByOwnerTypeTask.getInstance(ownerType, forceRefresh, headers, withTranslations)

    override fun downloadAllFields(forceRefresh: Boolean, headers: Boolean?): Completable =
        GetAllFieldsTask.getInstance(forceRefresh, headers)

    override fun downloadAllFields(fieldsIds: Set<Int>): Completable =
        GetFieldsByIdTask.getInstance(fieldsIds)

    override fun downloadAllForms(formType: String?, withTranslations: Boolean, forceRefresh: Boolean): Completable =
        GetAllFormsTask.getInstance(formType, withTranslations, forceRefresh)

    override fun downloadAllDisclaimers(withTranslations: Boolean, forceRefresh: Boolean): Completable =
        GetAllDisclaimersTask.getInstance(withTranslations, forceRefresh)

    override fun downloadEvaluationFormsByEvent(eventId: Int, forceRefresh: Boolean, withTranslations: Boolean): Completable =
        GetEvaluationFormsByEventTask.getInstance(eventId, forceRefresh, withTranslations)

    override fun getUserEvaluationsByEvent(eventId: Int?, forceRefresh: Boolean): Completable =
        GetUserEvaluationsByEventTask.getInstance(eventId, forceRefresh)

    override fun getEmailTemplates(type: String, forceRefresh: Boolean): Completable =
        GetEmailTemplatesTask.getInstance(type, forceRefresh)

    override fun downloadEmailTemplate(templateId: Int): Completable =
        GetEmailTemplateTask.getInstance(templateId)

    /**
     * ignoreElements drops the theme values, and onErrorComplete turns any failure into normal
     * completion. Subscribers therefore cannot tell a failed theme fetch from a successful one.
     */
    override fun getTheme(): Completable = GetThemeTask.getInstance().ignoreElements().onErrorComplete()

    /**
     * This uses the same task class as downloadEventById but calls getInstanceEndedDate, and the
     * DateTime stream it returns is passed on unchanged.
     */
    override fun eventEndedDateById(eventId: Int): Observable<DateTime> =
        DownloadEventByIdTask.getInstanceEndedDate(eventId)

}
