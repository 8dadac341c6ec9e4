/*
 * Shows a dialog asking whether to undo a candidate's check-in, with yes and no buttons whose
 * texts come from string resources. A click on either button calls the matching method of the
 * public listener field, if it is set, and then dismisses the dialog. The listener therefore runs
 * while the fragment is still attached. With a null listener, a click only closes the dialog.
 */
package co.mimelix.yellorecruiter.users.overview.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.databinding.FragmentCheckingConfirmDialogBinding;

/**
 * Asks whether to undo a candidate's check-in and reports the answer to the listener, then
 * closes.
 */
public class CheckInConfirmDialogFragment extends AppCompatDialogFragment {

    /**
     * Each button click calls exactly one of these two methods.
     */
    public interface OnCheckInConfirmListener {
        void onPositiveCheck();

        void onNegativeCheck();
    }

    /**
     * Set by the caller on the instance; it is not kept across recreation.
     */
    public OnCheckInConfirmListener listener;

    /**
     * Puts nothing in the arguments bundle, so the listener has to be assigned on the returned
     * instance before a click.
     */
    public static CheckInConfirmDialogFragment getInstance() {
        return new CheckInConfirmDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment framework adds the returned root
        // view itself.
        FragmentCheckingConfirmDialogBinding binding = FragmentCheckingConfirmDialogBinding.inflate(inflater, container, false);
        binding.textTitle.setText(R.string.check_in_undo_title);
        binding.description.setText(R.string.check_in_undo_message);
        binding.textPositiveCheck.setText(R.string.btn_yes);
        binding.textNegativeCheck.setText(R.string.btn_no);
        binding.textPositiveCheck.setOnClickListener(v -> {
            // The listener is a plain field that may never have been assigned, so it is checked
            // before each call.
            if (listener != null) {
                listener.onPositiveCheck();
            }
            // The dialog closes after the callback, whether or not a listener was there to call.
            dismiss();
        });
        binding.textNegativeCheck.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNegativeCheck();
            }
            dismiss();
        });
        return binding.getRoot();
    }
}
