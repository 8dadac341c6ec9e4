/*
 * Shows a password prompt in a dialog and reports the outcome to the host activity. The positive
 * button hands the typed password to the presenter. The presenter answers through showLoading,
 * hideLoading, showError or showSuccess. On success the password goes to the host through
 * passwordFilledIn. Any other close calls passwordFailed, decided by whether the callback field is
 * still set, and every close resets the presenter's attempt count.
 */
package co.mimelix.yellorecruiter.settings.passwordentry;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseDialogFragment;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordEntryDialogFragment extends BaseDialogFragment<PasswordEntryDialogView, PasswordEntryDialogPresenter> implements PasswordEntryDialogView {

    @BindView(R.id.layout_password)
    protected TextInputLayout passwordEntry;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.text_password)
    EditText textPass;

    /**
     * Host callback, set only when the attached activity implements the interface. It is null
     * after detach, or once success has been reported.
     */
    PasswordEntryDialogInterface passwordEntryInterface;

    public static PasswordEntryDialogFragment getInstance() {
        PasswordEntryDialogFragment dialogFragment = new PasswordEntryDialogFragment();
        dialogFragment.setArguments(new Bundle());
        return dialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PasswordEntryDialogInterface) {
            passwordEntryInterface = ((PasswordEntryDialogInterface) activity);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        passwordEntryInterface = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Asks for the soft keyboard to be shown as soon as the dialog window appears, so the
            // password can be typed at once.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_password_entry_dialog;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_enable_fingerprint_auth_title);
    }

    @Override
    protected String getPositiveButton() {
        return getString(R.string.btn_continue);
    }

    @Override
    protected String getNegativeButton() {
        return getString(R.string.btn_cancel);
    }

    @Override
    public PasswordEntryDialogPresenter createPresenter() {
        return new PasswordEntryDialogPresenter();
    }

    @Override
    public void showLoading() {
        // Tints the spinner with the primary colour and swaps it in for the password field.
        // Disabling the positive button keeps a second login from starting while one is still
        // running.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary),
                PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
        passwordEntry.setVisibility(View.GONE);
        if (positiveButton != null) {
            positiveButton.setEnabled(false);
        }
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        passwordEntry.setVisibility(View.VISIBLE);
        if (positiveButton != null) {
            positiveButton.setEnabled(true);
        }

    }

    @Override
    public void showContent() {
        // Turns on the layout's error area so that later setError calls can display their message
        // under the field.
        passwordEntry.setErrorEnabled(true);
    }

    @Override
    public void showError(int status) {
        String error;
        // Maps a status to a message. 401 means a wrong password, -1 means offline, and
        // ACCOUNT_LOCKED_ERROR (565) gives the too-many-attempts text. Any other status falls back
        // to the generic error. The presenter sends 565, for example, on the sixth 401 in a row.
        if (status == 401) {
            error = getString(R.string.invalid_credentials_error_message);
        } else if (status == -1) {
            error = getString(R.string.login_offline_error);
        } else if (status == PasswordEntryDialogPresenter.ACCOUNT_LOCKED_ERROR) {
            error = getString(R.string.max_attempts_fingerprint);
        } else {
            error = getString(R.string.title_generic_error);
        }
        passwordEntry.setError(error);
    }

    @Override
    public void positiveButtonPressed() {
        // Clears the previous message first so a stale error does not stay on screen during the
        // new attempt.
        passwordEntry.setError(null);
        getPresenter().login(getPassword());
    }

    @Override
    public void showSuccess() {
        if (passwordEntryInterface != null) {
            passwordEntryInterface.passwordFilledIn(getPassword());
        }
        // The dismissal that follows is no failure: onDismiss must not call passwordFailed.
        passwordEntryInterface = null;
        dismiss();
    }

    private String getPassword() {
        // Reads from the layout's own EditText when it has one, and falls back to the separately
        // bound text_password field otherwise.
        if (passwordEntry.getEditText() == null) {
            return textPass.getText().toString();
        } else {
            return passwordEntry.getEditText().getText().toString();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback survives to this point only if success was not reported, so reaching it
        // means a cancel or a failed check.
        if (passwordEntryInterface != null) {
            passwordEntryInterface.passwordFailed();
        }
        // Sets the counter back to zero so that reopening the dialog starts with no failed
        // attempts.
        getPresenter().resetPassAttempts();
        super.onDismiss(dialog);
    }

    /**
     * passwordFilledIn receives the typed password after a successful login. passwordFailed is
     * called when the dialog closes without one.
     */
    public interface PasswordEntryDialogInterface {
        void passwordFilledIn(String pass);

        void passwordFailed();
    }
}
