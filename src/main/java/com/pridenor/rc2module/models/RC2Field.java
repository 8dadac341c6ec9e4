/*
 * Holds string constants for form and owner types and the mapping that stores field JSON in the
 * fields table; the private constructor keeps it from being instantiated.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;

public class RC2Field {

    /**
     * These constants are plain strings and are not referenced inside this class.
     */
    public static final String FORM_TYPE_CANDIDATE = "candidate";
    public static final String FORM_TYPE_EVALUATION = "evaluation";

    public static final String OWNER_TYPE_CANDIDATES = "candidates";
    public static final String OWNER_TYPE_EVALUATIONS = "evaluations";
    /**
     * Same text as the events table name used by RC2Event.
     */
    public static final String OWNER_TYPE_EVENT = "events";

    static private JsonToDatabaseModelMapping mapping;

    /**
     * Built once and reused. The id key becomes the fieldid primary key. The string keys pass an
     * empty string as the third argument, except main_field, which passes null. Numeric and
     * boolean keys use plain typed mappings.
     */
    static public JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("fields");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "fieldid");
            mapping.mapJsonKeyToColumn("sorting", "sorting", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("required", "required", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonStringToColumn("owner_type", "ownertype", "");
            mapping.mapJsonStringToColumn("field_type", "fieldtype", "");
            mapping.mapJsonStringToColumn("main_field", "mainfield", null);
            mapping.mapJsonStringToColumn("answer_type", "answertype", "");
            mapping.mapJsonStringToColumn("description", "description", "");
            mapping.mapJsonKeyToColumn("preference_select_number", "preferenceselectnumber", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("preference_select_number_required", "preferenceselectnumberrequired", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("display_by_default", "displaybydefault", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("private", "private", JsonPropertyMapping.ExpectedJsonType.Boolean);
        }

        return mapping;
    }

    private RC2Field() {

    }

}
