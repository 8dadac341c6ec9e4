/*
 * Keeps a mapping from a document id to a local URL string in the localdocument table. Writes are
 * wrapped in Completables that run when subscribed. setDocumentLocalUrl clears earlier rows for
 * the document before inserting, so each document keeps a single row after a call.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Allow storing local urls for documents.
 */
public class LocalDocumentDao extends Dao<Void> {
    public static final String TABLE_NAME = "localdocument";

    public static final String DOCUMENT_ID = "documentid";
    public static final String LOCAL_URL = "localurl";
    public static final String LABEL = "localdocument";

    public LocalDocumentDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // _id is the row key. documentid is required but not unique, which is why writes delete
        // before inserting.
        String query = "CREATE TABLE " + TABLE_NAME + " (" +
                "_id INTEGER PRIMARY KEY," +
                DOCUMENT_ID + " INTEGER NOT NULL," +
                " " + LOCAL_URL + " TEXT)";

        db.execSQL(query);
    }

    public Completable setDocumentLocalUrl(Integer documentId, String localUrl) {
        // The statements run only on subscription, and again on each new subscription. A failure
        // reaches the subscriber as an error instead of being thrown to the caller.
        return Completable.fromAction(() -> {
            // REPLACE only replaces a row when a unique constraint clashes. documentid has no
            // unique constraint, so existing rows for the document are deleted first.
            SupportSQLiteStatement deleteStatement = prepareStatement(String.format(
                    "DELETE FROM %s WHERE %s = ?", TABLE_NAME, DOCUMENT_ID));
            deleteStatement.clearBindings();
            // bindLong unboxes documentId, so a null id fails with a NullPointerException inside
            // the action.
            deleteStatement.bindLong(1, documentId);
            deleteStatement.executeUpdateDelete();

            String query = "REPLACE INTO " + TABLE_NAME + " (" +
                    DOCUMENT_ID + ", " +
                    LOCAL_URL +
                    ") VALUES (?, ?) ";
            SupportSQLiteStatement statement = prepareStatement(query);
            statement.clearBindings();

            statement.bindLong(1, documentId);
            statement.bindString(2, localUrl);
            statement.executeInsert();
        });
    }

    public Completable deleteDocumentLocalUrl(Integer documentId) {
        // Removes every row for the document, including any duplicates.
        return Completable.fromAction(() -> {
            String query = String.format("DELETE FROM %s WHERE %s = ?",
                    LocalDocumentDao.TABLE_NAME,
                    LocalDocumentDao.DOCUMENT_ID);

            SupportSQLiteStatement statement = prepareStatement(query);
            statement.clearBindings();

            statement.bindLong(1, documentId);
            statement.executeUpdateDelete();
        });
    }

}
