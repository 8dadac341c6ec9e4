package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchActivity;
import co.mimelix.yellorecruiter.users.UserProfileActivity;
import co.mimelix.yellorecruiter.views.ClearToggleSearchView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching an event's candidates from its candidate list: a name finds the candidate, whose profile opens. */
@RunWith(RobolectricTestRunner.class)
public class CandidateSearchActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void searchFindsTheCandidateAndOpensTheProfile() {
        Activity eventDetails = EventSteps.eventDetails(EventSteps.home(), "Fall Career Fair");
        // Both names listed first, so the filter below is seen to remove one.
        EventSteps.waitForTexts(eventDetails, "Ann Avery", "Ben Brooks");

        // The search field opens a separate search screen.
        eventDetails.findViewById(R.id.text_search).performClick();
        Activity search = next(eventDetails);
        assertTrue(search instanceof CandidateSearchActivity);

        // The query is set with submit false, so the list must filter on the text alone.
        EventSteps.view(search, ClearToggleSearchView.class).setQuery("Ben", false);
        EventSteps.waitForTexts(search, "Ben Brooks");
        // Only Ben may remain; Ann dropping out proves the filter ran.
        assertTrue(!AppHost.texts(search).contains("Ann Avery"));

        // Tapping a result opens that candidate's profile.
        EventSteps.tap(search, "Ben Brooks");
        assertTrue(next(search) instanceof UserProfileActivity);
    }
}
