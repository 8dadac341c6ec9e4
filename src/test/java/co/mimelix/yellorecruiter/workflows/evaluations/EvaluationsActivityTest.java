/*
 * Drives the evaluations inbox against the test backend. A task is created for a new candidate and
 * the user logs in. The inbox is then started from its companion start intent. Tapping the
 * candidate's entry must open the task details, with the task's status and its complete and
 * reassign actions.
 */
package co.mimelix.yellorecruiter.workflows.evaluations;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.shows;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.workflows.WorkflowSteps;
import co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.activitydetails.ActivityDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My evaluation tasks: the inbox lists the tasks assigned to me; a task opens its details and actions. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationsActivityTest {

    /**
     * Runs once before any test of the class; the returned backend is dropped, so only the call's
     * effect counts.
     */
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void listsMyTaskAndOpensItsDetails() throws Exception {
        // The task is created and the user logged in before the inbox starts, so the list it loads
        // can already hold the task.
        WorkflowSteps.newTask("Bea", "Banks");
        WorkflowSteps.logIn();
        Activity inbox = start(EvaluationsActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication()));
        // Tapping before the name shows would find nothing, so the test first waits for the
        // candidate's first name in the inbox.
        waitUntil(() -> shows(inbox, "Bea"));

        tap(inbox, "Bea");
        // next hands back the activity the tap launched; the type check fails the test if some
        // other screen opened.
        Activity details = next(inbox);
        assertTrue(details instanceof ActivityDetailsActivity);
        // The details, and the actions the task offers
        waitUntil(() -> shows(details, "in_progress") && shows(details, "Complete evaluation") && shows(details, "Reassign"));
    }
}
