/*
 * Defines a link table pairing email templates with documents, with a surrogate _id and a UNIQUE
 * constraint so each template-document pair is stored at most once.
 */
package com.pridenor.rc2module.database;

import net.sqlcipher.database.SQLiteDatabase;

public class EmailTemplateDocumentDao extends Dao<Void>{

    public static final String LABEL = "emailtemplatedocument";

    public EmailTemplateDocumentDao() {
        super(LABEL);
    }

    public static final String TABLE_NAME = LABEL;

    @Override
    public void createTable(SQLiteDatabase db) {

        // Expands to CREATE TABLE emailtemplatedocument (_id INTEGER PRIMARY KEY, templateid
        // INTEGER, documentid INTEGER, UNIQUE(templateid, documentid)).
        db.execSQL(String.format("CREATE TABLE %s (%s INTEGER PRIMARY KEY, %s INTEGER, %s INTEGER, UNIQUE(%s, %s))",
                TABLE_NAME,
                "_id",
                "templateid",
                "documentid",
                "templateid",
                "documentid"));
    }
}
