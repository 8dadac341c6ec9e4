/*
 * Holds only the static mapping that writes server form-field JSON into the formfields table; the
 * private constructor means no instances are created.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RC2FormField {

    private static JsonToDatabaseModelMapping mapping;

    private RC2FormField() {
    }

    public static JsonToDatabaseModelMapping objectMapping() {
        // Built on the first call and reused afterwards.
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("formfields");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "formfieldid");
            mapping.mapJsonKeyToColumn("form_id", "formid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("required", "required", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("sorting", "sorting", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("is_header", "isheader", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("display_by_default", "displaybydefault", JsonPropertyMapping.ExpectedJsonType.Boolean);


            // The field key holds a JSON object whose id becomes the fieldid column, so {"id": 42}
            // stores 42; field_id, read as a Number, is the fallback key.
            mapping.mapJsonKeyToColumnWithTransformationAndFallback("field", "fieldid", JsonPropertyMapping.ExpectedJsonType.Json, new JsonPropertyMapping.JsonPropertyTransformationHandler() {
                @SuppressWarnings("ConstantConditions")
                @Override
                public Object execute(final Object value) {
                    // A missing field object is passed on as a null marker
                    if (value == null) {
                        return "null_check";
                    }
                    try {
                        // A field object without an integer id throws JSONException, which is
                        // logged, and 0 is stored instead.
                        return ((JSONObject) value).getInt("id");
                    } catch (JSONException e) {
                        Timber.e(e);
                        return 0;
                    }
                }
            }, "field_id", JsonPropertyMapping.ExpectedJsonType.Number);
        }
        return mapping;
    }
}
