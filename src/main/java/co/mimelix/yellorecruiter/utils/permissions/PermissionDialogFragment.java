/*
 * Holds one runtime permission in its arguments and walks the user from the primer to the system
 * prompt. onCreateView picks the image for that permission and wires both buttons. onStart and
 * onRequestPermissionsResult both lead to notifyGranted when the permission is held. notifyGranted
 * reports to the listener and closes the dialog.
 */
package co.mimelix.yellorecruiter.utils.permissions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import co.mimelix.yellorecruiter.databinding.FragmentPermissionPrimerDialogBinding;

/**
 * Explains why a permission is needed before the system asks for it. The parent fragment, or else
 * the activity, hears when the permission is granted; a permission granted earlier skips the
 * primer.
 */
public class PermissionDialogFragment extends DialogFragment {

    /**
     * Arguments key read by getPermission through requireArguments. A fragment built without a
     * factory such as getInstanceCameraPermission therefore throws as soon as the permission is
     * read.
     */
    private static final String ARGUMENT_PERMISSION = "permission";
    /**
     * Matched in onRequestPermissionsResult. Results carrying any other code reach super and are
     * otherwise ignored.
     */
    private static final int REQUEST_PERMISSION = 300;

    public interface PermissionDialogFragmentInterface {
        void permissionGranted();
    }

    public static PermissionDialogFragment getInstanceCameraPermission() {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_PERMISSION, Manifest.permission.CAMERA);
        fragment.setArguments(args);
        return fragment;
    }

    private String getPermission() {
        return requireArguments().getString(ARGUMENT_PERMISSION);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentPermissionPrimerDialogBinding binding =
                FragmentPermissionPrimerDialogBinding.inflate(inflater, container, false);
        // Every permission other than CAMERA shows the microphone image, and the plus sign between
        // the images is always hidden.
        boolean camera = Manifest.permission.CAMERA.equals(getPermission());
        binding.imagePermissionCamera.setVisibility(camera ? View.VISIBLE : View.GONE);
        binding.imagePermissionMicrophone.setVisibility(camera ? View.GONE : View.VISIBLE);
        binding.textPlus.setVisibility(View.GONE);
        // The fragment's own requestPermissions is used, so the answer comes back to this
        // fragment's onRequestPermissionsResult. button2 only closes the dialog.
        binding.button1.setOnClickListener(v -> requestPermissions(new String[]{getPermission()}, REQUEST_PERMISSION));
        binding.button2.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, so an already held permission notifies and closes the dialog
        // without the user tapping anything.
        if (ContextCompat.checkSelfPermission(requireContext(), getPermission()) == PackageManager.PERMISSION_GRANTED) {
            notifyGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // An empty grantResults counts as a denial: the dialog closes without notifying
            // anyone.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                notifyGranted();
            } else {
                dismiss();
            }
        }
    }

    private void notifyGranted() {
        // The parent fragment takes priority over the activity. If neither implements the
        // interface, the grant goes unreported, but the dialog still closes.
        if (getParentFragment() instanceof PermissionDialogFragmentInterface) {
            ((PermissionDialogFragmentInterface) getParentFragment()).permissionGranted();
        } else if (getActivity() instanceof PermissionDialogFragmentInterface) {
            ((PermissionDialogFragmentInterface) getActivity()).permissionGranted();
        }
        // Allows state loss, so the dismissal does not throw when this runs after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }
}
