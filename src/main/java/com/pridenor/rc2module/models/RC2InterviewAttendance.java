/*
 * Describes how interview attendance records from JSON are stored in the "slotattendances" table
 * and reads one row of that table back into an object. The status constants name the values the
 * status column may hold. The SQL fragment built from two of them lets queries keep only accepted
 * or registered attendances. Nested slot and occurrence objects are reduced to their ids by
 * transformation handlers, and the mapping also names flat fallback keys.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RC2InterviewAttendance implements Serializable {

    public static final String SLOT_ATTENDANCE_STATUS_UNKNOWN = "unknown";
    public static final String SLOT_ATTENDANCE_STATUS_ACCEPTED = "accepted";
    public static final String SLOT_ATTENDANCE_STATUS_REGISTERED = "registered";
    public static final String SLOT_ATTENDANCE_STATUS_INVITED = "invited";
    public static final String SLOT_ATTENDANCE_STATUS_STATUS_REMOVED = "removed";
    public static final String SLOT_ATTENDANCE_STATUS_EXPIRED = "expired";
    /**
     * Expands to status IN ('accepted', 'registered'), a ready-made condition on the status
     * column.
     */
    public static final String SLOT_ATTENDANCE_IN_ACCEPTED_OR_REGISTERED = "status IN ('"
                                                                           + SLOT_ATTENDANCE_STATUS_ACCEPTED
                                                                           + "', '"
                                                                           + SLOT_ATTENDANCE_STATUS_REGISTERED
                                                                           + "')";
    /**
     * Created on the first objectMapping call and reused by every later call.
     */
    private static JsonToDatabaseModelMapping mapping;
    private Integer slotAttendanceId;
    private Integer userId;
    private Integer inviteId;
    private Integer slotId;
    private String status;
    private Integer occurrenceId;

    /**
     * Reads the columns that objectMapping writes. The status is kept raw here and only normalised
     * by getStatus.
     */
    public RC2InterviewAttendance(WonderfulCursorWrapper wonderfulCursorWrapper) {

        slotAttendanceId = wonderfulCursorWrapper.integerForColumnName("interviewattendanceid");
        userId = wonderfulCursorWrapper.integerForColumnName("userid");
        inviteId = wonderfulCursorWrapper.integerForColumnName("inviteid");
        slotId = wonderfulCursorWrapper.integerForColumnName("interviewslotid");
        status = wonderfulCursorWrapper.stringForColumnName("status");
        occurrenceId = wonderfulCursorWrapper.integerForColumnName("interviewoccurrenceid");

    }

    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("slotattendances");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "interviewattendanceid");
            mapping.mapJsonKeyToColumn("user_id", "userid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("invite_id", "inviteid", JsonPropertyMapping.ExpectedJsonType.Number);

            // Reduces the nested "interview_slot" object to its id for the "interviewslotid"
            // column and names "slot_id", read as a number, as the fallback key.
            mapping.mapJsonKeyToColumnWithTransformationAndFallback(
                    "interview_slot",
                    "interviewslotid",
                    JsonPropertyMapping.ExpectedJsonType.Json,
                    new JsonPropertyMapping.JsonPropertyTransformationHandler() {
                        @Override
                        public Object execute(Object valueFromJson) {
                            // A null value yields the marker string "null_check" instead of null.
                            if (valueFromJson == null) {
                                return "null_check";
                            }

                            // getInt throws when "id" is missing or not numeric. The handler then
                            // logs the exception and returns null, so a slot object without a
                            // usable id gives null.
                            try {
                                JSONObject value = (JSONObject) valueFromJson;
                                return value.getInt("id");
                            } catch (JSONException e) {
                                Timber.e(e);
                                return null;
                            }
                        }
                    },
                    "slot_id",
                    JsonPropertyMapping.ExpectedJsonType.Number
            );
            mapping.mapJsonKeyToColumn("status", "status", JsonPropertyMapping.ExpectedJsonType.String);
            // Does the same for the occurrence, storing the id of "interview_schedule_occurrence"
            // in "interviewoccurrenceid", with "occurrence_id" as the fallback key.
            mapping.mapJsonKeyToColumnWithTransformationAndFallback("interview_schedule_occurrence",
                                                                    "interviewoccurrenceid",
                                                                    JsonPropertyMapping.ExpectedJsonType.Json,
                                                                    new JsonPropertyMapping.JsonPropertyTransformationHandler() {
                                                                        @Override
                                                                        public Object execute(
                                                                                Object valueFromJson
                                                                        ) {
                                                                            if (valueFromJson == null) {
                                                                                return "null_check";
                                                                            }

                                                                            JSONObject
                                                                                    value =
                                                                                    (JSONObject) valueFromJson;
                                                                            // optInt returns 0 instead of throwing when "id" is
                                                                            // absent or not a number, so a malformed occurrence
                                                                            // object stores 0, while a malformed slot object
                                                                            // above gives null.
                                                                            return value.optInt("id");
                                                                        }
                                                                    },
                                                                    "occurrence_id",
                                                                    JsonPropertyMapping.ExpectedJsonType.Number
            );
        }

        return mapping;
    }

    public Integer getSlotAttendanceId() {
        return slotAttendanceId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getInviteId() {
        return inviteId;
    }

    public Integer getSlotId() {
        return slotId;
    }

    /**
     * Unrecognised values map to "unknown". A null status throws here.
     */
    public String getStatus() {
        // Because "unknown" itself is not in this list, a stored "unknown" also comes back through
        // the fallback branch, with the same result.
        return (status.equals(SLOT_ATTENDANCE_STATUS_ACCEPTED) ||
                status.equals(SLOT_ATTENDANCE_STATUS_REGISTERED) ||
                status.equals(SLOT_ATTENDANCE_STATUS_INVITED) ||
                status.equals(SLOT_ATTENDANCE_STATUS_EXPIRED) ||
                status.equals(SLOT_ATTENDANCE_STATUS_STATUS_REMOVED)
               ) ?
                status :
                SLOT_ATTENDANCE_STATUS_UNKNOWN;
    }

    public Integer getOccurrenceId() {
        return occurrenceId;
    }
}
