package co.mimelix.wonderfulwriter.transformations;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;

import org.json.JSONObject;

/**
 * Stores a nested JSON object by its "id" only. A missing object, or one without an id, gives
 * SQL NULL.
 */
public class ChildIDTransformation extends JsonPropertyMapping.JsonPropertyTransformationHandler {
    @Override
    public Object execute(Object inputValue) {
        // JSON null, a JSONObject.NULL, also gives null here.
        if (!(inputValue instanceof JSONObject)) {
            return null;
        }

        JSONObject child = (JSONObject) inputValue;
        // isNull covers a missing key; optInt turns "12" into 12.
        return child.isNull("id") ? null : child.optInt("id");
    }
}
