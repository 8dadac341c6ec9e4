package co.mimelix.yellorecruiter.events;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.login.LoginRepository;
import co.mimelix.yellorecruiter.login.LoginTaskRepository;
import co.mimelix.yellorecruiter.login.loading.LoginLoadingActivity;

import com.pridenor.rc2module.utils.login.Domain;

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
    static Activity home() {
        LoginTaskRepository auth = new LoginTaskRepository();
        String token = auth.getClientToken(null).blockingGet();
        Domain domain = auth.getClientConfigurationForClientToken(
                auth.getDomains(token, BackendData.RECRUITER_EMAIL).blockingGet().get(0)).blockingGet();
        if (!auth.loginUser(domain.getApiUrl(), domain.getDomainName(), BackendData.RECRUITER_EMAIL,
                BackendData.RECRUITER_PASSWORD, false).blockingFirst()) {
            throw new AssertionError("Login refused");
        }
        new LoginRepository().storeDomain(domain);
        Activity loading = start(LoginLoadingActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication()));
        return next(loading);
    }

    /** Waits until the screen shows all the texts; on time-out tells what it shows instead. */
    static void waitForTexts(Activity activity, String... wanted) {
        try {
            waitUntil(() -> AppHost.texts(activity).containsAll(Arrays.asList(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError("Waiting for " + Arrays.toString(wanted) + " on " + AppHost.screen(activity), e);
        }
    }

    /** Taps the clickable view that shows the text (on the screen or its shown dialog), as a user tapping that row would. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        DialogFragment dialog = activity instanceof FragmentActivity ? AppHost.dialog((FragmentActivity) activity) : null;
        if (view == null && dialog != null) {
            view = find(dialog.getDialog().getWindow().getDecorView(), text);
        }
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
