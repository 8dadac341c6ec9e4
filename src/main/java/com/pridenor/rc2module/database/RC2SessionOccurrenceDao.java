/*
 * Defines the sessionoccurrences table, whose column-name constants RC2SessionDao uses to build
 * its joins, and deletes the occurrences that belong to an event's sessions.
 */
package com.pridenor.rc2module.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridenor.rc2module.models.RC2SessionOccurrence;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2SessionOccurrenceDao extends Dao<RC2SessionOccurrence> {
    public static final String LABEL = "sessionoccurrences";

    public static final String TABLE_NAME = "sessionoccurrences";

    public static final String SESSION_OCCURRENCE_ID = "sessionoccurrenceid";
    public static final String SESSION_ID = "sessionid";
    public static final String DATE = "date";
    public static final String SORTING = "sorting";
    public static final String CANDIDATE_CONFIRMATION_EMAIL_TEMPLATE_ID = "candidateconfirmationemailtemplateid";
    public static final String BANNER_URI = "banneruri";

    public RC2SessionOccurrenceDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // sessionoccurrenceid is UNIQUE NOT NULL; sessionid links each row to sessions.sessionid
        // but has no foreign-key constraint.
        db.execSQL(
            "CREATE TABLE " + TABLE_NAME + " (" +

                SESSION_OCCURRENCE_ID +
                " INTEGER UNIQUE NOT NULL, " +

                SESSION_ID +
                " INTEGER, " +

                DATE +
                " TEXT, " +

                SORTING +
                " INTEGER, " +

                CANDIDATE_CONFIRMATION_EMAIL_TEMPLATE_ID +
                " INTEGER, " +

                BANNER_URI +
                " TEXT)"
        );
    }


    /**
     * Deletes each occurrence whose sessionid is listed in eventsessions for the event, leaving
     * the eventsessions and sessions rows in place. The id is concatenated into the SQL, so a null
     * eventId gives eventid == null, which matches nothing.
     */
    public void deleteSessionOccurences(Integer eventId) {
        final SupportSQLiteStatement stmt = prepareStatement(
                "DELETE FROM sessionoccurrences " +
                        "WHERE sessionid IN " +
                        "(SELECT sessionid " +
                        "FROM eventsessions " +
                        "WHERE eventid == " + eventId + ")");
        // The SQL has no placeholders, so clearing leaves nothing bound before execute runs it.
        stmt.clearBindings();
        stmt.execute();

    }
}
