package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.scheduling.schedule.ScheduleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scheduling a candidate from their profile. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void scheduleStartsFromTheCandidatesEvent() {
        Activity profile = UserSteps.profile("Ben Brooks");
        profile.findViewById(R.id.schedule_button).performClick();
        Activity schedule = next(profile);
        assertTrue(schedule instanceof ScheduleActivity);
        waitUntil(() -> texts(schedule).contains(UserSteps.EVENT));
    }
}
