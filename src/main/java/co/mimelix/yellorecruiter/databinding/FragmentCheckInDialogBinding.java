/*
 * Wraps the fragment_check_in_dialog layout: a ConstraintLayout root with a Group, an error
 * TextView, a ProgressBar and a dismiss TextView found by id. The root is also exposed as
 * layoutCheckInDialog, so that field and getRoot return the same object. inflate builds the layout
 * unattached and optionally adds it to a parent. It then delegates to bind, which throws naming
 * the first missing child.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class FragmentCheckInDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group checkInDismissGroup;

  @NonNull
  public final TextView checkInErrorMessage;

  @NonNull
  public final ProgressBar checkInProgressbar;

  @NonNull
  public final TextView clickDismiss;

  /**
   * The same object as rootView, set from the root in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutCheckInDialog;

  private FragmentCheckInDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group checkInDismissGroup, @NonNull TextView checkInErrorMessage,
      @NonNull ProgressBar checkInProgressbar, @NonNull TextView clickDismiss,
      @NonNull ConstraintLayout layoutCheckInDialog) {
    this.rootView = rootView;
    this.checkInDismissGroup = checkInDismissGroup;
    this.checkInErrorMessage = checkInErrorMessage;
    this.checkInProgressbar = checkInProgressbar;
    this.clickDismiss = clickDismiss;
    this.layoutCheckInDialog = layoutCheckInDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root, which bind later casts to
    // ConstraintLayout. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInDialogBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error below.
    int id;
    // Four child lookups run in order. If check_in_progressbar is missing, id stops there and the
    // click_dismiss lookup never runs.
    missingId: {
      id = R.id.check_in_dismiss_group;
      Group checkInDismissGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkInDismissGroup == null) {
        break missingId;
      }

      id = R.id.check_in_error_message;
      TextView checkInErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkInErrorMessage == null) {
        break missingId;
      }

      id = R.id.check_in_progressbar;
      ProgressBar checkInProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (checkInProgressbar == null) {
        break missingId;
      }

      id = R.id.click_dismiss;
      TextView clickDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clickDismiss == null) {
        break missingId;
      }

      // This field comes from the root itself, so no lookup can fail for it. The cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout layoutCheckInDialog = (ConstraintLayout) rootView;

      return new FragmentCheckInDialogBinding((ConstraintLayout) rootView, checkInDismissGroup,
          checkInErrorMessage, checkInProgressbar, clickDismiss, layoutCheckInDialog);
    }
    // id holds the child whose lookup failed, and getResourceName gives its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
