/*
 * Opens a candidate's profile, follows the details card to UserDetailsActivity, and checks that
 * tapping the phone answer opens the contact bottom sheet. AppHost supplies the backend, the step
 * to the next activity, the screen texts and the shown dialog.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.dialog;
import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.contact.UserProfileContactBottomSheetDialogFragment;
import co.mimelix.yellorecruiter.users.details.UserDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** All of a candidate's details, opened from the profile. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void detailsShowEveryAnswer() throws Exception {
        // Gives Ann a phone number in the backend before the profile loads, so the details include
        // a phone answer to tap.
        AppHost.backend().data.find("users", "first_name", "Ann").put("phone_number", "3125550199");
        Activity profile = UserSteps.profile("Ann Avery");
        // the details card takes taps once it shows the answers
        waitUntil(() -> texts(profile).contains("School"));
        profile.findViewById(R.id.view_details).findViewById(R.id.view_content).performClick();
        FragmentActivity details = (FragmentActivity) next(profile);
        assertTrue(details instanceof UserDetailsActivity);
        // "State University" is one of the answers, so the details have loaded.
        waitUntil(() -> texts(details).contains("State University"));

        // tapping the phone number offers the ways to contact the candidate
        details.findViewById(R.id.view_profile_question_phone_number).findViewById(R.id.text_input).performClick();
        waitUntil(() -> dialog(details) instanceof UserProfileContactBottomSheetDialogFragment);
    }
}
