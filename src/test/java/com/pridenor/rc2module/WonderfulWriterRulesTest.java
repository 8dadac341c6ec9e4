/*
 * Builds the same nested WonderfulWriter rules twice and applies them to one activities JSON that
 * differs only in its task status. The task is then read back through RC2TaskDao. The activity
 * rule drops existing rows and links activities to tasks through a linking table. Subject, tasks
 * and assignee are merged into existing rows. The checks expect the second status to win. They
 * also expect the task row to carry its activity id, subject id and the joined names of subject
 * and assignee.
 */
package com.pridenor.rc2module;

import static org.junit.Assert.assertEquals;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2TaskDao;
import com.pridenor.rc2module.models.RC2Activity;
import com.pridenor.rc2module.models.RC2Task;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.testing.DataLayer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The activity rules of the workflows list: nested subject, tasks and assignee, the linking table
 * between activities and tasks, and a second write that updates the stored task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WonderfulWriterRulesTest {

    /**
     * A one-element array: activity 1 with subject 12 and a single task 5 assigned to user 30; %s
     * takes the task status.
     */
    private static final String ACTIVITIES = "[{\"id\": 1, \"event_id\": 7, \"workflow_template_name\": \"Interview\","
            + " \"subject\": {\"id\": 12, \"first_name\": \"Ada\", \"last_name\": \"Lovelace\"},"
            + " \"tasks\": [{\"id\": 5, \"status\": \"%s\", \"assignee\": {\"id\": 30, \"first_name\": \"Grace\", \"last_name\": \"Hopper\"}}]}]";

    @Test
    public void nestedAndLinkedObjectsAreWrittenAndMerged() throws Exception {
        // Opens the data layer with the workflows and users DAOs registered; the rules below write
        // into this database.
        DaoManager daoManager = DataLayer.open(RuntimeEnvironment.getApplication(), "http://127.0.0.1/", DaoManager.WORKFLOWS, DaoManager.USERS);

        // The first write stores task 5 with status open.
        write(String.format(ACTIVITIES, "open"));
        // Same task id 5, now done; tasks use unionExisting, so this write is expected to update
        // the stored row.
        write(String.format(ACTIVITIES, "done"));

        // The DAO is fetched by table name and cast; blockingFirst waits for the first value the
        // query emits.
        RC2Task task = ((RC2TaskDao) daoManager.getDao("tasks")).getTask(5).blockingFirst().get();
        assertEquals("done", task.getStatus());
        // The activity id and the subject on the task come from the enclosing activity and its
        // subject, since the task JSON holds neither.
        assertEquals(Integer.valueOf(1), task.getActivityId());
        assertEquals(Integer.valueOf(12), task.getSubjectId());
        // Subject 12's first and last name joined by a space; the assignee name below comes from
        // user 30 the same way.
        assertEquals("Ada Lovelace", task.getSubjectName());
        assertEquals("Grace Hopper", task.getAssigneeName());
    }

    // The rules GetMyActivitiesTask builds for a first page
    private static void write(String json) throws Exception {
        // The root rule maps activities, drops what was stored before, and records activity-task
        // pairs in the activitytasks table.
        WonderfulWriterRule linkingRule = new WonderfulWriterRule(RC2Activity.objectMapping()).dropExisting()
                .createLinkingTable("activitytasks", "tasks");
        linkingRule.writeNested("subject", RC2User.objectMapping()).unionExisting();
        // writeNested returns the child rule, kept here so the assignee can be nested under tasks.
        WonderfulWriterRule taskRule = linkingRule.writeNested("tasks", RC2Task.objectMapping()).unionExisting();
        taskRule.writeNested("assignee", RC2User.objectMapping()).unionExisting();
        // apply is called once on the root rule; the nested rules are reached through it.
        linkingRule.apply(new JSONArray(json));
    }
}
