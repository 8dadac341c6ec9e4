/*
 * Covers two ways of adding a student to a joined team. The first test types the seeded passport
 * code one character per entry box and confirms the dialog that appears. It then expects the add
 * screen to finish and a team candidate with the student's e-mail to be stored. The second opens
 * manual entry and fills name, e-mail and phone. It submits, waits for the stored candidate, then
 * confirms the manual screen's dialog. childDialog looks one level down, in child fragment
 * managers, where the first test expects its dialog.
 */
package co.mimelix.yellorecruiter.yoda.addcandidate;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.shows;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.yoda.YodaSteps;
import co.mimelix.yellorecruiter.yoda.addcandidate.manual.AddCandidateManualActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a student to the team: by typing the student's code, or by entering the student by hand. */
@RunWith(RobolectricTestRunner.class)
public class AddCandidateTabbedTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void addsAStudentByTypedCode() {
        Activity main = YodaSteps.joinTeam();
        main.findViewById(R.id.yoda_main_add_candidate_button).performClick();
        FragmentActivity add = (FragmentActivity) next(main);
        // Box ids in display order; box i gets character i of the code, so with an invented code
        // QWERTY box three gets R, and a code shorter than six would make substring throw.
        int[] entries = {R.id.char_entry_one, R.id.char_entry_two, R.id.char_entry_three, R.id.char_entry_four,
                R.id.char_entry_five, R.id.char_entry_six};
        for (int i = 0; i < entries.length; i++) {
            YodaSteps.type(add.findViewById(entries[i]), BackendData.PASSPORT_CODE.substring(i, i + 1));
        }

        // childDialog is used here, not the activity-level dialog helper of the second test, since
        // this dialog is searched among child fragments.
        waitUntil(() -> childDialog(add) != null);
        ((AlertDialog) childDialog(add).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog must close the add screen; the stored candidate is checked only
        // after that.
        waitUntil(add::isFinishing);
        // The e-mail is that of the student the seeded passport code stands for in BackendData.
        waitUntil(() -> AppHost.backend().data.find("team_candidates", "email", "dana.diaz@student.example") != null);
    }

    @Test
    public void addsAStudentEnteredByHand() {
        Activity main = YodaSteps.joinTeam();
        main.findViewById(R.id.yoda_main_add_candidate_button).performClick();
        Activity add = next(main);
        // The same add screen as the first test, but its manual button leads to a separate entry
        // activity.
        add.findViewById(R.id.manual_add_candidate_enter_manually_button).performClick();
        Activity manual = next(add);
        YodaSteps.type(manual.findViewById(R.id.add_candidate_manual_first_name), "Finn");
        YodaSteps.type(manual.findViewById(R.id.add_candidate_manual_last_name), "Foster");
        YodaSteps.type(manual.findViewById(R.id.add_candidate_manual_email), "finn.foster@school.edu");
        YodaSteps.type(manual.findViewById(R.id.add_candidate_manual_phone_number), "(312) 555-0123");
        // Every field is typed through YodaSteps.type, which finds the edit text inside each
        // custom field view before submit.
        manual.findViewById(R.id.add_candidate_add_button).performClick();

        // Here the stored record is awaited before the dialog, the reverse of the first test's
        // order.
        waitUntil(() -> AppHost.backend().data.find("team_candidates", "email", "finn.foster@school.edu") != null);
        // The cast is needed because the activity-level dialog helper takes a FragmentActivity.
        waitUntil(() -> dialog((FragmentActivity) manual) != null);
        ((AlertDialog) dialog((FragmentActivity) manual).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(manual::isFinishing);
    }

    /** The candidate-found dialog, shown by the code tab. */
    static DialogFragment childDialog(FragmentActivity activity) {
        // Only one level is searched: the children of each top-level fragment, not the top-level
        // fragments themselves.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                // A dialog fragment counts only when its dialog exists and is showing, so a
                // dismissed one is passed over; the first match is returned.
                if (child instanceof DialogFragment && ((DialogFragment) child).getDialog() != null
                        && ((DialogFragment) child).getDialog().isShowing()) {
                    return (DialogFragment) child;
                }
            }
        }
        // null while nothing is showing, which keeps the waitUntil in the first test waiting.
        return null;
    }
}
