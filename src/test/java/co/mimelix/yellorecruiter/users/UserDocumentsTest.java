/*
 * Taps the latest-document card on Ann Avery's profile and checks that UserDocumentsActivity opens
 * and lists her resume file.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.documents.UserDocumentsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A candidate's documents, opened from the profile. */
@RunWith(RobolectricTestRunner.class)
public class UserDocumentsTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void documentsListTheResume() {
        Activity profile = UserSteps.profile("Ann Avery");
        // The card is tapped only once the resume's name shows, so it is already bound to the
        // loaded document.
        waitUntil(() -> texts(profile).contains("ann-avery-resume.pdf"));
        // Tapping view_content opens the documents list. DocumentViewerTest taps layout_content in
        // the same card to open the viewer.
        profile.findViewById(R.id.view_latest_document).findViewById(R.id.view_content).performClick();
        Activity documents = next(profile);
        assertTrue(documents instanceof UserDocumentsActivity);
        // The list may fill after the activity starts, so the check polls for the file name.
        waitUntil(() -> texts(documents).contains("ann-avery-resume.pdf"));
    }
}
