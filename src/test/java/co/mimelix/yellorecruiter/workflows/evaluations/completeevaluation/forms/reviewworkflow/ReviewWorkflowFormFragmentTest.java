/*
 * Checks that a review typed into the review form reaches the backend. The review action opens a
 * WorkflowEvaluationActivity, the comment field is filled, and the primary bottom-bar button
 * submits. The backend's task object must then carry the same text as feedback_text under its
 * _review key.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.reviewworkflow;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.tap;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.workflows.WorkflowSteps;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.WorkflowEvaluationActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reviewing a task: the review action opens the review form, and its feedback is posted with the action. */
@RunWith(RobolectricTestRunner.class)
public class ReviewWorkflowFormFragmentTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void postsTheReviewersFeedback() throws Exception {
        // The JSON from newTask is kept so the last check can read the posted review from it.
        JSONObject task = WorkflowSteps.newTask("Gus", "Grant");
        Activity details = WorkflowSteps.openTask("Gus");

        tap(details, "Review");
        WorkflowEvaluationActivity review = (WorkflowEvaluationActivity) next(details);
        // The comment view is looked up only once it exists; a null here would make the cast on
        // the next line fail.
        waitUntil(() -> review.findViewById(R.id.text_comment) != null);
        ((CustomEditText) review.findViewById(R.id.text_comment)).getEditText().setText("Good fit for the spring team");
        // Calls the activity's bottom-bar handler directly with the primary button to submit,
        // rather than tapping a view.
        review.onBottomBarButtonClicked(BottomBar.BUTTON_PRIMARY);

        // has() comes first because optJSONObject returns null while no review is present, and
        // optString would then be called on null.
        waitUntil(() -> task.has("_review") && "Good fit for the spring team".equals(task.optJSONObject("_review").optString("feedback_text")));
    }
}
