/*
 * Base class for per-table access. Every operation fetches the shared database from the DaoManager
 * singleton at call time, so no Dao holds a connection of its own. Subclasses define their schema
 * in `createTable`. The default upgrade drops the table and recreates it, which discards its rows.
 * The read helpers wrap a cursor in lazily run Rx sources: the query runs only on subscription,
 * runs again on each subscription, and the cursor is closed in a `finally` block even if row
 * building throws.
 */
package com.pridenor.rc2module.database;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.models.BaseBuilder;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Dao's work on the shared database provided by the DaoManager.
 *
 * @param <T> Model associated with the table
 */
public abstract class Dao<T> {

    /**
     * Name of the integer primary key column that subclasses use in their `CREATE TABLE`
     * statements.
     */
    public static final String _ID = "_id";

    private final String tableName;

    public Dao(String table) {
        this.tableName = table;
    }

    /**
     * Default OnUpgrade actions
     * Subclasses should overwrite with any necessary table alterations
     *
     * @param db SQLiteDatabase
     * @param oldVersion Old database version
     * @param newVersion New database version
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A null table name makes the default upgrade a no-op. Otherwise the old rows are lost and
        // the table is recreated empty.
        if(tableName != null) {
            db.execSQL(String.format("DROP TABLE IF EXISTS %s", tableName));
            createTable(db);
        }
    }

    public abstract void createTable(SQLiteDatabase db);

    /**
     * Looked up on every call rather than cached, so it always uses whatever database the
     * DaoManager currently shares.
     */
    protected SQLiteDatabase getDatabase() {
        return DaoManager.getDaoManager().getSharedDatabase();
    }

    protected void execSQL(String sql) {
        getDatabase().execSQL(sql);
    }

    protected SupportSQLiteStatement prepareStatement(String sql) {
        return getDatabase().compileStatement(sql);
    }

    /**
     * @param query Query to run
     * @return A Single returning the number of rows the given query yields
     */
    protected Single<Integer> getCount(String query) {
        // The count is the number of rows in the cursor, so the whole result set is read just to
        // count it.
        return Single.fromCallable(() -> {
           Cursor c = getCursor(query);
           try {
               return c.getCount();
           } finally {
               c.close();
           }
        });
    }

    protected Observable<Optional<T>> getSingle(String query, BaseBuilder<T> builder) {
        return Observable.fromCallable(() -> {
            // Starts as an Optional holding null, which is what is emitted when the query returns
            // no rows. When several rows match, only the first is built.
            Optional<T> result = new Optional<>(null);
            Cursor c = getCursor(query);
            try {
                // The wrapper reads from the same cursor, so the builder sees whatever row the
                // cursor is on at that moment.
                WonderfulCursorWrapper wcw = new WonderfulCursorWrapper(c);
                if(c.moveToFirst()) {
                    result = new Optional<>(builder.build(wcw));
                }
                return result;
            } finally {
                c.close();
            }
        });
    }

    protected Observable<List<T>> getList(String query, BaseBuilder<T> builder) {
        return Observable.fromCallable(() -> {
            List<T> list = new ArrayList<>();
            Cursor c = getCursor(query);
            try {
                WonderfulCursorWrapper wcw = new WonderfulCursorWrapper(c);
                // An empty result leaves `moveToFirst` false, and an empty list is emitted.
                // Otherwise the builder is called once per row, for example three times for three
                // rows.
                if(c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        list.add(builder.build(wcw));
                        c.moveToNext();
                    }
                }

                return list;
            } finally {
                c.close();
            }
        });
    }

    Observable<List<Integer>> getIntegerList(String query) {
        return Observable.fromCallable(() -> {
            List<Integer> list = new ArrayList<>();
            Cursor c = getCursor(query);
            try {
                if(c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        // Only the first column of each row is read, so the query should select
                        // the wanted value first.
                        list.add(c.getInt(0));
                        c.moveToNext();
                    }
                }

                return list;
            } finally {
                c.close();
            }
        });
    }

    Observable<List<String>> getStringList(String query) {
        return Observable.fromCallable(() -> {
            List<String> list = new ArrayList<>();
            Cursor c = getCursor(query);
            try {
                if(c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        // As with `getIntegerList`, only column 0 of each row is collected.
                        list.add(c.getString(0));
                        c.moveToNext();
                    }
                }

                return list;
            } finally {
                c.close();
            }
        });
    }

    Cursor getCursor(String query) {
        // No bind arguments are passed, so the query string must be complete SQL with any values
        // already inserted.
        return getDatabase().query(query, null);
    }
}
