/*
 * Drives the add-candidate flow against the test backend. It opens the seeded event's details,
 * passes the e-mail lookup step to reach the collect form, and submits the form twice: once with a
 * required field empty and once with it filled. It then checks the backend's user, attendee and
 * sign-in rows and the result the event screen receives. Each step waits with waitUntil until the
 * app has caught up. The helpers read the current step fragment from the frame layout, find the
 * form's dialog among that fragment's children, and find a question's text box by the field id the
 * backend stores.
 */
package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventActivity;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.CollectFormFragment;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.lookupemail.LookUpCodeEmailFragment;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding a candidate to an event: an unknown e-mail leads on to the event's collect form, which
 * refuses an empty required field and then saves the candidate and puts them on the event.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCandidateEventActivityTest {

    /**
     * The event's id is read from the seeded backend data by this name, so the name must match a
     * seeded event.
     */
    private static final String EVENT = "Fall Career Fair";

    @BeforeClass
    public static void startBackend() {
        // Called for its effect before any test; the returned server is not kept.
        AppHost.backend();
    }

    @Test
    public void unknownEmailIsCollectedAndAddedToTheEvent() {
        BackendData data = AppHost.backend().data;
        Activity home = EventSteps.home();
        JSONObject event = data.find("events", "name", EVENT);
        // Starts the details screen directly with the event's id and name instead of tapping
        // through the event list.
        Activity eventDetails = start(EventDetailsActivity.getStartIntent(home, event.optInt("id"), EVENT, false));
        // The add button is clicked only once it is shown, and waiting for Ann Avery confirms the
        // candidate list has loaded.
        waitUntil(() -> eventDetails.findViewById(R.id.fab_add_candidate).isShown());
        EventSteps.waitForTexts(eventDetails, "Ann Avery");

        eventDetails.findViewById(R.id.fab_add_candidate).performClick();
        // Cast so that the activity's fragment manager can be reached by step and formDialog.
        FragmentActivity addCandidate = (FragmentActivity) next(eventDetails);
        assertTrue(addCandidate instanceof AddCandidateEventActivity);
        // The first step placed in the frame layout is the e-mail or code lookup.
        waitUntil(() -> step(addCandidate) instanceof LookUpCodeEmailFragment);

        ((TextView) addCandidate.findViewById(R.id.editTextEmailOrCode)).setText("new.person@student.test");
        // No seeded user has this address, so the flow moves on to the collect form.
        addCandidate.findViewById(R.id.button_bottom_bar_primary).performClick();
        waitUntil(() -> step(addCandidate) instanceof CollectFormFragment);

        chooseForm(addCandidate);
        // Only First Name is filled and the disclaimer is ticked, so the one missing required
        // answer is Last Name.
        field(addCandidate, "First Name").setText("Nia");
        addCandidate.findViewById(R.id.disclaimerCheckBox).performClick();
        addCandidate.findViewById(R.id.button_bottom_bar_primary).performClick();
        waitUntil(() -> formDialog(addCandidate) != null);
        // The expected text is the plural string for one missing field, with 1 passed both as the
        // quantity and as the format argument.
        assertEquals(addCandidate.getResources().getQuantityString(R.plurals.submit_form_required_field_error, 1, 1),
                ((TextView) formDialog(addCandidate).requireDialog().findViewById(android.R.id.message)).getText().toString());
        // A refused submission must not create the user.
        assertNull(data.find("users", "email_address", "new.person@student.test"));

        // The dialog is dismissed before the second, complete submission.
        formDialog(addCandidate).dismiss();
        field(addCandidate, "Last Name").setText("Novak");
        addCandidate.findViewById(R.id.button_bottom_bar_primary).performClick();
        // A successful save finishes the activity.
        waitUntil(addCandidate::isFinishing);
        JSONObject added = data.find("users", "email_address", "new.person@student.test");
        assertEquals("Novak", added.optString("last_name"));
        // Exactly one attendee row may link the new user to the event.
        assertEquals(1, data.list("attendees", a -> a.optInt("event_id") == event.optInt("id")
                && a.optInt("user_id") == added.optInt("id")).size());
        // Sign-in keys join the ids as event/user: event 3 and user 12 give "3/12".
        assertNotNull(data.find("sign_ins", "_key", event.optInt("id") + "/" + added.optInt("id")));

        // back on the event: the app opens the added candidate's profile and tells them added
        shadowOf(eventDetails).receiveResult(addCandidate.getIntent(), shadowOf(addCandidate).getResultCode(),
                shadowOf(addCandidate).getResultIntent());
        // Feeding the add screen's result back makes the event screen start the new candidate's
        // profile.
        Activity profile = next(eventDetails);
        EventSteps.waitForTexts(profile, "Nia Novak", "new.person@student.test");
        profile.finish();
        AppHost.resume(eventDetails);
        // After the profile closes and the event screen resumes, it shows the success text with
        // the first name, Nia.
        EventSteps.waitForTexts(eventDetails, eventDetails.getString(R.string.add_candidate_event_success, "Nia"));
    }

    /**
     * With no default collect form for the event yet the app asks for one: picks the seeded form
     * and waits until the form shows again for it.
     */
    static void chooseForm(FragmentActivity addCandidate) {
        // Waits for both the form-choice dialog and the form's disclaimer box, then keeps that box
        // so the later wait can tell a rebuilt form apart.
        waitUntil(() -> AppHost.dialog(addCandidate) != null && addCandidate.findViewById(R.id.disclaimerCheckBox) != null);
        View shown = addCandidate.findViewById(R.id.disclaimerCheckBox);
        View formChoice = AppHost.dialog(addCandidate).requireView();
        EventSteps.tap(formChoice, "Candidate Registration");
        formChoice.findViewById(R.id.text_positive).performClick();
        // The form counts as shown again only once the dialog has closed and the disclaimer box is
        // a different view object than before.
        waitUntil(() -> AppHost.dialog(addCandidate) == null && addCandidate.findViewById(R.id.disclaimerCheckBox) != null
                && addCandidate.findViewById(R.id.disclaimerCheckBox) != shown);
    }

    private static Object step(FragmentActivity activity) {
        // Typed Object so callers can test the step with instanceof; the result is null until a
        // step is added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** The dialog the collect form shows, or null. */
    private static DialogFragment formDialog(FragmentActivity activity) {
        // Expects the current step to be a Fragment, which holds while the collect form is shown;
        // returns the first child dialog fragment whose dialog exists.
        for (Fragment fragment : ((Fragment) step(activity)).getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** The text box of the form question with that label, or null. */
    private static EditText field(Activity activity, String label) {
        // Question views are tagged with the field's id as a boxed int, so the tag only matches
        // when the label names a seeded field.
        View question = activity.getWindow().getDecorView()
                .findViewWithTag(AppHost.backend().data.find("fields", "label", label).optInt("id"));
        return question == null ? null : question.findViewById(R.id.text_input);
    }
}
