/*
 * Checks joining a team by event code. A valid code from the seeded data must lead to
 * YodaMainActivity showing the team's event. An unknown code must raise a dialog on the join
 * screen.
 */
package co.mimelix.yellorecruiter.yoda.registration;

import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static co.mimelix.yellorecruiter.workflows.WorkflowSteps.shows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.yoda.YodaSteps;
import co.mimelix.yellorecruiter.yoda.main.YodaMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A partner joins an existing team by its event code; an unknown code is refused. */
@RunWith(RobolectricTestRunner.class)
public class JoinEventTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void joinsTheTeamByItsCode() {
        // joinTeam types the seeded team code and clicks join, then returns the activity that
        // opens.
        Activity main = YodaSteps.joinTeam();
        assertTrue(main instanceof YodaMainActivity);
        // The seeded team's event name must appear on the team screen after joining.
        waitUntil(() -> shows(main, "Spring Expo"));
    }

    @Test
    public void refusesAnUnknownCode() {
        Activity join = YodaSteps.joinEvent();
        // A code no seeded team uses; the join must raise a dialog instead of moving on.
        LoginSteps.type(join, R.id.join_event_event_code, "ZZZZZZ");
        join.findViewById(R.id.join_event_join_button).performClick();
        // The cast is needed because the dialog helper takes a FragmentActivity.
        waitUntil(() -> AppHost.dialog((androidx.fragment.app.FragmentActivity) join) != null);
    }
}
