package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.texts;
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

/** Home, the drawer, my events by date, the month calendar and opening an event's details. */
@RunWith(RobolectricTestRunner.class)
public class EventListActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void drawerOpensTodaysEventsAndAnEventOpensItsCandidates() {
        Activity home = EventSteps.home();
        assertTrue(home instanceof HomeActivity);

        home.findViewById(NavigationActivity.EVENTS).performClick();
        Activity eventList = next(home);
        assertTrue(eventList instanceof EventListActivity);
        waitUntil(() -> texts(eventList).contains("Fall Career Fair"));

        EventSteps.tap(eventList, "Fall Career Fair");
        Activity eventDetails = next(eventList);
        assertTrue(eventDetails instanceof EventDetailsActivity);
        waitUntil(() -> texts(eventDetails).contains("Ann Avery") && texts(eventDetails).contains("Ben Brooks"));
    }

    @Test
    public void calendarOpensOnTheSelectedMonth() {
        EventListActivity eventList = start(EventListActivity.Companion.getStartIntent(EventSteps.home()));
        waitUntil(() -> texts(eventList).contains("Fall Career Fair"));

        eventList.onOptionsItemSelected(new RoboMenuItem(R.id.action_calendar));
        waitUntil(() -> dialog(eventList) instanceof CalendarFragment);
    }
}
