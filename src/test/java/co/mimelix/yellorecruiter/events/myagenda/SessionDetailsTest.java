/*
 * Opens the agenda on a tall screen and taps the Resume Workshop session. It checks the session's
 * room and a show-all link for one candidate. It then follows that link to the attendee list,
 * which must show Cat Chen.
 */
package co.mimelix.yellorecruiter.events.myagenda;

import static co.mimelix.yellorecruiter.AppHost.next;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails.SessionDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails.sessionattendees.AttendeeListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A session on my agenda opens its details, and from there the list of its candidates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that the agenda lays out the session below the interview slots
public class SessionDetailsTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void sessionDetailsLeadToItsAttendees() {
        Activity eventDetails = MyAgendaTest.openAgenda();
        // The interview is awaited first, so the agenda has loaded before the session is looked
        // for.
        EventSteps.waitForTexts(eventDetails, eventDetails.getString(R.string.calendar_items_interview_item_with, "Cat Chen"));

        EventSteps.tap(MyAgendaTest.agendaPage(eventDetails), "Resume Workshop");
        Activity details = next(eventDetails);
        assertTrue(details instanceof SessionDetailsActivity);
        // The count is passed as the string "1", matching the single attendee the test then
        // expects in the list.
        String showAll = details.getString(R.string.session_details_show_all_candidates, "1");
        EventSteps.waitForTexts(details, "Room 105", showAll);

        // The show-all link opens the attendee list as a new screen, which next returns.
        EventSteps.tap(details, showAll);
        Activity attendees = next(details);
        assertTrue(attendees instanceof AttendeeListActivity);
        EventSteps.waitForTexts(attendees, "Cat Chen");
    }
}
