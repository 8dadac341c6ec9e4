/*
 * Holds direct references to the views of activity_candidate_search, whose root is a LinearLayout.
 * Two of its fields are required, and bind throws if either is missing. Three others are looked up
 * without that check and may be null, so callers must test them before use. The inflate overloads
 * create the tree and delegate to bind.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivityCandidateSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptySearchView layoutEmpty;

  @NonNull
  public final LCERecyclerView lceview;

  // Optional views: present only in some layout variants
  @Nullable
  public final FrameLayout viewCandidateDetails;

  @Nullable
  public final FrameLayout viewMaster;

  @Nullable
  public final View viewSplit;

  private ActivityCandidateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EmptySearchView layoutEmpty, @NonNull LCERecyclerView lceview,
      @Nullable FrameLayout viewCandidateDetails, @Nullable FrameLayout viewMaster,
      @Nullable View viewSplit) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.lceview = lceview;
    this.viewCandidateDetails = viewCandidateDetails;
    this.viewMaster = viewMaster;
    this.viewSplit = viewSplit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandidateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandidateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root is returned. Manual attaching needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_candidate_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandidateSearchBinding bind(@NonNull View rootView) {
    int id;
    // Only the required lookups assign id, so a break always leaves id holding a required view's
    // id. The optional ones below never reach the throw.
    missingId: {
      id = R.id.layout_empty;
      EmptySearchView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.lceview;
      LCERecyclerView lceview = ViewBindings.findChildViewById(rootView, id);
      if (lceview == null) {
        break missingId;
      }

      // These lookups leave id unchanged and have no null check, so an absent view just becomes a
      // null field. For example, a root lacking view_master yields viewMaster == null and still
      // binds successfully.
      FrameLayout viewCandidateDetails = ViewBindings.findChildViewById(rootView, R.id.view_candidate_details);

      FrameLayout viewMaster = ViewBindings.findChildViewById(rootView, R.id.view_master);

      View viewSplit = ViewBindings.findChildViewById(rootView, R.id.view_split);

      // The cast assumes the root is a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityCandidateSearchBinding((LinearLayout) rootView, layoutEmpty, lceview,
          viewCandidateDetails, viewMaster, viewSplit);
    }
    // Names the first missing required view: an id ending in id/layout_empty or id/lceview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
