/*
 * Registers a camera with the camera service shadow and grants the camera permission before the
 * add-resume screen opens. From a candidate's profile, the add-resume button opens that screen,
 * which must start an image-capture intent for a result. The test answers it with a blank 60 by 80
 * bitmap under the data extra and taps the primary bottom bar button. It then waits until the fake
 * backend holds a document owned by that candidate. The PDF document shadow is installed for the
 * class through @Config.
 */
package co.mimelix.yellorecruiter.users;

import static co.mimelix.yellorecruiter.AppHost.next;
import static co.mimelix.yellorecruiter.AppHost.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.provider.MediaStore;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.documents.addresume.AddResumeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** Adding a resume from the profile: a photographed page is uploaded as the candidate's resume. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class AddResumeTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void photographedPageIsUploaded() {
        // a device with a camera the app may use
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The candidate's id is read from the backend so that uploaded documents can be matched by
        // owner_id.
        int benId = AppHost.backend().data.find("users", "first_name", "Ben").optInt("id");

        Activity profile = UserSteps.profile("Ben Brooks");
        profile.findViewById(R.id.add_resume_button).performClick();
        Activity addResume = next(profile);
        assertTrue(addResume instanceof AddResumeActivity);

        // The screen launches the camera itself for a result; the test takes that pending intent
        // instead of running a camera.
        Intent camera = shadowOf(addResume).getNextStartedActivityForResult().intent;
        assertTrue(MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        // Delivers RESULT_OK with an ARGB bitmap under the data extra, the shape in which a
        // thumbnail capture is returned.
        shadowOf(addResume).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)));
        addResume.findViewById(R.id.button_bottom_bar_primary).performClick();
        // Upload is asynchronous; the wait ends once at least one document lists the candidate as
        // owner.
        waitUntil(() -> !AppHost.backend().data.list("documents", d -> d.optInt("owner_id") == benId).isEmpty());
    }
}
