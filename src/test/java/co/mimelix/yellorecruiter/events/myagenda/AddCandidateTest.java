package co.mimelix.yellorecruiter.events.myagenda;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.addcandidate.AddCandidateActivity;

import org.json.JSONException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Adding a candidate to my open interview slot from my agenda books them into it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that the agenda lays out the open slot below the booked one
public class AddCandidateTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before the test; it later reads AppHost.backend().data.
        AppHost.backend();
    }

    @Test
    public void pickedCandidateIsBookedIntoTheOpenSlot() throws JSONException, InterruptedException {
        Activity eventDetails = MyAgendaTest.openAgenda();
        EventSteps.waitForTexts(eventDetails, eventDetails.getString(R.string.add_candidate));
        // a user looks at the agenda before booking: it reloads on one database change each half second
        Thread.sleep(500);

        // The tap is limited to the agenda page, because neighbour pages are laid out too and
        // could hold the same text.
        EventSteps.tap(MyAgendaTest.agendaPage(eventDetails), eventDetails.getString(R.string.add_candidate));
        Activity addCandidate = next(eventDetails);
        assertTrue(addCandidate instanceof AddCandidateActivity);
        EventSteps.waitForTexts(addCandidate, "Eve Evans");
        EventSteps.tap(addCandidate, "Eve Evans");
        addCandidate.findViewById(R.id.bottomsheet_add_candidate).findViewById(R.id.button_bottom_bar_primary).performClick();

        // The backend is read only after the add screen finishes.
        waitUntil(addCandidate::isFinishing);
        BackendData data = AppHost.backend().data;
        int eve = data.find("users", "email_address", "eve.evans@student.example").optInt("id");
        // Index 1 of interview_slots is the open slot. Ids are compared as strings through
        // optString.
        String openSlot = data.find("interview_schedules", "name", "Engineering Interviews").getJSONArray("interview_slots").getJSONObject(1).optString("id");
        // Exactly one match is required: none means nothing was booked, and two mean a double
        // booking.
        assertEquals(1, data.list("invites", i -> i.optInt("invited_id") == eve && openSlot.equals(i.optString("slot_id"))).size());
        // back on the agenda, the slot shows the booked candidate
        EventSteps.waitForTexts(eventDetails, eventDetails.getString(R.string.calendar_items_interview_item_with, "Eve Evans"));
    }
}
