/*
 * Produces the mapping that stores event evaluation JSON in the eventevals table and tags each row
 * with the event id the caller passes.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;

public final class RC2EventEvals {
    private static JsonToDatabaseModelMapping mapping;

    private RC2EventEvals() {}

    /**
     * Builds JsonToDatabaseModelMapping
     * We are disregarding the json object at the root and using our own key
     * @return JsonToDatabaseModelMapping
     */
    public static JsonToDatabaseModelMapping objectMapping(final int eventId) {
        // Rebuilt on every call because the handler below captures eventId; a cached instance
        // would stamp rows with an earlier event's id.
        mapping = new JsonToDatabaseModelMapping("eventevals");
        mapping.mapJsonKeyToColumn("id", "evalid", JsonPropertyMapping.ExpectedJsonType.Number);
        mapping.mapJsonKeyToColumnWithTransformation("", "eventid", JsonPropertyMapping.ExpectedJsonType.Json, new JsonPropertyMapping.JsonPropertyTransformationHandler() {
            @Override
            public Object execute(Object object) {
                return eventId;
            }
        });
        return mapping;
    }
}
