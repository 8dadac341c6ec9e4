/*
 * Checks that the complete action on a task's details opens the evaluation form. A task is created
 * and its details opened through the shared steps. The next activity must then be a
 * WorkflowEvaluationActivity showing the form title and a rating field.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.shows;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.workflows.WorkflowSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Completing a workflow evaluation: the complete action opens the task's evaluation form about the candidate. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowEvaluationActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void opensTheEvaluationFormOfTheTask() throws Exception {
        WorkflowSteps.newTask("Cleo", "Cruz");
        // openTask is given the first name passed to newTask, so the two must agree for the entry
        // to be found.
        Activity details = WorkflowSteps.openTask("Cleo");

        tap(details, "Complete evaluation");
        Activity evaluation = next(details);
        assertTrue(evaluation instanceof WorkflowEvaluationActivity);
        // The texts are awaited, not asserted at once, so form content that arrives after the
        // activity starts still counts.
        waitUntil(() -> shows(evaluation, "Interview Evaluation") && shows(evaluation, "Rating"));
    }
}
