/*
 * Maps schedule-group JSON into the "interviewschedulegroup" table keyed by "groupid", the column
 * that RC2Interview's mapping fills from a nested group object. It rebuilds a group from a cursor
 * row through its Builder. Only the group name is read back, even though the description is stored
 * too.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

public class RC2InterviewScheduleGroup {

    private static JsonToDatabaseModelMapping mapping;
    private final String groupName;

    /**
     * Private, so instances come only from Builder.build, and only "groupname" is read from the
     * row.
     */
    private RC2InterviewScheduleGroup(WonderfulCursorWrapper wonderfulCursorWrapper) {
        groupName = wonderfulCursorWrapper.stringForColumnName("groupname");
    }

    /**
     * Built on the first call and then reused.
     */
    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("interviewschedulegroup");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "groupid");
            mapping.mapJsonKeyToColumn("name", "groupname", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("description", "groupdescription", JsonPropertyMapping.ExpectedJsonType.String);
        }

        return mapping;
    }

    public String getName() {
        return groupName;
    }

    public static class Builder implements BaseBuilder<RC2InterviewScheduleGroup> {
        @Override
        public RC2InterviewScheduleGroup build(WonderfulCursorWrapper wonderfulCursorWrapper) {
            return new RC2InterviewScheduleGroup(wonderfulCursorWrapper);
        }
    }
}
