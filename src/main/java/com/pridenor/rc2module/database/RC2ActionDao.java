/*
 * Creates the actions table and reads the actions attached to a task, joining through taskactions
 * and ordering by each action's sorting value. getActionId turns an action's JSON into the integer
 * used as its key. Revert and terminate actions that have no id get fixed ids at the top of the
 * int range, so they still fit the unique actionid column.
 */
package com.pridenor.rc2module.database;

import com.pridenor.rc2module.models.RC2Action;

import io.reactivex.Observable;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Action table used to store a list of possible actions
 */

public class RC2ActionDao extends Dao<RC2Action> {
    public static final String TABLE_NAME = "actions";
    public static final String LABEL = TABLE_NAME;

    public static final String ACTION_ID = "actionid";
    public static final String NAME = "name";
    public static final String ACTION_TYPE = "actiontype";
    public static final String SORTING = "sorting";

    /**
     * JSON key for the action type, which differs from the actiontype column name.
     */
    private static final String JSON_ACTION_TYPE = "action_type";

    public RC2ActionDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                ACTION_ID + " INTEGER UNIQUE NOT NULL, " +
                NAME + " TEXT, " +
                ACTION_TYPE + " TEXT, " +
                SORTING + " INTEGER" +
                ")");
    }

    /**
     * For example, {"id": 17} gives 17. With no id, action_type "revert" gives 2147483646 (one
     * below Integer.MAX_VALUE) and "terminate" gives Integer.MAX_VALUE. An id held as the text
     * "null" counts as missing. The revert match ignores case, while terminate must be lower case;
     * any other type logs a warning and returns -1.
     */
    public static int getActionId(JSONObject action) throws JSONException {
        int actionId;

        if (action.isNull("id") || "null".equalsIgnoreCase(action.getString("id"))) {
            // Actions without an id get reserved ids at the top of the int range
            if ("revert".equalsIgnoreCase(action.getString(JSON_ACTION_TYPE)))
                actionId = 2147483646;
            else if ("terminate".equals(action.getString(JSON_ACTION_TYPE)))
                actionId = Integer.MAX_VALUE;
            else {
                Timber.w("Unsupported Action Type: " +
                        action.getString(JSON_ACTION_TYPE));
                actionId = -1;
            }
        } else {
            actionId = action.getInt("id");
        }

        return actionId;
    }

    /**
     * Returns each action once per matching taskactions row, in ascending sorting order.
     */
    public Observable<List<RC2Action>> getActions(Integer taskId) {
        String query = String.format("SELECT actions.* " +
                        "FROM %s actions " +
                        "JOIN %s taskactions ON taskactions.%s = actions.%s " +
                        "WHERE taskactions.%s = %s " +
                        "ORDER BY actions.%s ASC",
                TABLE_NAME,
                "taskactions",
                "actionid",
                ACTION_ID,
                "taskid",
                taskId,
                SORTING);

        return getList(query, new RC2Action.Builder());
    }
}
