/*
 * Runs a scheduling case end to end. It goes from the event screen listing Eve Evans to her
 * profile, the schedule screen, the add-to-session option, the session's slot and the
 * confirmation. It then checks that the backend holds an invite for her and that the app is back
 * on the same event screen.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.users.scheduling.schedule.ScheduleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scheduling a candidate from their profile: the event, a session of it, confirmed on the backend. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * The seeded event's name, used both to open its screen and to find it on the schedule screen.
     */
    private static final String EVENT = "Engineering Info Session";

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void candidateIsScheduledIntoASession() {
        // The test starts from the event screen instead of UserSteps.profile. That keeps this
        // screen in the back stack, which the final assertSame relies on.
        Activity eventDetails = UserSteps.eventDetails(EVENT, "Eve Evans");
        EventSteps.tap(eventDetails, "Eve Evans");
        Activity profile = next(eventDetails);
        EventSteps.waitForTexts(profile, "Eve Evans");
        profile.findViewById(R.id.schedule_button).performClick();
        Activity schedule = next(profile);
        assertTrue(schedule instanceof ScheduleActivity);
        waitUntil(() -> texts(schedule).contains(EVENT));
        schedule.findViewById(R.id.view_event).performClick();
        // The option's label comes from string resources, so the tap matches the app's wording.
        String toSession = schedule.getString(R.string.schedule_options_add_to_session);
        waitUntil(() -> texts(schedule).contains(toSession));
        EventSteps.tap(schedule, toSession);
        Activity selection = next(schedule);
        waitUntil(() -> texts(selection).contains("Resume Workshop"));
        // the event's one session: its slot button
        selection.findViewById(R.id.button_session_slot).performClick();
        Activity confirmation = next(selection);
        waitUntil(() -> texts(confirmation).contains("Resume Workshop"));
        // Eve's backend id is read before confirming, so the wait below can match invites by
        // invited_id.
        int eveId = AppHost.backend().data.find("users", "first_name", "Eve").optInt("id");
        confirmation.findViewById(R.id.button_bottom_bar_primary).performClick();
        // Waits until the backend's invites list holds at least one entry with Eve's id.
        waitUntil(() -> !AppHost.backend().data.list("invites", i -> i.optInt("invited_id") == eveId).isEmpty());

        // the app opens Eve's profile over the event screen it returns to, the one already open
        EventSteps.waitForTexts(next(confirmation), "Eve Evans");
        // assertSame proves the app returned to the activity instance opened at the start, not to
        // a new one.
        assertSame(eventDetails, next(confirmation));
        EventSteps.waitForTexts(eventDetails, EVENT);
    }
}
