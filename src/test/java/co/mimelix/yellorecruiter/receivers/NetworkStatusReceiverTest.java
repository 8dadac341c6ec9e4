package co.mimelix.yellorecruiter.receivers;

import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Losing the connection while an event is open greys its toolbar (the offline banner); getting it back restores it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStatusReceiverTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void showsAndHidesTheOfflineBanner() throws Exception {
        EventSteps.home();
        Application app = RuntimeEnvironment.getApplication();
        JSONObject event = AppHost.backend().data.find("events", "name", "Fall Career Fair");
        EventDetailsActivity details = start(EventDetailsActivity.Companion.getStartIntent(app, event.getInt("id"), "Fall Career Fair", false));
        Toolbar toolbar = ((BrandedToolbar) details.findViewById(R.id.toolbar)).getToolbar();

        connected(app, false);
        waitUntil(() -> color(toolbar) == ContextCompat.getColor(app, R.color.yello_grey_700));
        connected(app, true);
        waitUntil(() -> color(toolbar) == ContextCompat.getColor(app, R.color.dark_blue));
    }

    private static void connected(Application app, boolean connected) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static int color(Toolbar toolbar) {
        return toolbar.getBackground() instanceof ColorDrawable ? ((ColorDrawable) toolbar.getBackground()).getColor() : 0;
    }
}
