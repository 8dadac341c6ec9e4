/*
 * Drives the candidate search screen under Robolectric against the test backend. The test logs in
 * and opens the event's details, taps search, and checks that typed queries list matching
 * candidates. It then removes the event from the backend data for one submitted query and restores
 * it. It checks that a later query still lists the right candidate, that earlier results are gone,
 * and that tapping a result opens a user profile.
 */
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

import backend.BackendData;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching an event's candidates from its candidate list: a name finds the candidate, whose profile
 * opens; a search the server answers with an error does not stop later searches.
 */
@RunWith(RobolectricTestRunner.class)
public class CandidateSearchActivityTest {

    /**
     * Runs once before the tests in this class. The value AppHost.backend() returns is discarded.
     */
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void searchFindsTheCandidateAndOpensTheProfile() throws JSONException, InterruptedException {
        // Waits for two candidates so the list is loaded before search is opened.
        Activity eventDetails = EventSteps.eventDetails(EventSteps.home(), "Fall Career Fair");
        EventSteps.waitForTexts(eventDetails, "Ann Avery", "Ben Brooks");

        // The tap starts a new activity, which next() returns.
        eventDetails.findViewById(R.id.text_search).performClick();
        Activity search = next(eventDetails);
        assertTrue(search instanceof CandidateSearchActivity);
        ClearToggleSearchView searchView = EventSteps.view(search, ClearToggleSearchView.class);

        searchView.setQuery("Ann", false);
        EventSteps.waitForTexts(search, "Ann Avery");

        // the server cannot find the event for one search; the search after it still finds candidates
        BackendData data = AppHost.backend().data;
        // data.remove hands back the removed event record, so the same object can be put back
        // afterwards.
        JSONObject fair = data.remove("events", data.find("events", "name", "Fall Career Fair").getInt("id"));
        searchView.setQuery("Avery", true);
        // Nothing on screen marks the failed search, so the test pauses a fixed second while the
        // event is missing before restoring it.
        Thread.sleep(1000);
        data.put("events", fair);

        searchView.setQuery("Ben", false);
        EventSteps.waitForTexts(search, "Ben Brooks");
        // The new query replaces the earlier results instead of adding to them.
        assertTrue(!AppHost.texts(search).contains("Ann Avery"));

        EventSteps.tap(search, "Ben Brooks");
        assertTrue(next(search) instanceof UserProfileActivity);
    }
}
