/*
 * Starts the kiosk from the tablet panel, types an unknown e-mail and continues to the collect
 * form. A first submission with only the last name filled must raise a dialog inside the form
 * fragment and leave the backend without the user. A second submission, with the first name added
 * and the terms accepted, must create the user.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.collect.KioskCollectFormFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A candidate registers at the kiosk: an unknown e-mail leads to the event's collect form, which
 * refuses a submission with a required field left empty and registers the candidate once it is
 * filled in and the terms are accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class KioskModeActivityTest {

    /**
     * The address is absent from the seeded users, so the candidate reaches the collect form as
     * someone new.
     */
    private static final String EMAIL = "kim.kiosk@student.test";

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void aNewCandidateRegistersThemselves() {
        KioskModeActivity kiosk = KioskSteps.startKiosk(KioskSteps.panel());
        kiosk.kioskView.getEditTextEmail().getEditText().setText(EMAIL);
        kiosk.findViewById(R.id.fab_continue).performClick();
        // The form fragment is found by its tag. A question label is then awaited before the
        // questions are answered.
        waitUntil(() -> kiosk.getSupportFragmentManager().findFragmentByTag(KioskModeActivity.TAG_COLLECT_FORM)
                instanceof KioskCollectFormFragment);
        EventSteps.waitForTexts(kiosk, "First Name");
        ViewGroup form = kiosk.getCollectFormFragment().getQuestionLayout();

        KioskSteps.answer(form, "Last Name", "Kiosk");
        kiosk.findViewById(R.id.fab_submit).performClick();
        // The refusal appears as a dialog in the form fragment's child manager. The backend check
        // that follows confirms nothing was registered.
        waitUntil(() -> AppHost.dialog(kiosk.getCollectFormFragment().getChildFragmentManager()) != null);
        assertNull(AppHost.backend().data.find("users", "email_address", EMAIL));

        // The same form is reused, so the last name typed earlier is still filled in.
        KioskSteps.answer(form, "First Name", "Kim");
        KioskSteps.acceptTerms(form);
        kiosk.findViewById(R.id.fab_submit).performClick();
        waitUntil(() -> AppHost.backend().data.find("users", "email_address", EMAIL) != null);
    }
}
