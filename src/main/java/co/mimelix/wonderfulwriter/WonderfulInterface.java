package co.mimelix.wonderfulwriter;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Supplies the writer with the shared database and a table-existence check.
 */
public interface WonderfulInterface {
    SQLiteDatabase getSharedDatabase();
    boolean doesTableExist(String tableName);
}
