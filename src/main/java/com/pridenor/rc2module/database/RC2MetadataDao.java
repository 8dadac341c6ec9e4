/*
 * Creates the metadata table, where each row carries a unique metadata id, an owner id, an owner
 * type, a field type and a text value. The statement is assembled by appending one column clause
 * at a time and is executed on the given SQLCipher database. No queries beyond the inherited Dao
 * are defined here.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2Metadata;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2MetadataDao extends Dao<RC2Metadata> {

    public static final String LABEL = "metadata";
    public static final String TABLE_NAME = LABEL;

    public static final String METADATA_ID = "metadataid";
    public static final String OWNER_ID = "ownerid";
    public static final String OWNER_TYPE = "ownertype";
    public static final String FIELD_TYPE = "fieldtype";
    public static final String VALUE = "value";

    public RC2MetadataDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        String createTableQuery = "CREATE TABLE "+ TABLE_NAME + " (";
        createTableQuery += METADATA_ID + " INTEGER UNIQUE NOT NULL, ";
        createTableQuery += OWNER_ID + " INTEGER, ";
        createTableQuery += OWNER_TYPE + " TEXT, ";
        createTableQuery += FIELD_TYPE + " TEXT, ";
        // The last column has no trailing comma because the closing parenthesis follows directly.
        createTableQuery += VALUE + " TEXT";
        createTableQuery += ")";
        database.execSQL(createTableQuery);
    }
}
