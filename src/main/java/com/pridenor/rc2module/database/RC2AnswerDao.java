/*
 * Stores answer options for fields and reads them with their translated labels, or deletes them by
 * field ids or by the owner type of their fields. Both getAnswers overloads build a WHERE fragment
 * and hand it to generateGetAnswersQuery, which wraps it in one shared SELECT with the translation
 * join and ordering. Both delete methods build a full WHERE clause and pass it to deleteAnswers.
 */
package com.pridenor.rc2module.database;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.models.RC2Answer;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * DAO class for the answers table
 */

public class RC2AnswerDao extends Dao<RC2Answer> {
    public static final String TABLE_NAME = "answers";
    public static final String LABEL = TABLE_NAME;

    public static final String FIELD_ID = "fieldid";
    public static final String ANSWER_ID = "answerid";
    public static final String SORTING = "sorting";
    public static final String ARCHIVED = "archived";

    public RC2AnswerDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // answerid is UNIQUE, so each answer appears in only one row and belongs to a single
        // field.
        String query = "CREATE TABLE " + TABLE_NAME + " (" +
                ANSWER_ID + " INTEGER UNIQUE NOT NULL, " +
                FIELD_ID + " INTEGER NOT NULL, " +
                SORTING + " INTEGER, " +
                ARCHIVED + " INTEGER" +
                ")";

        db.execSQL(query);
    }

    private String generateGetAnswersQuery(String where, String languageCode) {
        // Positional placeholders let the table name (%1$s) repeat, and %7$s is the caller's WHERE
        // fragment. The translation table is LEFT JOINed, but the WHERE tests its languagecode, so
        // answers with no translation in the requested language are left out. Rows sort by sorting
        // and then by answerid, which gives ties a fixed order.
        return String.format("SELECT " +
                        "%1$s.%2$s, " +
                        "%1$s.%3$s, " +
                        "%1$s.%4$s, " +
                        "fieldanswertranslations.%5$s, " +
                        "%1$s.%6$s " +
                        "FROM %1$s AS %1$s " +
                        "LEFT JOIN %8$s AS fieldanswertranslations ON fieldanswertranslations.%9$s = %1$s.%2$s " +
                        "WHERE %7$s AND fieldanswertranslations.%10$s = '%11$s' " +
                        "ORDER BY %1$s.%4$s ASC, %1$s.%2$s ASC",
                TABLE_NAME,
                ANSWER_ID,
                FIELD_ID,
                SORTING,
                "label",
                ARCHIVED,
                where,
                "answertranslations",
                "answerid",
                "languagecode",
                languageCode);
    }

    public Observable<List<RC2Answer>> getAnswers(Integer fieldId, String languageCode) {
        // Locale.US keeps the field id in ASCII digits.
        String where = String.format(Locale.US,
                "%s = %d",
                FIELD_ID,
                fieldId);

        String query = generateGetAnswersQuery(where, languageCode);

        return getList(query, new RC2Answer.Builder());
    }

    public Observable<List<RC2Answer>> getAnswers(Set<Integer> fieldIds) {
        // The set becomes a comma list, so {4, 9} gives "fieldid IN (4,9)".
        String where = String.format("%s IN (%s)",
                FIELD_ID,
                TextUtils.join(",", fieldIds));

        // This overload always reads English labels.
        String query = generateGetAnswersQuery(where, "en");

        return getList(query, new RC2Answer.Builder());
    }

    /**
     * Deletes answers for the given fields.
     *
     * @param fieldIds Fields to remove all answers for.
     */
    @Trace(category = MetricCategory.DATABASE)
    public void deleteAnswersByFieldIds(Set<Integer> fieldIds) {
        // The set is joined into an IN list the same way as in getAnswers.
        deleteAnswers(String.format("WHERE %s IN (%s)",
                FIELD_ID,
                TextUtils.join(",", fieldIds)));
    }

    /**
     * Deletes answers of all fields with the given ownerType.
     *
     * @param ownerType Owner type of the fields to remove all answers for.
     */
    @Trace(category = MetricCategory.DATABASE)
    public void deleteAnswersByOwnerType(String ownerType) {
        // Removes answers whose field has the given owner type, found through a subquery on
        // fields; ownerType is placed inside quotes exactly as given.
        deleteAnswers(String.format("WHERE %s IN (SELECT fields.%s FROM %s fields WHERE fields.%s = '%s')",
                FIELD_ID,
                "fieldid",
                "fields",
                "ownertype",
                ownerType));
    }

    /**
     * Deletes answers matching the given WHERE clause, or all answers if it is null.
     */
    private void deleteAnswers(String whereClause) {
        String query = String.format("DELETE FROM %s ",
                TABLE_NAME);

        // A null clause leaves a bare DELETE that removes every answer; both public callers pass a
        // clause.
        if (whereClause != null)
            query += whereClause;

        execSQL(query);
    }
}
