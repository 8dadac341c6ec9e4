/*
 * Defines the interview occurrence table for the inherited Dao by passing the table name to the
 * superclass and running the CREATE TABLE statement on the given SQLCipher database.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2InterviewOccurrence;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2InterviewOccurrenceDao extends Dao<RC2InterviewOccurrence> {

    public static final String LABEL = "interviewoccurrences";
    public static final String TABLE_NAME = LABEL;

    public static final String INTERVIEW_OCCURRENCE_ID = "interviewoccurrenceid";
    public static final String INTERVIEW_ID = "interviewid";
    public static final String DATE = "date";
    public static final String SORTING = "sorting";
    public static final String CANDIDATE_CONFIRMATION_EMAIL_TEMPLATE_ID = "candidateconfirmationemailtemplateid";

    public RC2InterviewOccurrenceDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // Only the occurrence id is constrained: it must be present and distinct, so a second row
        // with the same id fails to insert. The date is kept as TEXT, and every other column may
        // be null.
        String createTableQuery = "CREATE TABLE " + TABLE_NAME + " ("
                + INTERVIEW_OCCURRENCE_ID + " INTEGER UNIQUE NOT NULL, "
                + INTERVIEW_ID + " INTEGER, "
                + DATE + " TEXT, "
                + SORTING + " INTEGER,"
                + CANDIDATE_CONFIRMATION_EMAIL_TEMPLATE_ID + " INTEGER"
                + ")";
        database.execSQL(createTableQuery);
    }
}
