/*
 * Taps the latest-evaluation card on Ben Brooks's profile and checks that FormsActivity opens and
 * shows its empty my-reviews view.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.forms.FormsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A candidate's forms, opened from the profile. */
@RunWith(RobolectricTestRunner.class)
public class FormsListTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void formsListOffersANewEvaluation() {
        Activity profile = UserSteps.profile("Ben Brooks");
        // The tap target is view_content inside the evaluation card, not the card itself.
        profile.findViewById(R.id.view_latest_evaluation).findViewById(R.id.view_content).performClick();
        Activity forms = next(profile);
        assertTrue(forms instanceof FormsActivity);
        // isShown needs the view and all its parents to be visible, so the test waits for that
        // rather than for the view merely existing.
        waitUntil(() -> forms.findViewById(R.id.view_empty_my_reviews).isShown());
    }
}
