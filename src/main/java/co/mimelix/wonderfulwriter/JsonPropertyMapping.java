/*
 * Holds how one JSON key maps to one table column: the key and its expected JSON type, the column
 * name, an optional fallback key and type, default values, a primary-key flag and an optional
 * transformation. The writer reads these settings for each object it stores to decide how to read
 * the value and what to bind when the key is missing.
 */
package co.mimelix.wonderfulwriter;

public class JsonPropertyMapping {
    private String jsonKey;
    private String columnName;
    /**
     * Used only by String-typed reads. When non-null it takes precedence over the fallback key,
     * null preservation and transformation, and it replaces a missing or JSON-null value.
     */
    private String defaultValue;
    /**
     * Used only by Boolean-typed reads, as the value when the key is missing or can't be read as a
     * boolean.
     */
    private boolean booleanDefaultValue;
    private ExpectedJsonType expectedJsonType;
    private String fallbackJsonKey;
    private ExpectedJsonType fallbackJsonType;
    /**
     * Marks the column whose value is bound a second time, as the WHERE parameter of the update
     * statement.
     */
    private boolean isPrimaryKeyMapping;
    private boolean shouldDefaultToNull;
    private JsonPropertyTransformationHandler transformationHandler;

    /**
     * Receives the value read from JSON (String, Integer, JSONArray or JSONObject, depending on
     * the expected type) and returns the object to bind. Returning the TRANSFORM_NULL_CHECK string
     * makes the writer skip that placeholder.
     */
    public abstract static class JsonPropertyTransformationHandler {
        public abstract Object execute(Object inputValue);
    }

    public enum ExpectedJsonType {
        Number,
        String,
        Boolean,
        Array,
        Json,
        JsonArray
    }

    public JsonPropertyMapping(String jsonKey, String columnName, ExpectedJsonType expectedJsonType) {
        this.jsonKey = jsonKey;
        this.columnName = columnName;
        this.expectedJsonType = expectedJsonType;
    }

    public String getJsonKey() { return this.jsonKey; }
    public String getColumnName() { return this.columnName; }
    public boolean isPrimaryKeyMapping() { return this.isPrimaryKeyMapping; }
    public JsonPropertyTransformationHandler getTransformationHandler() { return this.transformationHandler; }
    public ExpectedJsonType getExpectedJsonType() { return this.expectedJsonType; }
    public String getFallbackJsonKey() { return this.fallbackJsonKey; }
    public ExpectedJsonType getFallbackJsonType() { return this.fallbackJsonType; }
    public String getDefaultValue() { return this.defaultValue; }
    public boolean getBooleanDefaultValue() { return this.booleanDefaultValue; }
    public boolean shouldDefaultToNull() { return this.shouldDefaultToNull; }
    public void setJsonKey(String jsonKey) { this.jsonKey = jsonKey; }
    public void setExpectedJsonType(ExpectedJsonType expectedJsonType) { this.expectedJsonType = expectedJsonType; }
    public void setFallbackJsonKey(String fallbackJsonKey) { this.fallbackJsonKey = fallbackJsonKey; }
    public void setFallbackJsonType(ExpectedJsonType fallbackJsonType) { this.fallbackJsonType = fallbackJsonType; }
    public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }
    public void setBooleanDefaultValue(boolean booleanDefaultValue) { this.booleanDefaultValue = booleanDefaultValue; }
    public void setPrimaryKeyMapping(boolean primaryKeyMapping) { isPrimaryKeyMapping = primaryKeyMapping; }
    public void setShouldDefaultToNull(boolean shouldDefaultToNull) { this.shouldDefaultToNull = shouldDefaultToNull; }
    public void setTransformationHandler(JsonPropertyTransformationHandler transformationHandler) {
        this.transformationHandler = transformationHandler;
    }
}
