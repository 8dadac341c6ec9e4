/*
 * Binds the three required children of the activity_offline_candidates layout, whose root must be
 * a RelativeLayout, to typed fields. inflate creates the layout and hands the root to bind. bind
 * looks the views up in a fixed order and returns a binding only when every one is found.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivityOfflineCandidatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final LCERecyclerView listOfflineCandidates;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityOfflineCandidatesBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull LCERecyclerView listOfflineCandidates,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.listOfflineCandidates = listOfflineCandidates;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is what bind receives. A given parent only
    // supplies its layout params, and the addView below does any attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_offline_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineCandidatesBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so when a check breaks out it names the missing view for the
    // exception below.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.list_offline_candidates;
      LCERecyclerView listOfflineCandidates = ViewBindings.findChildViewById(rootView, id);
      if (listOfflineCandidates == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, so another root type throws ClassCastException even
      // when all three views exist.
      return new ActivityOfflineCandidatesBinding((RelativeLayout) rootView, bottomBar,
          listOfflineCandidates, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with bottom_bar present and list_offline_candidates absent, the message names
    // list_offline_candidates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
