/*
 * Creates an event through the two-page create screen started from the event list. The information
 * page gets a name, location, type, time zone and end time. The details page is submitted once its
 * button enables. The test then checks that the event reached the backend and that its details
 * screen opens showing it. Select lists and the time picker appear as dialog fragments that are
 * children of the current page; shown finds them and pick drives them.
 */
package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.create.CreateEventActivity;
import co.mimelix.yellorecruiter.events.create.details.CreateEventDetailsFragment;
import co.mimelix.yellorecruiter.events.create.information.CreateEventInformationFragment;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventlist.EventListActivity;
import co.mimelix.yellorecruiter.views.CustomEditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Creating an event from the event list: the two form pages post the event, which then opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateEventActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void filledFormCreatesTheEventAndOpensIt() {
        EventListActivity eventList = start(EventListActivity.Companion.getStartIntent(EventSteps.home()));
        eventList.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_event));
        FragmentActivity create = (FragmentActivity) next(eventList);
        assertTrue(create instanceof CreateEventActivity);
        // Pages live in R.id.container, and waiting for isResumed as well keeps the fields from
        // being filled before the page is ready.
        waitUntil(() -> page(create) instanceof CreateEventInformationFragment && page(create).isResumed());

        Fragment information = page(create);
        ((CustomEditText) create.findViewById(R.id.text_event_name)).setText("Spring Meetup");
        ((CustomEditText) create.findViewById(R.id.text_event_location)).setText("Atrium");
        // Type and time zone are chosen by tapping the list item, so the item texts must match
        // what the lists offer.
        pick(information, R.id.text_event_type, "Career Fair");
        pick(information, R.id.text_event_timezone, "UTC");
        ((CustomEditText) create.findViewById(R.id.text_event_end_time)).getEditText().performClick();
        // Clicking the end time field opens a time picker as a child dialog of the information
        // page.
        waitUntil(() -> shown(information) != null);
        TimePickerDialog endTime = (TimePickerDialog) shown(information).getDialog();
        // The picker is set to 17:00 and its positive button confirms the time.
        endTime.updateTime(17, 0);
        endTime.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        create.findViewById(R.id.button_bottom_bar_primary).performClick();
        waitUntil(() -> page(create) instanceof CreateEventDetailsFragment && page(create).isResumed());
        // The details page's primary button starts disabled, so the second click waits until it
        // enables.
        waitUntil(() -> create.findViewById(R.id.button_bottom_bar_primary).isEnabled());
        create.findViewById(R.id.button_bottom_bar_primary).performClick();

        Activity eventDetails = next(create);
        assertTrue(eventDetails instanceof EventDetailsActivity);
        // The backend only holds an event with this name if the create request succeeded.
        assertNotNull(AppHost.backend().data.find("events", "name", "Spring Meetup"));
        EventSteps.waitForTexts(eventDetails, "Spring Meetup");
    }

    private static Fragment page(FragmentActivity activity) {
        // Returns the page fragment shown in R.id.container, or null while no page is there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the select field's list and taps the item, as the user picks it. */
    private static void pick(Fragment page, int field, String item) {
        ((CustomEditText) page.requireView().findViewById(field)).getEditText().performClick();
        // Waits for the item as well as for the dialog, since the options can appear after the
        // dialog shows.
        waitUntil(() -> shown(page) != null && EventSteps.shows(shown(page).getDialog().getWindow().getDecorView(), item));
        EventSteps.tap(shown(page).getDialog().getWindow().getDecorView(), item);
        // Waiting for the dialog to close keeps the next pick from finding this one.
        waitUntil(() -> shown(page) == null);
    }

    private static DialogFragment shown(Fragment page) {
        // Only a child dialog fragment whose dialog exists and is showing counts; the first match
        // is returned, or null if there is none.
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof DialogFragment && ((DialogFragment) child).getDialog() != null
                    && ((DialogFragment) child).getDialog().isShowing()) {
                return (DialogFragment) child;
            }
        }
        return null;
    }
}
