package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.NavigationActivity;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventlist.EventListActivity;
import co.mimelix.yellorecruiter.events.eventlist.calendar.CalendarFragment;
import co.mimelix.yellorecruiter.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Home, the drawer, my events by date, the month calendar, opening an event's details and its
 * candidate list tab. One test: the app keeps its data layer in static singletons, so each class
 * runs one app start.
 */
@RunWith(RobolectricTestRunner.class)
public class EventListActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void drawerOpensTodaysEventsTheCalendarAndAnEventsCandidates() {
        Activity home = EventSteps.home();
        assertTrue(home instanceof HomeActivity);

        // The drawer's events entry starts the event list, where the seeded event is expected
        // among the events listed for the date.
        home.findViewById(NavigationActivity.EVENTS).performClick();
        EventListActivity eventList = (EventListActivity) next(home);
        EventSteps.waitForTexts(eventList, "Fall Career Fair");

        // Tapping the event's row starts its details, where both seeded candidates must appear in
        // the candidate list tab.
        EventSteps.tap(eventList, "Fall Career Fair");
        Activity eventDetails = next(eventList);
        assertTrue(eventDetails instanceof EventDetailsActivity);
        EventSteps.waitForTexts(eventDetails, "Ann Avery", "Ben Brooks");

        // The calendar action is sent straight to the list activity even though details was
        // started on top of it; the calendar shows as a dialog fragment of the list.
        eventList.onOptionsItemSelected(new RoboMenuItem(R.id.action_calendar));
        waitUntil(() -> dialog(eventList) instanceof CalendarFragment);
    }
}
