/*
 * Opens Ann Avery's profile, taps the latest-document card and checks the DocumentViewerActivity
 * it starts. Once no dialog is showing, the viewer's PDF view must hold a downloaded file that is
 * not empty.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.documents.DocumentViewerActivity;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Viewing a candidate's resume from their profile. */
@RunWith(RobolectricTestRunner.class)
public class DocumentViewerTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void latestResumeOpensInTheViewer() {
        Activity profile = UserSteps.profile("Ann Avery");
        // The card is tapped only after the resume's name shows, so the click reaches a card bound
        // to that document.
        waitUntil(() -> texts(profile).contains("ann-avery-resume.pdf"));
        // The tap goes to the card's layout_content view. UserDocumentsTest taps view_content in
        // the same card and opens the documents list instead.
        profile.findViewById(R.id.view_latest_document).findViewById(R.id.layout_content).performClick();
        DocumentViewerActivity viewer = (DocumentViewerActivity) next(profile);

        // the resume is downloaded and stays in the viewer once its loading dialog closes
        View pdf = viewer.findViewById(R.id.activity_main_pdf_view);
        // The PDF view's private "file" field is read by reflection. Waiting for both the file and
        // the dialog's absence keeps the check from running while loading is still under way.
        waitUntil(() -> ReflectionHelpers.getField(pdf, "file") != null && AppHost.dialog(viewer) == null);
        File shown = ReflectionHelpers.getField(pdf, "file");
        // The message carries the file's path, so a failure shows which file was empty.
        assertTrue("shows \"" + shown + "\"", shown.length() > 0);
    }
}
