/*
 * Records pairs of user id and form id in the offlineuserform table and lists the form ids stored
 * for a given user.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class OfflineUserFormDao extends Dao<Void> {

    public static final String TABLE_NAME = "offlineuserform";
    public static final String LABEL = "offlineuserform";

    public static final String FORM_ID = "formid";
    public static final String USER_ID = "userid";

    public OfflineUserFormDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        String query = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY, " +
                USER_ID + " INTEGER, " +
                FORM_ID + " INTEGER)";

        db.execSQL(query);
    }

    public Observable<List<Integer>> getOfflineForms(Integer userId) {
        // Locale.US keeps the %d output in ASCII digits, and getIntegerList receives the single
        // formid column.
        String query = String.format(Locale.US,
                "SELECT %s FROM %s WHERE %s = %d",
                FORM_ID, TABLE_NAME, USER_ID, userId);

        return getIntegerList(query);
    }

    public void addOfflineForm(Integer userId, Integer formId) {
        // _id, the only unique key, is never supplied, so the REPLACE branch never applies and
        // every call adds a row; repeating a pair stores it twice.
        String query = String.format("INSERT OR REPLACE INTO %s (%s, %s) VALUES (?, ?)",
                TABLE_NAME,
                USER_ID,
                FORM_ID);
        SupportSQLiteStatement statement = prepareStatement(query);
        statement.clearBindings();
        statement.bindLong(1, userId);
        statement.bindLong(2, formId);
        // Executes immediately rather than on subscription; a null userId or formId fails when
        // bindLong unboxes it.
        statement.execute();
    }

}
