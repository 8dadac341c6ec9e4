/*
 * Stores translated header text per form field and language, bulk-inserts it in batches, and
 * supplies the join and language-filter fragments for queries. The fragments use the table name
 * itself rather than an alias, so the where fragment only resolves when the join fragment is in
 * the same query.
 */
package com.pridenor.rc2module.database;

import co.mimelix.db.batchlight.BatchStatement;
import co.mimelix.db.batchlight.androidsupportsqlite.SupportSQLiteBinderConfig;

import com.pridenor.rc2module.database.model.FormFieldHeaderTranslation;

import java.util.List;

import kotlin.Unit;

import net.sqlcipher.database.SQLiteDatabase;

public class FormFieldHeaderTranslationsDao extends Dao<Void> {

    public static final String LABEL = "formfieldheadertranslations";

    public static final String TABLE = LABEL;
    public static final String HEADER_TEXT = "headertext";
    public static final String LANGUAGE_CODE = "languagecode";
    public static final String FORM_FIELD_ID = "formfieldid";

    public FormFieldHeaderTranslationsDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The composite primary key (formfieldid, languagecode) keeps at most one header text per
        // form field and language.
        String TABLE_CREATE = String.format("CREATE TABLE %s (%s INTEGER NOT NULL, %s TEXT NOT NULL, %s TEXT NOT NULL, PRIMARY KEY (%s, %s))",
                TABLE, FORM_FIELD_ID, LANGUAGE_CODE, HEADER_TEXT, FORM_FIELD_ID, LANGUAGE_CODE);
        db.execSQL(TABLE_CREATE);
    }

    /**
     * Binds three values per row in column order: formfieldid, languagecode, headertext, which
     * matches the three-column config. A null id throws NullPointerException at intValue.
     */
    public void insert(List<FormFieldHeaderTranslation> translations) {
        SupportSQLiteBinderConfig binderConfig = SupportSQLiteBinderConfig.Companion.getReplaceConfig(getDatabase(),
                TABLE, 3, 999);
        new BatchStatement<>(binderConfig).execute(translations, (binder, item) -> {
            binder.bindLong(item.getId().intValue());
            binder.bindString(item.getLanguageCode());
            binder.bindString(item.getHeaderTranslation());
            return Unit.INSTANCE;
        });
    }

    /**
     * For "formfields" this yields "LEFT JOIN formfieldheadertranslations ON
     * formfieldheadertranslations.formfieldid = formfields.formfieldid ".
     */
    static String joinOnFormFieldTranslation(String formFields) {
        return String.format("LEFT JOIN formfieldheadertranslations ON formfieldheadertranslations.%s = %s.%s ",
                FORM_FIELD_ID,
                formFields, FORM_FIELD_ID);
    }

    /**
     * For "de" this yields " formfieldheadertranslations.languagecode = 'de' ". A null code is
     * formatted as the literal text 'null', which matches no real language.
     */
    static String whereOnFormFieldTranslation(String languageCode) {
        // the value is put into a quoted SQL literal, so quotes are doubled
        return String.format(" formfieldheadertranslations.%s = '%s' ",
                LANGUAGE_CODE,
                languageCode == null ? null : languageCode.replace("'", "''"));
    }

}
