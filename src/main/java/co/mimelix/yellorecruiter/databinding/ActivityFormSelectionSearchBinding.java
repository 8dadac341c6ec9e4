/*
 * Binds the activity_form_selection_search layout, whose RelativeLayout root must hold an
 * empty-state view and a list view. inflate produces the tree, and bind checks both children
 * before building the holder. A missing child throws NullPointerException carrying the resource
 * name.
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
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivityFormSelectionSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptySearchView layoutEmpty;

  @NonNull
  public final LCERecyclerView lceview;

  /**
   * Only bind calls this, after confirming both children exist.
   */
  private ActivityFormSelectionSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptySearchView layoutEmpty, @NonNull LCERecyclerView lceview) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.lceview = lceview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormSelectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormSelectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated RelativeLayout, not the parent, is what bind
    // receives and casts.
    View root = inflater.inflate(R.layout.activity_form_selection_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormSelectionSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // layout_empty is checked before lceview. If both are missing, the error names layout_empty,
    // because the first break ends the search.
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

      return new ActivityFormSelectionSearchBinding((RelativeLayout) rootView, layoutEmpty,
          lceview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
