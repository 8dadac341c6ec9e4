/*
 * Declares only how a metadata JSON record is copied into the "metadata" table; nothing here reads
 * it back. The mapping is built on first use and cached in the static field.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;

public class RC2Metadata {

    private static JsonToDatabaseModelMapping mapping;



    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("metadata");

            mapping.mapJsonNumberToPrimaryKeyColumn("id", "metadataid");
            mapping.mapJsonKeyToColumn("owner_id", "ownerid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("owner_type", "ownertype", JsonPropertyMapping.ExpectedJsonType.String);
            // The JSON "key" field is stored under the column name fieldtype, not key.
            mapping.mapJsonKeyToColumn("key", "fieldtype", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("value", "value", JsonPropertyMapping.ExpectedJsonType.String);
        }

        return mapping;
    }

}
