/*
 * Creates the disclaimer translations table and writes each disclaimer's translated title, body
 * and checkbox text in batches. Rows are keyed by disclaimer id and language code together.
 */
package com.pridenor.rc2module.database

import co.mimelix.db.batchlight.BatchStatement
import co.mimelix.db.batchlight.androidsupportsqlite.SupportSQLiteBinderConfig
import com.newrelic.agent.android.instrumentation.MetricCategory
import com.newrelic.agent.android.instrumentation.Trace
import com.pridenor.rc2module.database.model.DisclaimerTranslation
import net.sqlcipher.database.SQLiteDatabase

class DisclaimerTranslationDao : Dao<Void>(TABLE_NAME) {

    override fun createTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(createStatement)
    }

    @Trace(category = MetricCategory.DATABASE)
    fun insertDisclaimerTranslations(disclaimerTranslations: List<DisclaimerTranslation>) {
        // Each row binds five values in the table's column order: id, language code, title, body,
        // checkbox verbiage. Adding a column means raising the count and adding a bind in the same
        // position.
        BatchStatement<DisclaimerTranslation>(SupportSQLiteBinderConfig.getReplaceConfig(database, TABLE_NAME, 5))
            .execute(disclaimerTranslations) { disclaimerTranslation ->
                bindLong(disclaimerTranslation.id.toLong())
                bindString(disclaimerTranslation.languageCode)
                bindString(disclaimerTranslation.titleTranslation)
                bindString(disclaimerTranslation.bodyTranslation)
                // Every text column is NOT NULL, so each translation must supply all three
                // strings.
                bindString(disclaimerTranslation.checkboxVerbiageTranslation)
            }
    }

    companion object {

        const val TABLE_NAME = "disclaimertranslations"
        const val LABEL = "disclaimertranslations"

        /**
         * Columns
         */
        const val DISCLAIMER_ID = "disclaimerid"
        /**
         * The primary key pairs this with DISCLAIMER_ID, so under the replace configuration,
         * writing the same disclaimer and language again overwrites its three texts.
         */
        const val LANGUAGE_CODE = "languagecode"
        const val TITLE = "title"
        const val BODY = "body"
        const val CHECKBOX_VERBIAGE = "checkbox_verbiage"

        /**
         * Queries
         */
        private val createStatement =
            """
                CREATE TABLE $TABLE_NAME (
                    $DISCLAIMER_ID INTEGER NOT NULL,
                    $LANGUAGE_CODE TEXT NOT NULL,
                    $TITLE TEXT NOT NULL,
                    $BODY TEXT NOT NULL,
                    $CHECKBOX_VERBIAGE TEXT NOT NULL,
                    PRIMARY KEY ($DISCLAIMER_ID,  $LANGUAGE_CODE)
                )
            """.trimIndent()
    }
}
