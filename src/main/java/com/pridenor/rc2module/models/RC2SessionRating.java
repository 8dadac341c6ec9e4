/*
 * Maps session ratings from server JSON into the "sessionratings" table and rebuilds them from
 * cursor rows through the nested Builder. The JSON "rated_id" is stored in the occurrenceid
 * column, so each rating read back is tied to one session occurrence. The fields are primitives,
 * so any absent numeric column comes back as 0, never null. The mapping is built once and cached
 * in a static field.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

@SuppressWarnings({"unused", "WeakerAccess"})
public class RC2SessionRating {
    private static JsonToDatabaseModelMapping mapping;

    private int ratingId;
    private int userId;
    private int occurrenceId;
    private int rating;
    private String feedback;

    // Gives generic loaders access to the private cursor constructor.
    public static class Builder implements BaseBuilder<RC2SessionRating> {

        @Override
        public RC2SessionRating build(WonderfulCursorWrapper cursorWrapper) {
            return new RC2SessionRating(cursorWrapper);
        }

    }

    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("sessionratings");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "ratingid");
            // Unlike the other tables here, the user column keeps the underscore name "user_id",
            // and the constructor reads it under that same name.
            mapping.mapJsonKeyToColumn("user_id", "user_id", JsonPropertyMapping.ExpectedJsonType.Number);
            // ratedtype is stored in the table but not read back into any field.
            mapping.mapJsonKeyToColumn("rated_type", "ratedtype", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("rated_id", "occurrenceid", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumn("rating", "rating", JsonPropertyMapping.ExpectedJsonType.Number);
            mapping.mapJsonKeyToColumnPreserveNull("feedback", "feedback", JsonPropertyMapping.ExpectedJsonType.String);
        }
        return mapping;
    }

    public int getRatingId() {
        return ratingId;
    }

    public int getUserId() {
        return userId;
    }

    public int getOccurrenceId() {
        return occurrenceId;
    }

    public int getRating() {
        return rating;
    }

    public String getFeedback() {
        return feedback;
    }

    // A missing id, user id, occurrence id or rating becomes 0, and the cast assumes the
    // stored value is an Integer.
    private RC2SessionRating(WonderfulCursorWrapper cursorWrapper) {
        Object objRatingId = cursorWrapper.valueForColumnName("ratingid");
        Object objRating = cursorWrapper.valueForColumnName("rating");
        Object objUserId = cursorWrapper.valueForColumnName("user_id");
        Object objOccurrenceId = cursorWrapper.valueForColumnName("occurrenceid");

        ratingId = objRatingId == null ? 0 : (int)objRatingId;
        userId = objUserId == null ? 0 : (int)objUserId;
        occurrenceId = objOccurrenceId == null ? 0 : (int)objOccurrenceId;

        feedback = cursorWrapper.stringForColumnName("feedback");
        rating = objRating == null ? 0 : (int)objRating;
    }
}
