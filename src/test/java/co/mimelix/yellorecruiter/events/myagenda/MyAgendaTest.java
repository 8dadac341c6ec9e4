/*
 * Opens the event that has interviews and a session on its agenda tab, and waits for the interview
 * with Cat Chen. It then searches the agenda for Workshop. The search must keep Resume Workshop,
 * drop Engineering Interviews, and open the session details on a tap. openAgenda and agendaPage
 * are also used by the other agenda tests: one reaches the tab, and the other confines taps to the
 * agenda fragment's view.
 */
package co.mimelix.yellorecruiter.events.myagenda;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.MyAgendaFragment;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.myagendasearch.MyAgendaSearchActivity;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails.SessionDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My agenda tab of an event: my interview slots and sessions, and searching them. */
@RunWith(RobolectricTestRunner.class)
public class MyAgendaTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void agendaListsMyInterviewsAndSearchOpensMySession() {
        Activity eventDetails = openAgenda();
        // The booked interview showing confirms that the agenda has loaded before the search is
        // opened.
        EventSteps.waitForTexts(eventDetails, eventDetails.getString(R.string.calendar_items_interview_item_with, "Cat Chen"));

        eventDetails.findViewById(R.id.view_my_agenda_search).performClick();
        // The main looper is advanced by 100 ms so that delayed work posted by the click runs
        // before next reads the launched screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Activity search = next(eventDetails);
        assertTrue(search instanceof MyAgendaSearchActivity);
        EventSteps.search(search, "Workshop");
        EventSteps.waitForTexts(search, "Resume Workshop");
        // Waiting for the other entry to disappear shows that the search narrows the results
        // rather than only adding matches.
        waitUntil(() -> !texts(search).contains("Engineering Interviews"));

        EventSteps.tap(search, "Resume Workshop");
        assertTrue(next(search) instanceof SessionDetailsActivity);
    }

    /** The agenda page of the event screen (its neighbour pages are laid out too). */
    static View agendaPage(Activity eventDetails) {
        // The first MyAgendaFragment among the activity's fragments is used, and its view is
        // returned as is.
        for (Fragment fragment : ((FragmentActivity) eventDetails).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyAgendaFragment) {
                return fragment.getView();
            }
        }
        // The failure message carries AppHost.screen of the activity, to show what was on screen
        // instead.
        throw new AssertionError("No agenda page on " + AppHost.screen(eventDetails));
    }

    /** The recruiter's event with interviews and a session, on its agenda tab. */
    static Activity openAgenda() {
        Activity home = EventSteps.home();
        // The event is looked up by name in the backend data to get the id that the start intent
        // needs.
        int eventId = AppHost.backend().data.find("events", "name", "Engineering Info Session").optInt("id");
        Activity eventDetails = start(EventDetailsActivity.getStartIntent(home, eventId, "Engineering Info Session", false));
        // The tab label is awaited before it is tapped, so the tap happens only once the tab is on
        // screen.
        EventSteps.waitForTexts(eventDetails, eventDetails.getString(R.string.event_tab_agenda));
        EventSteps.tap(eventDetails, eventDetails.getString(R.string.event_tab_agenda));
        return eventDetails;
    }
}
