/*
 * Stores and reads per-user file records (size, S3 location, type and file name) in the
 * offlinefiles table. insertDocuments copies values out of generic maps keyed by the column names.
 * getOfflineDocumentsForUser maps rows back through FilePickerFile's constructor, and
 * deleteDocuments drops all rows for a user, so a caller can replace a user's set by deleting and
 * then inserting.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridenor.rc2module.models.FilePickerFile;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Table storing information about offline user files.
 *
 * <p>
 * Stores the data required to reference an offline file: size, type, name, S3 reference,
 * and userId.
 * </p>
 */
public class OfflineFilesDao extends Dao<FilePickerFile> {

    public static final String TABLE_NAME = "offlinefiles";
    public static final String LABEL = "offlinefiles";

    public static final String FILENAME = "filename";
    public static final String S3_LOCATION = "s3_file_location";
    public static final String SIZE = "size";
    public static final String TYPE = "type";
    public static final String USER_ID = "userid";

    public OfflineFilesDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        String query = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY," +
                USER_ID + " INTEGER NOT NULL," +
                SIZE + " INTEGER," +
                S3_LOCATION + " TEXT," +
                TYPE + " TEXT," +
                FILENAME + " TEXT)";

        db.execSQL(query);
    }

    /**
     * Each map must hold SIZE as a Long and the other three keys as Strings. A SIZE of another
     * type throws ClassCastException, and a missing SIZE throws NullPointerException on unboxing.
     * A statement is prepared and executed per document, and an empty collection inserts nothing.
     */
    public void insertDocuments(Integer userId, Collection<Map<String, Object>> documents) {
        for (Map<String, Object> document : documents) {
            String query = "INSERT INTO " + TABLE_NAME + " (" +
                    USER_ID + ", " +
                    SIZE + ", " +
                    S3_LOCATION + ", " +
                    TYPE + ", " +
                    FILENAME +
                    ") VALUES (?, ?, ?, ?, ?) ";
            SupportSQLiteStatement statement = prepareStatement(query);
            statement.clearBindings();

            statement.bindLong(1, userId);
            statement.bindLong(2, (Long) document.get(SIZE));
            statement.bindString(3, (String) document.get(S3_LOCATION));
            statement.bindString(4, (String) document.get(TYPE));
            statement.bindString(5, (String) document.get(FILENAME));

            statement.execute();
        }
    }

    public Observable<List<FilePickerFile>> getOfflineDocumentsForUser(Integer userId) {
        String query = String.format(Locale.US,
                "SELECT * FROM %s WHERE %s = %d",
                TABLE_NAME,
                USER_ID,
                userId);

        // FilePickerFile::new serves as the row builder, producing one object per row.
        return getList(query, FilePickerFile::new);
    }

    /**
     * Removes every stored file row for the user and leaves other users' rows untouched.
     */
    public void deleteDocuments(Integer userId) {
        String query = String.format(Locale.US,
                "DELETE FROM %s WHERE %s = %d",
                TABLE_NAME,
                USER_ID,
                userId);

        execSQL(query);
    }

}
