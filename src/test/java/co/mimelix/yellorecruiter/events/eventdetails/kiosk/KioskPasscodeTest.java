/*
 * Turns on the passcode in the tablet panel with 4321, starts the kiosk and presses back. The
 * passcode dialog must show an error for 1111 while the kiosk stays open, then accept 4321 and
 * finish the kiosk. enter types into the dialog's field and presses its positive button.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.kioskenterpasscodedialog.KioskEnterPasscodeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recruiter sets a kiosk passcode; leaving the kiosk asks for it and refuses a wrong one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class KioskPasscodeTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void leavingTheKioskTakesItsPasscode() {
        EventDetailsActivity details = KioskSteps.panel();
        // The box is ticked and the code typed before the kiosk is started.
        details.findViewById(R.id.enablePasscodeCheckBox).performClick();
        ((TextView) details.findViewById(R.id.passcodeEditText)).setText("4321");
        KioskModeActivity kiosk = KioskSteps.startKiosk(details);

        // Pressing back is how the kiosk is left, and it must bring up the prompt instead of
        // finishing.
        kiosk.onBackPressed();
        waitUntil(() -> AppHost.dialog(kiosk) instanceof KioskEnterPasscodeDialog);
        KioskEnterPasscodeDialog prompt = (KioskEnterPasscodeDialog) AppHost.dialog(kiosk);
        // The same prompt is used for both tries, so a wrong code must leave it open with its
        // error text.
        enter(prompt, "1111");
        waitUntil(() -> kiosk.getString(R.string.kiosk_mode_exit_passcode_invalid)
                .contentEquals(((TextView) prompt.getDialog().findViewById(R.id.text_error)).getText()));
        // A finishing kiosk would mean it had been left, which must not happen after a wrong code.
        assertFalse(kiosk.isFinishing());

        enter(prompt, "4321");
        waitUntil(kiosk::isFinishing);
    }

    /**
     * Casts the prompt's dialog to the androidx AlertDialog to reach its positive button, so any
     * other dialog type makes the cast fail.
     */
    private static void enter(KioskEnterPasscodeDialog prompt, String passcode) {
        ((TextView) prompt.getDialog().findViewById(R.id.edit_text_passcode)).setText(passcode);
        ((AlertDialog) prompt.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
