/*
 * Describes how server JSON for a user's attendance at a session occurrence is stored in the
 * "sessionattendances" table, and reads such rows back into a Serializable value. The status
 * constants are shared with RC2Session, which tests its own status column against them.
 * SESSION_ATTENDANCE_SQL gives a WHERE fragment that keeps only the attended rows. getStatus folds
 * any status it does not recognise into "unknown".
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import java.io.Serializable;

import org.json.JSONObject;

@SuppressWarnings({"unused", "WeakerAccess"})
public class RC2SessionAttendance implements Serializable {

    // Keeps rows whose status is accepted or registered, the same pair that
    // RC2Session.isSelectedUserAttached treats as attached.
    public static final String SESSION_ATTENDANCE_SQL = "status IN ('accepted', 'registered')";

    public static final String SESSION_ATTENDANCE_STATUS_INVITED = "invited";
    public static final String SESSION_ATTENDANCE_STATUS_REGISTERED = "registered";
    public static final String SESSION_ATTENDANCE_STATUS_ACCEPTED = "accepted";
    public static final String SESSION_ATTENDANCE_STATUS_EXPIRED = "expired";
    public static final String SESSION_ATTENDANCE_STATUS_UNKNOWN = "unknown";

    private static JsonToDatabaseModelMapping mapping;

    // Built once on the first call and cached in the static field, so every caller shares one
    // mapping.
    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("sessionattendances");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "sessionattendanceid");
            mapping.mapJsonKeyToColumn("user_id", "userid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("invite_id", "inviteid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("status", "status", JsonPropertyMapping.ExpectedJsonType.String);
            // The nested event_session_occurrence object is reduced to its "id" through optInt,
            // which gives 0 when that key is absent, and a null object gives the marker string
            // "null_check". The call also names "occurrence_id" as a Number key for this column.
            mapping.mapJsonKeyToColumnWithTransformationAndFallback("event_session_occurrence", "occurrenceid", JsonPropertyMapping.ExpectedJsonType.Json, new JsonPropertyMapping.JsonPropertyTransformationHandler() {
                @Override
                public Object execute(Object object) {
                    if (object == null)
                        return "null_check";
                    JSONObject jObject = (JSONObject) object;
                    return jObject.optInt("id");
                }
            }, "occurrence_id", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("speaker", "isspeaker", JsonPropertyMapping.ExpectedJsonType.Boolean);
        }
        return mapping;

    }

    private Integer sessionAttendanceId;
    private Integer userId;
    private Integer inviteId;
    private String status;
    private Integer occurrenceId;
    private Boolean isSpeaker;

    public RC2SessionAttendance(WonderfulCursorWrapper cursorWrapper) {
        sessionAttendanceId = cursorWrapper.integerForColumnName("sessionattendanceid");
        userId = cursorWrapper.integerForColumnName("userid");
        inviteId = cursorWrapper.integerForColumnName("inviteid");
        status = cursorWrapper.stringForColumnName("status");
        occurrenceId = cursorWrapper.integerForColumnName("occurrenceid");
        isSpeaker = cursorWrapper.booleanForColumnName("isspeaker");
    }

    public Integer getSessionAttendanceId() {
        return sessionAttendanceId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getInviteId() {
        return inviteId;
    }

    // Only accepted, registered, invited and expired pass through unchanged, so "expired" comes
    // back as is while "declined" returns "unknown".
    public String getStatus() {
        String stat = status;
        if (!(stat.equals(SESSION_ATTENDANCE_STATUS_ACCEPTED) || stat.equals(SESSION_ATTENDANCE_STATUS_REGISTERED) || stat.equals(SESSION_ATTENDANCE_STATUS_INVITED) || stat.equals(SESSION_ATTENDANCE_STATUS_EXPIRED)))
            stat = SESSION_ATTENDANCE_STATUS_UNKNOWN;

        return stat;
    }

    public Integer getOccurrenceId() {
        return occurrenceId;
    }

    public Boolean getIsSpeaker() {
        return isSpeaker;
    }
}
