/*
 * Binds the add candidate layout, whose top view is a CustomInsetsRelativeLayout, to its search
 * layout, search field, list and toolbar. inflate builds the view tree and hands it to bind. bind
 * looks up all four children in order and throws naming the first ID it cannot find; otherwise the
 * private constructor stores them.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.CustomInsetsRelativeLayout;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivityAddCandidateBinding {
  @NonNull
  private final CustomInsetsRelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutSearchAddCandidate;

  @NonNull
  public final LCERecyclerView lcerecyclerview;

  @NonNull
  public final SearchView searchAddCandidate;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityAddCandidateBinding(@NonNull CustomInsetsRelativeLayout rootView,
      @NonNull LinearLayout layoutSearchAddCandidate, @NonNull LCERecyclerView lcerecyclerview,
      @NonNull SearchView searchAddCandidate, @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.layoutSearchAddCandidate = layoutSearchAddCandidate;
    this.lcerecyclerview = lcerecyclerview;
    this.searchAddCandidate = searchAddCandidate;
    this.toolbar = toolbar;
  }

  /**
   * Typed as CustomInsetsRelativeLayout, so callers get that class's methods without casting.
   */
  @NonNull
  public CustomInsetsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is this layout's root rather than parent;
    // parent, if given, only supplies layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_add_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCandidateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves the failing ID in it. Example: with
    // lcerecyclerview absent, the search layout lookup passes, the break fires with id equal to
    // R.id.lcerecyclerview, and search_add_candidate and toolbar are never looked up.
    missingId: {
      id = R.id.layout_search_add_candidate;
      LinearLayout layoutSearchAddCandidate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchAddCandidate == null) {
        break missingId;
      }

      id = R.id.lcerecyclerview;
      LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lcerecyclerview == null) {
        break missingId;
      }

      id = R.id.search_add_candidate;
      SearchView searchAddCandidate = ViewBindings.findChildViewById(rootView, id);
      if (searchAddCandidate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a CustomInsetsRelativeLayout, even
      // when all four children were found.
      return new ActivityAddCandidateBinding((CustomInsetsRelativeLayout) rootView,
          layoutSearchAddCandidate, lcerecyclerview, searchAddCandidate, toolbar);
    }
    // The numeric ID is turned into its resource name so the message reads as the name used in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
