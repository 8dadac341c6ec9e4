/*
 * Holds only the JSON-to-database mapping for interview slots, filling the "interviewslots" table.
 * The private constructor means no instances are made. Start and end times, break flags, break
 * name and video support are written to the columns that RC2Interview's cursor constructor reads.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;

import java.io.Serializable;

public class RC2InterviewSlot implements Serializable {

    private static JsonToDatabaseModelMapping mapping;

    private RC2InterviewSlot() {}

    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            // Created once on the first call and returned unchanged afterwards.
            mapping = new JsonToDatabaseModelMapping("interviewslots");
            mapping.mapJsonNumberToPrimaryKeyColumn  ("id",                 "interviewslotid");
            // The flat "interview_schedule_id" number links each slot to its interview through the
            // "interviewid" column.
            mapping.mapJsonKeyToColumn               ("interview_schedule_id", "interviewid",  JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn               ("start_time",         "starttime",       JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn               ("end_time",           "endtime",         JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn               ("break",              "isbreak",         JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn               ("break_name",         "breakname",       JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn               ("hard_break",         "ishardbreak",     JsonPropertyMapping.ExpectedJsonType.Boolean);
            // Feeds the value that RC2Interview exposes through hasVideo.
            mapping.mapJsonKeyToColumn               ("video_interviewing", "supportsvideointerviewing", JsonPropertyMapping.ExpectedJsonType.Boolean);
        }

        return mapping;
    }
}
