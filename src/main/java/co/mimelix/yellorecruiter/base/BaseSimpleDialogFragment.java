package co.mimelix.yellorecruiter.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Base for alert dialogs without a presenter: subclasses fill the builder and may adjust the
 * created dialog.
 */
public abstract class BaseSimpleDialogFragment extends DialogFragment {

    protected abstract AlertDialog.Builder buildDialog(AlertDialog.Builder builder);

    /**
     * Hook for changes that need the created dialog, such as listeners; by default the dialog is
     * returned unchanged.
     */
    protected AlertDialog addDialogOptions(AlertDialog dialog) {
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = buildDialog(new AlertDialog.Builder(requireActivity()));
        return addDialogOptions(builder.create());
    }

    /**
     * Inflates the layout, binds its views to this fragment and sets it as the dialog's content.
     */
    protected AlertDialog.Builder attachView(AlertDialog.Builder builder, @LayoutRes int layoutRes) {
        // Inflated with no parent because the dialog supplies the frame, so the root's layout
        // params in the file are dropped.
        View view = LayoutInflater.from(requireActivity()).inflate(layoutRes, null);
        ButterKnife.bind(this, view);
        return builder.setView(view);
    }
}
