/*
 * Base for MVP dialogs. onCreateDialog inflates the subclass layout, binds it, builds an
 * AlertDialog and attaches the presenter, which is created on first use. onShow then takes over
 * the positive button, and onDestroyView detaches the presenter.
 */
package co.mimelix.yellorecruiter.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Base for MVP dialogs shown as an alert with the layout from getLayoutRes, an optional title and
 * optional buttons. The positive button does not close the dialog; it calls positiveButtonPressed.
 */
public abstract class BaseDialogFragment<V extends BaseView, P extends BaseRxPresenter<V>> extends DialogFragment
        implements BaseView, DialogInterface.OnShowListener {

    protected P presenter;
    protected Button positiveButton;

    @LayoutRes
    protected abstract int getLayoutRes();

    public abstract P createPresenter();

    /**
     * Created on the first call and kept, so later calls reuse the same presenter; onDestroyView
     * detaches it only if one was ever created.
     */
    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    protected String getTitle() {
        return null;
    }

    protected String getPositiveButton() {
        return null;
    }

    protected String getNegativeButton() {
        return null;
    }

    public void positiveButtonPressed() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireActivity()).inflate(getLayoutRes(), null);
        ButterKnife.bind(this, view);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity()).setView(view);
        if (getTitle() != null) {
            builder.setTitle(getTitle());
        }
        if (getPositiveButton() != null) {
            // The listener is null here because AlertDialog dismisses itself after any listener
            // given to the builder; the handler that keeps the dialog open is set in onShow.
            builder.setPositiveButton(getPositiveButton(), null);
        }
        if (getNegativeButton() != null) {
            builder.setNegativeButton(getNegativeButton(), (dialog, which) -> dismiss());
        }
        AlertDialog dialog = builder.create();
        // The dialog's buttons can be looked up only once it is shown, so the positive button is
        // fetched in onShow.
        dialog.setOnShowListener(this);

        // Relies on each subclass implementing its view type V; the presenter is attached before
        // the dialog appears, so it can already send commands.
        getPresenter().attachView((V) this);
        return dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        positiveButton = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
        // getButton gives null when no positive label was set, and then no listener is installed.
        if (positiveButton != null) {
            positiveButton.setOnClickListener(v -> positiveButtonPressed());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // false tells the presenter that the view goes away without its instance being
            // retained.
            presenter.detachView(false);
        }
    }

    @Override
    public void logout(boolean sessionExpired) {
        FragmentHelpersKt.logoutUser(this, sessionExpired);
    }

    @Override
    public void showKeyboard() {
        FragmentHelpersKt.openKeyboard(this);
    }

    @Override
    public void hideKeyboard() {
        FragmentHelpersKt.closeKeyboard(this);
    }
}
