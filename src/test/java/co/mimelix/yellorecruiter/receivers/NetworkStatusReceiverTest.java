/*
 * Opens an event's details screen after reaching home, then toggles the app's connectivity through
 * AppHost. It polls the toolbar's background colour, which must turn to the grey colour when
 * disconnected and to the dark blue one when connected again. color reads the colour only from a
 * ColorDrawable background.
 */
package co.mimelix.yellorecruiter.receivers;

import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;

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

/** Losing the connection while an event is open greys its toolbar (the offline banner); getting it back restores it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStatusReceiverTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void showsAndHidesTheOfflineBanner() throws Exception {
        // EventSteps.home runs before the details screen is started directly by intent.
        EventSteps.home();
        Application app = RuntimeEnvironment.getApplication();
        JSONObject event = AppHost.backend().data.find("events", "name", "Fall Career Fair");
        // The event id comes from the fake backend's record, so the intent names the event the
        // server holds.
        EventDetailsActivity details = start(EventDetailsActivity.Companion.getStartIntent(app, event.getInt("id"), "Fall Career Fair", false));
        // The colour is read from the inner Toolbar that the BrandedToolbar view returns, not from
        // the outer view.
        Toolbar toolbar = ((BrandedToolbar) details.findViewById(R.id.toolbar)).getToolbar();

        AppHost.connected(app, false);
        // The colour changes after the connectivity change rather than at once, so each colour is
        // polled for.
        waitUntil(() -> color(toolbar) == ContextCompat.getColor(app, R.color.yello_grey_700));
        AppHost.connected(app, true);
        waitUntil(() -> color(toolbar) == ContextCompat.getColor(app, R.color.dark_blue));
    }

    private static int color(Toolbar toolbar) {
        // Any other background type yields 0, which matches neither expected colour, so the wait
        // continues instead of failing on a cast.
        return toolbar.getBackground() instanceof ColorDrawable ? ((ColorDrawable) toolbar.getBackground()).getColor() : 0;
    }
}
