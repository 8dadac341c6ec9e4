/*
 * Checks the team's main screen. A candidate is stored for the seeded team before joining, and
 * must be listed by full name. The export icon then raises a dialog whose positive button must
 * lead the backend to record an export on the team.
 */
package co.mimelix.yellorecruiter.yoda.main;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.shows;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.yoda.YodaSteps;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The team's screen lists the team's candidates and exports them. */
@RunWith(RobolectricTestRunner.class)
public class YodaMainActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void listsTheTeamsCandidatesAndExportsThem() throws Exception {
        JSONObject team = AppHost.backend().data.find("teams", "code", backend.BackendData.TEAM_CODE);
        // The candidate is linked to the seeded team through the team's _uuid, and is stored
        // before joining so the screen can list it.
        AppHost.backend().data.put("team_candidates", new JSONObject().put("_uuid", "cand1").put("team_id", team.getString("_uuid"))
                .put("first_name", "Eve").put("last_name", "Evans").put("email", "eve.evans@student.example"));
        // joinTeam returns the screen after joining, cast here to the team's main activity.
        YodaMainActivity main = (YodaMainActivity) YodaSteps.joinTeam();
        waitUntil(() -> shows(main, "Eve Evans"));

        // The export icon asks for confirmation in a dialog; only its positive button triggers the
        // export.
        main.findViewById(R.id.yoda_main_export_iv).performClick();
        waitUntil(() -> dialog(main) != null);
        ((AlertDialog) dialog(main).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The team object found above is read again; the export counts once an _exports array is
        // on it.
        waitUntil(() -> team.optJSONArray("_exports") != null);
    }
}
