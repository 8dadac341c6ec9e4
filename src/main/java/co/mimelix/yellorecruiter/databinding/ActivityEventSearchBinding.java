/*
 * Binds the event-search screen, whose root must be a RelativeLayout holding two required
 * children, an EmptySearchView and an LCERecyclerView. inflate loads
 * R.layout.activity_event_search and passes the root to bind, which throws a NullPointerException
 * naming whichever of the two is missing first.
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

public final class ActivityEventSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptySearchView layoutEmpty;

  @NonNull
  public final LCERecyclerView lceview;

  private ActivityEventSearchBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityEventSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_event_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_empty is looked up first, so if both views are missing, the exception names
      // layout_empty, not lceview.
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

      // Both lookups have succeeded at this point; the cast to RelativeLayout throws a
      // ClassCastException for any other root type.
      return new ActivityEventSearchBinding((RelativeLayout) rootView, layoutEmpty, lceview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
