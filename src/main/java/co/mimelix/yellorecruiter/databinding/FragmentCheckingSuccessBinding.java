/*
 * Wraps the fragment_checking_success layout, whose LinearLayout root holds a title, a
 * description, a RelativeLayout bar and one TextView named for the positive choice. Both inflate
 * overloads reach bind, which resolves these four children and builds the binding or throws naming
 * the first one absent.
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

public final class FragmentCheckingSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout layoutCollectFormSelectionBottomBar;

  @NonNull
  public final TextView textPositiveCheck;

  @NonNull
  public final TextView textTitle;

  private FragmentCheckingSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description,
      @NonNull RelativeLayout layoutCollectFormSelectionBottomBar,
      @NonNull TextView textPositiveCheck, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.description = description;
    this.layoutCollectFormSelectionBottomBar = layoutCollectFormSelectionBottomBar;
    this.textPositiveCheck = textPositiveCheck;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. A given parent shapes only its layout params until
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_checking_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckingSuccessBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error below.
    int id;
    // Four lookups run in field order. If description is missing, id stays on it and none of the
    // later three lookups run.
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

      // Every child was found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentCheckingSuccessBinding((LinearLayout) rootView, description,
          layoutCollectFormSelectionBottomBar, textPositiveCheck, textTitle);
    }
    // The id left from the failed lookup becomes a package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
