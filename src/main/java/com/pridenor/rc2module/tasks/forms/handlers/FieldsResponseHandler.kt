/*
 * Reads the "fields" array from a JSON response and stores it in two transactions. First, one
 * mapping rule writes the fields with their nested "conditions" and their "condition_fields".
 * Second, translations parsed from the same array are inserted. Unlike the answer handler,
 * translations are not split into batches and nothing is deleted here. postWrite separately asks
 * the condition-field DAO to clear old rows.
 */
package com.pridenor.rc2module.tasks.forms.handlers

import co.mimelix.wonderfulwriter.WonderfulWriterRule
import com.newrelic.agent.android.instrumentation.MetricCategory
import com.newrelic.agent.android.instrumentation.Trace
import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.database.FieldTranslationDao
import com.pridenor.rc2module.database.RC2ConditionFieldDao
import com.pridenor.rc2module.models.RC2Condition
import com.pridenor.rc2module.models.RC2ConditionField
import com.pridenor.rc2module.models.RC2Field
import com.pridenor.rc2module.tasks.ResponseHandler
import com.pridenor.rc2module.tasks.responseparser.FieldTranslationResponseParser
import net.sqlcipher.database.SQLiteDatabase
import org.json.JSONArray
import org.json.JSONObject

open class FieldsResponseHandler(private val daoManager: DaoManager) : ResponseHandler(daoManager.sharedDatabase) {
    override fun execute(db: SQLiteDatabase, response: String) {
        val jObject = JSONObject(response)
        val fieldsJson = jObject.getJSONArray("fields")

        val objectMapping = WonderfulWriterRule(RC2Field.objectMapping())
            .unionExisting()
        // The value this chain returns is not kept. insertFields applies objectMapping, which is
        // the rule the "conditions" rule is nested under, and "condition_fields" hangs off the
        // "conditions" rule.
        objectMapping
            .writeNested("conditions", RC2Condition.objectMapping())
            .unionExisting()
            .writeNested("condition_fields", RC2ConditionField.objectMapping())
            .unionExisting()

        db.beginTransaction()
        try {
            // If this throws, the transaction ends without being marked successful, so none of the
            // fields, conditions or condition fields are kept.
            insertFields(objectMapping, fieldsJson)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        val fieldTranslationDao =
            daoManager.getDao("fieldtranslations") as FieldTranslationDao
        val fieldTranslationResponseParser = FieldTranslationResponseParser(fieldsJson)
        val fieldTranslations = fieldTranslationResponseParser.parseFieldTranslationJson()

        // All translations go into a single transaction, so one failure rolls back every
        // translation while the fields committed above stay.
        db.beginTransaction()
        try {
            fieldTranslationDao.insertFieldTranslations(fieldTranslations)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    @Trace(category = MetricCategory.DATABASE)
    private fun insertFields(objectMapping: WonderfulWriterRule, fieldsJson: JSONArray) {
        objectMapping.apply(fieldsJson)
    }


    override fun prePage(response: String?) {
    }

    override fun postPage(response: String?) {
    }

    override fun postWrite(db: SQLiteDatabase) {
        val conditionFieldDao =
            daoManager.getDao("conditionfields") as RC2ConditionFieldDao
        // This method has no check of its own, so the rows it clears depend only on the DAO and on
        // when the caller runs postWrite.
        conditionFieldDao.clearOutOldConditionFields()
    }
}
