package com.pridenor.rc2module.database.updates;

/**
 * Tells that the named table changed.
 */
public class DaoUpdate {
    private final String table;

    /**
     * The table name is fixed once and never changes.
     */
    public DaoUpdate(String table) {
        this.table = table;
    }

    public String getTable() {
        return table;
    }
}
