/*
 * Adds one document owned by the Fall Career Fair event to the backend data before the test runs.
 * The test then opens the event's details, switches to the documents tab, and checks that the
 * document's title is listed and that tapping it opens the document viewer.
 */
package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendData;
import backend.BackendServer;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.documents.DocumentViewerActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The event's documents tab lists the documents the event holds; a tapped one opens in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class EventDocumentsFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer backend = AppHost.backend();
        BackendData data = backend.data;
        // The document's owner is the event's id with owner type event, and its link is a path on
        // the test server's url.
        data.put("documents", new JSONObject().put("owner_id", data.find("events", "name", "Fall Career Fair").getInt("id"))
                .put("owner_type", "event").put("document_type", "event_document").put("document_name", "fair-floor-plan.pdf")
                .put("document_title", "Floor plan").put("document_size", 1024).put("link", backend.url() + "/files/fair-floor-plan.pdf")
                .put("created_at", "2026-01-05 10:00:00").put("updated_at", "2026-01-05 10:00:00"));
    }

    @Test
    public void documentsTabListsTheEventsDocumentsAndOpensOne() {
        Activity eventDetails = EventSteps.eventDetails(EventSteps.home(), "Fall Career Fair");
        EventSteps.waitForTexts(eventDetails, "Ann Avery");

        // The tab is found by its localized label.
        EventSteps.tap(eventDetails, eventDetails.getString(R.string.event_tab_documents));
        EventSteps.waitForTexts(eventDetails, "Floor plan");

        // The row is tapped by its title, Floor plan, not by its file name.
        EventSteps.tap(eventDetails, "Floor plan");
        assertTrue(next(eventDetails) instanceof DocumentViewerActivity);
    }
}
