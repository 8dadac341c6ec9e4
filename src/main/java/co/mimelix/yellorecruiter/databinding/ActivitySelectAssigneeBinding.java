/*
 * Binds the activity_select_assignee layout: a bottom bar, a search row, a list view, descriptive
 * text, a divider, and a toolbar under a RelativeLayout root. inflate builds the tree and passes
 * its root to bind. bind resolves the seven children in a fixed order and stops with an exception
 * at the first missing one. A binding holds final references, so it stays tied to the tree it was
 * built from.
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
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivitySelectAssigneeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutAssigneeSearch;

  @NonNull
  public final LCERecyclerView lcerecyclerview;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private; bind is the only path that creates a binding, and only after every lookup succeeds.
   */
  private ActivitySelectAssigneeBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull View divider,
      @NonNull LinearLayout layoutAssigneeSearch, @NonNull LCERecyclerView lcerecyclerview,
      @NonNull TextView textDescription, @NonNull TextView textSearch,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.divider = divider;
    this.layoutAssigneeSearch = layoutAssigneeSearch;
    this.lcerecyclerview = lcerecyclerview;
    this.textDescription = textDescription;
    this.textSearch = textSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but never attaches; attachment happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_assignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAssigneeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order matters only for error reporting: the first null in this sequence decides
      // which id is named.
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found as a plain View because no narrower type is declared for it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_assignee_search;
      LinearLayout layoutAssigneeSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssigneeSearch == null) {
        break missingId;
      }

      id = R.id.lcerecyclerview;
      LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lcerecyclerview == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; another outermost type throws ClassCastException
      // after all lookups pass.
      return new ActivitySelectAssigneeBinding((RelativeLayout) rootView, bottomBar, divider,
          layoutAssigneeSearch, lcerecyclerview, textDescription, textSearch, toolbar);
    }
    // Example: if bottom_bar, divider, and layout_assignee_search are found but lcerecyclerview is
    // not, id holds R.id.lcerecyclerview and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
