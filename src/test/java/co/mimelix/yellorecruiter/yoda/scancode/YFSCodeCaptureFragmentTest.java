/*
 * Checks the scan fragment on its own. The fragment is hosted in a bare AppCompatActivity, and
 * text is fed to its camera preview as if read from the camera. It must show a dialog once the
 * seeded student code is read. The seeded team is joined first, and its _uuid builds the fragment.
 * foundDialog looks only at the fragment's child fragments.
 */
package co.mimelix.yellorecruiter.yoda.scancode;

import static co.mimelix.yellorecruiter.AppHost.waitUntil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import backend.BackendData;

import co.mimelix.yellorecruiter.AppHost;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.yoda.YodaSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The scan tab: a student code read from the camera picture is looked up for the team. */
@RunWith(RobolectricTestRunner.class)
public class YFSCodeCaptureFragmentTest {

    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    @Test
    public void looksUpAScannedCode() throws Exception {
        // Joins the seeded team first; only the team's _uuid is read afterwards, to build the
        // fragment.
        YodaSteps.joinTeam();
        String teamId = AppHost.backend().data.find("teams", "code", BackendData.TEAM_CODE).getString("_uuid");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the controller's activity before setup creates it, since AppCompat
        // views need an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        YFSCodeCaptureFragment scan = YFSCodeCaptureFragment.newInstance(teamId);
        // commitNow adds the fragment at once, so its preview view can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scan).commitNow();

        CameraSourcePreview preview = host.findViewById(R.id.preview);
        // Text that is not a code is fed first, then the real code; the dialog must still appear
        // after the bad read.
        preview.onTextRead("not a code");
        preview.onTextRead(BackendData.PASSPORT_CODE);

        waitUntil(() -> foundDialog(scan));
    }

    private static boolean foundDialog(Fragment fragment) {
        // Answers for the first dialog fragment whose dialog exists, even when a later child holds
        // the showing one.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof DialogFragment && ((DialogFragment) child).getDialog() != null) {
                return ((DialogFragment) child).getDialog().isShowing();
            }
        }
        // false keeps waitUntil waiting while no dialog fragment has a dialog.
        return false;
    }
}
