/*
 * Creates the interview schedule group table and reads one group by its id. getScheduleGroup
 * builds a SELECT on the group id and hands it, with a new model builder, to the inherited
 * getSingle, which returns an Observable of an Optional.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2InterviewScheduleGroup;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2InterviewScheduleGroupDao extends Dao<RC2InterviewScheduleGroup> {

    public static final String LABEL = "interviewschedulegroup";
    public static final String TABLE_NAME = LABEL;

    public static final String GROUP_ID = "groupid";
    public static final String GROUP_NAME = "groupname";
    public static final String GROUP_DESCRIPTION = "groupdescription";

    public RC2InterviewScheduleGroupDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // groupid is an INTEGER PRIMARY KEY, so in SQLite it aliases the rowid and needs no
        // separate UNIQUE constraint.
        String createTableQuery = "CREATE TABLE " + TABLE_NAME + " ("
                + GROUP_ID + " INTEGER PRIMARY KEY, "
                + GROUP_NAME + " TEXT, "
                + GROUP_DESCRIPTION + " TEXT"
                + ")";
        database.execSQL(createTableQuery);
    }

    public Observable<Optional<RC2InterviewScheduleGroup>> getScheduleGroup(Integer scheduleGroupId) {
        String query = "SELECT * ";
        query += String.format("FROM %s AS %s ", TABLE_NAME, TABLE_NAME);
        // For id 12 the query reads SELECT * FROM interviewschedulegroup AS interviewschedulegroup
        // WHERE interviewschedulegroup.groupid = 12. Locale.US keeps the digits ASCII, and a null
        // id prints as null, which no row equals.
        query += String.format(Locale.US, "WHERE %s.%s = %d", TABLE_NAME, GROUP_ID, scheduleGroupId);
        return getSingle(query, new RC2InterviewScheduleGroup.Builder());
    }
}
