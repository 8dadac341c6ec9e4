package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.details.UserDetailsActivity;
import co.mimelix.yellorecruiter.users.documents.UserDocumentsActivity;
import co.mimelix.yellorecruiter.users.forms.FormsActivity;
import co.mimelix.yellorecruiter.users.overview.views.CheckInSuccessFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A candidate's profile and the screens it opens: details, documents, forms, check-in. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    private static View overview(Activity profile, int id) {
        return profile.findViewById(id);
    }

    @Test
    public void profileShowsTheCandidateAndTheirResume() {
        Activity profile = UserSteps.profile("Ann Avery");
        waitUntil(() -> texts(profile).contains("ann-avery-resume.pdf"));
    }

    @Test
    public void detailsShowEveryAnswer() {
        Activity profile = UserSteps.profile("Ann Avery");
        overview(profile, R.id.view_details).findViewById(R.id.view_content).performClick();
        Activity details = next(profile);
        assertTrue(details instanceof UserDetailsActivity);
        waitUntil(() -> texts(details).contains("State University"));
    }

    @Test
    public void documentsListTheResume() {
        Activity profile = UserSteps.profile("Ann Avery");
        waitUntil(() -> texts(profile).contains("ann-avery-resume.pdf"));
        overview(profile, R.id.view_latest_document).findViewById(R.id.view_content).performClick();
        Activity documents = next(profile);
        assertTrue(documents instanceof UserDocumentsActivity);
        waitUntil(() -> texts(documents).contains("ann-avery-resume.pdf"));
    }

    @Test
    public void formsListOffersANewEvaluation() {
        Activity profile = UserSteps.profile("Ben Brooks");
        overview(profile, R.id.view_latest_evaluation).findViewById(R.id.view_content).performClick();
        Activity forms = next(profile);
        assertTrue(forms instanceof FormsActivity);
        waitUntil(() -> forms.findViewById(R.id.view_empty_my_reviews).isShown());
    }

    @Test
    public void checkingInShowsTheConfirmation() {
        UserProfileActivity profile = UserSteps.profile("Ben Brooks");
        Fragment overview = profile.getSupportFragmentManager().findFragmentByTag(UserProfileActivity.FRAGMENT_OVERVIEW);
        overview(profile, R.id.checked_in_toggle).performClick();
        waitUntil(() -> overview.getChildFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof CheckInSuccessFragment));
    }
}
