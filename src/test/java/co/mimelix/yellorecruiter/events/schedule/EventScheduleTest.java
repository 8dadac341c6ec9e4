package co.mimelix.yellorecruiter.events.schedule;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.time.Duration;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.EventScheduleFragment;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.search.EventScheduleSearchActivity;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.SessionScheduleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The event schedule tab: the event's interview schedules and sessions, and searching them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough that the schedule lays out the session below the interviews
public class EventScheduleTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before the class's tests; openSchedule looks the event up in
        // AppHost.backend().data.
        AppHost.backend();
    }

    @Test
    public void scheduleListsInterviewsAndSessionsAndSearchOpensOne() {
        Activity eventDetails = openSchedule();
        EventSteps.waitForTexts(eventDetails, "Engineering Interviews", "Resume Workshop");

        // The search field is looked up inside the schedule page, because neighbour pages are laid
        // out too.
        schedulePage(eventDetails).findViewById(R.id.text_search).performClick();
        // Advances the main looper by one second so delayed work from the click runs before next()
        // looks for the search screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity search = next(eventDetails);
        assertTrue(search instanceof EventScheduleSearchActivity);
        EventSteps.search(search, "Workshop");
        EventSteps.waitForTexts(search, "Resume Workshop");
        // Search must also drop the interview schedule that doesn't match, and the test waits
        // because filtering may lag.
        waitUntil(() -> !texts(search).contains("Engineering Interviews"));

        EventSteps.tap(search, "Resume Workshop");
        assertTrue(next(search) instanceof SessionScheduleActivity);
    }

    /** The recruiter's event with interviews and a session, on its schedule tab. */
    public static Activity openSchedule() {
        Activity home = EventSteps.home();
        // optInt gives 0 if the found event has no id.
        int eventId = AppHost.backend().data.find("events", "name", "Engineering Info Session").optInt("id");
        Activity eventDetails = start(EventDetailsActivity.getStartIntent(home, eventId, "Engineering Info Session", false));
        // Waits for the tab label to appear before tapping it.
        EventSteps.waitForTexts(eventDetails, eventDetails.getString(R.string.event_schedule_title));
        EventSteps.tap(eventDetails, eventDetails.getString(R.string.event_schedule_title));
        return eventDetails;
    }

    /** Taps the button of the dialog a screen or one of its parts shows. */
    public static void answerDialog(FragmentActivity activity, String button) {
        // The dialog may belong to the activity or to a nested fragment, so all of them are
        // searched.
        waitUntil(() -> dialog(activity.getSupportFragmentManager()) != null);
        // The button is tapped by its text inside the dialog's own window, because a dialog's
        // views are not in the activity's view hierarchy.
        EventSteps.tap(dialog(activity.getSupportFragmentManager()).getDialog().getWindow().getDecorView(), button);
    }

    /** The dialog shown through the fragment manager or the child fragment manager of one of its fragments, or null. */
    private static DialogFragment dialog(FragmentManager fragments) {
        // This manager's own dialog comes first. After that, child managers are searched depth
        // first and the first dialog found is returned.
        DialogFragment shown = AppHost.dialog(fragments);
        if (shown != null) {
            return shown;
        }
        for (Fragment fragment : fragments.getFragments()) {
            // getChildFragmentManager throws on a fragment that is not attached, so fragments that
            // are not added are skipped.
            DialogFragment child = fragment.isAdded() ? dialog(fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The schedule page of the event screen (its neighbour pages are laid out too). */
    public static View schedulePage(Activity eventDetails) {
        // Pages are found by type, not by position, because neighbour pages are laid out too.
        for (Fragment fragment : ((FragmentActivity) eventDetails).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventScheduleFragment) {
                return fragment.getView();
            }
        }
        // Names the screen that is showing, so a failure tells what was there instead.
        throw new AssertionError("No schedule page on " + AppHost.screen(eventDetails));
    }
}
