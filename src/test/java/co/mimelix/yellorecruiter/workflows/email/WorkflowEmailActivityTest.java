/*
 * Adds a task about a new candidate, Eli Ellis, opens it, and answers "Strong yes" to the rating
 * question in its evaluation. It then sends the e-mail the template fills in. Afterwards it waits
 * for the task record to read completed and checks the stored e-mail's cc list. It also checks
 * that exactly one field answer with "Strong yes" belongs to Eli's form request.
 */
package co.mimelix.yellorecruiter.workflows.email;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.shows;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.workflows.WorkflowSteps;
import co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.WorkflowEvaluationActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An action with an e-mail template ends in the e-mail step: the template fills the e-mail, and sending it completes the task,
 * the backend keeping the e-mail and the form's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowEmailActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void sendsTheTemplateEmailAndCompletesTheTask() throws Exception {
        // The task record is kept so its status can be polled after the e-mail is sent.
        JSONObject task = WorkflowSteps.newTask("Eli", "Ellis");
        Activity details = WorkflowSteps.openTask("Eli");
        tap(details, "Complete evaluation");
        WorkflowEvaluationActivity evaluation = (WorkflowEvaluationActivity) next(details);
        waitUntil(() -> shows(evaluation, "Rating"));
        WorkflowSteps.choose(evaluation, "Overall Rating", "Strong yes");

        // The bottom bar's primary handler is called directly instead of tapping a view, which
        // moves from the evaluation to the e-mail step.
        evaluation.onBottomBarButtonClicked(BottomBar.BUTTON_PRIMARY);
        Activity email = next(evaluation);
        assertTrue(email instanceof WorkflowEmailActivity);
        // The template's name shows once the e-mail screen has been filled from the template.
        waitUntil(() -> shows(email, "Thank you"));
        ((WorkflowEmailActivity) email).onBottomBarButtonClicked(BottomBar.BUTTON_PRIMARY);

        // The task's status is awaited first, before the screen's message and the backend records
        // are checked.
        waitUntil(() -> "completed".equals(task.optString("status")));
        waitUntil(() -> shows(email, email.getResources().getQuantityString(R.plurals.email_candidate_success_message, 1, "Eli Ellis")));
        BackendData data = AppHost.backend().data;
        assertEquals("[\"lead@acme.example\"]", String.valueOf(data.find("emails", "subject", "Thanks for stopping by").opt("cc")));
        JSONObject answers = data.find("form_requests", "subject_user_id", data.find("users", "first_name", "Eli").optInt("id"));
        // Counts the answers owned by that form request whose value is "Strong yes". A count of
        // exactly one means the choice was saved once.
        assertEquals(1, data.list("field_answers", a -> a.optInt("owner_id") == answers.optInt("id") && "Strong yes".equals(a.optString("answer"))).size());
    }
}
