/*
 * Loads the seeded event's details and waits for its candidates, then recreates the activity
 * through AppHost. The check passes only when the new instance shows the event name and the same
 * two candidates.
 */
package co.mimelix.yellorecruiter.events;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The event hub comes back after the system recreates it (configuration change) with its kept presenter. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsRecreateTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void recreatedEventDetailsShowTheCandidatesAgain() {
        Activity eventDetails = EventSteps.eventDetails(EventSteps.home(), "Fall Career Fair");
        EventSteps.waitForTexts(eventDetails, "Ann Avery", "Ben Brooks");

        // The recreated screen is a new activity object, so the texts are read from it and not
        // from the old one.
        Activity recreated = AppHost.recreate(eventDetails);
        EventSteps.waitForTexts(recreated, "Fall Career Fair", "Ann Avery", "Ben Brooks");
    }
}
