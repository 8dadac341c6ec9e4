/*
 * Holds the JSON-to-table mapping for conditions plus the two owner type values, and the private
 * constructor blocks instantiation. objectMapping builds the mapping once, storing id as
 * conditionid and owner_id as ownerid.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;

public class RC2Condition {

    private static JsonToDatabaseModelMapping mapping;

    public static final String CONDITION_TYPE_FORMS = "forms";
    public static final String CONDITION_TYPE_FIELDS = "fields";

    private RC2Condition() {}

    public static JsonToDatabaseModelMapping objectMapping() {
        if(mapping == null) {
            mapping = new JsonToDatabaseModelMapping("conditions");

            mapping.mapJsonNumberToPrimaryKeyColumn("id", "conditionid");
            // Normalises owner_type: "form_fields" is stored as "forms", matching
            // CONDITION_TYPE_FORMS, while any other value, such as "fields", passes through
            // unchanged.
            mapping.mapJsonKeyToColumnWithTransformation("owner_type", "ownertype", JsonPropertyMapping.ExpectedJsonType.String, new JsonPropertyMapping.JsonPropertyTransformationHandler() {
                @Override
                public Object execute(Object input) {
                    if("form_fields".equals(input)) {
                        return "forms";
                    }

                    return input;
                }
            });
            mapping.mapJsonKeyToColumn("owner_id", "ownerid", JsonPropertyMapping.ExpectedJsonType.Number);
        }

        return mapping;
    }
}
