/*
 * Writes JSON objects into tables according to a WonderfulWriterRule. For each object it reads one
 * value per property mapping and binds the values in mapping order to the mapping's cached insert
 * or update statement. It then writes nested objects or arrays recursively under their own rules
 * and finally fills linking tables with pairs of ids. The merge policy decides whether an update
 * is tried before inserting.
 */
package co.mimelix.wonderfulwriter;

import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WonderfulWriter {
    /**
     * Sentinel a transformation handler returns to mean its value should not be bound. For the
     * Json and JsonArray types it also triggers a second read with the fallback key.
     */
    public static final String TRANSFORM_NULL_CHECK = "null_check";

    private WonderfulWriter() {}

    private static SQLiteDatabase getDatabase() {
        return WonderfulManager.getWonderfulInterface().getSharedDatabase();
    }

    public static boolean tableExists(String tableName) {
        return WonderfulManager.getWonderfulInterface().doesTableExist(tableName);
    }

    /**
     * Counts each element whose write finished without an exception. An element that is not a
     * JSONObject fails its cast and is only logged, while a write that returns early because the
     * table is missing still counts.
     */
    static int writeJsonToDatabase(JSONArray jsonObjects, WonderfulWriterRule writerRule) {
        int numberSuccessfulInserts = 0;
        Integer numberJsonObjects = jsonObjects.length();
        for (int i = 0; i < numberJsonObjects; i++) {
            try {
                JSONObject jsonObject = (JSONObject) jsonObjects.get(i);
                writeJsonToDatabase(jsonObject, writerRule);
                numberSuccessfulInserts++;

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return numberSuccessfulInserts;
    }

    static void writeJsonToDatabase(JSONObject jsonObject, WonderfulWriterRule writerRule) {
        // UnionExisting tries an update first and inserts only when no row changed.
        // ReplaceExisting and InsertOnly go straight to insert. Any other policy writes no row but
        // still fills the linking table.
        if (writerRule.getMergePolicy() == WonderfulWriterRule.WonderfulWriterRuleMergePolicy.UnionExisting) {
            if (!updateJsonInDatabase(jsonObject, writerRule)) {
                insertJsonToDatabase(jsonObject, writerRule);
            }
        } else if (writerRule.getMergePolicy() == WonderfulWriterRule.WonderfulWriterRuleMergePolicy.ReplaceExisting ||
                   writerRule.getMergePolicy() == WonderfulWriterRule.WonderfulWriterRuleMergePolicy.InsertOnly) {
            insertJsonToDatabase(jsonObject, writerRule);
        }

        if (!TextUtils.isEmpty(writerRule.getLinkingTable())) {
            // Links are written only when a nested rule exists under the linked JSON key.
            WonderfulWriterRule linkedRule = writerRule.getNestedRules().get(writerRule.getLinkedJsonKey());
            if (linkedRule != null) {
                try {
                    JSONArray linkedRuleJson = jsonObject.getJSONArray(writerRule.getLinkedJsonKey());

                    int numberOfLinks = linkedRuleJson.length();
                    for (int i = 0; i < numberOfLinks; i++) {
                        // Uses the first property mapping column of each rule as the link columns.
                        // For example, parent column a_id and child column b_id give REPLACE INTO
                        // links (a_id, b_id) VALUES (?, ?). A new statement is compiled for every
                        // link and closed in the finally block.
                        SQLiteStatement linkingInsertStatement = getDatabase().compileStatement(
                                "REPLACE INTO " + writerRule.getLinkingTable() + " (" +
                                        writerRule.getPrimaryMapping().getPropertyMappings().get(0).getColumnName() + ", " +
                                        linkedRule.getPrimaryMapping().getPropertyMappings().get(0).getColumnName() + ") VALUES (?, ?) "
                        );
                        try {
                            linkingInsertStatement.clearBindings();
                            // A missing parent id binds 0 through optLong. A child without an id
                            // makes getLong throw, which the outer catch logs and which stops the
                            // remaining links.
                            linkingInsertStatement.bindLong(1, jsonObject.optLong("id"));
                            linkingInsertStatement.bindLong(2, linkedRuleJson.getJSONObject(i).getLong("id"));
                            linkingInsertStatement.execute();
                        } finally {
                            linkingInsertStatement.close();
                        }
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        }
    }

    private static void insertJsonToDatabase(JSONObject jsonObject, WonderfulWriterRule writerRule) {
        // Skipping here is silent: the caller sees no difference from a completed insert.
        if (!WonderfulWriter.tableExists(writerRule.getPrimaryMapping().getTableName())) {
            return;
        }
        int bindIndex = 1;
        SupportSQLiteStatement statement = writerRule.getPrimaryMapping().getInsertStatement(getDatabase());

        for (JsonPropertyMapping databaseJsonPropertyMapping : writerRule.getPrimaryMapping().getPropertyMappings()) {
            Object mappingValue = getValueFromJsonForMapping(jsonObject, databaseJsonPropertyMapping);
            // Marker from the transformation handler that this value should not be bound
            if (mappingValue instanceof String && mappingValue.equals(TRANSFORM_NULL_CHECK)) {
                // Advancing the index keeps every later value aligned with its own placeholder.
                bindIndex++;
                continue;
            }

            bindValueToStatementForMapping(mappingValue, statement, bindIndex);
            bindIndex++;
        }

        // Nested values are written before this row's statement executes. A key holding an array
        // is written element by element, a single object is written directly, and any other or
        // absent value is ignored.
        for (Map.Entry<String, WonderfulWriterRule> nestedRule : writerRule.getNestedRules().entrySet()) {
            JSONArray nestedArrayData = jsonObject.optJSONArray(nestedRule.getKey());
            if (nestedArrayData == null) {
                JSONObject nestedJsonData = jsonObject.optJSONObject(nestedRule.getKey());
                if (nestedJsonData != null){
                    writeJsonToDatabase(nestedJsonData, nestedRule.getValue());
                }
            } else {
                writeJsonToDatabase(nestedArrayData, nestedRule.getValue());
            }
        }

        statement.execute();
    }

    /**
     * Returns true only when the update changed at least one row, which lets the caller fall back
     * to insert. Nested rules are written only in that case.
     */
    private static boolean updateJsonInDatabase(JSONObject jsonObject, WonderfulWriterRule writerRule) {
        if (!tableExists(writerRule.getPrimaryMapping().getTableName())) {
            return false;
        }

        int bindIndex = 1;
        SupportSQLiteStatement statement = writerRule.getPrimaryMapping().getUpdateStatement(getDatabase());
        List<JsonPropertyMapping> primaryMappings = writerRule.getPrimaryMapping().getPropertyMappings();

        for (JsonPropertyMapping mapping : primaryMappings) {
            Object mappingValue = getValueFromJsonForMapping(jsonObject, mapping);
            // Marker from the transformation handler that this value should not be bound
            if (mappingValue instanceof String && mappingValue.equals(TRANSFORM_NULL_CHECK)) {
                bindIndex++;
                continue;
            }

            bindValueToStatementForMapping(mappingValue, statement, bindIndex);
            if (mapping.isPrimaryKeyMapping()) {
                // The primary key is bound again at the WHERE placeholder, which follows all SET
                // placeholders; with three mappings it goes to index 4.
                bindValueToStatementForMapping(mappingValue, statement, primaryMappings.size() + 1);
            }

            bindIndex++;
        }

        int rowsUpdated = statement.executeUpdateDelete();
        if (rowsUpdated <= 0) {
            return false;
        }

        for (Map.Entry<String, WonderfulWriterRule> nestedRule : writerRule.getNestedRules().entrySet()) {
            JSONArray nestedArrayData = jsonObject.optJSONArray(nestedRule.getKey());
            if (nestedArrayData == null) {
                JSONObject nestedJsonData = jsonObject.optJSONObject(nestedRule.getKey());
                if (nestedJsonData != null){
                    writeJsonToDatabase(nestedJsonData, nestedRule.getValue());
                }
            } else {
                writeJsonToDatabase(nestedArrayData, nestedRule.getValue());
            }
        }

        return true;
    }

    /**
     * A null where clause becomes "1", which matches and deletes every row. Returns the number of
     * rows deleted.
     */
    static int deleteFromDatabase(String whereClause, JsonToDatabaseModelMapping databaseModelMapping) {
        SQLiteDatabase database = WonderfulManager.getWonderfulInterface().getSharedDatabase();
        return database.delete(databaseModelMapping.getTableName(), whereClause != null ? whereClause : "1", null);
    }

    /**
     * Strings bind as text, Integers and Booleans as integers (true as 1, false as 0), and null as
     * SQL NULL. A value of any other type binds nothing.
     */
    private static void bindValueToStatementForMapping(Object value, SupportSQLiteStatement statement, int bindIndex) {
        if (value == null) {
            statement.bindNull(bindIndex);
        }

        else if (value instanceof String) {
            statement.bindString(bindIndex, (String) value);
        } else if (value instanceof Integer) {
            statement.bindLong(bindIndex, (int) value);
        }
        else if (value instanceof Boolean) {
            statement.bindLong(bindIndex, (Boolean) value ? 1 : 0);
        }
    }

    private static Object getValueFromJsonForMapping(JSONObject jsonObject, JsonPropertyMapping mapping) {
        return getValueFromJsonForMapping(jsonObject, mapping, false);
    }

    /**
     * Reads one value by the mapping's expected type, or, with useFallback, by its fallback key
     * and fallback type. Missing keys take org.json's opt defaults: an empty string for String, 0
     * for Number, and the mapping's boolean default for Boolean.
     */
    private static Object getValueFromJsonForMapping(JSONObject jsonObject, JsonPropertyMapping mapping, boolean useFallback) {
        JsonPropertyMapping.ExpectedJsonType expectedJsonType = (useFallback ? mapping.getFallbackJsonType() : mapping.getExpectedJsonType());
        String jsonKey = (useFallback ? mapping.getFallbackJsonKey() : mapping.getJsonKey());

        if (expectedJsonType == JsonPropertyMapping.ExpectedJsonType.String) {
            // Within String, only the first matching setting applies, in this order: default
            // value, fallback key, null preservation, transformation. With a default of "n/a", a
            // missing or JSON-null key yields "n/a".
            if (mapping.getDefaultValue() != null) {
                return ((jsonObject.has(jsonKey) && !jsonObject.isNull(jsonKey)) ? jsonObject.optString(jsonKey) : mapping.getDefaultValue());
            } else if (mapping.getFallbackJsonKey() != null){
                // If key "title" is absent and fallback "name" holds "x", this yields "x"; if both
                // are absent, optString yields an empty string.
                return ((jsonObject.has(jsonKey) && !jsonObject.isNull(jsonKey)) ? jsonObject.optString(jsonKey) : jsonObject.optString(mapping.getFallbackJsonKey()));
            } else if (mapping.shouldDefaultToNull()){
                return ((jsonObject.has(jsonKey) && !jsonObject.isNull(jsonKey)) ? jsonObject.optString(jsonKey) : null);
            } else if (mapping.getTransformationHandler() != null && !useFallback) {
                String stringValue = jsonObject.optString(jsonKey);
                return mapping.getTransformationHandler().execute(stringValue);
            } else {
                return jsonObject.optString(jsonKey);
            }
        } else if (expectedJsonType == JsonPropertyMapping.ExpectedJsonType.Number) {
            if (mapping.shouldDefaultToNull()){
                // Returns null rather than 0 for a missing or JSON-null key, so the column gets
                // SQL NULL.
                return ((jsonObject.has(jsonKey) && !jsonObject.isNull(jsonKey)) ? jsonObject.optInt(jsonKey) : null);

            } else if (mapping.getTransformationHandler() != null && !useFallback) {
                Integer intValue = jsonObject.optInt(jsonKey);
                return mapping.getTransformationHandler().execute(intValue);
            } else {
                return jsonObject.optInt(jsonKey);
            }
        } else if (expectedJsonType == JsonPropertyMapping.ExpectedJsonType.Array) {
            // Without a handler this branch returns nothing and execution reaches the final return
            // null.
            if (mapping.getTransformationHandler() != null) {
                JSONArray jsonArrayValue = jsonObject.optJSONArray(jsonKey);
                return mapping.getTransformationHandler().execute(jsonArrayValue);
            }
        } else if (expectedJsonType == JsonPropertyMapping.ExpectedJsonType.Boolean) {
            return jsonObject.optBoolean(jsonKey, mapping.getBooleanDefaultValue());
        } else if (expectedJsonType == JsonPropertyMapping.ExpectedJsonType.Json) {
            // A missing or non-object key passes null to the handler. A sentinel result with a
            // fallback key set triggers a re-read using the fallback key and type.
            JSONObject jsonValue = jsonObject.optJSONObject(jsonKey);
            Object result = mapping.getTransformationHandler().execute(jsonValue);
            if (result == TRANSFORM_NULL_CHECK && !TextUtils.isEmpty(mapping.getFallbackJsonKey())) {
                result = getPropertyFallbackForJson(jsonObject, mapping);
            }


            return result;
        } else if (expectedJsonType == JsonPropertyMapping.ExpectedJsonType.JsonArray) {
            Object result = null;
            JSONArray jsonArrayValue = jsonObject.optJSONArray(jsonKey);
            // Without a handler the array is stored as its JSON text minus the outer brackets:
            // [1,2] becomes 1,2 and [] becomes an empty string.
            if (jsonArrayValue != null && mapping.getTransformationHandler() == null) {
                String jsonStringValue = jsonArrayValue.toString();
                result = jsonStringValue.substring(1, jsonStringValue.length() - 1);
            } else if (mapping.getTransformationHandler() != null) {
                result = mapping.getTransformationHandler().execute(jsonArrayValue);
                if (result == TRANSFORM_NULL_CHECK && !TextUtils.isEmpty(mapping.getFallbackJsonKey())) {
                    result = getPropertyFallbackForJson(jsonObject, mapping);
                }
            }
            return result;
        }

        return null;
    }

    private static Object getPropertyFallbackForJson(JSONObject jsonObject, JsonPropertyMapping mapping) {
        return getValueFromJsonForMapping(jsonObject, mapping, true);
    }
}
