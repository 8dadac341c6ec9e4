/*
 * Records pairs of user id and disclaimer id in the offlinedisclaimer table and lists the
 * disclaimer ids stored for a given user.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class OfflineDisclaimerDao extends Dao<Void> {

    public static final String TABLE_NAME = "offlinedisclaimer";
    public static final String LABEL = "offlinedisclaimer";

    public static final String DISCLAIMER_ID = "disclaimerid";
    public static final String USER_ID = "userid";

    public OfflineDisclaimerDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        String query = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY, " +
                USER_ID + " INTEGER, " +
                DISCLAIMER_ID + " INTEGER)";

        db.execSQL(query);
    }

    public Observable<List<Integer>> getOfflineDisclaimers(Integer userId) {
        // Locale.US keeps the %d output in ASCII digits. The single selected column goes to
        // getIntegerList.
        String query = String.format(Locale.US,
                "SELECT %s FROM %s WHERE %s = %d",
                DISCLAIMER_ID, TABLE_NAME, USER_ID, userId);

        return getIntegerList(query);
    }

    public void addOfflineDisclaimer(Integer userId, Integer disclaimerId) {
        // The table's only unique key is _id, which is not supplied, so the REPLACE branch never
        // applies and each call adds a row. The same pair added twice is stored twice and read
        // back twice.
        String query = String.format("INSERT OR REPLACE INTO %s (%s, %s) VALUES (?, ?)",
                TABLE_NAME,
                USER_ID,
                DISCLAIMER_ID);
        SupportSQLiteStatement statement = prepareStatement(query);
        statement.clearBindings();
        statement.bindLong(1, userId);
        statement.bindLong(2, disclaimerId);
        // Runs immediately on the calling thread, not on subscription; a null userId or
        // disclaimerId fails when bindLong unboxes it.
        statement.execute();
    }

}
