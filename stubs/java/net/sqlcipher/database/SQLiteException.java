/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException (see SQLiteDatabase here):
 * carries the android.database.sqlite.SQLiteException of Android's own SQLite as its cause.
 */
package net.sqlcipher.database;

import android.database.SQLException;

public class SQLiteException extends SQLException {
    public SQLiteException(String error, Throwable cause) {
        super(error, cause);
    }
}
