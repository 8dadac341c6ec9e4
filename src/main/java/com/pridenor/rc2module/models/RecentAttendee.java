/*
 * Holds one row read from a cursor: a user id, an event id and a last-seen time. Instances are
 * made only through Builder, which hands the cursor to the private constructor.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

public class RecentAttendee {
    private Integer userid;
    private Integer eventId;
    /**
     * Kept as the raw column string and never parsed here.
     */
    private String timelastseen;

    /**
     * Reads the cursor's current row by column name, so the cursor must already sit on the wanted
     * row.
     */
    private RecentAttendee(WonderfulCursorWrapper cursor) {
        userid = cursor.integerForColumnName("userid");
        eventId = cursor.integerForColumnName("eventid");
        timelastseen = cursor.stringForColumnName("timelastseen");
    }

    public Integer getUserid() {
        return userid;
    }

    public Integer getEventId() {
        return eventId;
    }

    public String getTimelastseen() {
        return timelastseen;
    }

    public static class Builder implements BaseBuilder<RecentAttendee> {

        @Override
        public RecentAttendee build(WonderfulCursorWrapper cursor) {
            return new RecentAttendee(cursor);
        }
    }
}
