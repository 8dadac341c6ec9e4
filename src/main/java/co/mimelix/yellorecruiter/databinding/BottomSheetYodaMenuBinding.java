/*
 * Gives typed access to the views of the bottom_sheet_yoda_menu layout: its LinearLayout root and
 * three TextView entries for cancel, exit and privacy policy. inflate creates the layout and
 * passes the root to bind. bind aliases the root as bottomSheet and then checks the three entry
 * ids in order. The first missing entry ends binding with a NullPointerException naming its id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class BottomSheetYodaMenuBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root under another name; bind stores the same LinearLayout here and in rootView.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView bottomSheetMenuCancel;

  @NonNull
  public final TextView bottomSheetMenuExit;

  @NonNull
  public final TextView bottomSheetMenuPrivacyPolicy;

  private BottomSheetYodaMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView bottomSheetMenuCancel,
      @NonNull TextView bottomSheetMenuExit, @NonNull TextView bottomSheetMenuPrivacyPolicy) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetMenuCancel = bottomSheetMenuCancel;
    this.bottomSheetMenuExit = bottomSheetMenuExit;
    this.bottomSheetMenuPrivacyPolicy = bottomSheetMenuPrivacyPolicy;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetYodaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetYodaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.bottom_sheet_yoda_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetYodaMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before id is first set, and a failed cast throws ClassCastException. The
      // missing-view path is reached only after id holds one of the three entry ids.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.bottom_sheet_menu_cancel;
      TextView bottomSheetMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMenuCancel == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_menu_exit;
      TextView bottomSheetMenuExit = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMenuExit == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_menu_privacy_policy;
      TextView bottomSheetMenuPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMenuPrivacyPolicy == null) {
        break missingId;
      }

      return new BottomSheetYodaMenuBinding((LinearLayout) rootView, bottomSheet,
          bottomSheetMenuCancel, bottomSheetMenuExit, bottomSheetMenuPrivacyPolicy);
    }
    // For example, with exit and privacy policy both absent, exit is checked first, so the message
    // names bottom_sheet_menu_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
