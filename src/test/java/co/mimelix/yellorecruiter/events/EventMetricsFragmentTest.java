/*
 * Seeds a check-in of Ann Avery at the event, plus a completed evaluation of her by the recruiter
 * that holds one answer to the Overall Rating question. It then opens the event's metrics tab and
 * checks the evaluator and the rating row. It also follows the drill-down by staff and the
 * drill-down by rating, where the rating row must match. Rating rows are read only after the main
 * looper has run two seconds ahead, so their animated numbers have reached their final values.
 */
package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.metrics.EvaluationsByRatingsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.metrics.EvaluationsByStaffActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The event's metrics tab, after the recruiter evaluated a checked-in candidate: the top
 * evaluators and ratings, and their drill-downs by staff and by rating.
 */
@RunWith(RobolectricTestRunner.class)
public class EventMetricsFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendData data = AppHost.backend().data;
        JSONObject event = data.find("events", "name", "Fall Career Fair");
        JSONObject ann = data.find("users", "email_address", "ann.avery@student.example");
        JSONObject rating = data.find("fields", "label", "Overall Rating");
        // The sign-in key joins the ids as event/user and marks Ann as checked into the event.
        data.put("sign_ins", new JSONObject().put("_key", event.getInt("id") + "/" + ann.getInt("id")).put("user_id", ann.getInt("id"))
                .put("signed_into_type", "event").put("signed_into_id", event.getInt("id")).put("signed_into_time", "2026-01-05T10:00:00Z")
                .put("is_offline", false));
        // The completed form request records the recruiter answering the Interview Evaluation form
        // about Ann at this event.
        JSONObject evaluation = data.put("form_requests", new JSONObject().put("form_id", data.find("forms", "name", "Interview Evaluation").getInt("id"))
                .put("answering_user_id", data.find("users", "email_address", BackendData.RECRUITER_EMAIL).getInt("id"))
                .put("subject_user_id", ann.getInt("id")).put("event_id", event.getInt("id")).put("status", "completed"));
        // Records the first answer listed for the rating field, which the checks below expect to
        // show as Strong yes.
        data.answer(evaluation, rating, rating.getJSONArray("answers").getJSONObject(0).getInt("id"));
    }

    @Test
    public void metricsShowTheEvaluatorsAndRatingsWithTheirDrillDowns() {
        Activity eventDetails = EventSteps.eventDetails(EventSteps.home(), "Fall Career Fair");
        EventSteps.waitForTexts(eventDetails, "Ann Avery");

        EventSteps.tap(eventDetails, eventDetails.getString(R.string.event_tab_metrics));
        EventSteps.waitForTexts(eventDetails, "Riley Recruiter", "Strong yes");
        // One evaluation carrying that one answer gives 100% with a count of 1.
        assertEquals("100% 1", ratingRow(eventDetails, "Strong yes"));

        // The section is clicked only once it is shown.
        visible(eventDetails, R.id.staff_bottom_section).performClick();
        Activity byStaff = next(eventDetails);
        assertTrue(byStaff instanceof EvaluationsByStaffActivity);
        EventSteps.waitForTexts(byStaff, "Riley Recruiter");

        // The by-staff screen stays open, and the next click goes to the event screen's section,
        // which is still reachable.
        visible(eventDetails, R.id.ratings_bottom_section).performClick();
        Activity byRatings = next(eventDetails);
        assertTrue(byRatings instanceof EvaluationsByRatingsActivity);
        EventSteps.waitForTexts(byRatings, "Strong yes");
        assertEquals("100% 1", ratingRow(byRatings, "Strong yes"));
    }

    /** The percentage and count that the rating's row shows once their count-up has run. */
    private static String ratingRow(Activity activity, String rating) {
        // Moves the main looper's clock two seconds ahead so the count-up has finished; an earlier
        // read could give in-between numbers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The row is the parent of the view showing the rating name, and the percentage and total
        // are read from that row.
        View row = (View) EventSteps.find(activity.getWindow().getDecorView(), rating).getParent();
        return ((TextView) row.findViewById(R.id.item_rating_percentage)).getText() + " "
                + ((TextView) row.findViewById(R.id.item_rating_total)).getText();
    }

    private static View visible(Activity activity, int id) {
        View view = activity.findViewById(id);
        waitUntil(view::isShown);
        return view;
    }
}
