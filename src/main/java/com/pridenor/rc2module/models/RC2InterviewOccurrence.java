/*
 * Holds only the JSON-to-database mapping for interview occurrences, which fills the
 * "interviewoccurrences" table. The private constructor means no instances are made. The schedule
 * id is taken from a nested "interview_schedule" object, with a flat key named as the fallback.
 * Date, sorting and the confirmation template id land in the columns that RC2Interview's cursor
 * constructor reads.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RC2InterviewOccurrence implements Serializable {

    private static JsonToDatabaseModelMapping mapping;

    private RC2InterviewOccurrence() {
    }

    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("interviewoccurrences");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "interviewoccurrenceid");

            mapping.mapJsonKeyToColumnWithTransformationAndFallback(
                    "interview_schedule",
                    "interviewid",
                    JsonPropertyMapping.ExpectedJsonType.Json,
                    new JsonPropertyMapping.JsonPropertyTransformationHandler() {
                @Override
                public Object execute(Object valueFromJson) {
                    // A null value gives the marker "null_check". A nested object with a missing
                    // or non-numeric "id" is logged and gives null.
                    if (valueFromJson == null) {
                        return "null_check";
                    }

                    JSONObject value = (JSONObject) valueFromJson;
                    try {
                        return value.getInt("id");
                    } catch (JSONException e) {
                        Timber.e(e);
                        return null;
                    }
                }
            },
                    "interview_schedule_id",
                    JsonPropertyMapping.ExpectedJsonType.Number
            );
            mapping.mapJsonKeyToColumn("date", "date", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("sorting", "sorting", JsonPropertyMapping.ExpectedJsonType.Number);
            // Uses the preserve-null variant for this key only, with
            // "override_candidate_confirmation_email_template_id" mapped to the column that
            // RC2Interview reads as its candidate confirmation template id.
            mapping.mapJsonKeyToColumnPreserveNull("override_candidate_confirmation_email_template_id",
                                                   "candidateconfirmationemailtemplateid",
                                                   JsonPropertyMapping.ExpectedJsonType.Number
            );
        }

        return mapping;
    }
}
