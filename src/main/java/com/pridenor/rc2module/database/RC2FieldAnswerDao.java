/*
 * Stores form-field answers per owner and builds the queries that read, deduplicate, flag and
 * delete them, mixing synced rows with rows created offline. insertOfflineAnswer gives new rows an
 * id from Utils.generateRandomNegative, and the reads and deletes treat a fieldanswerid below zero
 * as offline. The offlineexists column is a second marker: updateOfflineExistsFlag clears it, and
 * getFieldAnswers uses it to choose between rows for the same field. Reads go through the
 * inherited getList and getIntegerList; deletes and inserts bind values into prepared statements
 * and run at once.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.utils.Utils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2FieldAnswerDao extends Dao<RC2FieldAnswer> {

    public static final String LABEL = "fieldanswers";
    public static final String TABLE_NAME = LABEL;
    public static final String FIELD_ANSWER_ID = "fieldanswerid";
    public static final String OWNER_ID = "ownerid";
    public static final String FIELD_ID = "fieldid";
    public static final String SELECTION_ORDER = "selectionorder";
    public static final String LINKED_ANSWER_TYPE = "linkedanswertype";
    public static final String LINKED_ANSWER_ID = "linkedanswerid";
    public static final String ANSWER = "answer";
    public static final String OWNER_TYPE = "ownertype";
    public static final String OFFLINE_EXISTS = "offlineexists";

    private static String getFieldAnswers(int ownerId, boolean includePrivate, String languageCode) {
        // The answer column is replaced by the linked answer's translated label when
        // linkedanswertype is set to anything other than the text 'null' or empty. Otherwise the
        // stored text is kept; a NULL type fails both tests and also keeps the stored text.
        String query = String.format("SELECT %s.*, fieldtranslation.%s, fields.%s, fields.%s, (CASE WHEN %s.%s != 'null' AND %s.%s != '' THEN answertranslations.%s ELSE %s.%s END) AS %s ",
                LABEL,
                "label",
                "answertype",
                "sorting",
                LABEL, LINKED_ANSWER_TYPE, LABEL, LINKED_ANSWER_TYPE, "label", LABEL, ANSWER,
                ANSWER);
        query += String.format("FROM %s %s ", LABEL, LABEL);
        query += String.format("LEFT JOIN %s answers ON ", "answers");
        query += String.format("%s.%s = answers.%s ", LABEL, LINKED_ANSWER_ID, "answerid");
        // This is an inner join, so answers whose field row is missing are left out. The answers
        // and answertranslations joins are LEFT and keep unlinked answers.
        query += String.format("JOIN %s fields ON %s.%s = fields.%s ", "fields", LABEL, FIELD_ID, "fieldid");
        query += FieldTranslationDao.joinOnFieldTranslation("fields");
        query += String.format("LEFT JOIN %s AS %s ON %s.%s = %s.%s ", "answertranslations", "answertranslations", "answertranslations", "answerid", LABEL, LINKED_ANSWER_ID);
        query += String.format("WHERE %s.%s = %s ", LABEL, OWNER_ID, String.valueOf(ownerId));
        query += "AND " + FieldTranslationDao.whereOnFieldTranslation(languageCode);
        // A linked answer whose translations exist only in other languages joins to those rows,
        // which fail this test, so its answer row is removed rather than shown untranslated.
        query += String.format("AND (%s.%s = '%s' OR %s.%s IS NULL) ", "answertranslations", "languagecode", String.valueOf(languageCode).replace("'", "''"),
                "answertranslations", "languagecode");
        // Public fields are always returned; private ones are returned only when includePrivate is
        // true.
        if (!includePrivate) {
            query += String.format("AND %s.%s = 0 ", "fields", "private");
        }
        // Per owner and field, keep only the answers whose offlineexists flag is 0
        query += String.format("AND CASE WHEN EXISTS (SELECT * FROM %s fa WHERE fa.%s = 1 AND %s.%s = fa.%s AND %s.%s = fa.%s) THEN fieldanswers.%s = 0 ELSE %s END ",
                LABEL,
                OFFLINE_EXISTS,
                LABEL, OWNER_ID, OWNER_ID,
                LABEL, FIELD_ID, FIELD_ID,
                OFFLINE_EXISTS,
                String.format("CASE WHEN EXISTS (SELECT * FROM %s fa WHERE fa.%s = 0 AND %s.%s = fa.%s AND %s.%s = fa.%s) THEN fieldanswers.%s = 0 ELSE 1 END ",
                        LABEL,
                        OFFLINE_EXISTS,
                        LABEL, OWNER_ID, OWNER_ID,
                        LABEL, FIELD_ID, FIELD_ID,
                        OFFLINE_EXISTS));
        // By the offlineexists filter above, rows with flags 1 and 0 for one field leave only the
        // 0 row, a lone flag-1 row leaves nothing for that field, and all rows stay only when none
        // has flag 0 or 1. The result is ordered by field sorting, then selection order, then
        // linked answer sorting and id.
        query += String.format("ORDER BY fields.%s, fieldanswers.%s ASC, answers.%s ASC, answers.%s ASC", "sorting", SELECTION_ORDER, "sorting", "answerid");

        return query;
    }

    /**
     * Rebuilds a comma-separated id string from numbers only: blank parts are skipped, and each
     * other part goes through Long.parseLong, so a non-numeric part throws NumberFormatException.
     * Example: " 4, ,12" becomes "4, 12". A null input becomes the SQL literal null.
     */
    private static String toIdList(String ids) {
        if (ids == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : ids.split(",")) {
            String trimmed = part.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(Long.parseLong(trimmed));
        }
        return builder.toString();
    }

    public RC2FieldAnswerDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // fieldanswerid is the only constrained column. An offline insert whose random id is
        // already taken fails on this UNIQUE constraint.
        database.execSQL("CREATE TABLE " + TABLE_NAME + " (" + FIELD_ANSWER_ID + " INTEGER UNIQUE NOT NULL"
                + ", " + OWNER_ID + " INTEGER"
                + ", " + FIELD_ID + " INTEGER"
                + ", " + SELECTION_ORDER + " INTEGER"
                + ", " + LINKED_ANSWER_TYPE + " TEXT"
                + ", " + LINKED_ANSWER_ID + " INTEGER"
                + ", " + ANSWER + " TEXT"
                + ", " + OWNER_TYPE + " TEXT"
                + ", " + OFFLINE_EXISTS + " INTEGER"
                + ")");
    }

    /**
     * The body is empty, so a version change makes no change to this table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

    public Observable<List<RC2FieldAnswer>> getUserFieldAnswers(int userId) {
        return getUserFieldAnswers(userId, false);
    }

    /**
     * The boolean is passed unchanged as includePrivate; the language defaults to "en".
     */
    public Observable<List<RC2FieldAnswer>> getUserFieldAnswers(int userId, boolean isDocumentUploaded) {
        return getUserFieldAnswers(userId, isDocumentUploaded, "en");
    }

    public Observable<List<RC2FieldAnswer>> getUserFieldAnswers(int userId, boolean isDocumentUploaded, String languageCode) {
        String query = getFieldAnswers(userId, isDocumentUploaded, languageCode);
        return getList(query, new RC2FieldAnswer.Builder());
    }

    public Observable<List<RC2FieldAnswer>> getEvaluationFieldAnswers(Integer userOwnerId, Integer evaluatorOwnerId) {
        return getEvaluationFieldAnswers(userOwnerId, evaluatorOwnerId, false, null);
    }

    public Observable<List<RC2FieldAnswer>> getPrivateEvaluationFieldAnswers(Integer userOwnerId, Integer evaluatorOwnerId, String excludedFieldIds) {
        return getEvaluationFieldAnswers(userOwnerId, evaluatorOwnerId, true, excludedFieldIds);
    }

    public Observable<List<RC2FieldAnswer>> getEvaluationFieldAnswers(Integer userOwnerId, Integer evaluatorOwnerId, boolean isPrivateQuery, String excludedFields) {
        // The field's ownertype is aliased to fields_ownertype so it stays distinct from
        // fieldanswers.ownertype in fieldanswers.*.
        String query = String.format("SELECT fieldanswers.*, fields.%s AS %s, fields.%s ", "ownertype", "fields_ownertype", "answertype");
        query += String.format("FROM %s AS fieldanswers ", LABEL);
        query += String.format("LEFT JOIN %s AS fields ON fields.%s = fieldanswers.%s ", "fields", "fieldid", FIELD_ID);
        query += String.format("LEFT JOIN %s AS answers On fieldanswers.%s = answers.%s ", "answers", LINKED_ANSWER_ID, "answerid");

        // A null userOwnerId is written as 0 so the clause stays valid. A null evaluatorOwnerId is
        // written as the literal null, and ownerid = null matches no row.
        int finalUserOwnerId = 0;
        if (userOwnerId == null) {
            finalUserOwnerId = 0;
        } else {
            finalUserOwnerId = userOwnerId;
        }
        query += String.format("WHERE (%s = %s OR %s = %s) ", OWNER_ID, String.valueOf(finalUserOwnerId), OWNER_ID, evaluatorOwnerId);
        // Answers belong to a form request unless the field is owned by candidates
        query += String.format("AND fieldanswers.%s = CASE WHEN fields.%s = '%s' THEN '%s' ELSE '%s' END ", OWNER_TYPE, "ownertype", "candidates", "candidates", "form_request");
        // If negative answers exist with the id_field and user / evaluator, select them only

        int finalUserOwnerId2 = finalUserOwnerId;
        // Example: if the user has rows 120 and -5 for field 9, only -5 is returned; a negative
        // row from the evaluator also hides the user's positive rows for that field. Fields with
        // no negative row keep all matching rows.
        query += String.format("AND CASE WHEN EXISTS (SELECT * FROM %s fa WHERE fa.%s < 0 AND %s.%s = fa.%s AND (fa.%s = %s OR fa.%s = %s)) THEN %s.%s < 0 ELSE 1 END ",
                LABEL,
                FIELD_ANSWER_ID,
                LABEL, FIELD_ID, FIELD_ID,
                OWNER_ID, finalUserOwnerId2,
                OWNER_ID, evaluatorOwnerId,
                LABEL, FIELD_ANSWER_ID);
        // The private variant keeps only private fields and removes the excluded field ids, which
        // toIdList has reduced to plain numbers.
        if (isPrivateQuery) {
            query += String.format("AND fields.%s = 1 ", "private");
            query += String.format("AND fieldanswers.%s NOT IN ( %s ) ", FIELD_ID, toIdList(excludedFields));
        }
        // fieldanswerid DESC is the final tie-breaker, so among otherwise equal rows the positive
        // synced ids come before the negative offline ones.
        query += String.format("ORDER BY fieldanswers.%s ASC, answers.%s ASC, answers.%s ASC, fieldanswers.%s DESC", SELECTION_ORDER, "sorting", "answerid", FIELD_ANSWER_ID);

        return getList(query, new RC2FieldAnswer.Builder());
    }

    /**
     * Returns one entry per answer row, so a field with several answers appears several times.
     */
    public Observable<List<Integer>> getUserFieldIds(Integer userId) {
        String query = String.format(Locale.US, "SELECT %s FROM %s WHERE %s = %d", FIELD_ID, LABEL, OWNER_ID, userId);
        return getIntegerList(query);
    }

    /**
     * Pairs rows of one owner and field. A pair counts as a duplicate when the higher-id row's
     * linkedanswerid is 0, empty, or equal to the other's; the lower-id row of that pair is then
     * deleted. Example: ids -5 and 10 both linked to 3 remove -5. NULL linkedanswerid never
     * matches, so such rows are kept.
     */
    public void deleteDuplicateFieldAnswers(Integer ownerId) {
        String query = String.format("SELECT fieldanswers2.%s ", FIELD_ANSWER_ID);
        query += String.format("FROM %s fieldanswers ", LABEL);
        query += String.format("JOIN %s fieldanswers2 ON fieldanswers.%s = fieldanswers2.%s AND fieldanswers.%s = fieldanswers2.%s AND (fieldanswers.%s = 0 OR fieldanswers.%s = '' OR fieldanswers.%s = fieldanswers2.%s) AND fieldanswers.%s != fieldanswers2.%s ",
                LABEL,
                OWNER_ID, OWNER_ID,
                FIELD_ID, FIELD_ID,
                LINKED_ANSWER_ID,
                LINKED_ANSWER_ID,
                LINKED_ANSWER_ID, LINKED_ANSWER_ID,
                FIELD_ANSWER_ID, FIELD_ANSWER_ID);
        query += String.format(Locale.US, "WHERE fieldanswers.%s > fieldanswers2.%s AND fieldanswers.%s = %d ",
                FIELD_ANSWER_ID,
                FIELD_ANSWER_ID,
                OWNER_ID,
                ownerId);

        // The inner SELECT lists only ids to remove, so the whole cleanup runs as one statement
        // through the inherited execSQL.
        String deleteQuery = String.format("DELETE FROM %s WHERE %s IN (%s)", LABEL, FIELD_ANSWER_ID, query);

        execSQL(deleteQuery);
    }

    /**
     * A flag-1 row keeps its flag only when another row for the same owner and field holds the
     * same answer with flag 0 and a non-zero id; every other flag-1 row is set to 0. Example:
     * flag-1 "yes" next to a flag-0 "no" is cleared. A NULL answer never matches, so such a row is
     * always cleared.
     */
    public void updateOfflineExistsFlag() {
        String query = String.format("SELECT fieldanswers.%s ", FIELD_ANSWER_ID);
        query += String.format("FROM %s fieldanswers ", LABEL);
        query += String.format("LEFT JOIN %s fieldanswers2 ON fieldanswers.%s = fieldanswers2.%s AND fieldanswers.%s = fieldanswers2.%s AND fieldanswers.%s = fieldanswers2.%s AND fieldanswers2.%s == 0 ",
                LABEL,
                OWNER_ID, OWNER_ID,
                FIELD_ID, FIELD_ID,
                ANSWER, ANSWER,
                OFFLINE_EXISTS);
        query += String.format("WHERE fieldanswers.%s = 1 AND (fieldanswers2.%s IS NULL OR fieldanswers2.%s = 0)", OFFLINE_EXISTS, FIELD_ANSWER_ID, FIELD_ANSWER_ID );

        String deleteQuery = String.format("UPDATE %s SET %s = 0 WHERE %s IN (%s)", LABEL, OFFLINE_EXISTS, FIELD_ANSWER_ID, query);

        execSQL(deleteQuery);
    }

    /**
     * Observable.just wraps a value already computed, so the delete runs when this method is
     * called, not on subscription. A null id throws NullPointerException on unboxing before
     * anything is deleted.
     */
    public Observable<Boolean> deleteAnswers(Integer userId, Integer fieldId) {
        SupportSQLiteStatement statement = prepareStatement(String.format(Locale.US, "DELETE FROM %s WHERE %s = ? AND %s = ?", LABEL, OWNER_ID, FIELD_ID));
        statement.bindLong(1, userId);
        statement.bindLong(2, fieldId);
        int result = statement.executeUpdateDelete();
        return Observable.just(result > 0);
    }

    /**
     * Only rows with a negative fieldanswerid are removed, so synced answers for the same field
     * stay.
     */
    public Observable<Boolean> deleteOfflineAnswers(Integer userId, Integer fieldId) {
        SupportSQLiteStatement statement = prepareStatement(String.format(Locale.US, "DELETE FROM %s WHERE %s = ? AND %s < 0 AND %s = ?", LABEL, OWNER_ID, FIELD_ANSWER_ID, FIELD_ID));
        statement.bindLong(1, userId);
        statement.bindLong(2, fieldId);
        int result = statement.executeUpdateDelete();
        return Observable.just(result > 0);
    }

    /**
     * Removes the owner's offline rows across all fields.
     */
    public Observable<Boolean> deleteOfflineAnswersForOwner(Integer ownerId) {
        SupportSQLiteStatement statement = prepareStatement(String.format("DELETE FROM %s WHERE %s = ? AND %s < 0", LABEL, OWNER_ID, FIELD_ANSWER_ID));
        statement.bindLong(1, ownerId);
        int result = statement.executeUpdateDelete();
        return Observable.just(result > 0);
    }

    /**
     * Removes every row for the owner, synced and offline alike.
     */
    public Observable<Boolean> deleteAnswersForOwner(Integer ownerId) {
        SupportSQLiteStatement statement = prepareStatement(String.format("DELETE FROM %s WHERE %s = ?", LABEL, OWNER_ID));
        statement.clearBindings();
        statement.bindLong(1, ownerId);
        int result = statement.executeUpdateDelete();
        return Observable.just(result > 0);
    }

    /**
     * selectedAnswerId is stored as selectionorder. The Integer arguments are unboxed for
     * bindLong, so a null one throws NullPointerException before the insert. An id collision
     * throws from execute and nothing is inserted.
     */
    public void insertOfflineAnswer(Integer ownerId, Integer fieldId, String answer, String ownerType, Integer selectedAnswerId,
                             Integer linkedAnswerId, String linkedAnswerType) {
        Integer offlineFieldAnswerId = Utils.generateRandomNegative();
        String insertFieldAnswerQuery = String.format("INSERT INTO %s (%s, %s, %s, %s, %s, %s, %s, %s, %s) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                LABEL,
                FIELD_ANSWER_ID, OWNER_ID, FIELD_ID, SELECTION_ORDER, LINKED_ANSWER_TYPE, LINKED_ANSWER_ID, ANSWER, OWNER_TYPE, OFFLINE_EXISTS);
        SupportSQLiteStatement statement = prepareStatement(insertFieldAnswerQuery);
        statement.clearBindings();
        statement.bindLong(1, offlineFieldAnswerId);
        statement.bindLong(2, ownerId);
        statement.bindLong(3, fieldId);
        statement.bindLong(4, selectedAnswerId);
        statement.bindString(5, linkedAnswerType);
        statement.bindLong(6, linkedAnswerId);
        statement.bindString(7, answer);
        statement.bindString(8, ownerType);
        // New offline rows start with offlineexists 0, so getFieldAnswers counts them among the
        // preferred flag-0 rows.
        statement.bindLong(9, 0);
        statement.execute();
    }

}
