/*
 * Opens the kiosk panel in a tablet-size configuration, picks Canada in the country code dialog
 * and waits for the panel to show "Canada +1". It then ticks the QR code option and starts the
 * kiosk. It checks that the QR holder is shown and that the URL handed to the kiosk is the backend
 * address over https followed by the event's and form's path. row scans the dialog's list for a
 * country's name.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.countrycodedialog.CountryCodeSelectionDialogFragment;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Setting up the kiosk on a tablet: the panel offers the event's collect form, a default phone
 * country code is picked from the country code dialog, and the kiosk starts showing the QR code of
 * the form's self check-in page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class KioskPanelFragmentTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void setsUpTheKioskWithACountryCodeAndTheQrCode() {
        EventDetailsActivity details = KioskSteps.panel();

        details.findViewById(R.id.layoutCountryCode).performClick();
        // The one-element array lets the lambda keep the dialog it found, because a local variable
        // captured by a lambda must be effectively final.
        DialogFragment[] codes = new DialogFragment[1];
        waitUntil(() -> (codes[0] = AppHost.dialog(KioskSteps.panelOf(details).getChildFragmentManager()))
                instanceof CountryCodeSelectionDialogFragment);
        RecyclerView list = codes[0].requireView().findViewById(R.id.recyclerView);
        // The list's rows are filled in later, so the Canada row is awaited before it is clicked.
        waitUntil(() -> row(list, "Canada") != null);
        row(list, "Canada").performClick();
        TextView code = details.findViewById(R.id.selectedCountryCodeText);
        // contentEquals compares against the CharSequence from getText, which need not be a
        // String.
        waitUntil(() -> "Canada +1".contentEquals(code.getText()));

        details.findViewById(R.id.qr_code_checkbox).performClick();
        KioskModeActivity kiosk = KioskSteps.startKiosk(details);
        waitUntil(() -> kiosk.findViewById(R.id.qr_code_holder).isShown());
        assertEquals(AppHost.backend().url().replace("http://", "https://") + "/app/collect/event/fall-career-fair/form/candidate-registration",
                kiosk.getIntent().getStringExtra(KioskModeActivity.EXTRA_QR_CODE_URL));
    }

    private static View row(RecyclerView list, String country) {
        // Only rows the RecyclerView has laid out are its children, so a country that is not laid
        // out yields null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.textCountry);
            if (country.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
