/*
 * Creates the answer translations table and writes translated answer labels into it in batches,
 * one row per answer and language code pair.
 */
package com.pridenor.rc2module.database

import co.mimelix.db.batchlight.BatchStatement
import co.mimelix.db.batchlight.androidsupportsqlite.SupportSQLiteBinderConfig
import com.newrelic.agent.android.instrumentation.MetricCategory
import com.newrelic.agent.android.instrumentation.Trace
import com.pridenor.rc2module.database.model.AnswerTranslation
import net.sqlcipher.database.SQLiteDatabase

class AnswerTranslationDao : Dao<Void>(TABLE_NAME) {

    override fun createTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(createTableStatement)
    }

    @Trace(category = MetricCategory.DATABASE)
    fun insertFieldAnswerTranslations(answerTranslations: List<AnswerTranslation>) {
        // The column count 3 and the bind order (id, language code, label) must follow the table's
        // column order. Under the replace configuration, a row for an existing answer and language
        // pair takes the place of the old one.
        BatchStatement<AnswerTranslation>(SupportSQLiteBinderConfig.getReplaceConfig(database, TABLE_NAME, 3))
            .execute(answerTranslations) { fieldTranslation ->
                bindLong(fieldTranslation.id.toLong())
                bindString(fieldTranslation.languageCode)
                bindString(fieldTranslation.translatedLabel)
            }
    }

    companion object {

        const val TABLE_NAME = "answertranslations"
        const val LABEL = "answertranslations"

        /**
         * Columns
         */
        const val ANSWER_LABEL = "label"
        /**
         * Together with LANGUAGE_CODE this forms the primary key, so each answer holds at most one
         * label per language.
         */
        const val ANSWER_ID = "answerid"
        const val LANGUAGE_CODE = "languagecode"

        /**
         * Queries
         */
        private val createTableStatement =
            """
                CREATE TABLE $TABLE_NAME (
                    $ANSWER_ID INTEGER NOT NULL,
                    $LANGUAGE_CODE  TEXT NOT NULL,
                    $ANSWER_LABEL TEXT NOT NULL,
                    PRIMARY KEY ($ANSWER_ID, $LANGUAGE_CODE)
                )
            """.trimIndent()
    }


}
