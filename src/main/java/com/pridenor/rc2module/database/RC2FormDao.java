/*
 * Creates the forms table and reads forms back as RC2Form objects. Each read method builds a SQL
 * string and passes it, with a fresh RC2Form.Builder, to the inherited getSingle or getList, or to
 * getIntegerList when only ids are wanted. Evaluation forms are picked by formtype 'evaluation'
 * and user collection forms by 'user_collection'. The two user collection readers share one query
 * builder, so their filter and name ordering cannot drift apart.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2FormDao extends Dao<RC2Form> {

    public static final String TABLE_NAME = "forms", LABEL = TABLE_NAME, FORM_ID = "formid", SORTING = "sorting",
            FORM_TYPE = "formtype", NAME = "formname", SLUG = "slug", DISCLAIMERS = "disclaimers";

    public RC2FormDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + FORM_ID + " INTEGER UNIQUE NOT NULL, "
                + NAME + " TEXT, "
                + FORM_TYPE + " TEXT, "
                + SORTING + " INTEGER, "
                + DISCLAIMERS + " TEXT, "
                + SLUG + " TEXT)");
    }

    public Observable<List<Integer>> getFieldIds(Integer formId) {
        // Reads the field ids linked to a form from the formfields table, which this class does
        // not create. A null formId is formatted as the word null, so the comparison matches no
        // row.
        String query = String.format(Locale.US, "SELECT %s FROM %s WHERE %s = %d", "fieldid", "formfields",
                "formid", formId);

        return getIntegerList(query);
    }

    public Observable<Optional<RC2Form>> getEvaluationForm(Integer formId) {
        String query = String.format(Locale.US, "SELECT * FROM %s WHERE %s = %d", TABLE_NAME, FORM_ID, formId);

        return getSingle(query, new RC2Form.Builder());
    }

    public Observable<List<RC2Form>> getEvaluationForms(Integer eventId) {
        String query = "SELECT " + TABLE_NAME + ".* ";

        query += String.format("FROM %s %s ", TABLE_NAME, TABLE_NAME);
        query += String.format("LEFT JOIN %s eventevals ON %s.%s = eventevals.%s ", "eventevals", TABLE_NAME, FORM_ID,
                "evalid");
        // Only forms that have an eventevals row for the given event come back, because the WHERE
        // clause tests eventevals.eventid; results follow each form's sorting value.
        query += String.format(Locale.US, "WHERE %s.%s = '%s' AND eventevals.%s = %d ", TABLE_NAME, FORM_TYPE, "evaluation",
                "eventid", eventId);
        query += String.format("ORDER BY %s.%s ASC", TABLE_NAME, SORTING);

        return getList(query, new RC2Form.Builder());
    }

    public Observable<Optional<RC2Form>> getDefaultUserCollectForm() {
        String query = getUserCollectFormsQuery();
        // The shared query ends in a space, so the appended limit stays a separate clause; the
        // default is the first user collection form by name.
        query += "LIMIT 1";

        return getSingle(query, new RC2Form.Builder());
    }

    public Observable<List<RC2Form>> getUserCollectForms() {
        String query = getUserCollectFormsQuery();

        return getList(query, new RC2Form.Builder());
    }

    private String getUserCollectFormsQuery() {
        String query = "SELECT " + TABLE_NAME + ".* ";

        query += String.format("FROM %s %s ", TABLE_NAME, TABLE_NAME);
        query += String.format("WHERE %s.%s = '%s' ", TABLE_NAME, FORM_TYPE, "user_collection");
        query += String.format("ORDER BY %s.%s ASC ", TABLE_NAME, NAME);

        return query;
    }
    public Observable<List<RC2Form>> getAllEvaluationForms() {
        String query = String.format("SELECT * FROM %s AS %s WHERE %s.%s = '%s' ORDER BY %s.%s ASC",
                TABLE_NAME, TABLE_NAME, TABLE_NAME, FORM_TYPE, "evaluation", TABLE_NAME, SORTING);

        return getList(query, new RC2Form.Builder());
    }
}
