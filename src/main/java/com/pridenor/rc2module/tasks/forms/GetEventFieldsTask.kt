/*
 * Fetches the field definitions of one event for an owner type and passes the response to
 * FieldsResponseHandler. Construction maps the owner type to the form the request uses, installs
 * the handler and builds the Completable returned by getInstance.
 */
package com.pridenor.rc2module.tasks.forms

import com.pridenor.rc2module.BaseCompletableTask
import com.pridenor.rc2module.network.RC2RestClient
import com.pridenor.rc2module.network.YelloResponse
import com.pridenor.rc2module.tasks.forms.handlers.FieldsResponseHandler
import io.reactivex.Completable
import retrofit2.Call

class GetEventFieldsTask private constructor(
    private val eventId: Int,
    private val ownerType: String,
    useCache: Boolean,
    private val headers: Boolean?,
    private val withTranslations: Boolean
) : BaseCompletableTask(useCache, false, true) {

    /**
     * Holds the owner type as sent to the REST call, set once in init.
     */
    private val type: String

    init {
        // Example: "evaluations" becomes "evaluation" and "candidates" becomes "candidate". Any
        // other value, such as "evaluation", passes through unchanged.
        type = when (ownerType) {
            "evaluations" -> "evaluation"
            "candidates" -> "candidate"
            else -> ownerType
        }

        handler = FieldsResponseHandler(daoManager)
        // The createCompletable list uses the raw ownerType, not the mapped type, and leaves out
        // headers and withTranslations.
        createCompletable(listOf(eventId, ownerType))
    }

    override fun getNetworkTask(
        restClient: RC2RestClient,
        page: Int?,
        pageSize: Int?,
        refreshTime: String?
    )
            : Call<YelloResponse> {
        // headers may be null and is passed through as given. refreshTime is forwarded, but page
        // and pageSize are ignored.
        return restClient.getEventFields(eventId, type, headers, withTranslations, refreshTime)
    }

    override fun getLabel(): String {
        return "GetEventFields"
    }

    companion object {
        /**
         * This is the only way to construct the task, and all five arguments are required.
         */
        fun getInstance(
            eventId: Int,
            ownerType: String,
            useCache: Boolean,
            headers: Boolean?,
            withTranslations: Boolean
        ): Completable =
            GetEventFieldsTask(
                eventId,
                ownerType,
                useCache,
                headers,
                withTranslations
            ).completable
    }
}
