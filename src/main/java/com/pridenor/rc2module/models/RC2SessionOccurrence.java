/*
 * Holds only the JSON-to-table mapping for session occurrences, and the private constructor keeps
 * the class from being instantiated. objectMapping builds the "sessionoccurrences" rules on its
 * first call and caches them in a static field for all later callers.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;

import org.json.JSONObject;

@SuppressWarnings({"unused", "WeakerAccess"})
public class RC2SessionOccurrence {
    private static JsonToDatabaseModelMapping mapping;

    private RC2SessionOccurrence(){}

    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("sessionoccurrences");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "sessionoccurrenceid");
            // As in the attendance mapping, the nested event_session object becomes its "id"
            // through optInt, or the string "null_check" when it is null, and "event_session_id"
            // is named as a Number key.
            mapping.mapJsonKeyToColumnWithTransformationAndFallback("event_session","sessionid", JsonPropertyMapping.ExpectedJsonType.Json, new JsonPropertyMapping.JsonPropertyTransformationHandler() {
                @Override
                public Object execute(Object object) {
                    if (object == null)
                        return "null_check";
                    JSONObject jObject = (JSONObject) object;
                    return jObject.optInt("id");
                }
            }, "event_session_id", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("date", "date", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("sorting", "sorting", JsonPropertyMapping.ExpectedJsonType.Number);
            // RC2Session's cursor constructor reads these two columns as banneruri and
            // candidateconfirmationemailtemplateid.
            mapping.mapJsonKeyToColumnPreserveNull("session_banner", "banneruri", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumnPreserveNull("override_candidate_confirmation_email_template_id", "candidateconfirmationemailtemplateid", JsonPropertyMapping.ExpectedJsonType.Number);

        }


        return mapping;
    }

}
