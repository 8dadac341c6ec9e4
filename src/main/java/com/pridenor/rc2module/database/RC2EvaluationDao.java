/*
 * Keeps evaluations, each tying an answering user, a subject user, a form and an optional event to
 * a status and two timestamps. Read queries join forms, users and events to add the form name, the
 * answering user's first and last name and the event name. They then pass the SQL to getList or
 * getSingle with RC2Evaluation.Builder. The other methods rewrite the subject or status, delete
 * rows and list answering user ids absent from users. Updates and deletes run at call time and
 * wrap their result in Observable.just.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2EvaluationDao extends Dao<RC2Evaluation> {

    public static final String TABLE_NAME = "evaluations";
    public static final String LABEL = TABLE_NAME;
    public static final String EVALUATION_ID = "evaluationid";
    public static final String FORM_ID = "formid";
    /**
     * The constant names and the column names differ: the answering user is stored in ownerid and
     * the subject user in userid. Queries must use these constants rather than go by the column
     * names.
     */
    public static final String ANSWERING_USER_ID = "ownerid";
    public static final String SUBJECT_USER_ID = "userid";
    public static final String EVENT_ID = "eventid";
    public static final String STATUS = "status";
    public static final String CREATED_AT = "createdat";
    public static final String UPDATED_AT = "updatedat";

    public RC2EvaluationDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME +
                " (" + EVALUATION_ID + " INTEGER UNIQUE NOT NULL, " +
                FORM_ID + " INTEGER, " +
                ANSWERING_USER_ID + " INTEGER, " +
                SUBJECT_USER_ID + " INTEGER, " +
                EVENT_ID + " INTEGER, " +
                STATUS + " TEXT, " +
                CREATED_AT + " TEXT, " +
                UPDATED_AT + " TEXT" +
                ")");
    }

    public Observable<List<RC2Evaluation>> getEvaluations(int userId, Integer eventId, boolean onlyCompleted, Integer answeringUserId) {
        // Selects a fixed column list rather than evaluations.*, so the subject user id and the
        // event id are not in the result rows. The events table is aliased event here, but events
        // in getEvaluation.
        String query = String.format("SELECT " +
                        "evaluations.%s, evaluations.%s, evaluations.%s, " +
                        "evaluations.%s, evaluations.%s, evaluations.%s, " +
                        "forms.%s, " +
                        "users.%s, users.%s, " +
                        "event.%s ",
                EVALUATION_ID, FORM_ID, ANSWERING_USER_ID,
                STATUS, CREATED_AT, UPDATED_AT,
                "formname",
                "firstname", "lastname",
                "name");

        query += String.format("FROM %s AS evaluations ", TABLE_NAME);
        query += String.format("LEFT JOIN %s AS forms ON forms.%s = evaluations.%s ",
                "forms",
                "formid",
                FORM_ID);
        query += String.format("LEFT JOIN %s AS users ON users.%s = evaluations.%s ",
                "users",
                "userid",
                ANSWERING_USER_ID
        );
        query += String.format("LEFT JOIN %s event ON event.%s = evaluations.%s ",
                "events",
                "eventid",
                EVENT_ID
        );
        // userId is a primitive int, so %s always prints a number. For example, userId 7 with
        // eventId 3 and answeringUserId 9 gives "userid = 7 AND eventid = 3 AND ownerid = 9".
        query += String.format("WHERE evaluations.%s = %s ", SUBJECT_USER_ID, userId);
        if (eventId != null) {
            query += String.format(Locale.US, "AND evaluations.%s = %d ", EVENT_ID, eventId);
        }

        // Keeps only rows with a positive evaluation id, leaving out zero and negative ids.
        if (onlyCompleted) {
            query += String.format("AND evaluations.%s > 0 ", EVALUATION_ID);
        }
        if (answeringUserId != null) {
            query += String.format(Locale.US, "AND evaluations.%s = %d ", ANSWERING_USER_ID, answeringUserId);
        }

        // Keep only the most recent evaluation per form and answering user
        query += String.format("GROUP BY evaluations.%s, evaluations.%s ", FORM_ID, ANSWERING_USER_ID);
        // HAVING MAX drops groups whose latest timestamp is null or zero; as the query's only max(),
        // it also makes SQLite return the other columns from the newest row of each group.
        query += String.format("HAVING MAX( evaluations.%s ) ", UPDATED_AT);

        // The groups left after HAVING are listed newest first by the updatedat text.
        query += String.format("ORDER BY evaluations.%s DESC", UPDATED_AT);

        return getList(query, new RC2Evaluation.Builder());
    }

    public Observable<Optional<RC2Evaluation>> getEvaluation(Integer id) {
        String query = String.format("SELECT evaluations.%s, evaluations.%s, evaluations.%s, evaluations.%s, evaluations.%s, evaluations.%s, forms.%s, users.%s, users.%s, events.%s",
                EVALUATION_ID,
                FORM_ID,
                ANSWERING_USER_ID,
                STATUS,
                CREATED_AT,
                UPDATED_AT,
                "formname",
                "firstname",
                "lastname",
                "name")
                + String.format(" FROM %s AS evaluations", TABLE_NAME)
                + String.format(" LEFT JOIN %s AS forms ON forms.%s = evaluations.%s",
                "forms",
                "formid",
                FORM_ID)
                + String.format(" LEFT JOIN %s AS users ON users.%s = evaluations.%s",
                "users",
                "userid",
                ANSWERING_USER_ID)
                + String.format(" LEFT JOIN %s AS events ON events.%s = evaluations.%s",
                "events",
                "eventid",
                EVENT_ID);

        // A null id formats as the text null, and "= null" matches no row, so the Optional comes
        // back empty.
        query += String.format(Locale.US, " WHERE evaluations.%s = %d", EVALUATION_ID, id);

        return getSingle(query, new RC2Evaluation.Builder());
    }

    public void updateEvaluationSubjectId(Integer offlineId, Integer realId) {
        // Sets userid to realId on the row whose evaluationid equals offlineId. bindLong unboxes
        // both arguments, so a null throws NullPointerException.
        SupportSQLiteStatement statement = prepareStatement(
                String.format("UPDATE %s SET %s = ? WHERE %s = ?",
                    TABLE_NAME,
                    SUBJECT_USER_ID,
                    EVALUATION_ID
                ));
        statement.clearBindings();
        statement.bindLong(1, realId);
        statement.bindLong(2, offlineId);
        statement.executeUpdateDelete();
    }

    public Observable<List<RC2Evaluation>> getOfflineEvaluationsForSubject(Integer userId) {
        // Matches the literal status 'offline'; a null userId prints as null and matches nothing.
        String query = String.format(Locale.US, "SELECT * FROM %s WHERE %s = %s AND %s = '%s'",
                TABLE_NAME,
                SUBJECT_USER_ID, userId,
                STATUS, "offline");
        return getList(query, new RC2Evaluation.Builder());
    }

    public Observable<Boolean> updateEvaluationStatus(Integer evaluationId, String status) {
        // Writes the new status at once; the Observable emits true only when some row had that
        // evaluation id.
        SupportSQLiteStatement statement = prepareStatement(String.format(Locale.US, "UPDATE %s SET %s = ? WHERE %s = ?", TABLE_NAME, STATUS, EVALUATION_ID));
        statement.bindString(1, status);
        statement.bindLong(2, evaluationId);
        long result = statement.executeUpdateDelete();
        return Observable.just(result > 0);
    }

    public Observable<Boolean> deleteEvaluation(Integer localEvaluationId) {
        // Deletes at call time; the returned flag reports whether any row was removed.
        SupportSQLiteStatement statement = prepareStatement(String.format("DELETE FROM %s WHERE %s = ?", TABLE_NAME, EVALUATION_ID));
        statement.clearBindings();
        statement.bindLong(1, localEvaluationId);
        long result = statement.executeUpdateDelete();
        return Observable.just(result > 0);
    }

    public Observable<List<Integer>> getUnknownUserIdsByEvent(Integer eventId) {
        // Lists the answering user ids of the event's evaluations that have no row in users. There
        // is no DISTINCT, so a user with several evaluations appears once per evaluation.
        String query = String.format("SELECT evaluations.%s ", ANSWERING_USER_ID) +
                String.format("FROM %s evaluations ", TABLE_NAME);
        query += String.format(Locale.US, "WHERE evaluations.%s = %d ", EVENT_ID, eventId);

        query += String.format("AND evaluations.%s NOT IN (SELECT users.%s FROM %s users) ",
                ANSWERING_USER_ID,
                "userid",
                "users"
        );
        return getIntegerList(query);
    }

    /**
     * No migration steps exist for this table, so every upgrade leaves it unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
