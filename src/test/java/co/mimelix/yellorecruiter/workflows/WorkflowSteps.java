package co.mimelix.yellorecruiter.workflows;

import static co.mimelix.yellorecruiter.AppHost.next;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendData;
import backend.BackendServer;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.login.LoginSteps;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/** Steps the workflow, settings and yoda tests share: signing in, and tapping what a screen shows. */
public final class WorkflowSteps {

    private WorkflowSteps() {
    }

    /** A recruiter of the seeded company whose e-mail the app accepts (its check allows top-level domains of 2 to 6 letters). */
    public static final String RECRUITER = "riley@acme.test";

    /** Signs the recruiter in and returns the home screen. */
    public static Activity logIn() {
        // The recruiter must exist in the backend before the domain lookup.
        recruiter();
        Activity login = LoginSteps.lookUpDomain(RECRUITER);
        LoginSteps.enterPassword(login, LoginSteps.PASSWORD);
        // Login leads to a loading screen, then home.
        return next(next(login));
    }

    /** The recruiter's backend record, added to the seeded company on first use. */
    private static JSONObject recruiter() {
        try {
            if (AppHost.backend().data.findUser(BackendData.DOMAIN, RECRUITER) == null) {
                LoginSteps.addUser(BackendData.DOMAIN, RECRUITER);
            }
            // Read again after adding, so the stored record is returned.
            return AppHost.backend().data.findUser(BackendData.DOMAIN, RECRUITER);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds a workflow task for the recruiter about a new candidate, with the seeded task's actions
     * (complete with a form and an e-mail, review, reassign); returns the task's backend record.
     */
    public static JSONObject newTask(String firstName, String lastName) throws JSONException {
        BackendServer backend = AppHost.backend();
        // The first seeded activity and its first task serve as templates. They are copied through
        // JSON text so the seeded records stay unchanged.
        JSONObject seeded = backend.data.list("activities").get(0);
        JSONObject seededTask = seeded.getJSONArray("tasks").getJSONObject(0);
        JSONObject subject = backend.data.put("users", new JSONObject().put("first_name", firstName).put("last_name", lastName)
                .put("email_address", (firstName + "." + lastName + "@student.example").toLowerCase()).put("phone_number", "")
                .put("user_type", "candidate").put("profile_picture", JSONObject.NULL).put("auto_generated_email", false)
                .put("external_system_links", new JSONArray()).put("_domain", BackendData.DOMAIN));
        // Task id = seeded id + 1000 + subject id, e.g. 7 + 1000 + 42 = 1049. Each new candidate
        // gets its own task id.
        JSONObject task = new JSONObject(seededTask.toString()).put("id", seededTask.getInt("id") + 1000 + subject.getInt("id"))
                .put("assignee", BackendData.out(recruiter()));
        // The copied activity has its id set to JSON null, the new candidate as subject, and only
        // the new task.
        backend.data.put("activities", new JSONObject(seeded.toString()).put("id", JSONObject.NULL)
                .put("subject", BackendData.out(subject)).put("tasks", new JSONArray().put(task)));
        // Callers poll this object for the task's status and review.
        return task;
    }

    /** Signs in, opens the task inbox and the details of the task about the given candidate. */
    public static Activity openTask(String subjectName) {
        logIn();
        Activity inbox = AppHost.start(co.mimelix.yellorecruiter.workflows.evaluations.EvaluationsActivity.Companion
                .getStartIntent(org.robolectric.RuntimeEnvironment.getApplication()));
        // The inbox loads in the background, so the test waits until the candidate's row shows.
        AppHost.waitUntil(() -> shows(inbox, subjectName));
        tap(inbox, subjectName);
        Activity details = next(inbox);
        // "Reassign" is one of the task's actions; seeing it means the details have loaded.
        AppHost.waitUntil(() -> shows(details, "Reassign"));
        return details;
    }

    /** Whether the screen shows a text containing the given one (after the next frame is drawn, so lists lay out their rows). */
    public static boolean shows(Activity activity, String text) {
        // Advances the paused main looper by 20 ms so posted layout and frames run before texts
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (String shown : AppHost.texts(activity)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the first visible view showing a text that contains the given one (or its clickable parent), on the screen or in the dialog shown last. */
    public static void tap(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View view = find(activity.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The screen is searched first. The last dialog is searched only when nothing matched and
        // it is still showing.
        if (view == null && dialog != null && dialog.isShowing()) {
            view = find(dialog.getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("Not shown: " + text + " in " + AppHost.screen(activity));
        }
        // Climbs to the nearest ancestor with a click listener. If none has one, the root view
        // gets the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    /** Answers a selection question of a form: touches its input, as a finger lifted off it, and taps the option in the list it opens. */
    public static void choose(Activity activity, String question, String option) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View row = find(activity.getWindow().getDecorView(), question);
        // The question must sit inside a row that holds a text_input. Climbing past the root
        // fails.
        while (row.findViewById(co.mimelix.yellorecruiter.R.id.text_input) == null) {
            row = (View) row.getParent();
        }
        // The input reacts to a lifted finger, so only ACTION_UP is sent, at 0,0 with time 0.
        row.findViewById(co.mimelix.yellorecruiter.R.id.text_input).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(activity, option);
    }

    private static View find(View view, String text) {
        // Hidden or gone views and their children are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches on "contains", depth-first in child order, so the first containing text wins;
        // "Rating" finds "Overall Rating".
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
