package co.mimelix.yellorecruiter.yoda;

import static co.mimelix.yellorecruiter.AppHost.next;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.login.LoginSteps;
import co.mimelix.yellorecruiter.yoda.registration.existingevent.JoinEvent;

import org.robolectric.RuntimeEnvironment;

/** Steps of the yoda flow that several tests share. */
public final class YodaSteps {

    private YodaSteps() {
    }

    /** A partner's e-mail, of no company domain, leads to the join-event screen. */
    public static Activity joinEventScreen() {
        // The backend is started before the lookup so there is a server to answer the domain
        // request.
        AppHost.backend();
        return LoginSteps.lookUpDomain("pat@partner.test");
    }

    /** The join-event screen, where the yoda flow starts. */
    public static Activity joinEvent() {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), JoinEvent.class));
    }

    /** Joins the seeded team by its code and returns the team's main screen. */
    public static Activity joinTeam() {
        Activity join = joinEvent();
        LoginSteps.type(join, R.id.join_event_event_code, BackendData.TEAM_CODE);
        join.findViewById(R.id.join_event_join_button).performClick();
        // The click starts the team's screen; next returns the activity it started.
        return next(join);
    }

    /** Types a text into the edit text inside a custom field view. */
    public static void type(View field, String text) {
        editText(field).setText(text);
        // Each edit is followed by AppHost.idle, so the caller's next step sees whatever the new
        // text set off.
        AppHost.idle();
    }

    /**
     * Depth-first in child order: the view itself if it is an EditText, else the first one below
     * it, or null, on which type throws NullPointerException.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
