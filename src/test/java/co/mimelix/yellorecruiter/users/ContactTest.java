/*
 * Checks that tapping the contact button on a candidate's profile adds the contact bottom sheet to
 * the profile overview's child fragments. The profile comes from UserSteps.profile, which logs in
 * and opens Ann Avery from the seeded event.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.waitUntil;

import androidx.fragment.app.Fragment;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.contact.UserProfileContactBottomSheetDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacting a candidate from their profile. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * Runs once before the class's tests, so AppHost.backend() is reached before any step reads
     * its data.
     */
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void contactOpensTheContactSheet() {
        UserProfileActivity profile = UserSteps.profile("Ann Avery");
        // The overview fragment is fetched by its tag before the click, because the sheet is
        // looked for in that fragment's child manager and not the activity's.
        Fragment overview = profile.getSupportFragmentManager().findFragmentByTag(UserProfileActivity.FRAGMENT_OVERVIEW);
        profile.findViewById(R.id.contact_button).performClick();
        // The test polls here because the sheet may not be added at the moment of the click.
        waitUntil(() -> overview.getChildFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof UserProfileContactBottomSheetDialogFragment));
    }
}
