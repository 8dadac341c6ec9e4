/*
 * Wraps the fragment_checking_confirm_dialog layout, exposing its LinearLayout root, title and
 * description TextViews, a RelativeLayout bar, and two TextViews named for negative and positive
 * choices. inflate builds the layout detached and optionally adds it to a parent, then bind
 * resolves all five children. A missing child aborts with an exception, so a built binding never
 * has null fields.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class FragmentCheckingConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout layoutCollectFormSelectionBottomBar;

  @NonNull
  public final TextView textNegativeCheck;

  @NonNull
  public final TextView textPositiveCheck;

  @NonNull
  public final TextView textTitle;

  private FragmentCheckingConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description,
      @NonNull RelativeLayout layoutCollectFormSelectionBottomBar,
      @NonNull TextView textNegativeCheck, @NonNull TextView textPositiveCheck,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.description = description;
    this.layoutCollectFormSelectionBottomBar = layoutCollectFormSelectionBottomBar;
    this.textNegativeCheck = textNegativeCheck;
    this.textPositiveCheck = textPositiveCheck;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckingConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckingConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the result the layout root even when a parent is passed. The
    // addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checking_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckingConfirmDialogBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error below.
    int id;
    // Five lookups run in field order. If text_title is the only absent id, the four earlier
    // checks pass and the error names text_title.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layout_collect_form_selection_bottom_bar;
      RelativeLayout layoutCollectFormSelectionBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectFormSelectionBottomBar == null) {
        break missingId;
      }

      id = R.id.text_negative_check;
      TextView textNegativeCheck = ViewBindings.findChildViewById(rootView, id);
      if (textNegativeCheck == null) {
        break missingId;
      }

      id = R.id.text_positive_check;
      TextView textPositiveCheck = ViewBindings.findChildViewById(rootView, id);
      if (textPositiveCheck == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FragmentCheckingConfirmDialogBinding((LinearLayout) rootView, description,
          layoutCollectFormSelectionBottomBar, textNegativeCheck, textPositiveCheck, textTitle);
    }
    // getResourceName renders the failing id as package:type/entry, so the message names the child
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
