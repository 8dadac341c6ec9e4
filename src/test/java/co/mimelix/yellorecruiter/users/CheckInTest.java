/*
 * Toggles a candidate's check-in twice from the profile. The first tap must show the success
 * fragment inside the overview fragment and create a sign-in for the candidate on the fake
 * backend. The second tap opens the confirmation fragment, whose positive check text is tapped
 * once its view exists. After that, the candidate's sign-in list must be empty again.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.waitUntil;

import androidx.fragment.app.Fragment;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.overview.views.CheckInConfirmDialogFragment;
import co.mimelix.yellorecruiter.users.overview.views.CheckInSuccessFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checking a candidate in from their profile and undoing it: the queued work reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void checkingInAndUndoingReachTheBackend() {
        UserProfileActivity profile = UserSteps.profile("Ben Brooks");
        int benId = AppHost.backend().data.find("users", "first_name", "Ben").optInt("id");
        // Both result fragments are children of this overview fragment, found by its tag, so they
        // are searched for in its child manager.
        Fragment overview = profile.getSupportFragmentManager().findFragmentByTag(UserProfileActivity.FRAGMENT_OVERVIEW);
        profile.findViewById(R.id.checked_in_toggle).performClick();
        waitUntil(() -> overview.getChildFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof CheckInSuccessFragment));
        // Check-in reaches the backend asynchronously, so the wait ends once a sign-in row names
        // the candidate.
        waitUntil(() -> !AppHost.backend().data.list("sign_ins", s -> s.optInt("user_id") == benId).isEmpty());

        profile.findViewById(R.id.checked_in_toggle).performClick();
        // The wait also requires the fragment's view, because the tap below calls requireView,
        // which throws when there is none.
        waitUntil(() -> overview.getChildFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof CheckInConfirmDialogFragment && fragment.getView() != null));
        overview.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof CheckInConfirmDialogFragment).findFirst().get()
                .requireView().findViewById(R.id.text_positive_check).performClick();
        // Undoing must remove every sign-in for the candidate, so the wait ends on an empty list.
        waitUntil(() -> AppHost.backend().data.list("sign_ins", s -> s.optInt("user_id") == benId).isEmpty());
    }
}
