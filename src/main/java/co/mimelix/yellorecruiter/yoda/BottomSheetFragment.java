/*
 * Shows a bottom sheet menu with privacy policy, exit and cancel options, and forwards each tap to
 * the listener registered through setOnBottomSheetClickListener.
 */
package co.mimelix.yellorecruiter.yoda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetFragment extends BottomSheetDialogFragment {

  /**
   * Stays null until a listener is set; until then, taps on the menu options do nothing.
   */
  private BottomSheetClickListener bottomSheetClickListener;

  public void setOnBottomSheetClickListener(@NonNull BottomSheetClickListener bottomSheetClickListener) {
    this.bottomSheetClickListener = bottomSheetClickListener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passes false for attachToRoot because the dialog fragment attaches the returned view itself.
    View view = inflater.inflate(R.layout.bottom_sheet_yoda_menu, container, false);
    TextView privacyPolicyView = (TextView) view.findViewById(R.id.bottom_sheet_menu_privacy_policy);
    TextView exitEventView = (TextView) view.findViewById(R.id.bottom_sheet_menu_exit);
    TextView cancelView = (TextView) view.findViewById(R.id.bottom_sheet_menu_cancel);

    // The listener is read at tap time, so one set after the view is created still receives
    // clicks.
    privacyPolicyView.setOnClickListener(v -> {
      if (bottomSheetClickListener != null) {
        bottomSheetClickListener.privacyPolicyClicked();
      }
    });

    exitEventView.setOnClickListener(v -> {
      if (bottomSheetClickListener != null) {
        bottomSheetClickListener.exitEventClicked();
      }
    });

    cancelView.setOnClickListener(v -> {
      if (bottomSheetClickListener != null) {
        bottomSheetClickListener.cancel();
      }
    });

    return view;
  }
}
