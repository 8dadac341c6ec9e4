/*
 * Writes a task's response into one SQLCipher database through hooks that BaseTask calls in order:
 * preWrite, then prePage, execute and postPage for each page, then postWrite. Each page is
 * committed in its own transaction, and preWrite and postWrite do nothing unless overridden.
 */
package com.pridenor.rc2module.tasks;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONException;

public abstract class ResponseHandler {
    protected final SQLiteDatabase db;

    public ResponseHandler(SQLiteDatabase db) {
        this.db = db;
    }

    protected void preWrite(SQLiteDatabase db) {    }
    public void preWrite() {
        preWrite(db);
    }

    protected void prePage(String response) {
        db.beginTransaction();
    }

    protected abstract void execute(SQLiteDatabase db, String response) throws JSONException;

    public void execute(String response) throws JSONException {
        execute(db, response);
    }

    protected void postPage(String response) {
        try {
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void postWrite() {
        postWrite(db);
    }

    protected void postWrite(SQLiteDatabase db) {}
}
