/*
 * Shows a dialog with a title, an optional message and, when cancelable, a cancel button that
 * reports back to the hosting context. getInstance stores the three values in the fragment
 * arguments. buildDialog reads them after attaching the layout, and addDialogOptions colours the
 * button once the dialog is shown. The host is picked up in onAttach if it implements
 * LoadingInterface and dropped in onDetach.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseSimpleDialogFragment;

import timber.log.Timber;

/**
 * Loading dialog
 */

public class LoadingDialog extends BaseSimpleDialogFragment {

    public static final String TAG = "loading_dialog";
    static final String ARGUMENT_TITLE = "title";
    static final String ARGUMENT_MESSAGE = "message";
    static final String ARGUMENT_CANCELABLE = "cancelable";

    /**
     * Set only while attached to a context that implements LoadingInterface; otherwise it is null
     * and a cancel click does nothing.
     */
    protected LoadingInterface loadingInterface;

    @BindView(android.R.id.title) TextView title;
    @BindView(android.R.id.message) TextView message;

    public interface LoadingInterface {
        void cancelled ();
    }

    public static LoadingDialog getInstance (String title, String message, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog();

        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_TITLE, title);
        arguments.putString(ARGUMENT_MESSAGE, message);
        arguments.putBoolean(ARGUMENT_CANCELABLE, cancelable);

        // The values go into arguments rather than fields so they survive the fragment being
        // recreated.
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected AlertDialog.Builder buildDialog (AlertDialog.Builder builder) {
        // attachView runs first, and title and message are read only after it returns.
        AlertDialog.Builder builder1 = attachView(builder, R.layout.dialog_loading);

        title.setText(getArguments().getString(ARGUMENT_TITLE));
        // The message is hidden only when the key is absent. A key stored with a null value keeps
        // the view visible with empty text.
        if (getArguments().containsKey(ARGUMENT_MESSAGE)) {
            message.setText(getArguments().getString(ARGUMENT_MESSAGE));
        } else {
            message.setVisibility(View.GONE);
        }

        // A missing flag counts as false, so no button is added.
        if (getArguments().getBoolean(ARGUMENT_CANCELABLE, false)) {
            builder1.setPositiveButton(R.string.btn_cancel, (dialog, which) -> {
                if (loadingInterface != null) {
                    loadingInterface.cancelled();
                }
            });
        }

        return builder1;
    }

    @Override
    protected AlertDialog addDialogOptions (AlertDialog dialog) {
        // The button colour is set in the show listener because the dialog's buttons are only
        // available once it is shown.
        dialog.setOnShowListener(dialogInterface -> {
            if (getContext() != null) {
                int colour = ContextCompat.getColor(getContext(), R.color.colorPrimary);
                TextView positiveButton = ((AlertDialog)dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    positiveButton.setTextColor(colour);
                }
            } else {
                // Without a context the colour can't be resolved, so only an error is logged,
                // together with the dialog's title.
                Timber.e("Context is null. Loading title: %s", getArguments().getString(ARGUMENT_TITLE));
            }
        });
        return dialog;
    }

    @Override
    public void onAttach (Context context) {
        super.onAttach(context);
        if (context instanceof LoadingInterface) {
            loadingInterface = (LoadingInterface) context;
        }
    }

    @Override
    public void onDetach () {
        super.onDetach();
        loadingInterface = null;
    }
}
