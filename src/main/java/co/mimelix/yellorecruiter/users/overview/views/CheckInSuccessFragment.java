/*
 * Shows a dialog with a single OK button and a message passed to getInstance. The message is
 * stored in the fragment's arguments bundle under EXTRA_MESSAGE, and onCreateView reads it back
 * into the description. Pressing the button only dismisses the dialog.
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
import co.mimelix.yellorecruiter.databinding.FragmentCheckingSuccessBinding;

/**
 * Tells that a candidate's check-in changed, with the message given to getInstance; the
 * positive button closes it.
 */
public class CheckInSuccessFragment extends AppCompatDialogFragment {

    private static final String EXTRA_MESSAGE = "message";

    /**
     * The message goes into the arguments rather than a field, because the framework restores
     * arguments when it recreates the fragment.
     */
    public static CheckInSuccessFragment getInstance(String message) {
        CheckInSuccessFragment fragment = new CheckInSuccessFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_MESSAGE, message);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCheckingSuccessBinding binding = FragmentCheckingSuccessBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was built without getInstance, since no bundle
        // was set.
        binding.description.setText(requireArguments().getString(EXTRA_MESSAGE));
        binding.textPositiveCheck.setText(R.string.btn_ok);
        binding.textPositiveCheck.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
