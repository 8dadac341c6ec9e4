/*
 * Binds the view_candidate_opt_in layout, rooted in a ConstraintLayout, to one CheckBox and three
 * TextViews. The inflate overloads create the tree and hand its root to bind, which resolves each
 * child by ID in declaration order. The result is an immutable holder of all five views, or a
 * NullPointerException naming the first child that was absent.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

@SuppressWarnings("ALL")
public final class ViewCandidateOptInBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type; it is the view bind was called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox optIn;

  @NonNull
  public final TextView optInCheckboxText;

  @NonNull
  public final TextView optInHeaderText;

  @NonNull
  public final TextView optInTerms;

  private ViewCandidateOptInBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox optIn,
      @NonNull TextView optInCheckboxText, @NonNull TextView optInHeaderText,
      @NonNull TextView optInTerms) {
    this.rootView = rootView;
    this.optIn = optIn;
    this.optInCheckboxText = optInCheckboxText;
    this.optInHeaderText = optInHeaderText;
    this.optInTerms = optInTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ViewCandidateOptInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCandidateOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params only; attachToParent alone decides
    // whether it is added, and a true value with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_candidate_opt_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCandidateOptInBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step stores the next ID in id before the lookup, so on a break id names the failing
    // view; if opt_in is present but opt_in_checkbox_text is not, the message reports
    // opt_in_checkbox_text and the later lookups are skipped.
    missingId: {
      id = R.id.opt_in;
      CheckBox optIn = ViewBindings.findChildViewById(rootView, id);
      if (optIn == null) {
        break missingId;
      }

      id = R.id.opt_in_checkbox_text;
      TextView optInCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (optInCheckboxText == null) {
        break missingId;
      }

      id = R.id.opt_in_header_text;
      TextView optInHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (optInHeaderText == null) {
        break missingId;
      }

      id = R.id.opt_in_terms;
      TextView optInTerms = ViewBindings.findChildViewById(rootView, id);
      if (optInTerms == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewCandidateOptInBinding((ConstraintLayout) rootView, optIn, optInCheckboxText,
          optInHeaderText, optInTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
