/*
 * Checks that a task sent back by a reviewer shows that feedback before the evaluation. A review
 * with text, the reviewer and reason id 1 is attached to the new task's JSON. After the complete
 * action, the evaluation activity must itself open a ViewFeedbackActivity showing the text and the
 * reason's label.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.viewfeedback;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.shows;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.workflows.WorkflowSteps;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task sent back with a reviewer's feedback: completing it first shows that feedback and its reasons. */
@RunWith(RobolectricTestRunner.class)
public class ViewFeedbackActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void showsTheReviewersFeedback() throws Exception {
        // A seeded user is looked up by first name and stored as the reviewer in the shape
        // BackendData.out gives.
        JSONObject lee = AppHost.backend().data.find("users", "first_name", "Lee");
        WorkflowSteps.newTask("Fay", "Flores").put("_review", new JSONObject().put("feedback_text", "Ask about the internship dates")
                .put("reviewer", BackendData.out(lee)).put("reason_ids", new JSONArray().put(1)));
        Activity details = WorkflowSteps.openTask("Fay");

        tap(details, "Complete evaluation");
        Activity evaluation = next(details);
        // Two hops: the complete action opens the evaluation, and the evaluation in turn opens the
        // feedback screen.
        Activity feedback = next(evaluation);
        assertTrue(feedback instanceof ViewFeedbackActivity);
        // The second text is the label the test expects for reason id 1, the only id put in
        // reason_ids above.
        waitUntil(() -> shows(feedback, "Ask about the internship dates") && shows(feedback, "Strong communicator"));
    }
}
