/*
 * Holds only the JSON-to-table mapping for attendees, and the private constructor keeps the class
 * from being instantiated. objectMapping builds it on the first call and caches it statically,
 * storing id as attendeeid and taking userid from the nested user object, with user_id named as
 * the fallback key.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;

import org.json.JSONObject;

public class RC2Attendee {

    private static JsonToDatabaseModelMapping mapping;

    private RC2Attendee() {}

    @SuppressWarnings("unused")
    public static JsonToDatabaseModelMapping objectMapping() {
        if(mapping == null) {
            mapping = new JsonToDatabaseModelMapping("attendees");

            mapping.mapJsonNumberToPrimaryKeyColumn("id", "attendeeid");
            mapping.mapJsonKeyToColumn("event_id", "eventid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("created_at", "createdat", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("deleted", "deleted", JsonPropertyMapping.ExpectedJsonType.Boolean);
            // The handler turns the nested user object into its id; optInt yields 0 when there is
            // no numeric id, and a null object yields the marker string instead of a number.
            mapping.mapJsonKeyToColumnWithTransformationAndFallback("user", "userid", JsonPropertyMapping.ExpectedJsonType.Json, new JsonPropertyMapping.JsonPropertyTransformationHandler() {
                    @Override
                    public Object execute(Object input) {
                        if(input == null) {
                            return "null_check";
                        }

                        return ((JSONObject) input).optInt("id");
                    }
                }, "user_id", JsonPropertyMapping.ExpectedJsonType.Number);
        }

        return mapping;
    }
}
