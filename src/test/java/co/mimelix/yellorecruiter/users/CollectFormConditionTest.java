package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A collect form condition from the server: it hides a field while the server sends it, and no longer once the server drops it and the event loads again. */
@RunWith(RobolectricTestRunner.class)
public class CollectFormConditionTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void conditionDroppedOnTheServerNoLongerHidesTheField() throws JSONException {
        BackendData data = AppHost.backend().data;
        JSONObject school = data.find("fields", "label", "School");
        JSONObject phone = data.find("fields", "label", "Phone");
        JSONArray rows = data.find("forms", "name", "Candidate Registration").getJSONArray("form_fields");
        JSONObject phoneRow = null;
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getJSONObject("field").getInt("id") == phone.getInt("id")) phoneRow = rows.getJSONObject(i);
        }
        // the registration form hides Phone for candidates from State University, Ann's school
        phoneRow.put("conditions", new JSONArray().put(new JSONObject().put("id", 1).put("owner_type", "form_fields")
                .put("owner_id", phoneRow.getInt("id")).put("condition_fields", new JSONArray()
                        .put(new JSONObject().put("id", 1).put("condition_id", 1).put("field_id", school.getInt("id"))
                                .put("condition_type", "if").put("condition_action", "show")
                                .put("answers", new JSONArray().put(school.getJSONArray("answers").getJSONObject(0).getInt("id"))))
                        .put(new JSONObject().put("id", 2).put("condition_id", 1).put("field_id", phone.getInt("id"))
                                .put("condition_type", "then").put("condition_action", "hide").put("answers", new JSONArray())))));

        Activity eventDetails = UserSteps.eventDetails(UserSteps.EVENT, "Ann Avery");
        Activity edit = editAnn(eventDetails);
        assertFalse(texts(edit).contains("Phone"));

        // the server drops the condition; opening the event again loads the form without it
        phoneRow.put("conditions", new JSONArray());
        edit.finish();
        eventDetails.finish();
        Activity reloaded = start(EventDetailsActivity.getStartIntent(eventDetails,
                data.find("events", "name", UserSteps.EVENT).optInt("id"), UserSteps.EVENT, false));
        EventSteps.waitForTexts(reloaded, "Ann Avery");
        Activity editAgain = editAnn(reloaded);
        assertTrue(AppHost.screen(editAgain), texts(editAgain).contains("Phone"));
    }

    /** Opens Ann's details from the event and edits them; returns the collect form once it shows. */
    private static Activity editAnn(Activity eventDetails) {
        EventSteps.tap(eventDetails, "Ann Avery");
        Activity edit = UserSteps.editDetails(next(eventDetails));
        waitUntil(() -> texts(edit).contains("Last Name"));
        return edit;
    }
}
