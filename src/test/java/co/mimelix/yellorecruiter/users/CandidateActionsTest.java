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
    public void contactOpensTheContactSheet() {
        UserProfileActivity profile = UserSteps.profile("Ann Avery");
        Fragment overview = profile.getSupportFragmentManager().findFragmentByTag(UserProfileActivity.FRAGMENT_OVERVIEW);
        profile.findViewById(R.id.layout_contact).performClick();
        waitUntil(() -> overview.getChildFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof UserProfileContactBottomSheetDialogFragment));
    }

    @Test
    public void latestResumeOpensInTheViewer() {
        Activity profile = UserSteps.profile("Ann Avery");
        waitUntil(() -> texts(profile).contains("ann-avery-resume.pdf"));
        profile.findViewById(R.id.view_latest_document).findViewById(R.id.layout_content).performClick();
        assertTrue(next(profile) instanceof DocumentViewerActivity);
    }

    @Test
    public void scheduleStartsFromTheCandidatesEvent() {
        Activity profile = UserSteps.profile("Ben Brooks");
        profile.findViewById(R.id.layout_schedule).performClick();
        Activity schedule = next(profile);
        assertTrue(schedule instanceof ScheduleActivity);
        waitUntil(() -> texts(schedule).contains(UserSteps.EVENT));
    }

    @Test
    public void inviteStartsFromTheCandidatesEvent() {
        Activity profile = UserSteps.profile("Ben Brooks");
        profile.findViewById(R.id.layout_invite).performClick();
        Activity invite = next(profile);
        assertTrue(invite instanceof InviteActivity);
        waitUntil(() -> texts(invite).contains(UserSteps.EVENT));
    }
}
