/*
 * Supplies the mapping that stores event occurrence JSON in the eventoccurrences table. The class
 * only holds this lazily built mapping and cannot be instantiated.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;

/**
 * This class represents a model for an RC2Event occurrence.
 */
public class RC2EventOccurrence {
    private static JsonToDatabaseModelMapping mapping;

    // Ensure the class cannot be instantiated.
    private RC2EventOccurrence() {
    }

    /**
     * This method returns the objectMapping for the class.
     */
    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("eventoccurrences");

            // The date, starttime, endtime, offset, timezone and day columns use the same names
            // that RC2Event's cursor constructor reads. eventid carries the same name as the
            // events primary key column.
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "eventoccurrenceid");
            mapping.mapJsonKeyToColumn("event_id", "eventid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("date", "date", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("start_time", "starttime", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("end_time", "endtime", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("offset", "offset", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("time_zone", "timezone", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("day", "day", JsonPropertyMapping.ExpectedJsonType.Number);
        }
        return mapping;
    }
}
