/*
 * Creates the reviews table, keyed by an auto-assigned _id, and reads reviews either as the newest
 * row or as all reviews linked to one complete action. Reads build SQL text and pass it, with a
 * new review builder, to the inherited getSingle or getList. The action query also pulls the
 * reviewer's user columns alongside each review row.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2CompleteAction;
import com.pridenor.rc2module.models.RC2Review;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2ReviewDao extends Dao<RC2Review> {

    public static final String LABEL = "reviews";
    public static final String TABLE_NAME = LABEL;

    public static final String COMPLETE_ACTION_ID = "completeactionid";
    public static final String REVIEWER_ID = "reviewerid";
    public static final String FEEDBACK_TEXT = "feedbacktext";

    public RC2ReviewDao() {
        super(LABEL);
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // _id is an INTEGER PRIMARY KEY, so SQLite fills it with a rowid when an insert leaves it
        // out.
        String createTableQuery = "CREATE TABLE " + TABLE_NAME + " ("
                + "_id" + " INTEGER PRIMARY KEY, "
                + COMPLETE_ACTION_ID + " INTEGER, "
                + REVIEWER_ID + " INTEGER, "
                + FEEDBACK_TEXT + " TEXT"
                + ")";
        database.execSQL(createTableQuery);
    }

    public Observable<Optional<RC2Review>> getLastInsertedReview() {
        // This takes the row with the highest _id. SQLite gives a new rowid one above the current
        // maximum, so this is normally the most recent insert. An empty table yields no row.
        String query = String.format("SELECT * FROM %s ORDER BY %s DESC LIMIT 1", TABLE_NAME, "_id");
        return getSingle(query, new RC2Review.Builder());
    }

    public Observable<List<RC2Review>> getReviews(RC2CompleteAction action) {
        String query = "SELECT reviews.*, reviewer.* ";
        query += String.format("FROM %s AS reviews ", TABLE_NAME);
        query += String.format("LEFT JOIN %s AS completeactionreview ON completeactionreview.%s = reviews.%s ",
                "completeactionreviews",
                "reviewid",
                "_id"
        );
        query += String.format("LEFT JOIN %s AS reviewer ON reviewer.%s = reviews.%s ",
                "users",
                "userid",
                REVIEWER_ID
        );
        // A review is kept only if a completeactionreviews row ties it to the action's id. The
        // users join stays optional, so a review whose reviewer id matches no user still appears,
        // with null reviewer columns.
        query += String.format(Locale.US, "WHERE completeactionreview.%s = %d",
                "completeactionid", action.getId());
        return getList(query, new RC2Review.Builder());
    }
}
