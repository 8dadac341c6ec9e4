/*
 * Opens Ann Avery's profile through UserSteps.profile, which already waits for her name, and
 * checks that the overview also shows her latest resume's file name.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A candidate's profile overview: the candidate and their latest resume. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void profileShowsTheCandidateAndTheirResume() {
        Activity profile = UserSteps.profile("Ann Avery");
        // The test polls because the resume may appear after the name.
        waitUntil(() -> texts(profile).contains("ann-avery-resume.pdf"));
    }
}
