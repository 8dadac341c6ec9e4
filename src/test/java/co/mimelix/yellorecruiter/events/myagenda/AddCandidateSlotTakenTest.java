/*
 * Opens the agenda, starts adding a candidate to the open slot and picks Eve Evans. Before
 * confirming, it books the slot for Ann Avery directly in the backend data. The app must answer
 * with a dialog, which the test dismisses with OK. It must then close the add screen and leave no
 * invite for Eve.
 */
package co.mimelix.yellorecruiter.events.myagenda;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.schedule.EventScheduleTest;

import org.json.JSONException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A slot booked by someone else while I pick a candidate: the server refuses, the app says the slot is full and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that the agenda lays out the open slot below the booked one
public class AddCandidateSlotTakenTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void slotTakenMeanwhileIsReportedFull() throws JSONException {
        Activity eventDetails = MyAgendaTest.openAgenda();
        EventSteps.waitForTexts(eventDetails, eventDetails.getString(R.string.add_candidate));
        // The tap is confined to the agenda page, because the event screen's neighbouring pages
        // are laid out too.
        EventSteps.tap(MyAgendaTest.agendaPage(eventDetails), eventDetails.getString(R.string.add_candidate));
        FragmentActivity addCandidate = (FragmentActivity) next(eventDetails);
        EventSteps.waitForTexts(addCandidate, "Eve Evans");
        EventSteps.tap(addCandidate, "Eve Evans");

        BackendData data = AppHost.backend().data;
        // The booking happens after Eve is picked but before confirming, so the screen still
        // offers the slot. The index 1 picks the second slot in the schedule's list.
        data.book(data.find("interview_schedules", "name", "Engineering Interviews"), 1,
                data.find("users", "email_address", "ann.avery@student.example"));
        addCandidate.findViewById(R.id.bottomsheet_add_candidate).findViewById(R.id.button_bottom_bar_primary).performClick();

        // answerDialog presses the dialog's OK button, and the screen is expected to close after
        // that.
        EventScheduleTest.answerDialog(addCandidate, addCandidate.getString(R.string.btn_ok));
        waitUntil(addCandidate::isFinishing);
        int eve = data.find("users", "email_address", "eve.evans@student.example").optInt("id");
        // No invite of any kind may exist for Eve, which shows the refused booking left nothing
        // behind.
        assertTrue(data.list("invites", i -> i.optInt("invited_id") == eve).isEmpty());
    }
}
