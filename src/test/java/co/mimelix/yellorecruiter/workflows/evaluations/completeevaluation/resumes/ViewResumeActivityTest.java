/*
 * Checks that the resume item of the evaluation screen's menu opens the candidate's resume. The
 * test adds a resume document row owned by the new candidate. It then opens the task and starts
 * the evaluation, and clicks the menu item by id. The next activity must be a ViewResumeActivity
 * listing the document's file name.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.resumes;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.shows;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendServer;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.workflows.WorkflowSteps;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** While completing a task, the menu's resume item opens the candidate's resume. */
@RunWith(RobolectricTestRunner.class)
public class ViewResumeActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void opensTheCandidatesResume() throws Exception {
        BackendServer backend = AppHost.backend();
        WorkflowSteps.newTask("Rae", "Ruiz");
        // The id comes from the user record newTask created, so the document below belongs to that
        // candidate.
        int candidateId = backend.data.find("users", "first_name", "Rae").getInt("id");
        // The row is built by hand, with owner id and type, document type resume, file name, size
        // and a link on the test backend's own URL, so the resume screen has a file to list.
        backend.data.put("documents", new JSONObject().put("owner_id", candidateId).put("owner_type", "user")
                .put("document_type", "resume").put("document_name", "rae-ruiz-resume.pdf").put("document_title", "Resume")
                .put("document_size", 1024).put("link", backend.url() + "/files/rae-ruiz-resume.pdf")
                .put("created_at", "2026-12-01T10:00:00Z").put("updated_at", "2026-12-01T10:00:00Z"));
        Activity details = WorkflowSteps.openTask("Rae");
        tap(details, "Complete evaluation");
        Activity evaluation = next(details);
        // Waits for the form's rating field, so the evaluation screen is showing its form before
        // the menu item is used.
        waitUntil(() -> shows(evaluation, "Rating"));

        // Robolectric's shadow clicks the options menu item by its id; no toolbar view is tapped.
        shadowOf(evaluation).clickMenuItem(R.id.view_resume);
        Activity resume = next(evaluation);
        assertTrue(resume instanceof ViewResumeActivity);
        // Success is the file name from the row above appearing on the resume screen.
        waitUntil(() -> shows(resume, "rae-ruiz-resume.pdf"));
    }
}
