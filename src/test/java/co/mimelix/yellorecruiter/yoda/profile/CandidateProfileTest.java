/*
 * Checks that a candidate in the team's list opens a profile. A candidate with e-mail and phone is
 * stored for the seeded team, and the team is joined. The candidate's full name is tapped. The
 * next activity must be a CandidateProfile showing the e-mail and the phone number.
 */
package co.mimelix.yellorecruiter.yoda.profile;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.shows;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.yoda.YodaSteps;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A candidate of the team's list opens the student's profile. */
@RunWith(RobolectricTestRunner.class)
public class CandidateProfileTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void showsTheStudentsProfile() throws Exception {
        JSONObject team = AppHost.backend().data.find("teams", "code", BackendData.TEAM_CODE);
        // The phone is nested as country code and number; only the number is expected on the
        // profile.
        AppHost.backend().data.put("team_candidates", new JSONObject().put("_uuid", "cand2").put("team_id", team.getString("_uuid"))
                .put("first_name", "Gus").put("last_name", "Green").put("email", "gus.green@student.example")
                .put("phone", new JSONObject().put("country_code", "1").put("number", "3125550101")));
        // Joining comes after the candidate is stored, so the team's list can include it.
        Activity main = YodaSteps.joinTeam();
        // The list entry is the first and last name joined by a space, and it is found by that
        // text.
        waitUntil(() -> shows(main, "Gus Green"));

        // Taps the entry by its shown text, so the wait above must pass first.
        tap(main, "Gus Green");
        Activity profile = next(main);
        assertTrue(profile instanceof CandidateProfile);
        // Both fields must show on the profile; the country code is not checked.
        waitUntil(() -> shows(profile, "gus.green@student.example") && shows(profile, "3125550101"));
    }
}
