/*
 * Edits a candidate's last name under Robolectric and checks that the change reaches the test
 * backend. The test opens the editor from the candidate's profile and waits until the form shows
 * the current last name. It replaces that name, ticks the disclaimer, and saves. It then polls the
 * backend data for the new name. The input helper finds the field by searching the view tree for
 * an EditText holding an exact text.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.details.EditCandidateFormActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Editing a candidate's details: details screen -> edit -> collect form in edit mode -> saved on the backend. */
@RunWith(RobolectricTestRunner.class)
public class EditCandidateTest {

    /**
     * Runs once before the tests in this class, and the returned backend is discarded.
     */
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void editedLastNameReachesTheBackend() {
        Activity edit = UserSteps.editDetails(UserSteps.profile("Ann Avery"));
        assertTrue(edit instanceof EditCandidateFormActivity);
        // The field may not exist yet when the editor opens, so the test polls until a field
        // holding exactly "Avery" is found.
        waitUntil(() -> input(edit.getWindow().getDecorView(), "Avery") != null);

        // After this call a second search for "Avery" would find nothing, because only exact text
        // matches.
        input(edit.getWindow().getDecorView(), "Avery").setText("Avery-Jones");
        // The disclaimer is ticked before saving.
        edit.findViewById(R.id.disclaimerCheckBox).performClick();
        edit.findViewById(R.id.button_bottom_bar_primary).performClick();
        // Passes only once a user with the new last name exists in the backend data.
        waitUntil(() -> AppHost.backend().data.find("users", "last_name", "Avery-Jones") != null);
    }

    /** The text field showing the text, or null. */
    private static EditText input(View view, String text) {
        // A match needs the exact text; a substring does not count.
        if (view instanceof EditText && text.equals(((EditText) view).getText().toString())) {
            return (EditText) view;
        }
        // The instanceof check in the loop condition skips leaf views. Children are searched
        // depth-first in order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Reached when neither this view nor any descendant holds the text.
        return null;
    }
}
