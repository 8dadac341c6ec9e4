/*
 * Keeps the translated names of form documents, one row per document and language code, in an
 * SQLCipher table. The table is created once through createTable, and
 * insertFormDocumentTranslations writes a whole list as a single batch, replacing any row that
 * already has the same key.
 */
package com.pridenor.rc2module.database

import co.mimelix.db.batchlight.BatchStatement
import co.mimelix.db.batchlight.androidsupportsqlite.SupportSQLiteBinderConfig
import com.newrelic.agent.android.instrumentation.MetricCategory
import com.newrelic.agent.android.instrumentation.Trace
import com.pridenor.rc2module.database.model.FormDocumentTranslation
import net.sqlcipher.database.SQLiteDatabase

class FormDocumentTranslationsDao
    : Dao<Nothing>(LABEL) {


    companion object {
        const val TABLE = "formdocumenttranslations"
        const val LABEL = "formdocumenttranslations"
        const val DOCUMENT_ID = "documentid"
        const val LANGUAGE_CODE = "languagecode"
        const val NAME = "name"

        /**
         * The composite primary key allows one name per document per language, so a second row for
         * document 5 in the same language collides with the first instead of being added beside
         * it.
         */
        private val createStatement = """
            CREATE TABLE $TABLE (
                $DOCUMENT_ID INTEGER NOT NULL,
                $LANGUAGE_CODE TEXT NOT NULL,
                $NAME TEXT NOT NULL,
                PRIMARY KEY ($DOCUMENT_ID, $LANGUAGE_CODE)
            )
        """.trimIndent()
    }

    override fun createTable(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(createStatement)
    }

    @Trace(category = MetricCategory.DATABASE)
    fun insertFormDocumentTranslations(documentTranslations: List<FormDocumentTranslation>?) {
        // A null list is treated as nothing to write, so no batch statement is built.
        if (documentTranslations == null) return
        // The replace config is built for three bound values, so each item must bind exactly three
        // values in the table's column order.
        BatchStatement<FormDocumentTranslation>(
            SupportSQLiteBinderConfig.getReplaceConfig(
                database,
                TABLE,
                3
            )
        ).execute(documentTranslations) { documentTranslation ->
            bindLong(documentTranslation.id.toLong())
            // The language code goes second and the translated name third, matching the
            // languagecode and name columns after documentid.
            bindString(documentTranslation.languageCode)
            bindString(documentTranslation.documentNameTranslation)
        }
    }
}
