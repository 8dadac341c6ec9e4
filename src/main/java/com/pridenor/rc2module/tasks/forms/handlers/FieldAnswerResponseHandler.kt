/*
 * Reads the "field_answers" array from a JSON response and stores it in three steps, each
 * committed in its own transaction or transactions: the answers through a mapping rule, then
 * translations parsed from the same array in batches, then removal of entries flagged as deleted.
 * Deletes run last, so an answer flagged deleted in this response is written first and then
 * removed together with its translations. A failure in a later step leaves the earlier steps
 * committed. prePage and postPage do nothing here.
 */
package com.pridenor.rc2module.tasks.forms.handlers

import co.mimelix.wonderfulwriter.WonderfulWriterRule
import com.newrelic.agent.android.instrumentation.MetricCategory
import com.newrelic.agent.android.instrumentation.Trace
import com.pridenor.rc2module.database.AnswerTranslationDao
import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.models.RC2Answer
import com.pridenor.rc2module.tasks.ResponseHandler
import com.pridenor.rc2module.tasks.responseparser.FieldAnswerTranslationResponseParser
import net.sqlcipher.database.SQLiteDatabase
import org.json.JSONArray
import org.json.JSONObject

open class FieldAnswerResponseHandler(private val daoManager: DaoManager) : ResponseHandler(daoManager.sharedDatabase) {
    override fun execute(db: SQLiteDatabase, response: String?) {
        val jObject = JSONObject(response)
        // A response without a "field_answers" key makes getJSONArray throw a JSONException before
        // anything is written.
        val fieldAnswersJson = jObject.getJSONArray("field_answers")

        val objectMapping = WonderfulWriterRule(RC2Answer.objectMapping())
            .unionExisting()

        db.beginTransaction()
        try {
            // The mapping rule receives the whole array, and the first transaction holds only this
            // write.
            insertFieldAnswers(objectMapping, fieldAnswersJson)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        val deletedAnswerIds = mutableListOf<Int>()
        // Entries without a "deleted" key count as not deleted. A deleted entry with no "id" makes
        // getInt throw. For example, [{id:3,deleted:true},{id:4}] yields [3].
        for (i in 0 until fieldAnswersJson.length()) {
            val fieldAnswerJson = fieldAnswersJson.getJSONObject(i)
            if (fieldAnswerJson.optBoolean("deleted", false))
                deletedAnswerIds.add(fieldAnswerJson.getInt("id"))
        }

        val fieldAnswerTranslationResponseParser =
            FieldAnswerTranslationResponseParser(fieldAnswersJson)
        val answerTranslations = fieldAnswerTranslationResponseParser.parseFieldAnswerTranslationJson()
        val fieldAnswerTranslationDao =
            daoManager.getDao("answertranslations") as AnswerTranslationDao
        answerTranslations
            .asSequence()
            .chunked(5000)
            .forEach { chunk ->
                db.beginTransaction()
                try {
                    fieldAnswerTranslationDao.insertFieldAnswerTranslations(chunk)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

        if (deletedAnswerIds.isNotEmpty()) {
            // joinToString uses ", " by default, so [3, 7] becomes "3, 7" and the clause reads IN
            // (3, 7). The ids are Ints, so only numbers go into the SQL.
            val deletedIdQuery = deletedAnswerIds.joinToString()
            db.beginTransaction()
            try {
                // Clear out any answers that should be deleted
                db.execSQL("DELETE FROM answers WHERE answerid IN ($deletedIdQuery)")
                // Both deletes share one transaction, so either both tables lose these ids or
                // neither does.
                db.execSQL("DELETE FROM answertranslations WHERE answerid IN ($deletedIdQuery)")
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * The New Relic annotation records this write as a database metric.
     */
    @Trace(category = MetricCategory.DATABASE)
    private fun insertFieldAnswers(objectMapping: WonderfulWriterRule, fieldAnswersJson: JSONArray) {
        objectMapping.apply(fieldAnswersJson)
    }

    override fun prePage(response: String?) {
    }

    override fun postPage(response: String?) {
    }
}
