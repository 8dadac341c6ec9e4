package co.mimelix.yellorecruiter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.pridenor.rc2module.testing.AndroidKeyStoreStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Does the host's part for tests and the start command: starts activities from the intents the
 * app sends, lets the main looper and the app's background work run, and reads what a screen shows.
 */
public final class AppHost {

    /**
     * Bound on how long waitUntil keeps polling before it fails the test. It is wall-clock time,
     * because the app's background work runs in real time.
     */
    private static final long TIMEOUT_MS = 20_000;

    /**
     * Keyed by activity instance. Weak keys drop an activity and its controller once nothing else
     * holds the activity. start() scans this map to find an open instance it can reuse.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    private static BackendServer backend;

    private AppHost() {
    }

    /**
     * The backend stand-in with the seed data, started once per Robolectric sandbox (the app's
     * static state lives that long), the app's settings pointing at it, and the device's keystore
     * the app's encrypted preferences need. Call it before the app starts, e.g. in a
     * {@code @BeforeClass}.
     */
    public static synchronized BackendServer backend() {
        // This runs on every call, not only the first, and always before the app can read its
        // encrypted preferences.
        AndroidKeyStoreStandIn.install();
        try {
            // Only the first call in a sandbox starts the server. Later calls reuse it, but its
            // settings are still applied again.
            if (backend == null) {
                backend = BackendServer.startSeeded();
            }
            return backend.applySettings();
        } catch (Exception e) {
            // Failures become unchecked so callers such as a @BeforeClass need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates, starts and resumes the activity the intent names, as the system would; a
     * FLAG_ACTIVITY_CLEAR_TOP intent to an open activity whose manifest entry is singleTop (or
     * singleTask, singleInstance) brings that activity back, handing it the intent through onNewIntent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // Only a CLEAR_TOP intent to a non-standard launch mode reuses an instance;
            // LAUNCH_MULTIPLE always builds a new one. The intent must name a component, or
            // getActivityInfo fails.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
                for (Map.Entry<Activity, ActivityController<?>> open : controllers.entrySet()) {
                    // An activity that is already finishing is never brought back.
                    if (open.getKey().getComponentName().equals(intent.getComponent()) && !open.getKey().isFinishing()) {
                        // Later screens covered it, so it goes through stop and restart. The
                        // intent arrives before it starts again.
                        open.getValue().pause().stop().newIntent(intent).restart().start().resume();
                        idle();
                        return (T) open.getKey();
                    }
                }
            }
            // Both paths need an explicit intent, because the class comes from its component.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the new activity through create, start and resume.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            T activity = controller.get();
            // Registered so that resume, recreate and a later CLEAR_TOP start can find its
            // controller.
            controllers.put(activity, controller);
            // Runs work posted during create and resume before the caller inspects the screen.
            idle();
            return activity;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user leaves the app and comes back to the activity. */
    public static void resume(Activity activity) {
        // The activity must have come from start or recreate, or there is no controller for it.
        controllers.get(activity).pause().stop().restart().start().resume();
        idle();
    }

    /** The system recreates the activity, e.g. after a configuration change; returns the new instance. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        // Removed before recreating, because the old instance stops being the key; the controller
        // is stored again under the new one.
        ActivityController<T> controller = (ActivityController<T>) controllers.remove(activity);
        controller.recreate();
        T recreated = controller.get();
        controllers.put(recreated, controller);
        idle();
        return recreated;
    }

    /** Waits for the next activity the given one starts and starts it. */
    public static <T extends Activity> T next(Activity from) {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each started intent is handed
        // out once.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    /** Runs the main looper until the condition holds, giving background threads time to answer. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // The looper runs before every check, so results posted to the main thread are seen. A
            // condition met on the last pass still wins over the timeout.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                // The 20 ms pause gives background threads time to answer between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restore the interrupt flag before failing, so the runner still sees it.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's connection comes or goes: the active network changes and the connectivity broadcast is sent. */
    public static void connected(Application app, boolean connected) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // Reports a Wi-Fi network, marked available, whose state follows the flag.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // Setting the network alone notifies no one; receivers react only to this broadcast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The dialog fragment currently shown, or null. */
    public static DialogFragment dialog(FragmentActivity activity) {
        return dialog(activity.getSupportFragmentManager());
    }

    /** The dialog fragment shown through the fragment manager, or null. */
    public static DialogFragment dialog(FragmentManager fragments) {
        // Returns the first fragment whose dialog exists and is showing. A dismissed fragment
        // still held by the manager is skipped.
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** The texts of the visible text views and buttons of the activity and of a shown dialog. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // The decor view takes in the toolbar as well as the content.
        collect(activity.getWindow().getDecorView(), texts);
        if (activity instanceof FragmentActivity) {
            DialogFragment dialog = dialog((FragmentActivity) activity);
            if (dialog != null) {
                // A dialog has its own window, so it is not under the activity's decor view.
                collect(dialog.getDialog().getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** One line naming the screen and what it shows. */
    public static String screen(Activity activity) {
        // For example "HomeActivity: Events | Candidates".
        return activity.getClass().getSimpleName() + ": " + String.join(" | ", texts(activity));
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view also hides its whole subtree, so its children are never read.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Buttons are text views too. Blank texts are left out, and the rest are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
