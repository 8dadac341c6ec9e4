package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.start;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelFragment;
import co.mimelix.yellorecruiter.views.formviews.KioskQuestionView;

import org.json.JSONObject;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Steps the kiosk tests share: opening the kiosk panel of the seeded event (a tablet's menu item),
 * starting the kiosk, and answering a collect form (also the offline capture test's).
 */
public final class KioskSteps {

    /**
     * These names must match the backend records. panel() looks the event up by EVENT and waits
     * until FORM shows as the collect form's name.
     */
    static final String EVENT = "Fall Career Fair";
    static final String FORM = "Candidate Registration";

    private KioskSteps() {
    }

    /** Logs in, opens the event and its kiosk panel, and waits until the panel shows the event's collect form. */
    static EventDetailsActivity panel() {
        Activity home = EventSteps.home();
        JSONObject event = AppHost.backend().data.find("events", "name", EVENT);
        // optInt gives 0 if the found event has no id, which would open a screen for a different
        // record than the panel's.
        EventDetailsActivity details = start(EventDetailsActivity.getStartIntent(home, event.optInt("id"), EVENT, false));
        EventSteps.waitForTexts(details, "Ann Avery");
        // The kiosk action is sent through onOptionsItemSelected with a fake item instead of a tap
        // on the menu. The class's tests run with the sw600dp (tablet) qualifier.
        details.onOptionsItemSelected(new RoboMenuItem(R.id.action_kiosk));
        // panelOf is null until the fragment is added, so null is checked before isResumed.
        waitUntil(() -> panelOf(details) != null && panelOf(details).isResumed());
        waitUntil(() -> FORM.contentEquals(((TextView) details.findViewById(R.id.collectFormNameText)).getText()));
        return details;
    }

    static KioskPanelFragment panelOf(FragmentActivity details) {
        // Returns null when no fragment has the "side_panel" tag, and throws ClassCastException if
        // another type holds it.
        return (KioskPanelFragment) details.getSupportFragmentManager().findFragmentByTag("side_panel");
    }

    /** Presses the panel's start button and returns the kiosk screen it opens. */
    static KioskModeActivity startKiosk(FragmentActivity details) {
        details.findViewById(R.id.startKioskButton).performClick();
        // A ClassCastException here means the start button opened some other screen.
        return (KioskModeActivity) next(details);
    }

    /** Types the answer into the collect form's question with the label. */
    public static void answer(ViewGroup form, String label, String answer) {
        // Only direct children of the form are searched. The first question whose label matches
        // gets the answer, so with duplicate labels only that one is filled.
        for (int i = 0; i < form.getChildCount(); i++) {
            View row = form.getChildAt(i);
            if (row instanceof KioskQuestionView && label.equals(((KioskQuestionView) row).getFormQuestion().getLabel())) {
                ((TextView) row.findViewById(R.id.text_input)).setText(answer);
                // idle() runs after each input so the caller's next step sees its effect.
                AppHost.idle();
                return;
            }
        }
        // Fails instead of returning quietly, so a renamed label cannot pass with no answer typed.
        throw new AssertionError("No question " + label);
    }

    /** Accepts the collect form's terms (its disclaimer). */
    public static void acceptTerms(ViewGroup form) {
        ((CheckBox) form.findViewById(R.id.disclaimerCheckBox)).setChecked(true);
        AppHost.idle();
    }
}
