/*
 * Stores one translated label per field and language and bulk-loads those rows in batches. It also
 * builds SQL fragments that join a field table to its translations and filter them by language.
 * The join and where fragments share the alias fieldtranslation, so they only work together in the
 * same query.
 */
package com.pridenor.rc2module.database;

import co.mimelix.db.batchlight.BatchStatement;
import co.mimelix.db.batchlight.androidsupportsqlite.SupportSQLiteBinderConfig;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.database.model.FieldTranslation;

import java.util.List;

import kotlin.Unit;

import net.sqlcipher.database.SQLiteDatabase;

public class FieldTranslationDao extends Dao<Void> {

    public static final String LABEL = "fieldtranslations";

    public static final String TABLE_NAME = LABEL;
    public static final String FIELD_LABEL = "label";
    public static final String FIELD_ID = "fieldid";
    public static final String LANGUAGE_CODE = "languagecode";

    public FieldTranslationDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The composite primary key (fieldid, languagecode) allows at most one label per field per
        // language.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                FIELD_ID + " INTEGER NOT NULL, " +
                LANGUAGE_CODE + " TEXT NOT NULL, " +
                FIELD_LABEL + " TEXT NOT NULL, " +
                "PRIMARY KEY (" + FIELD_ID + ", " + LANGUAGE_CODE + ")" +
                ")"
        );
    }

    /**
     * Configured for three columns per row, so the lambda binds exactly three values in the
     * table's column order: fieldid, languagecode, label. Reordering the binds would put values
     * into the wrong columns. A translation with a null id throws NullPointerException at
     * intValue.
     */
    @Trace(category = MetricCategory.DATABASE)
    public void insertFieldTranslations(List<FieldTranslation> translations) {
        SupportSQLiteBinderConfig binderConfig = SupportSQLiteBinderConfig.Companion.getReplaceConfig(getDatabase(),
                TABLE_NAME, 3, 999);
        new BatchStatement<>(binderConfig).execute(translations, (binder, translation) -> {
            binder.bindLong(translation.getId().intValue());
            binder.bindString(translation.getLanguageCode());
            binder.bindString(translation.getLabelTranslation());
            return Unit.INSTANCE;
        });
    }

    /**
     * For the table "fields" this yields "LEFT JOIN fieldtranslations fieldtranslation ON
     * fieldtranslation.fieldid = fields.fieldid ", so the given table must have a fieldid column.
     */
    static String joinOnFieldTranslation(String table) {
        return String.format("LEFT JOIN %s fieldtranslation ON fieldtranslation.%s = %s.%s ",
                TABLE_NAME,
                FIELD_ID,
                table,
                FIELD_ID);
    }

    /**
     * For "fr" this yields " fieldtranslation.languagecode = 'fr' ". A null code is formatted as
     * the text null, giving languagecode = 'null'. Used in WHERE after the LEFT JOIN, this drops
     * rows that have no translation in that language.
     */
    static String whereOnFieldTranslation(String languageCode) {
        // the value is put into a quoted SQL literal, so quotes are doubled
        return String.format(" fieldtranslation.%s = '%s' ",
                LANGUAGE_CODE,
                languageCode == null ? null : languageCode.replace("'", "''"));
    }

}
