/*
 * Asks for a kiosk passcode and reports a correct one to its host. Submitting by the positive
 * button or by the keyboard's done or next action passes the typed text to the presenter. The
 * presenter answers through the view methods. Both error callbacks show the same warning icon and
 * message. The success callback is forwarded to the host, and onAttach requires the host to
 * implement the nested interface.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.kioskenterpasscodedialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseDialogFragment;
import co.mimelix.yellorecruiter.utils.Util;

public class KioskEnterPasscodeDialog extends BaseDialogFragment<KioskEnterPasscodeDialogView, KioskEnterPasscodeDialogPresenter> implements KioskEnterPasscodeDialogView, TextView.OnEditorActionListener {

    @BindView(R.id.text_error) TextView errorText;
    @BindView(R.id.edit_text_passcode) EditText passcodeEditText;

    /**
     * The host context, cast in onAttach; correctPasscodeEntered forwards to it only when it is
     * set.
     */
    KioskEnterPasscodeDialogInterface kioskEnterPasscodeDialogInterface;

    public static KioskEnterPasscodeDialog getInstance() {

        return new KioskEnterPasscodeDialog();
    }

    @Override
    public KioskEnterPasscodeDialogPresenter createPresenter() {
        return new KioskEnterPasscodeDialogPresenter();
    }

    @Override
    public void showInvalidPasscodeError() {
        showInvalidAndIncorrectPasscode();
    }

    @Override
    public void showIncorrectPasscodeError() {
        showInvalidAndIncorrectPasscode();
    }

    /**
     * Both error paths end here, so a short entry and a wrong entry show the same message.
     */
    private void showInvalidAndIncorrectPasscode() {
        showErrorImage();
        errorText.setText(R.string.kiosk_mode_exit_passcode_invalid);
    }

    private void showErrorImage() {
        errorText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_24dp, 0, 0, 0);
        // 8 dp is converted to pixels for the current screen density to space the icon from the
        // text.
        errorText.setCompoundDrawablePadding(Util.dpToPx(getActivity(), 8));
    }

    @Override
    public void correctPasscodeEntered() {
        if (kioskEnterPasscodeDialogInterface != null) {
            kioskEnterPasscodeDialogInterface.correctPasscodeEntered();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_kiosk_enter_passcode;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        super.onShow(dialogInterface);

        // Registered once the dialog shows, so the keyboard's action key is routed to
        // onEditorAction.
        passcodeEditText.setOnEditorActionListener(this);

        ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
    }

    @Override
    protected String getPositiveButton() {
        return getString(R.string.submit_action);
    }

    @Override
    protected String getNegativeButton() {
        return getString(R.string.btn_cancel);
    }

    @Override
    public void positiveButtonPressed() {
        // The raw text is passed unchecked; length and match are decided in the presenter, which
        // replies through the view callbacks.
        getPresenter().checkPasscode(passcodeEditText.getText().toString());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time when the host does not implement the interface, rethrowing the cast
        // error with the host's description in the message.
        try {
            kioskEnterPasscodeDialogInterface = (KioskEnterPasscodeDialogInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement KioskEnterPasscodeDialogInterface");
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Done and next both submit and return true to consume the action; any other action
        // returns false, so default handling continues.
        if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT) {
            positiveButtonPressed();
            return true;
        }

        return false;
    }

    public interface KioskEnterPasscodeDialogInterface {
        void correctPasscodeEntered();
    }
}
