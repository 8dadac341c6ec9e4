package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.waitUntil;

import androidx.fragment.app.Fragment;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.overview.views.CheckInSuccessFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checking a candidate in from their profile. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void checkingInShowsTheConfirmation() {
        UserProfileActivity profile = UserSteps.profile("Ben Brooks");
        Fragment overview = profile.getSupportFragmentManager().findFragmentByTag(UserProfileActivity.FRAGMENT_OVERVIEW);
        profile.findViewById(R.id.checked_in_toggle).performClick();
        waitUntil(() -> overview.getChildFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof CheckInSuccessFragment));
    }
}
