/*
 * Combines the event, scheduling, document, form and workflow operations into one interface and
 * adds theme and email template downloads.
 */
package co.mimelix.yellorecruiter.tasks

import io.reactivex.Completable

interface TaskRepository : EventRepository, SchedulingRepository, DocumentRepository, FormRepository, WorkflowRepository {
    fun getTheme(): Completable
    fun getEmailTemplates(templateType: String, forceRefresh: Boolean = false): Completable
    fun downloadEmailTemplate(templateId: Int): Completable
}
