/*
 * Stores user sign-in records from server JSON in the "signins" table and reads rows back through
 * the nested Builder. A transformation trims the sign-in time text before it is stored. The row
 * reader turns the deleted column into a boolean. isOffline infers offline status from the id
 * rather than from the stored is_offline number.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

@SuppressWarnings({"unused", "WeakerAccess"})
public class RC2SignIn {
    public static final String SESSION_OCCURRENCE = "event_session_occurrence";
    public static final String EVENT = "event";

    private static JsonToDatabaseModelMapping mapping;

    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("signins");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "signinid");
            mapping.mapJsonKeyToColumn("user_id", "userid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("signed_into_type", "signedintotype", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("signed_into_id", "signedintoid", JsonPropertyMapping.ExpectedJsonType.Number);
            // Replaces every 'T' with a space and keeps only the text before the first '.', so a
            // time with fractional seconds loses them; a string with no '.' is kept whole after
            // the replacement.
            mapping.mapJsonKeyToColumnWithTransformation("signed_into_time", "signedintotime", JsonPropertyMapping.ExpectedJsonType.String, new JsonPropertyMapping.JsonPropertyTransformationHandler() {
                @Override
                public Object execute(Object object) {
                    String str = (String) object;
                    str = str.replace('T',' ');
                    return str.split("\\.")[0];
                }
            });
            // The is_offline number is stored unchanged in signinoffline and read back through
            // getIfOffline.
            mapping.mapJsonKeyToColumn("is_offline", "signinoffline", JsonPropertyMapping.ExpectedJsonType.Number);
        }
        return mapping;
    }

    private Integer signInId;
    private Integer userId;
    private String signedIntoType;
    private Integer signedIntoId;
    private String signedIntoTime;
    private Integer ifOffline;
    private boolean isDeleted;
    private Integer sessionId;

    public static class Builder implements BaseBuilder<RC2SignIn> {

        @Override
        public RC2SignIn build(WonderfulCursorWrapper cursorWrapper) {
            return new RC2SignIn(cursorWrapper);
        }

    }

    public Integer getUserId() {
        return userId;
    }

    public String getSignedIntoType() {
        return signedIntoType;
    }

    public String getSignedIntoTime() {
        return signedIntoTime;
    }

    public Integer getIfOffline() {
        return ifOffline;
    }

    public Integer getSignInId() {
        return signInId;
    }

    // True only for a non-null id at or below zero: -3 gives true, while 12 or null give false.
    public boolean isOffline() {
        return signInId != null
                && signInId <= 0;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public Integer getSignedIntoId() {
        return signedIntoId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    private RC2SignIn(WonderfulCursorWrapper cursorWrapper) {
        signInId = cursorWrapper.integerForColumnName("signinid");
        userId = cursorWrapper.integerForColumnName("userid");
        signedIntoType = cursorWrapper.stringForColumnName("signedintotype");
        signedIntoId = cursorWrapper.integerForColumnName("signedintoid");
        signedIntoTime = cursorWrapper.stringForColumnName("signedintotime");
        ifOffline = cursorWrapper.integerForColumnName("signinoffline");

        // Only a stored value of exactly 1 marks the row deleted, so null, 0 or 2 all give false.
        Integer deleted = cursorWrapper.integerForColumnName("deleted");
        isDeleted = Integer.valueOf(1).equals(deleted);

        sessionId = cursorWrapper.integerForColumnName("sessionid");
    }

}
