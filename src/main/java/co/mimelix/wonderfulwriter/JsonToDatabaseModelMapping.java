/*
 * Describes how JSON objects map onto one table: an ordered list of property mappings, built
 * through the map* helpers, plus a map of linking tables. The list order fixes both the column
 * order and the placeholder order of the insert and update statements. Those statements are
 * compiled on first request and then cached, so mappings added after that are not reflected in
 * them.
 */
package co.mimelix.wonderfulwriter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class JsonToDatabaseModelMapping {
    private String tableName;
    /**
     * Order matters: the writer binds values by position in this list, so placeholder n+1 belongs
     * to mapping n.
     */
    private final List<JsonPropertyMapping> propertyMappings = new ArrayList<>();
    private Map<String, String> linkingTables = new HashMap<>();

    /**
     * Compiled once against the first database passed in, then reused for every later call.
     */
    private SupportSQLiteStatement insertStatement;
    private SupportSQLiteStatement updateStatement;

    public JsonToDatabaseModelMapping(String tableName) {
        this.tableName = tableName;
    }

    public JsonPropertyMapping mapJsonNumberToPrimaryKeyColumn(String jsonKey, String columnName) {
        JsonPropertyMapping mapping = mapJsonKeyToColumn(jsonKey, columnName, JsonPropertyMapping.ExpectedJsonType.Number);
        mapping.setPrimaryKeyMapping(true);

        return mapping;
    }

    public JsonPropertyMapping mapJsonStringToColumn(String jsonKey, String columnName, String defaultValue) {
        JsonPropertyMapping mapping = mapJsonKeyToColumn(jsonKey, columnName, JsonPropertyMapping.ExpectedJsonType.String);
        mapping.setDefaultValue(defaultValue);

        return mapping;
    }

    /**
     * Every other map* helper goes through here, so each call appends one mapping and adds one
     * column and one placeholder to both statements. Mapping the same key twice adds two entries.
     */
    public JsonPropertyMapping mapJsonKeyToColumn(String jsonKey, String columnName, JsonPropertyMapping.ExpectedJsonType jsonType) {
        JsonPropertyMapping mapping = new JsonPropertyMapping(jsonKey, columnName, jsonType);
        propertyMappings.add(mapping);

        return mapping;
    }

    public JsonPropertyMapping mapJsonKeyToColumnPreserveNull(String jsonKey, String columnName, JsonPropertyMapping.ExpectedJsonType jsonType) {
        JsonPropertyMapping mapping = mapJsonKeyToColumn(jsonKey, columnName, jsonType);
        mapping.setShouldDefaultToNull(true);

        return mapping;
    }

    public JsonPropertyMapping mapJsonKeyToColumnWithTransformation(String jsonKey, String columnName, JsonPropertyMapping.ExpectedJsonType jsonType, JsonPropertyMapping.JsonPropertyTransformationHandler transformation) {
        JsonPropertyMapping mapping = mapJsonKeyToColumn(jsonKey, columnName, jsonType);
        mapping.setTransformationHandler(transformation);

        return mapping;
    }

    public JsonPropertyMapping mapJsonKeyToColumnWithTransformationAndFallback(String jsonKey, String columnName, JsonPropertyMapping.ExpectedJsonType jsonType, JsonPropertyMapping.JsonPropertyTransformationHandler transformation, String fallbackKey, JsonPropertyMapping.ExpectedJsonType fallbackType) {
        JsonPropertyMapping mapping = mapJsonKeyToColumn(jsonKey, columnName, jsonType);
        mapping.setTransformationHandler(transformation);
        mapping.setFallbackJsonKey(fallbackKey);
        mapping.setFallbackJsonType(fallbackType);

        return mapping;
    }

    public JsonPropertyMapping mapJsonStringToColumnWithFallback(String jsonKey, String alternateJsonKey, String columnName) {
        JsonPropertyMapping mapping = mapJsonKeyToColumn(jsonKey, columnName, JsonPropertyMapping.ExpectedJsonType.String);
        mapping.setFallbackJsonKey(alternateJsonKey);

        return mapping;
    }

    /**
     * Keyed by the connecting table name, so a second call with the same connecting table replaces
     * the linked table.
     */
    public void createLinkingTable(String connectingTable, String linkedTable) {
        linkingTables.put(connectingTable, linkedTable);
    }

    /**
     * For table t with mappings id and name this builds INSERT OR IGNORE INTO t (id, name) VALUES
     * (?, ?). A row that breaks a uniqueness constraint is skipped instead of raising an error.
     */
    public SupportSQLiteStatement getInsertStatement(SQLiteDatabase database) {
        if (insertStatement == null) {
            String insertString = String.format("INSERT OR IGNORE INTO %s (", tableName);
            int i = 0;
            for (JsonPropertyMapping mapping : propertyMappings) {
                i++;
                insertString += mapping.getColumnName() + (i == propertyMappings.size() ? "" : ", ");
            }
            insertString += ") VALUES (";
            // At this point i equals the number of mappings, so one placeholder is written per
            // column.
            for (int j = 1; j <= i; j++) {
                insertString += "?" + (j == i ? "" : ", ");
            }
            insertString += ")";

            insertStatement = database.compileStatement(insertString);
        }

        return insertStatement;
    }

    /**
     * Sets every mapped column, the primary key included, and appends a WHERE on the primary key
     * column. For id and name this gives UPDATE t SET id = ?, name = ? WHERE id = ?, so the key
     * value sits at placeholder size() + 1.
     */
    public SupportSQLiteStatement getUpdateStatement(SQLiteDatabase database) {
        if (updateStatement == null) {
            String updateString = String.format("UPDATE %s SET ", tableName);

            JsonPropertyMapping primaryKeyMapping = null;

            int i = 0;
            for (JsonPropertyMapping mapping : propertyMappings) {
                i++;
                updateString += mapping.getColumnName() + (i == propertyMappings.size() ? " = ? " : " = ?, ");

                // If several mappings are flagged, the last flagged one supplies the WHERE column.
                if (mapping.isPrimaryKeyMapping()) {
                    primaryKeyMapping = mapping;
                }
            }

            if (primaryKeyMapping != null) {
                updateString += String.format("WHERE %s = ?", primaryKeyMapping.getColumnName());
            }

            updateStatement = database.compileStatement(updateString);
        }

        return updateStatement;
    }

    public List<JsonPropertyMapping> getPropertyMappings() { return propertyMappings; }
    public String getTableName() { return tableName; }
    public Map<String, String> getLinkingTables() { return linkingTables; }
}
