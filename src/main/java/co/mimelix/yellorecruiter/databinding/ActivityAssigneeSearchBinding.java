/*
 * Gives typed access to the bottom bar, the empty-search view and the list view of the
 * activity_assignee_search layout. Both inflate methods end in bind, which looks up the three
 * views by id in that order and throws a NullPointerException naming the first one absent. Since
 * the constructor is private and only bind calls it, every field of an instance is non-null and
 * the root is always a RelativeLayout.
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
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivityAssigneeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final EmptySearchView layoutEmpty;

  @NonNull
  public final LCERecyclerView lceview;

  /**
   * Private; the argument order must match the call in bind.
   */
  private ActivityAssigneeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull EmptySearchView layoutEmpty,
      @NonNull LCERecyclerView lceview) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.layoutEmpty = layoutEmpty;
    this.lceview = lceview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssigneeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssigneeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assignee_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssigneeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAssigneeSearchBinding((RelativeLayout) rootView, bottomBar, layoutEmpty,
          lceview);
    }
    // Reached only after a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
