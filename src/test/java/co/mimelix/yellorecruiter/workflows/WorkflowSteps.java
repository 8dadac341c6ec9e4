package co.mimelix.yellorecruiter.workflows;

import static co.mimelix.yellorecruiter.AppHost.next;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.login.LoginSteps;

/** Steps the workflow, settings and yoda tests share: signing in, and tapping what a screen shows. */
public final class WorkflowSteps {

    private WorkflowSteps() {
    }

    /** Signs the seeded recruiter in and returns the home screen. */
    public static Activity logIn() {
        AppHost.backend();
        Activity login = LoginSteps.lookUpDomain(BackendData.RECRUITER_EMAIL);
        LoginSteps.enterPassword(login, BackendData.RECRUITER_PASSWORD);
        return next(next(login));
    }

    /** Whether the screen shows a text containing the given one. */
    public static boolean shows(Activity activity, String text) {
        for (String shown : AppHost.texts(activity)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the first visible view showing a text that contains the given one (or its clickable parent). */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("Not shown: " + text + " in " + AppHost.screen(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
