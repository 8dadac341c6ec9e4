/*
 * Defines the local tasks table and reads tasks together with their activity, the activity's
 * subject user and the names of the current and previous assignees. Both read methods append a
 * WHERE clause to the shared taskBaseQuery and pass the SQL to getList or getSingle with an
 * RC2Task.Builder. The assignee name columns are not stored in tasks; they exist only as aliases
 * in the joined query.
 */
package com.pridenor.rc2module.database;

import android.annotation.SuppressLint;

import com.pridenor.rc2module.models.RC2Task;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public class RC2TaskDao extends Dao<RC2Task> {
    public static final String LABEL = "tasks";

    public static final String TABLE_NAME = "tasks";

    public static final String TASK_ID = "taskid";
    public static final String STATUS = "status";
    public static final String COLOR = "color";
    public static final String DUE_DATE = "taskduedate";
    public static final String ASSIGNED_DATE = "assigned";
    public static final String ASSIGNEE_ID = "assigneeid";
    /**
     * These four name constants are result aliases set in taskBaseQuery, not columns of the tasks
     * table, which createTable never creates.
     */
    public static final String ASSIGNEE_FIRST_NAME = "assigneeFirstName";
    public static final String ASSIGNEE_LAST_NAME = "assigneeLastName";
    public static final String PREVIOUS_ASSIGNEE_ID = "previousAssigneeId";
    public static final String PREVIOUS_ASSIGNEE_FIRST_NAME = "previousAssigneeFirstName";
    public static final String PREVIOUS_ASSIGNEE_LAST_NAME = "previousAssigneeLastName";

    /**
     * Package-private, so only code in this package can construct the DAO.
     */
    RC2TaskDao() {
        super(TABLE_NAME);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +

            TASK_ID +
            " INTEGER UNIQUE NOT NULL, " +

            STATUS +
            " TEXT, " +

            COLOR +
            " TEXT, " +

            DUE_DATE +
            " TEXT, " +

            ASSIGNED_DATE +
            " TEXT, " +

            ASSIGNEE_ID +
            " INTEGER, " +

            PREVIOUS_ASSIGNEE_ID +
            " INTEGER" +

            ")"
        );
    }

    /**
     * Pages through tasks assigned to userId, newest assignment first, with GROUP BY keeping one
     * row per activity; when an activity has several tasks the query does not fix which task's
     * columns SQLite returns.
     */
    @SuppressLint("DefaultLocale")
    public Observable<List<RC2Task>> getMyActivityTasks(int userId, int page, int perPageCount) {
        String query = taskBaseQuery() +
            String.format(Locale.US, "WHERE tasks.%s = %d ", ASSIGNEE_ID, userId);
        query += String.format("GROUP BY activities.%s ", "activityid");
        query += String.format("ORDER BY tasks.%s DESC ", ASSIGNED_DATE);
        // LIMIT offset, count
        query += String.format(
            Locale.US, "LIMIT %d, %d",
            (page - 1) * perPageCount,
            perPageCount);
        // Pages are 1-based: page 1 with 20 per page gives LIMIT 0, 20 and page 3 gives LIMIT 40,
        // 20, while page 0 would give a negative offset.
        return getList(query, new RC2Task.Builder());

    }

    /**
     * The inner joins in taskBaseQuery drop a task that lacks a linked activity, subject user or
     * assignee user, so such a task reads as absent.
     */
    public Observable<Optional<RC2Task>> getTask(Integer taskId) {
        String query = taskBaseQuery() + String.format(Locale.US, "WHERE tasks.%s = %d", TASK_ID, taskId);
        return getSingle(query, new RC2Task.Builder());
    }

    /**
     * Inner joins require each task to belong to an activity through activitytasks and to have
     * both a subject and an assignee user; only the previous assignee is a LEFT JOIN, so its name
     * aliases are null when no user matches previousAssigneeId.
     */
    private String taskBaseQuery() {

        // users is joined three times, so the assignee and previous-assignee names are renamed
        // with AS to keep them apart from the subject's unaliased firstname and lastname.
        String query = String.format(
            "SELECT activities.*, tasks.*, subject.%s, subject.%s, subject.%s, assignee.%s AS %s, assignee.%s AS %s, previousAssignee.%s AS %s, previousAssignee.%s AS %s ",
            "firstname",
            "lastname",
            "email",
            "firstname",
            ASSIGNEE_FIRST_NAME,
            "lastname",
            ASSIGNEE_LAST_NAME,
            "firstname",
            PREVIOUS_ASSIGNEE_FIRST_NAME,
            "lastname",
            PREVIOUS_ASSIGNEE_LAST_NAME);

        query += String.format("FROM %s AS activities ", "activities");

        query += String.format("JOIN %s AS activitytasks ON activities.%s = activitytasks.%s ",
            "activitytasks", "activityid", "activityid");

        query += String.format("JOIN %s AS tasks ON tasks.%s = activitytasks.%s ",
            TABLE_NAME, TASK_ID, "taskid");

        query += String.format("JOIN %s AS subject ON subject.%s = activities.%s ",
            "users", "userid", "subjectid");

        query += String.format("JOIN %s AS assignee ON assignee.%s = tasks.%s ",
            "users", "userid", ASSIGNEE_ID);

        query += String.format("LEFT JOIN %s AS previousAssignee ON previousAssignee.%s = tasks.%s ",
            "users", "userid", PREVIOUS_ASSIGNEE_ID);
        return query;
    }
}
