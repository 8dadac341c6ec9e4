/*
 * Describes one invite row. objectMapping tells the mapping library how to copy an invite's JSON
 * into the "invites" table, and the cursor constructor reads those same columns back into a model.
 * Nested "invited_user" and "event" objects are reduced to their ids by two private transformation
 * handlers, with the flat "invited_id" and "event_id" numbers used when the nested objects are
 * absent. The getters for type, status and invited user type pass through only the known constants
 * and report any other stored string as "unknown".
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RC2Invite implements Serializable {

    /**
     * Values of the invite_type field that getType passes through unchanged; any other stored
     * value reads as INVITE_TYPE_UNKNOWN.
     */
    public static final String INVITE_TYPE_SCHEDULE = "schedules";
    public static final String INVITE_TYPE_SESSION = "sessions";
    public static final String INVITE_TYPE_UNKNOWN = "unknown";


    /**
     * Status values that getStatus accepts. The match uses equals, so it is case-sensitive and
     * "Accepted" would come back as unknown.
     */
    public static final String INVITE_STATUS_ACCEPTED = "accepted";
    public static final String INVITE_STATUS_EXPIRED = "expired";
    public static final String INVITE_STATUS_INVITED = "invited";
    public static final String INVITE_STATUS_REGISTERED = "registered";
    public static final String INVITE_STATUS_REMOVED = "removed";
    public static final String INVITE_STATUS_UNKNOWN = "unknown";

    public static final String INVITE_USER_TYPE_ADMIN = "admin";
    public static final String INVITE_USER_TYPE_CANDIDATE = "candidate";

    private Integer inviteId;
    private Integer invitorUserId;
    private Integer invitedUserId;
    private String invitedUserType;
    private Integer eventId;
    private String type;
    private String status;

    private static JsonToDatabaseModelMapping mapping;


    /**
     * The column names read here must stay in step with the column names that objectMapping writes
     * to.
     */
    public RC2Invite(WonderfulCursorWrapper cursor) {
        inviteId = cursor.integerForColumnName("inviteid");
        invitorUserId = cursor.integerForColumnName("invitoruserid");
        invitedUserId = cursor.integerForColumnName("inviteduserid");
        invitedUserType = cursor.stringForColumnName("invitedusertype");
        eventId = cursor.integerForColumnName("eventid");
        type = cursor.stringForColumnName("type");
        status = cursor.stringForColumnName("status");
    }



    /**
     * The mapping is built on the first call and cached in the static field, so every later call
     * returns the same instance. The JSON "id" becomes the primary key column inviteid.
     */
    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("invites");

            mapping.mapJsonNumberToPrimaryKeyColumn("id", "inviteid");
            mapping.mapJsonKeyToColumn("invitor_id", "invitoruserid", JsonPropertyMapping.ExpectedJsonType.Number);
            // A nested invited_user object is reduced to its id by the strict extractor. When that
            // key is absent, the flat invited_id number is used instead.
            mapping.mapJsonKeyToColumnWithTransformationAndFallback("invited_user", "inviteduserid", JsonPropertyMapping.ExpectedJsonType.Json, new ExtractIdTransformationJson(), "invited_id", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("invited_type", "invitedusertype", JsonPropertyMapping.ExpectedJsonType.String);
            // The event follows the same pattern but uses the lenient extractor. An event object
            // without a numeric id therefore stores 0 instead of nothing.
            mapping.mapJsonKeyToColumnWithTransformationAndFallback("event", "eventid", JsonPropertyMapping.ExpectedJsonType.Json, new ExtractOptIdTransformationJson(), "event_id", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("invite_type", "type", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("status", "status", JsonPropertyMapping.ExpectedJsonType.String);
        }

        return mapping;
    }



    public Integer getInviteId() {
        return inviteId;
    }

    public Integer getInvitorUserId() {
        return invitorUserId;
    }

    public Integer getInvitedUserId() {
        return invitedUserId;
    }

    public String getInvitedUserType() {
        // Only admin and candidate pass through. For example, a stored "guest" comes back as
        // "unknown" through the status constant, which has the same text as INVITE_TYPE_UNKNOWN.
        if (invitedUserType.equals(INVITE_USER_TYPE_ADMIN) || invitedUserType.equals(INVITE_USER_TYPE_CANDIDATE)) {
            return invitedUserType;
        }

        return INVITE_STATUS_UNKNOWN;
    }

    public Integer getEventId() {
        return eventId;
    }

    public String getType() {
        if (type.equals(INVITE_TYPE_SESSION) || type.equals(INVITE_TYPE_SCHEDULE)) {
            return type;
        }

        return INVITE_TYPE_UNKNOWN;
    }

    public String getStatus() {
        // Any status outside this list is reported as unknown.
        if (status.equals(INVITE_STATUS_ACCEPTED) || status.equals(INVITE_STATUS_REGISTERED) || status.equals(INVITE_STATUS_INVITED) || status.equals(INVITE_STATUS_EXPIRED) || status.equals(INVITE_STATUS_REMOVED)) {
            return status;
        }

        return INVITE_STATUS_UNKNOWN;
    }


    /**
     * Turns a JSON object into its integer "id". A null input yields the marker string
     * "null_check" instead of an id.
     */
    private static class ExtractIdTransformationJson extends JsonPropertyMapping.JsonPropertyTransformationHandler {

        @Override
        public Object execute(Object jsonObject) {
            if (jsonObject == null) {
                return "null_check";
            }

            try {
                JSONObject json = (JSONObject) jsonObject;
                // getInt throws when "id" is missing or not numeric. That exception is logged
                // below and null is returned.
                return json.getInt("id");
            } catch (JSONException e) {
                Timber.e(e);
            }

            return null;
        }
    }


    // Falls back to 0 when the "id" key is missing or not a number
    private static class ExtractOptIdTransformationJson extends JsonPropertyMapping.JsonPropertyTransformationHandler {

        @Override
        public Object execute(Object jsonObject) {
            // Unlike ExtractIdTransformationJson, this handler needs no try/catch, because optInt
            // does not throw. For a non-null JSONObject it therefore never logs and never returns
            // null.
            if (jsonObject == null) {
                return "null_check";
            }

            JSONObject json = (JSONObject) jsonObject;
            return json.optInt("id");
        }
    }

}
