/*
 * Fetches the field answers of one event for a given owner type and hands each response to
 * FieldAnswerResponseHandler. Construction installs the handler and builds the Completable that
 * getInstance returns.
 */
package com.pridenor.rc2module.tasks.forms

import com.pridenor.rc2module.BaseCompletableTask
import com.pridenor.rc2module.network.RC2RestClient
import com.pridenor.rc2module.network.YelloResponse
import com.pridenor.rc2module.tasks.forms.handlers.FieldAnswerResponseHandler
import io.reactivex.Completable
import retrofit2.Call

class GetEventFieldAnswersTask private constructor(
    private val eventId: Int,
    private val ownerType: String,
    useCache: Boolean,
    private val withTranslations: Boolean
) : BaseCompletableTask(useCache, true, true) {

    init {
        handler = FieldAnswerResponseHandler(daoManager)
        // Unlike the fields task, this list includes withTranslations alongside eventId and
        // ownerType.
        createCompletable(listOf(eventId, ownerType, withTranslations))
    }

    override fun getNetworkTask(
        restClient: RC2RestClient,
        page: Int?,
        pageSize: Int?,
        refreshTime: String?
    ): Call<YelloResponse> {
        // Page, pageSize and refreshTime supplied by the base class are all forwarded, so the
        // request can be paged and limited to changes.
        return restClient.getEventFieldAnswers(
            eventId,
            ownerType,
            withTranslations,
            page,
            pageSize, refreshTime
        )
    }

    override fun getLabel(): String {
        return "GetEventFieldAnswers"
    }

    companion object {
        @JvmOverloads
        fun getInstance(
            eventId: Int,
            ownerType: String,
            useCache: Boolean,
            withTranslations: Boolean = false
        ): Completable = GetEventFieldAnswersTask(eventId, ownerType, useCache, withTranslations).completable
    }
}
