/*
 * Shows a dialog whose layout holds a loading panel and a success panel. When the collect-form
 * callback reports an added candidate, it writes a welcome line using the candidate's first name
 * and then fades from the loading panel to the success panel.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseSimpleDialogFragment;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.CollectFormFragment;
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition;

import com.pridenor.rc2module.models.RC2User;

public class KioskSubmitDialog extends BaseSimpleDialogFragment implements CollectFormFragment.CollectFormFragmentInterface {

    /**
     * The root group of the inflated layout; the fade below runs inside it.
     */
    @BindView(R.id.layout_kiosk_submit_dialog) ViewGroup kioskSubmitDialogLayout;
    @BindView(R.id.layout_loading_kiosk_submit) View loadingKioskSubmitLayout;
    @BindView(R.id.layout_success_kiosk_submit) View successKioskSubmitLayout;
    @BindView(R.id.text_welcome) TextView welcomeText;

    public static KioskSubmitDialog getInstance() {
        return new KioskSubmitDialog();
    }

    @Override
    protected AlertDialog.Builder buildDialog(AlertDialog.Builder builder) {
        // attachView sets dialog_kiosk_submit as the dialog content, and the four bound views are
        // looked up by ID in that layout.
        return attachView(builder, R.layout.dialog_kiosk_submit);
    }

    @Override
    public void onDefaultCollectFormLoaded() {

    }

    @Override
    public void onCollectFormSelected(String eventId) {

    }

    @Override
    public void onCandidateAdded(RC2User user, boolean isFromDatabase) {
        // The first name fills the placeholder in the welcome string, so user must be non-null
        // here.
        welcomeText.setText(getString(R.string.kiosk_mode_welcome_title, user.getFirstName()));
        // The text is set first, so the success panel is already filled when it fades in while the
        // loading panel fades out.
        FadeTransition.from(kioskSubmitDialogLayout)
                .fadeOut(loadingKioskSubmitLayout)
                .fadeIn(successKioskSubmitLayout)
                .fadeOutToInvisible()
                .start();
    }
}
