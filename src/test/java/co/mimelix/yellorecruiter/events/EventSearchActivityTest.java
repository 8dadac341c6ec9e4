/*
 * Opens the search screen through the event list's search action, types part of an event's name
 * and waits until the seeded event is listed. The search view is found by walking the view tree,
 * not by an id.
 */
package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventlist.EventListActivity;
import co.mimelix.yellorecruiter.events.eventsearch.EventSearchActivity;
import co.mimelix.yellorecruiter.views.ClearToggleSearchView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Searching events by name from the event list. */
@RunWith(RobolectricTestRunner.class)
public class EventSearchActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void searchFindsTheEventByName() {
        EventListActivity eventList = start(EventListActivity.Companion.getStartIntent(EventSteps.home()));
        eventList.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        Activity search = next(eventList);
        assertTrue(search instanceof EventSearchActivity);

        // Passing false sets the text without submitting it; Career is part of Fall Career Fair.
        searchView(search.getWindow().getDecorView()).setQuery("Career", false);
        EventSteps.waitForTexts(search, "Fall Career Fair");
    }

    private static ClearToggleSearchView searchView(View view) {
        // Depth-first search in child order that returns the first ClearToggleSearchView, or null;
        // unlike the finders in EventSteps, it also descends into hidden views.
        if (view instanceof ClearToggleSearchView) {
            return (ClearToggleSearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ClearToggleSearchView found = searchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
