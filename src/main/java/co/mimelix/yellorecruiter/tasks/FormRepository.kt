package co.mimelix.yellorecruiter.tasks

import io.reactivex.Completable

/**
 * Overloads of downloadAllFields and downloadFieldAnswers differ only by parameters, so pick the
 * one whose arguments match the intended scope. The forms with a fieldIds set take no forceRefresh
 * flag. The forms with formType filter by category and optionally include inactive entries. The
 * event variants take a nullable eventId. isKiosk is a nullable Boolean on every method that has
 * it, so null is a distinct value callers may pass. Each method returns Completable, so results
 * are not emitted, and callers learn only whether the work succeeded or failed.
 */
interface FormRepository {
    /**
     * Get all fields from the api
     *
     * @param forceRefresh true if data should be refreshed
     * @param isKiosk expected to combine with back-office fields
     */
    fun downloadAllFields(forceRefresh: Boolean, isKiosk: Boolean?): Completable

    /**
     * Get all fields for the provided IDs from the api or db
     *
     * @param fieldIds set of ids to return
     */
    fun downloadAllFields(fieldIds: Set<Int>): Completable

    /**
     * Get all fields from the api
     *
     * @param formType which type of form being filled out (i.e. Back Office, Disclaimer, Registration)
     * @param forceRefresh true if data should be refreshed
     * @param isKiosk expected to combine with back-office fields
     * @param includeInactive true if the results should include inactive fields
     */
    fun downloadAllFields(formType: String, forceRefresh: Boolean, isKiosk: Boolean?, includeInactive: Boolean): Completable

    /**
     * Get event fields from the api
     *
     * @param eventId ID of the event to get fields for
     * @param formType which category the fields fall under (i.e. Back Office, Registration)
     * @param forceRefresh true if data should be refreshed
     * @param isKiosk expected to combine with back-office fields
     * @param includeInactive true if the results should include inactive fields
     */
    fun downloadEventFields(eventId: Int?, formType: String, forceRefresh: Boolean, isKiosk: Boolean?, includeInactive: Boolean): Completable

    /**
     * Get field answers for the specified field ids
     *
     * @param fieldIds List of field IDs to get answers for
     */
    fun downloadFieldAnswers(fieldIds: Set<Int>): Completable

    /**
     * Get field answers for the selected form type
     *
     * @param formType which category the fields fall under (i.e. Back Office, Registration)
     * @param forceRefresh true if data should be refreshed
     * @param includeInactive true if the results should include inactive fields
     */
    fun downloadFieldAnswers(formType: String?, fieldIds: Set<Int>?, forceRefresh: Boolean, includeInactive: Boolean): Completable

    /**
     * Get all field answers from the api
     *
     * @param formType which category the fields fall under (i.e. Back Office, Registration)
     * @param forceRefresh true if data should be refreshed
     */
    fun downloadFieldAnswers(formType: String?, forceRefresh: Boolean): Completable

    /**
     * Get all event field answers from the api
     *
     * @param eventId ID of the event to get fields for
     * @param formType which category the fields fall under (i.e. Back Office, Registration)
     * @param forceRefresh true if data should be refreshed
     * @param includeInactive true if the results should include inactive fields
     */
    fun downloadEventFieldAnswers(eventId: Int?, formType: String, forceRefresh: Boolean, includeInactive: Boolean): Completable

    /**
     * Downloads all event evaluation data from the api
     *
     * @param eventId ID of the event to get the data
     * @param forceRefresh true if data should be refreshed
     * @param includeInactive true if the results should include inactive forms
     */
    fun downloadEvaluationFormsByEvent(eventId: Int, forceRefresh: Boolean, includeInactive: Boolean): Completable

    /**
     * Gets all user evaluation data from the api
     *
     * @param userId ID of the user to get the data for
     * @param forceRefresh true if data should be refreshed
     */
    fun getUserEvaluationsByEvent(userId: Int?, forceRefresh: Boolean): Completable

    /**
     * Gets all the form disclaimers from the api if necessary
     *
     * @param forceRefresh true if data should be refreshed
     * @param includeInactive true if the results should include inactive fields
     */
    fun downloadAllDisclaimers(forceRefresh: Boolean, includeInactive: Boolean): Completable

    /**
     * Gets all the forms by type from the api if necessary
     *
     * @param forceRefresh true if data should be refreshed
     * @param includeInactive true if the results should include inactive forms
     */
    fun downloadAllForms(formType: String?, forceRefresh: Boolean, includeInactive: Boolean): Completable
}
