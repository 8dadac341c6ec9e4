/*
 * Creates the interview slot table and deletes slots either by event or by a list of slot ids.
 * Deleting by event leaves the event schedules table untouched: it reads interview ids from that
 * table in a subquery and removes every slot whose interview id is in that set. Both deletes use
 * members inherited from Dao. One goes through a prepared statement whose row count is returned,
 * and the other goes through execSQL with no result.
 */
package com.pridenor.rc2module.database;

import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridenor.rc2module.models.RC2InterviewSlot;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2InterviewSlotDao extends Dao<RC2InterviewSlot> {

    public static final String LABEL = "interviewslots";
    public static final String TABLE_NAME = LABEL;

    public static final String INTERVIEW_SLOT_ID = "interviewslotid";
    public static final String INTERVIEW_ID = "interviewid";
    public static final String START_TIME = "starttime";
    public static final String END_TIME = "endtime";
    public static final String IS_BREAK = "isbreak";
    public static final String BREAK_NAME = "breakname";
    public static final String IS_HARD_BREAK = "ishardbreak";
    public static final String SUPPORTS_VIDEO_INTERVIEWING = "supportsvideointerviewing";

    public RC2InterviewSlotDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // The slot id is the only constrained column. Times are stored as TEXT, and the break and
        // video flags as INTEGER.
        String createTableQuery = "CREATE TABLE " + TABLE_NAME + " ("
                + INTERVIEW_SLOT_ID + " INTEGER UNIQUE NOT NULL, "
                + INTERVIEW_ID + " INTEGER, "
                + START_TIME + " TEXT, "
                + END_TIME + " TEXT, "
                + IS_BREAK + " INTEGER, "
                + BREAK_NAME + " TEXT, "
                + IS_HARD_BREAK + " INTEGER, "
                + SUPPORTS_VIDEO_INTERVIEWING + " INTEGER"
                + ")";
        database.execSQL(createTableQuery);
    }

    public Observable<Integer> deleteSlotsByEvent(Integer eventId) {
        // For event 5 the subquery is SELECT eventschedules.interviewid FROM eventschedules
        // eventschedules WHERE eventschedules.eventid = 5, so slots are matched through their
        // interview id and not through any event column of their own.
        String eventScheduleIdsSubquery = String.format(Locale.US, "SELECT eventschedules.%s FROM %s eventschedules WHERE eventschedules.%s = %d",
                "interviewid",
                "eventschedules",
                "eventid",
                eventId
        );
        String deleteQuery = String.format("DELETE FROM %s WHERE %s.%s IN (%s)",
                LABEL,
                LABEL,
                INTERVIEW_ID,
                eventScheduleIdsSubquery
        );
        SupportSQLiteStatement statement = prepareStatement(deleteQuery);
        // The delete runs here, when the method is called. Observable.just only wraps the count of
        // removed rows that was already computed, so subscribing later does not run the delete
        // again.
        return Observable.just(statement.executeUpdateDelete());
    }

    /**
     * The ids are compared against the interview slot id column. An empty list yields
     * "IN ()".
     */
    public void deleteSlotsById(List<Integer> slotIds) {
        // For ids [4, 9] the list joins to 4,9, giving DELETE FROM interviewslots WHERE
        // interviewslots.interviewslotid IN (4,9).
        String deleteQuery = String.format("DELETE FROM %s WHERE %s.%s IN (%s)",
                LABEL,
                LABEL,
                INTERVIEW_SLOT_ID,
                TextUtils.join(",", slotIds)
        );
        execSQL(deleteQuery);
    }
}
