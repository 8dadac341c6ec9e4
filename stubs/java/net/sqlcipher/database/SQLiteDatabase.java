/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase. SQLCipher's native libraries
 * cannot load under Robolectric, so the called members hand the work to Android's own SQLite
 * (android.database.sqlite), which Robolectric runs. The database is NOT encrypted: the
 * passphrase given to SQLiteOpenHelper.getWritableDatabase is accepted and not used.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {

    /** SQLCipher's cursor factory; the callers pass null */
    public interface CursorFactory {
    }

    final android.database.sqlite.SQLiteDatabase delegate;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /** SQLCipher loads its native libraries here; Android's SQLite needs nothing loaded. */
    public static void loadLibs(Context context) {
    }

    public void execSQL(String sql) {
        try {
            delegate.execSQL(sql);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    public void execSQL(String sql, Object[] bindArgs) {
        try {
            delegate.execSQL(sql, bindArgs);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(delegate.compileStatement(sql));
    }

    /** Bind arguments are passed as text. */
    public Cursor query(String sql, Object[] bindArgs) {
        String[] selectionArgs = null;
        if (bindArgs != null) {
            selectionArgs = new String[bindArgs.length];
            for (int i = 0; i < bindArgs.length; i++) {
                selectionArgs[i] = bindArgs[i] == null ? null : bindArgs[i].toString();
            }
        }
        return delegate.rawQuery(sql, selectionArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return delegate.delete(table, whereClause, whereArgs);
    }

    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void beginTransactionNonExclusive() {
        delegate.beginTransactionNonExclusive();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }
}
