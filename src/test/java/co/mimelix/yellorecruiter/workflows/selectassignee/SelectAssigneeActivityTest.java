/*
 * Checks reassigning a task. The reassign action on the task details must open a
 * SelectAssigneeActivity listing a seeded staff member. That member is tapped and the primary
 * bottom-bar button confirmed. The task JSON from newTask must then name the chosen member as its
 * assignee.
 */
package co.mimelix.yellorecruiter.workflows.selectassignee;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.shows;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.workflows.WorkflowSteps;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reassigning a task: the action lists the eligible staff, and the chosen one becomes the task's assignee. */
@RunWith(RobolectricTestRunner.class)
public class SelectAssigneeActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void reassignsTheTaskToTheChosenStaffMember() throws Exception {
        JSONObject task = WorkflowSteps.newTask("Rita", "Reyes");
        Activity details = WorkflowSteps.openTask("Rita");

        tap(details, "Reassign");
        Activity select = next(details);
        assertTrue(select instanceof SelectAssigneeActivity);
        // The member's first name must appear before it can be tapped.
        waitUntil(() -> shows(select, "Lee"));
        tap(select, "Lee");
        ((SelectAssigneeActivity) select).onBottomBarButtonClicked(BottomBar.BUTTON_PRIMARY);

        // The task object from newTask is read again; the check passes only once its assignee's
        // first name equals the chosen member's.
        waitUntil(() -> "Lee".equals(task.optJSONObject("assignee").optString("first_name")));
    }
}
