/*
 * Manages the documents table and its companion localdocument table, which maps a document id to a
 * file path on the device. Readers select every document column plus localurl through a join on
 * documentid, then pass the SQL to getList with RC2Document.Builder. Documents created offline are
 * written to both tables in one callable and are found later by their negative id. onUpgrade moves
 * rows from old schemas so that the local path is kept only in localdocument.
 */
package com.pridenor.rc2module.database;

import android.database.DatabaseUtils;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.utils.Utils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2DocumentDao extends Dao<RC2Document> {
    public static final String TABLE_NAME = "documents";
    public static final String LABEL = TABLE_NAME;
    public static final String DOCUMENT_ID = "documentid";
    public static final String OWNER_ID = "ownerid";
    public static final String OWNER_TYPE = "ownertype";
    public static final String NAME = "name";
    public static final String TYPE = "type";
    public static final String SIZE = "size";
    public static final String TITLE = "title";
    public static final String DURATION = "duration";
    public static final String CREATED_AT = "createdat";
    public static final String UPDATED_AT = "updatedat";
    public static final String LINK = "link";

    public RC2DocumentDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // documentid is UNIQUE NOT NULL, which lets the INSERT OR REPLACE in insertOfflineDocument
        // overwrite a row with the same id instead of adding one. The LONG type name gives the
        // size column numeric affinity in SQLite.
        db.execSQL("CREATE TABLE " + TABLE_NAME +
                " (" + DOCUMENT_ID + " INTEGER UNIQUE NOT NULL, " +
                OWNER_ID + " INTEGER, " +
                OWNER_TYPE + " TEXT, " +
                NAME + " TEXT, " +
                TYPE + " TEXT, " +
                SIZE + " LONG, " +
                TITLE + " TEXT, " +
                DURATION + " INTEGER, " +
                CREATED_AT + " TEXT, " +
                UPDATED_AT + " TEXT, " +
                LINK + " TEXT" +
                ")");
    }

    /**
     * Column name from older schemas of documents; onUpgrade uses it only to read paths out of the
     * renamed table.
     */
    @Deprecated
    private static final String LOCAL_URL = "localurl";

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Old versions 1 through 8 all enter the same migration, and execution then falls through
        // to default; any other version skips it.
        switch (oldVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Local urls move out of this table into the localdocument table
                db.execSQL(String.format("ALTER TABLE %s RENAME TO TEMP_%s", TABLE_NAME, TABLE_NAME));
                createTable(db);
                // The columns are named one by one so the copy leaves out the old localurl column.
                // Their order must match the new table's column order, since the INSERT has no
                // column list.
                db.execSQL(String.format("INSERT INTO %s SELECT %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s FROM TEMP_%s",
                        TABLE_NAME,
                        DOCUMENT_ID, OWNER_ID, OWNER_TYPE, NAME, TYPE, SIZE, TITLE, DURATION, CREATED_AT, UPDATED_AT, LINK,
                        TABLE_NAME));
                // The INSERT has no column list, so localdocument must already exist with
                // documentid and the path as its first two columns, in that order.
                db.execSQL(String.format("INSERT INTO %s SELECT %s, %s FROM TEMP_%s",
                        "localdocument",
                        "documentid", LOCAL_URL,
                        TABLE_NAME));
                db.execSQL(String.format("DROP TABLE TEMP_%s", TABLE_NAME));
            default:
                break;
        }
    }

    public Observable<List<RC2Document>> getDocumentsByEvent(int eventId) {
        // The LEFT JOIN keeps documents that have no local file, with localurl returned as null.
        String query = String.format("SELECT documents.*, localdocument.%s FROM %s documents ", "localurl", TABLE_NAME);
        query += String.format("LEFT JOIN %s localdocument ON localdocument.%s = documents.%s ", "localdocument", "documentid", DOCUMENT_ID);
        // Only documents whose owner type is the literal 'event' match; eventId is a primitive
        // int, so %s always prints a number, for example ownerid = 42.
        query += String.format("WHERE documents.%s = %s AND documents.%s = '%s' ", OWNER_ID, eventId, OWNER_TYPE, "event");
        query += String.format("ORDER BY documents.%s COLLATE NOCASE ASC", TITLE);
        return getList(query, new RC2Document.Builder());
    }

    public Observable<List<RC2Document>> getResumesByUser(Integer userId) {
        // Passes "resume" as the type filter.
        return getDocumentsByUser(userId, "resume");
    }

    public Observable<List<RC2Document>> getDocumentsByUser(Integer userId, String type) {
        String query = String.format("SELECT documents.*, localdocument.%s FROM %s documents ", "localurl", TABLE_NAME);
        query += String.format("LEFT JOIN %s localdocument ON localdocument.%s = documents.%s ", "localdocument", "documentid", DOCUMENT_ID);
        // Only owner id and, when given, type are tested; owner type is not checked here.
        query += String.format(Locale.US, "WHERE documents.%s = %d ", OWNER_ID, userId);

        // A null type leaves out the type filter and returns every document of the owner;
        // otherwise the type is quoted by sqlEscapeString.
        if (type != null) {
            query += String.format("AND documents.%s = %s ", TYPE, DatabaseUtils.sqlEscapeString(type));
        }
        // Orders newest first by the updatedat text.
        query += String.format("ORDER BY documents.%s DESC", UPDATED_AT);
        return getList(query, new RC2Document.Builder());
    }

    public void updateDocumentOwner(Integer documentId, Integer ownerId) {
        // Runs at once on the calling thread. Placeholder 1 is the new owner and placeholder 2 is
        // the document to change; bindLong unboxes both Integers, so a null throws
        // NullPointerException.
        SupportSQLiteStatement statement = prepareStatement(String.format("UPDATE %s SET %s = ? where %s = ?", TABLE_NAME,
                                                                        OWNER_ID, DOCUMENT_ID));
        statement.clearBindings();
        statement.bindLong(1, ownerId);
        statement.bindLong(2, documentId);
        statement.executeUpdateDelete();
    }

    public Observable<Boolean> insertOfflineDocument(String date, Integer ownerId, String ownerType, String name, String type, String title, String localUrl) {
        // fromCallable defers both inserts until subscription, and they run again for each
        // subscriber.
        return Observable.fromCallable(() -> {
            SupportSQLiteStatement statement = prepareStatement("INSERT OR REPLACE INTO " + TABLE_NAME + " (" +
                                                                        DOCUMENT_ID + ", " +
                                                                        OWNER_ID + ", " +
                                                                        OWNER_TYPE + ", " +
                                                                        NAME + ", " +
                                                                        TYPE + ", " +
                                                                        TITLE + ", " +
                                                                        CREATED_AT + ", " +
                                                                        UPDATED_AT +
                                                                        ") VALUES (?, ?, ?, ?, ?, ?, ?, ?) ");
            statement.clearBindings();

            // Offline documents get a negative id until they are synced
            long documentId = Utils.generateRandomNegative();
            // The same generated id goes into both tables, so the later join on documentid finds
            // the path.
            statement.bindLong(1, documentId);
            statement.bindLong(2, ownerId);
            statement.bindString(3, ownerType);
            statement.bindString(4, name);
            statement.bindString(5, type);
            statement.bindString(6, title);
            // The one date fills both createdat and updatedat, so a new offline document sorts by
            // that date in getDocumentsByUser.
            statement.bindString(7, date);
            statement.bindString(8, date);
            statement.execute();
            statement = prepareStatement("INSERT OR REPLACE INTO " + "localdocument" + " (" +
                                                 "documentid" + ", " +
                                                 "localurl" +
                                                 ") VALUES (?, ?) "
            );
            statement.bindLong(1, documentId);
            statement.bindString(2, localUrl);
            statement.execute();
            return true;
        });
    }

    public Observable<List<RC2Document>> getOfflineDocuments(Integer ownerId) {
        String query = String.format("SELECT documents.*, localdocument.%s FROM %s documents ", "localurl", TABLE_NAME);
        // This is a plain JOIN, unlike the other readers, so only documents that have a
        // localdocument row are returned.
        query += String.format("JOIN %s localdocument ON localdocument.%s = documents.%s ",
                "localdocument", "documentid", DOCUMENT_ID
        );
        // The "< 0" test picks out the negative ids that insertOfflineDocument assigns; for
        // example, owner 5 gives "ownerid = 5 AND documentid < 0".
        query += String.format(Locale.US, "WHERE documents.%s = %d AND documents.%s < 0 ", OWNER_ID, ownerId, DOCUMENT_ID);
        return getList(query, new RC2Document.Builder());
    }

    public Observable<List<RC2Document>> loadDocumentsForSession(Integer sessionOccurrenceId) {
        String query = String.format("SELECT documents.*, localdocument.%s FROM %s documents ", "localurl", TABLE_NAME);
        query += String.format("LEFT JOIN %s sessionoccurrences ON documents.%s = sessionoccurrences.%s ",
                "sessionoccurrences", OWNER_ID, "sessionoccurrenceid");
        query += String.format("LEFT JOIN %s localdocument ON localdocument.%s = documents.%s ",
                "localdocument", "documentid", DOCUMENT_ID
        );
        // Filters on the literal owner type event_session_occurrence together with the occurrence
        // id as owner id.
        query += String.format("WHERE documents.%s = '%s' ", OWNER_TYPE, "event_session_occurrence");
        query += String.format(Locale.US, "AND documents.%s = %d ", OWNER_ID, sessionOccurrenceId);
        return getList(query, new RC2Document.Builder());
    }

    public Observable<Boolean> deleteDocument(Integer documentId) {
        // The delete runs when the method is called, not on subscription; the Observable only
        // carries whether at least one row was removed.
        SupportSQLiteStatement statement = prepareStatement(String.format("DELETE FROM %s WHERE %s = ?", TABLE_NAME, DOCUMENT_ID));
        statement.clearBindings();
        statement.bindLong(1, documentId);
        long result = statement.executeUpdateDelete();
        return Observable.just(result > 0);
    }
}
