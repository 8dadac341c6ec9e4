/*
 * Drives the evaluation flow under Robolectric against the shared AppHost backend. next returns
 * the activity that the previous screen started, and waitUntil polls until the screen shows what
 * is expected. Each check is made on screen text or on backend records.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.forms.evaluations.EvaluationsFormActivity;
import co.mimelix.yellorecruiter.users.forms.formselection.FormSelectionActivity;
import co.mimelix.yellorecruiter.users.forms.viewform.ViewFormActivity;
import co.mimelix.yellorecruiter.workflows.WorkflowSteps;

import com.pridenor.rc2module.fragments.AlertDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Evaluating a candidate: choose the event's evaluation form, submit it (refused until the required rating is answered), view it from the forms list. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationFormTest {

    /**
     * Starts the backend once, before any screen of the class opens.
     */
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void evaluationIsRefusedWithoutTheRatingThenSubmittedAndViewed() {
        Activity profile = UserSteps.profile("Ben Brooks");
        profile.findViewById(R.id.evaluate_button).performClick();
        Activity selection = next(profile);
        assertTrue(selection instanceof FormSelectionActivity);
        // the event's only evaluation form is chosen for the user
        FragmentActivity evaluation = (FragmentActivity) next(selection);
        assertTrue(evaluation instanceof EvaluationsFormActivity);
        waitUntil(() -> texts(evaluation).contains("Overall Rating"));

        // Submitting before the rating is answered shows an alert inside the form fragment's child
        // fragment manager, and the screen stays open.
        evaluation.findViewById(R.id.button_bottom_bar_primary).performClick();
        Fragment form = evaluation.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        waitUntil(() -> form.getChildFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof AlertDialogFragment));
        assertFalse(evaluation.isFinishing());

        // The alert is dismissed first so the rating can be chosen.
        WorkflowSteps.tap(evaluation, "OK");
        WorkflowSteps.choose(evaluation, "Overall Rating", "Yes");
        evaluation.findViewById(R.id.button_bottom_bar_primary).performClick();
        // The completed form request in the backend data shows that the submission arrived.
        waitUntil(() -> AppHost.backend().data.find("form_requests", "status", "completed") != null);

        // back on the profile, the submitted form is the latest evaluation with its date, and the forms list opens it read-only
        Activity updated = next(evaluation);
        // Formatting forms_created_date with an empty argument gives its fixed prefix, so any text
        // starting with it is the date line.
        waitUntil(() -> texts(updated).stream().anyMatch(text -> text.startsWith(updated.getString(R.string.forms_created_date, ""))));
        // The tap goes to the card's content view, which opens the forms list.
        updated.findViewById(R.id.view_latest_evaluation).findViewById(R.id.view_content).performClick();
        Activity forms = next(updated);
        waitUntil(() -> texts(forms).contains("Interview Evaluation"));
        WorkflowSteps.tap(forms, "Interview Evaluation");
        Activity view = next(forms);
        assertTrue(view instanceof ViewFormActivity);
        // "Yes" is the rating that was submitted, now shown read-only.
        waitUntil(() -> texts(view).contains("Yes"));

        // the author's edit button opens the editor, whose primary button submits
        view.findViewById(R.id.button_bottom_bar_primary).performClick();
        waitUntil(() -> texts(view).contains(view.getString(R.string.submit_action)));
    }
}
