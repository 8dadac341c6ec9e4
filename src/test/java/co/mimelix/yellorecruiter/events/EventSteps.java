package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.login.LoginRepository;
import co.mimelix.yellorecruiter.login.LoginTaskRepository;
import co.mimelix.yellorecruiter.login.loading.LoginLoadingActivity;

import com.pridenor.rc2module.utils.login.Domain;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Steps the event tests share: logging the seeded recruiter in, waiting for and tapping what a screen shows. */
public final class EventSteps {

    private EventSteps() {
    }

    /**
     * Logs the seeded recruiter in through the app's own login calls (client token, domain
     * lookup, client configuration, password login, stored domain), as the login screens make
     * them, then opens the loading screen they lead to and returns the home screen it opens.
     */
    public static Activity home() {
        LoginTaskRepository auth = new LoginTaskRepository();
        // blockingGet runs each call to completion on the test thread, keeping the steps in the
        // order the login screens make them.
        String token = auth.getClientToken(null).blockingGet();
        Domain domain = auth.getClientConfigurationForClientToken(
                auth.getDomains(token, BackendData.RECRUITER_EMAIL).blockingGet().get(0)).blockingGet();
        // Only the first emission is read; a refused login fails here rather than later on a
        // screen that never loads.
        if (!auth.loginUser(domain.getApiUrl(), domain.getDomainName(), BackendData.RECRUITER_EMAIL,
                BackendData.RECRUITER_PASSWORD, false).blockingFirst()) {
            throw new AssertionError("Login refused");
        }
        // The domain is stored before the loading screen is opened, as the login screens do.
        new LoginRepository().storeDomain(domain);
        Activity loading = start(LoginLoadingActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication()));
        return next(loading);
    }

    /** Opens the details of the seeded event with that name, as the event list does. */
    static Activity eventDetails(Activity from, String eventName) {
        // optInt gives 0 when the event has no id.
        JSONObject event = AppHost.backend().data.find("events", "name", eventName);
        return start(EventDetailsActivity.getStartIntent(from, event.optInt("id"), eventName, false));
    }

    /** The first shown view of the type on the screen, or null. */
    static <T extends View> T view(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    /**
     * Depth-first, first match in child order wins.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        // A hidden or gone view is skipped with everything under it, so only what a user could see
        // is found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows all the texts; on time-out tells what it shows instead. */
    public static void waitForTexts(Activity activity, String... wanted) {
        try {
            // waitUntil's AssertionError on time-out is rethrown with the screen's contents added,
            // keeping the original as its cause.
            waitUntil(() -> AppHost.texts(activity).containsAll(Arrays.asList(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError("Waiting for " + Arrays.toString(wanted) + " on " + AppHost.screen(activity), e);
        }
    }

    /** Taps the clickable view that shows the text (on the screen or its shown dialog), as a user tapping that row would. */
    public static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Only fragment activities can hold a dialog fragment; other activities are searched on
        // the screen alone.
        DialogFragment dialog = activity instanceof FragmentActivity ? AppHost.dialog((FragmentActivity) activity) : null;
        // The screen comes first; the dialog's window is searched only when the screen shows no
        // such text.
        if (find(root, text) == null && dialog != null) {
            root = dialog.getDialog().getWindow().getDecorView();
        }
        tap(root, text);
    }

    /** Taps the clickable view under the root (a dialog's window, a page, a list) that shows the text. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("No view shows " + text);
        }
        // Climbs from the text to its nearest clickable ancestor, the view a user's tap on that
        // row would reach; running out of parents fails the test.
        while (!view.isClickable()) {
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                throw new AssertionError("Nothing clickable shows " + text);
            }
            view = (View) parent;
        }
        view.performClick();
    }

    /** Long-presses the view that shows the text, as a user holding that row would. */
    public static void longPress(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // The same climb for long clicks; a text that is not found at all ends in the same
        // failure.
        while (view != null && !view.isLongClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("Nothing long-clickable shows " + text);
        }
        view.performLongClick();
    }

    /** Whether a shown view under the root shows the text. */
    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Types the query into the screen's search field, as a user searching would. */
    public static void search(Activity activity, String query) {
        // Only a shown SearchView counts, the first in child order.
        SearchView view = view(activity, SearchView.class);
        if (view == null) {
            throw new AssertionError("No search field on " + AppHost.screen(activity));
        }
        // Submit false: the query is typed, not submitted.
        view.setQuery(query, false);
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole trimmed text must match exactly and with its case, so "Ann" does not match
        // "Ann Avery" and " Ann " does.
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
