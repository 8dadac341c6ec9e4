package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import backend.BackendData;

import co.mimelix.yellorecruiter.login.LoginSteps;

/** Steps the event tests share: logging the seeded recruiter in, and tapping what a screen shows. */
final class EventSteps {

    private EventSteps() {
    }

    /** Logs the seeded recruiter in and returns the home screen. */
    static Activity home() {
        Activity login = LoginSteps.lookUpDomain(BackendData.RECRUITER_EMAIL);
        LoginSteps.enterPassword(login, BackendData.RECRUITER_PASSWORD);
        Activity loading = next(login);
        return next(loading);
    }

    /** Taps the clickable view that shows the text, as a user tapping that row would. */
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
