package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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

/** Adding a candidate to an event: an unknown e-mail leads on to the event's collect form. */
@RunWith(RobolectricTestRunner.class)
public class AddCandidateEventActivityTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void unknownEmailOpensTheCollectForm() {
        Activity home = EventSteps.home();
        JSONObject event = AppHost.backend().data.find("events", "name", "Fall Career Fair");
        Activity eventDetails = start(EventDetailsActivity.getStartIntent(home, event.optInt("id"), "Fall Career Fair", false));
        waitUntil(() -> eventDetails.findViewById(R.id.fab_add_candidate).isShown());
        EventSteps.waitForTexts(eventDetails, "Ann Avery");

        eventDetails.findViewById(R.id.fab_add_candidate).performClick();
        FragmentActivity addCandidate = (FragmentActivity) next(eventDetails);
        assertTrue(addCandidate instanceof AddCandidateEventActivity);
        waitUntil(() -> step(addCandidate) instanceof LookUpCodeEmailFragment);

        ((TextView) addCandidate.findViewById(R.id.editTextEmailOrCode)).setText("new.person@student.test");
        ((LookUpCodeEmailFragment) step(addCandidate)).lookUpEmailOrYelloCode();
        waitUntil(() -> step(addCandidate) instanceof CollectFormFragment);
    }

    private static Object step(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }
}
