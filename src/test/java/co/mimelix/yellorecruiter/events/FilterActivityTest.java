/*
 * Opens the seeded event and goes to the filter screen through the filter icon. There it picks the
 * answer City College under the School question of the candidate details category, and applies it.
 * The check happens back on the event screen: Ann Avery disappears while Ben Brooks stays, so the
 * filter must narrow the list rather than empty it.
 */
package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.filter.fragment.FilterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Filtering an event's candidates by a form answer: the list keeps only the candidates who gave it. */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void answerFilterNarrowsTheCandidateList() {
        Activity eventDetails = EventSteps.eventDetails(EventSteps.home(), "Fall Career Fair");
        // Both names must be shown first, otherwise the later absence of Ann Avery would prove
        // nothing.
        EventSteps.waitForTexts(eventDetails, "Ann Avery", "Ben Brooks");

        eventDetails.findViewById(R.id.image_filter).performClick();
        Activity filter = next(eventDetails);
        assertTrue(filter instanceof FilterActivity);
        EventSteps.waitForTexts(filter, filter.getString(R.string.filter_category_candidate_details));
        EventSteps.tap(filter, filter.getString(R.string.filter_category_candidate_details));
        EventSteps.waitForTexts(filter, "School");

        EventSteps.tap(filter, "School");
        EventSteps.waitForTexts(filter, "City College");
        EventSteps.tap(filter, "City College");

        filter.findViewById(R.id.button_apply_filter).performClick();
        // Applying closes the filter screen at once, before the event's list has been refreshed.
        assertTrue(filter.isFinishing());
        // The list changes later, so the test waits for the name to vanish instead of asserting
        // right away.
        waitUntil(() -> !AppHost.texts(eventDetails).contains("Ann Avery"));
        EventSteps.waitForTexts(eventDetails, "Ben Brooks");
    }
}
