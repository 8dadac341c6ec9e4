package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.texts;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.documents.DocumentViewerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        waitUntil(() -> texts(profile).contains("ann-avery-resume.pdf"));
        profile.findViewById(R.id.view_latest_document).findViewById(R.id.layout_content).performClick();
        assertTrue(next(profile) instanceof DocumentViewerActivity);
    }
}
