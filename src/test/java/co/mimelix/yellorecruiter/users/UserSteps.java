package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.login.LoginSteps;

import org.json.JSONObject;

/** Steps the candidate tests share: log in, open an event and a candidate's profile, tap a text. */
final class UserSteps {

    static final String EVENT = "Fall Career Fair";

    private UserSteps() {
    }

    static Activity home() {
        Activity login = LoginSteps.lookUpDomain(BackendData.RECRUITER_EMAIL);
        LoginSteps.enterPassword(login, BackendData.RECRUITER_PASSWORD);
        Activity loading = next(login);
        return next(loading);
    }

    /** The seeded event's details with its candidates listed. */
    static Activity eventDetails() {
        Activity home = home();
        JSONObject event = AppHost.backend().data.find("events", "name", EVENT);
        Activity eventDetails = start(EventDetailsActivity.getStartIntent(home, event.optInt("id"), EVENT, false));
        waitUntil(() -> texts(eventDetails).contains("Ann Avery"));
        return eventDetails;
    }

    /** The profile of the candidate, opened from the event's candidate list. */
    static UserProfileActivity profile(String candidate) {
        Activity eventDetails = eventDetails();
        tap(eventDetails, candidate);
        UserProfileActivity profile = (UserProfileActivity) next(eventDetails);
        waitUntil(() -> texts(profile).contains(candidate));
        return profile;
    }

    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("No view shows " + text);
        }
        while (!view.isClickable()) {
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                throw new AssertionError("Nothing clickable shows " + text);
            }
            view = (View) parent;
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
