/*
 * Creates the formdocuments table and reads a form's documents joined with their translations for
 * one language, building RC2FormDocument objects through the inherited getList.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2FormDocument;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2FormDocumentDao extends Dao<RC2FormDocument> {
    public static final String      TABLE_NAME          = "formdocuments",
                                    LABEL               = TABLE_NAME,
                                    DOCUMENT_ID         = "documentid",
                                    FORM_ID             = "formid",
                                    TYPE                = "type",
                                    REQUIRED            = "required";

    public RC2FormDocumentDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // documentid is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid, and every
        // document row must carry a formid.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + DOCUMENT_ID + " INTEGER PRIMARY KEY,"
                + FORM_ID + " INTEGER NOT NULL, "
                + TYPE + " TEXT, "
                + REQUIRED + " INTEGER" +
                ")");
    }

    public Observable<List<RC2FormDocument>> getFormDocumentsByForm(Integer formId, String languageCode) {
        // Translations are left-joined by document id, but the languagecode test in WHERE drops
        // documents with no translation in the requested language, so only documents translated
        // into that language are returned.
        String query = String.format(Locale.US, "SELECT * FROM %s formdocs " +
                                                "LEFT JOIN %s formdocumenttranslations ON formdocumenttranslations.%s = formdocs.%s " +
                                                "WHERE formdocs.%s = %d AND %s = '%s'",
                TABLE_NAME, "formdocumenttranslations", "documentid", DOCUMENT_ID,
                FORM_ID, formId, "languagecode", languageCode);

        return getList(query, new RC2FormDocument.Builder());
    }

}
