package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.documents.DocumentViewerActivity;
import co.mimelix.yellorecruiter.users.contact.UserProfileContactBottomSheetDialogFragment;
import co.mimelix.yellorecruiter.users.scheduling.invite.InviteActivity;
import co.mimelix.yellorecruiter.users.scheduling.schedule.ScheduleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quick actions of a candidate's profile: contact, view the resume, schedule, invite. */
@RunWith(RobolectricTestRunner.class)
public class CandidateActionsTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void inviteStartsFromTheCandidatesEvent() {
        Activity profile = UserSteps.profile("Ben Brooks");
        profile.findViewById(R.id.invite_button).performClick();
        Activity invite = next(profile);
        assertTrue(invite instanceof InviteActivity);
        waitUntil(() -> texts(invite).contains(UserSteps.EVENT));
    }
}
