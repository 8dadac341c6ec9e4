/*
 * Downloads the evaluation forms of one event and replaces the stored copy in the encrypted SQLite
 * database. Construction installs the anonymous ResponseHandler and builds the Completable that
 * getInstance returns. The request comes from getNetworkTask, and the response string reaches
 * execute. There the forms array passes through a fixed order of steps. First the form ids are
 * collected and old conditions deleted. Then a WonderfulWriterRule tree is configured and applied
 * to the forms. Last, the event-form join rows are replaced and translations are written.
 */
package com.pridenor.rc2module.tasks.events.evaluations

import co.mimelix.wonderfulwriter.WonderfulWriterRule
import com.newrelic.agent.android.instrumentation.MetricCategory
import com.newrelic.agent.android.instrumentation.Trace
import com.pridenor.rc2module.BaseCompletableTask
import com.pridenor.rc2module.models.RC2Answer
import com.pridenor.rc2module.models.RC2Condition
import com.pridenor.rc2module.models.RC2ConditionField
import com.pridenor.rc2module.models.RC2EventEvals
import com.pridenor.rc2module.models.RC2Field
import com.pridenor.rc2module.models.RC2Form
import com.pridenor.rc2module.models.RC2FormField
import com.pridenor.rc2module.network.RC2RestClient
import com.pridenor.rc2module.network.YelloResponse
import com.pridenor.rc2module.tasks.ResponseHandler
import com.pridenor.rc2module.tasks.responseinsertion.FormResponseTranslationInsertion
import com.pridenor.rc2module.tasks.responseparser.FormTranslationResponseParser
import io.reactivex.Completable
import net.sqlcipher.database.SQLiteDatabase
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

/**
 * The constructor is private, so callers get only the Completable from getInstance.
 */
class GetEvaluationFormsByEventTask private constructor(
    private val eventId: Int,
    private val withTranslations: Boolean,
    useCache: Boolean
) : BaseCompletableTask(useCache, false, true) {

    /**
     * This property must stay above the init block, because Kotlin runs initializers in textual
     * order. If it came later, init would assign a null handler.
     */
    private val responseHandler =
            object : ResponseHandler(daoManager.sharedDatabase) {
                override fun execute(db: SQLiteDatabase, response: String) {
                    val rootObject = JSONObject(response)
                    // org.json's getJSONArray throws if the response has no forms key, so a
                    // malformed body fails the handler before any delete runs.
                    val evaluationForms = rootObject.getJSONArray("forms")

                    //Write large form structure
                    val rule = WonderfulWriterRule(RC2Form.objectMapping())
                            .unionExisting()

                    //Handle incoming array of ids for deleting previous form association with this event
                    val formIds = HashSet<Int>()
                    // Example: forms with ids 3, 7 and 3 give the set {3, 7}, which joinToString
                    // renders as "3, 7" for both IN clauses.
                    for (i in 0 until evaluationForms.length()) {
                        val form = evaluationForms.getJSONObject(i)
                        formIds.add(form.getInt("id"))
                    }

                    //delete old conditions of these forms' fields before inserting new ones
                    db.execSQL("""
                DELETE FROM conditions
                WHERE ownerid IN (
                    SELECT formfieldid
                    FROM formfields
                    WHERE formid IN (${formIds.joinToString()})
                )
            """.trimIndent())
                    // The conditions delete above has to run now, while the formfields rows still
                    // exist. Its subquery finds the conditions through those rows, and the
                    // dropExisting configured here removes them when the rule is applied.
                    val deleteFormFieldWhere = "formid IN (${formIds.joinToString()})"
                    // Form fields of these forms are dropped and rewritten, while the nested
                    // conditions, fields and answers are unioned with rows already stored.
                    rule.writeNested("form_fields", RC2FormField.objectMapping())
                            .dropExisting(deleteFormFieldWhere)
                            .createLinkingTable("formfieldcondition", "conditions")
                            .apply {
                                // apply returns its receiver, so this conditions branch hangs off
                                // form_fields, and the following writeNested("field") is still
                                // attached to form_fields rather than to conditions.
                                writeNested("conditions", RC2Condition.objectMapping())
                                        .unionExisting()
                                        .writeNested("condition_fields", RC2ConditionField.objectMapping())
                                        .unionExisting()
                            }
                            .writeNested("field", RC2Field.objectMapping())
                            .unionExisting()
                            .writeNested("answers", RC2Answer.objectMapping())
                            .unionExisting()

                    // The rule tree above only describes the write; the forms array is written
                    // here, after the conditions delete.
                    insertEventEvaluationForms(rule, evaluationForms)

                    //Insert eventFormJoins
                    val deleteEventWhere = "eventid = $eventId"
                    // The join rows for this event are mapped from the same forms array. Old rows
                    // are selected by eventid, which is an Int, so the interpolated clause is
                    // always numeric.
                    WonderfulWriterRule(RC2EventEvals.objectMapping(eventId))
                            .dropExisting(deleteEventWhere)
                            .apply(evaluationForms)

                    //Write translations
                    FormResponseTranslationInsertion()
                            .insert(FormTranslationResponseParser(evaluationForms))
                }

                // Keeping the apply in its own method lets @Trace time the bulk form write
                // separately, under the database metric category.
                @Trace(category = MetricCategory.DATABASE)
                private fun insertEventEvaluationForms(rule: WonderfulWriterRule, array: JSONArray) {
                    rule.apply(array)
                }
            }

    init {
        handler = responseHandler
        // Only eventId goes into the createCompletable list; withTranslations does not.
        createCompletable(arrayListOf<Any>(eventId))
    }

    override fun getNetworkTask(
        restClient: RC2RestClient,
        page: Int?,
        pageSize: Int?,
        refreshTime: String?
    ): Call<YelloResponse> {
        // Page, page size and refresh time are ignored, so the whole set of forms comes back in
        // one call.
        return restClient.getEvaluations(eventId, withTranslations)
    }

    override fun getLabel(): String {
        return "GetAllEvaluationsByEvent"
    }

    companion object {
        fun getInstance(eventId: Int, withTranslations: Boolean, useCache: Boolean): Completable =
                GetEvaluationFormsByEventTask(eventId, withTranslations, useCache).completable
    }
}
