package co.mimelix.wonderfulwriter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Says how JSON objects are written to one table: the mapping of the table, how rows already
 * there are treated, the rules for nested keys and an optional linking table. apply drops the
 * rows the rules of the tree ask for, writes the JSON and then sends each written table name on
 * the WonderfulBus.
 */
public class WonderfulWriterRule {

    public enum WonderfulWriterRuleMergePolicy {
        /** Rows with the same key are updated in place, others are inserted */
        UnionExisting,
        /** Rows are dropped first, then inserted */
        ReplaceExisting,
        /** Rows are inserted; a row whose key is already there is kept */
        InsertOnly
    }

    private final JsonToDatabaseModelMapping primaryMapping;
    private final Map<String, WonderfulWriterRule> nestedRules = new LinkedHashMap<>();
    /**
     * Until unionExisting or dropExisting is called, rows are only inserted and nothing is
     * dropped.
     */
    private WonderfulWriterRuleMergePolicy mergePolicy = WonderfulWriterRuleMergePolicy.InsertOnly;
    private boolean dropExisting;
    private String dropWhereClause;
    private String linkingTable;
    private String linkedJsonKey;

    public WonderfulWriterRule(JsonToDatabaseModelMapping primaryMapping) {
        this.primaryMapping = primaryMapping;
    }

    public WonderfulWriterRule unionExisting() {
        mergePolicy = WonderfulWriterRuleMergePolicy.UnionExisting;
        // Leaves dropWhereClause as it was; it is read only while dropExisting is true.
        dropExisting = false;
        return this;
    }

    /**
     * Every row of the table is dropped before the write.
     */
    public WonderfulWriterRule dropExisting() {
        return dropExisting(null);
    }

    /**
     * The rows matching the where clause are dropped before the write; null drops every row.
     */
    public WonderfulWriterRule dropExisting(String whereClause) {
        mergePolicy = WonderfulWriterRuleMergePolicy.ReplaceExisting;
        dropExisting = true;
        dropWhereClause = whereClause;
        return this;
    }

    /**
     * Objects or arrays under the JSON key are written with the returned rule.
     */
    public WonderfulWriterRule writeNested(String jsonKey, JsonToDatabaseModelMapping mapping) {
        WonderfulWriterRule nestedRule = new WonderfulWriterRule(mapping);
        // The same key again replaces the earlier nested rule; the nested rule is returned, so
        // chained calls configure it, not this one.
        nestedRules.put(jsonKey, nestedRule);
        return nestedRule;
    }

    /**
     * Each object of the nested array under linkedJsonKey is joined to its parent by a row in the
     * linking table.
     */
    public WonderfulWriterRule createLinkingTable(String linkingTable, String linkedJsonKey) {
        this.linkingTable = linkingTable;
        this.linkedJsonKey = linkedJsonKey;
        return this;
    }

    /**
     * @return true when every object of the array was written
     */
    public boolean apply(JSONArray jsonObjects) {
        dropRows();
        // Written only when the count matches the array length, so an empty array gives true; an
        // exception here skips the notifications.
        boolean written = WonderfulWriter.writeJsonToDatabase(jsonObjects, this) == jsonObjects.length();
        notifyTables();
        return written;
    }

    /**
     * @return true when the object was written
     */
    public boolean apply(JSONObject jsonObject) {
        dropRows();
        boolean written = true;
        // Failures are caught here, unlike the array form, so the tables are announced even when
        // nothing was written.
        try {
            WonderfulWriter.writeJsonToDatabase(jsonObject, this);
        } catch (Exception exception) {
            exception.printStackTrace();
            written = false;
        }
        notifyTables();
        return written;
    }

    private void dropRows() {
        // Skips the delete when the table does not exist yet.
        if (dropExisting && WonderfulWriter.tableExists(primaryMapping.getTableName())) {
            WonderfulWriter.deleteFromDatabase(dropWhereClause, primaryMapping);
        }
        // The whole tree is dropped before any write, nested rules after their parent, in the
        // order they were added.
        for (WonderfulWriterRule nestedRule : nestedRules.values()) {
            nestedRule.dropRows();
        }
    }

    private void notifyTables() {
        WonderfulBus bus = WonderfulManager.getInstance().getWonderfulBus();
        bus.send(primaryMapping.getTableName());
        if (linkingTable != null) {
            bus.send(linkingTable);
        }
        for (WonderfulWriterRule nestedRule : nestedRules.values()) {
            nestedRule.notifyTables();
        }
    }

    public JsonToDatabaseModelMapping getPrimaryMapping() { return primaryMapping; }
    public Map<String, WonderfulWriterRule> getNestedRules() { return nestedRules; }
    public WonderfulWriterRuleMergePolicy getMergePolicy() { return mergePolicy; }
    public String getLinkingTable() { return linkingTable; }
    public String getLinkedJsonKey() { return linkedJsonKey; }
}
