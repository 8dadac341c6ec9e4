/*
 * Defines the completeactions table, which holds per-action settings keyed by activity, task and
 * action ids, and looks up the assignees and reason ids linked to a complete action. Each query is
 * built as a formatted SQL string and handed to an inherited Dao helper that returns an RxJava
 * Observable. getCompleteAction adds a caller-supplied assignee flag to the row it finds.
 * getAssignees borrows the users Dao from DaoManager, so its rows are built as RC2User objects.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2CompleteAction;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2CompleteActionDao extends Dao<RC2CompleteAction> {
    public static final String TABLE_NAME = "completeactions";
    public static final String LABEL = TABLE_NAME;
    public static final String ACTION_ID = "actionid";
    public static final String FORM_ID = "formid";
    public static final String FORM_REQUEST_ID = "formrequestid";
    public static final String TASK_ID = "taskid";
    public static final String ACTIVITY_ID = "activityid";
    public static final String EMAIL_TEMPLATE_ID = "emailtemplateid";
    public static final String CAN_SAVE_AS_DRAFT = "cansaveasdraft";
    public static final String ALLOW_FEEDBACK_TEXT = "allowfeedbacktext";
    public static final String FEEDBACK_TEXT_REQUIRED = "feedbacktextrequired";
    public static final String ALLOW_REASONS = "allowreasons";
    public static final String REASONS_REQUIRED = "reasonsrequired";

    /**
     * The constructor is package-private, so only code in this package can create the Dao; it
     * hands the table name to Dao.
     */
    RC2CompleteActionDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The boolean settings are stored as INTEGER columns, since SQLite has no boolean type;
        // _id is the only key column.
        db.execSQL("CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY, " +
                ACTION_ID + " INTEGER, " +
                ACTIVITY_ID + " INTEGER, " +
                FORM_ID + " INTEGER, " +
                FORM_REQUEST_ID + " INTEGER, " +
                EMAIL_TEMPLATE_ID + " INTEGER, " +
                TASK_ID + " INTEGER, " +
                CAN_SAVE_AS_DRAFT + " INTEGER, " +
                ALLOW_FEEDBACK_TEXT + " INTEGER, " +
                FEEDBACK_TEXT_REQUIRED + " INTEGER, " +
                ALLOW_REASONS + " INTEGER, " +
                REASONS_REQUIRED + " INTEGER" +
                ")");
    }

    public Observable<Optional<RC2CompleteAction>> getCompleteAction(Integer activityId, Integer taskId, Integer actionId, boolean hasAssignees) {
        // Locale.US keeps the %d digits in ASCII whatever the device locale, so the SQL parses.
        // For example, ids 3, 7 and 12 give "WHERE activityid = 3 AND taskid = 7 AND actionid =
        // 12". A null id formats as the text null, and "= null" is never true, so no row matches.
        String query = String.format(Locale.US, "SELECT * FROM %s WHERE %s = %d AND %s = %d AND %s = %d",
                TABLE_NAME,
                ACTIVITY_ID, activityId,
                TASK_ID, taskId,
                ACTION_ID, actionId);
        // hasAssignees is not a table column, so it is set on the built object after the read. An
        // empty result is passed on as an Optional holding null rather than as an error.
        return getSingle(query, new RC2CompleteAction.Builder()).map(completeActionOptional -> {
            Optional<RC2CompleteAction> optional = new Optional<>(null);
            if (!completeActionOptional.isEmpty()) {
                RC2CompleteAction completeAction = completeActionOptional.get();
                completeAction.hasAssignees(hasAssignees);
                optional = new Optional<>(completeAction);
            }
            return optional;
        });
    }

    public Observable<List<RC2User>> getAssignees(Integer completeActionId) {
        // Links users to the complete action through completeactionassignees, matching assigneeid
        // to users.userid and filtering on the link table's _id. Because the WHERE tests a column
        // of the joined table, users without a matching link row never appear.
        String query = String.format(Locale.US, "SELECT users.* " +
                        "FROM %s AS users " +
                        "LEFT JOIN %s AS completeactionassignees " +
                        "ON completeactionassignees.assigneeid = users.userid " +
                        "WHERE completeactionassignees.%s = %d",
                "users",
                "completeactionassignees",
                "_id",
                completeActionId
        );
        // The users Dao is looked up by table name and cast, so anything other than an RC2UserDao
        // registered under "users" throws ClassCastException. Its getList maps the rows with
        // RC2User.Builder instead of this Dao's type.
        return ((RC2UserDao) DaoManager.getDaoManager().getDao("users")).getList(query, new RC2User.Builder());
    }

    public Observable<List<Integer>> getReasonIds(Integer completeActionId) {
        // Reads the reasonid values from the completeactionreason rows whose completeactionid
        // equals the argument, and returns them as bare integers through getIntegerList.
        String query = String.format(Locale.US, "SELECT completeactionreasons.%s " +
                        "FROM %s AS completeactionreasons " +
                        "WHERE completeactionreasons.%s = %d",
                "reasonid",
                "completeactionreason",
                "completeactionid",
                completeActionId
        );
        return getIntegerList(query);
    }
}
