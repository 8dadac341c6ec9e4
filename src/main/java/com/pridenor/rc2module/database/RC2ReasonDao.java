/*
 * Creates the reasons table and reads reasons in three ways: all of them, those with given ids, or
 * those linked to one review through the reviewreasons table. Each overload only builds a SELECT
 * and passes it, with a new reason builder, to the inherited getList, which returns an Observable
 * of the list.
 */
package com.pridenor.rc2module.database;

import android.text.TextUtils;

import com.pridenor.rc2module.models.RC2Reason;
import com.pridenor.rc2module.models.RC2Review;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2ReasonDao extends Dao<RC2Reason> {

    public static final String LABEL = "reasons";
    public static final String TABLE_NAME = LABEL;

    public static final String REASON_ID = "reasonid";
    public static final String SORTING = "sorting";
    public static final String TEXT = "text";

    public RC2ReasonDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        String createTableQuery = "CREATE TABLE " + TABLE_NAME + " ("
                + REASON_ID + " INTEGER UNIQUE NOT NULL, "
                + SORTING + " INTEGER, "
                + TEXT + " TEXT"
                + ")";
        database.execSQL(createTableQuery);
    }

    public Observable<List<RC2Reason>> getReasons() {
        // Rows come back in ascending sorting order. Rows with a null sorting value come first,
        // because SQLite orders NULL lowest.
        String query = String.format("SELECT * FROM %s ORDER BY %s", TABLE_NAME, SORTING);
        return getList(query, new RC2Reason.Builder());
    }

    public Observable<List<RC2Reason>> getReasons(List<Integer> reasonsArrayId) {
        // For ids [3, 7] the join gives 3, 7, so the clause reads WHERE reasonid IN (3, 7) before
        // the ORDER BY.
        String reasonIds = TextUtils.join(", ", reasonsArrayId);
        String query = String.format("SELECT * FROM %s ", TABLE_NAME);
        query += String.format("WHERE %s IN (%s) ", REASON_ID, reasonIds);
        query += String.format("ORDER BY %s", SORTING);
        return getList(query, new RC2Reason.Builder());
    }

    public Observable<List<RC2Reason>> getReasons(RC2Review review) {
        String query = "SELECT reasons.* ";
        query += String.format("FROM %s AS reasons ", TABLE_NAME);
        query += String.format("LEFT JOIN %s AS reviewreasons ON reviewreasons.%s = reasons.%s ",
                "reviewreasons",
                "reasonid",
                REASON_ID);
        // The join is a LEFT JOIN, but the WHERE on reviewreasons.reviewid drops reasons that have
        // no link row, so only reasons attached to this review remain. This query has no ORDER BY,
        // so their order is not set. The review's id is read directly, so review must not be null.
        query += String.format(Locale.US, "WHERE reviewreasons.%s = %d",
                "reviewid", review.getId());
        return getList(query, new RC2Reason.Builder());
    }
}
