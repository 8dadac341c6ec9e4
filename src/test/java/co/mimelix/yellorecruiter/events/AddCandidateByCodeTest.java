/*
 * Drives the add-candidate screen from an event's details by code, then checks the backend's
 * records directly. An unknown code must show the not-found title. The seeded passport code, after
 * a form is chosen, must show the student's name and e-mail. Saving must link the new user to that
 * student and add exactly one attendee row for the event.
 */
package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding a candidate to an event by code: an unknown code is refused, a known student's passport
 * code opens the collect form filled in from their profile, and saving puts them on the event.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCandidateByCodeTest {

    private static final String EVENT = "Fall Career Fair";

    @BeforeClass
    public static void startBackend() {
        // Starts the seeded backend once per class; later AppHost.backend() calls reuse that
        // server and apply its settings again.
        AppHost.backend();
    }

    @Test
    public void passportCodeOpensTheFilledInCollectForm() {
        BackendData data = AppHost.backend().data;
        Activity home = EventSteps.home();
        JSONObject event = data.find("events", "name", EVENT);
        // The event's id comes from the seed's events record, so the details screen opens straight
        // from an intent rather than by navigation.
        Activity eventDetails = start(EventDetailsActivity.getStartIntent(home, event.optInt("id"), EVENT, false));
        EventSteps.waitForTexts(eventDetails, "Ann Avery");
        eventDetails.findViewById(R.id.fab_add_candidate).performClick();
        FragmentActivity addCandidate = (FragmentActivity) next(eventDetails);
        // The code field can appear only after the activity has started, so the test waits for it
        // instead of reading it at once.
        waitUntil(() -> addCandidate.findViewById(R.id.editTextEmailOrCode) != null);

        lookUp(addCandidate, "NOSUCH");
        EventSteps.waitForTexts(addCandidate, addCandidate.getString(R.string.yello_code_not_found_title));

        lookUp(addCandidate, BackendData.PASSPORT_CODE);
        AddCandidateEventActivityTest.chooseForm(addCandidate);
        EventSteps.waitForTexts(addCandidate, "Dana", "Diaz", "dana.diaz@student.example");

        addCandidate.findViewById(R.id.disclaimerCheckBox).performClick();
        addCandidate.findViewById(R.id.button_bottom_bar_primary).performClick();
        // The activity finishing is taken as the sign that saving has completed.
        waitUntil(addCandidate::isFinishing);
        // the new candidate is linked to the student the code named
        JSONObject added = data.find("users", "email_address", "dana.diaz@student.example");
        JSONObject link = added.optJSONArray("external_system_links").optJSONObject(0);
        assertEquals("YelloPassport", link.optString("external_system"));
        assertEquals(data.find("students", "passcode", BackendData.PASSPORT_CODE).optString("_uuid"), link.optString("external_user_id"));
        // Exactly one attendee row with this event and user: the save neither failed nor added the
        // candidate twice.
        assertEquals(1, data.list("attendees", a -> a.optInt("event_id") == event.optInt("id")
                && a.optInt("user_id") == added.optInt("id")).size());
    }

    private static void lookUp(FragmentActivity activity, String code) {
        ((TextView) activity.findViewById(R.id.editTextEmailOrCode)).setText(code);
        // The same primary button both looks the code up and, later, saves the form.
        activity.findViewById(R.id.button_bottom_bar_primary).performClick();
    }
}
