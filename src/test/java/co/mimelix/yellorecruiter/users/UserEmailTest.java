/*
 * Sends a template e-mail from the event screen, through Ann Avery's profile and its contact
 * sheet, to UserEmailActivity. The test picks the "Thank you" template, sends it, and checks the
 * stored e-mail's cc list in the backend. It then checks that the app is back on the event screen
 * opened at the start, showing the success message with her first name.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.EventSteps;
import co.mimelix.yellorecruiter.users.contact.UserProfileContactBottomSheetDialogFragment;
import co.mimelix.yellorecruiter.users.email.UserEmailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E-mailing a candidate with a template, from the profile's contact sheet: the e-mail goes out with the template's copy recipients. */
@RunWith(RobolectricTestRunner.class)
public class UserEmailTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void templateEmailReachesTheBackend() {
        // Opening the event screen first keeps it under the profile, so the final assertSame can
        // find it.
        Activity eventDetails = UserSteps.eventDetails(UserSteps.EVENT, "Ann Avery");
        EventSteps.tap(eventDetails, "Ann Avery");
        UserProfileActivity profile = (UserProfileActivity) next(eventDetails);
        EventSteps.waitForTexts(profile, "Ann Avery");
        Fragment overview = profile.getSupportFragmentManager().findFragmentByTag(UserProfileActivity.FRAGMENT_OVERVIEW);
        profile.findViewById(R.id.contact_button).performClick();
        // The wait needs the sheet's view as well as the sheet, because requireView below throws
        // if the view is not yet created.
        waitUntil(() -> overview.getChildFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof UserProfileContactBottomSheetDialogFragment && fragment.getView() != null));
        // The wait above ensures a sheet exists, so get() has a value. Its e-mail-candidate row is
        // then tapped.
        overview.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof UserProfileContactBottomSheetDialogFragment).findFirst().get()
                .requireView().findViewById(R.id.textEmailCandidate).performClick();
        Activity email = next(profile);
        assertTrue(email instanceof UserEmailActivity);

        // Opens the template picker; the template's name is awaited before it is tapped.
        email.findViewById(R.id.layout_select_email_template).performClick();
        waitUntil(() -> texts(email).contains("Thank you"));
        EventSteps.tap(email, "Thank you");
        // "Thanks for stopping by" is the subject the template fills in, and the backend lookups
        // below find the stored e-mail by it.
        waitUntil(() -> texts(email).contains("Thanks for stopping by"));
        email.findViewById(R.id.button_bottom_bar_primary).performClick();
        waitUntil(() -> AppHost.backend().data.find("emails", "subject", "Thanks for stopping by") != null);
        // The cc field is compared as its JSON text, so the check covers both the array form and
        // its single address.
        assertEquals("[\"lead@acme.example\"]", String.valueOf(AppHost.backend().data.find("emails", "subject", "Thanks for stopping by").opt("cc")));

        // the app returns to the event screen already open, which tells the e-mail sent
        assertSame(eventDetails, next(email));
        // The expected message is built from the plural resource with a quantity of 1 and the
        // first name "Ann".
        EventSteps.waitForTexts(eventDetails, UserSteps.EVENT,
                email.getResources().getQuantityString(R.plurals.email_candidate_success_message, 1, "Ann"));
    }
}
