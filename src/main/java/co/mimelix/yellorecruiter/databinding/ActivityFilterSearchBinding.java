/*
 * Wraps the activity_filter_search layout in typed, final references to its seven required
 * descendants, so callers use fields instead of repeated id lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds every child, then calls the private
 * constructor. bind can also be called on a tree that was inflated elsewhere, as long as it
 * contains the same ids.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivityFilterSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatButton buttonApplyFilter;

  @NonNull
  public final EmptySearchView layoutEmpty;

  @NonNull
  public final View layoutSaveShadow;

  @NonNull
  public final LCERecyclerView lceview;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final TextView textFilteredResults;

  private ActivityFilterSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull AppCompatButton buttonApplyFilter,
      @NonNull EmptySearchView layoutEmpty, @NonNull View layoutSaveShadow,
      @NonNull LCERecyclerView lceview, @NonNull FrameLayout searchLayout,
      @NonNull TextView textFilteredResults) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonApplyFilter = buttonApplyFilter;
    this.layoutEmpty = layoutEmpty;
    this.layoutSaveShadow = layoutSaveShadow;
    this.lceview = lceview;
    this.searchLayout = searchLayout;
    this.textFilteredResults = textFilteredResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because LayoutInflater would otherwise return the parent,
    // while bind needs the inflated root. The parent is still given so the root's layout
    // attributes become params suited to that container.
    View root = inflater.inflate(R.layout.activity_filter_search, parent, false);
    // Attaching is done by hand instead. parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found, skipping the constructor. For example, if lceview is absent, the first four
    // lookups succeed, id equals R.id.lceview, and control falls to the error path.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.button_apply_filter;
      AppCompatButton buttonApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyFilter == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      EmptySearchView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_save_shadow;
      View layoutSaveShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveShadow == null) {
        break missingId;
      }

      id = R.id.lceview;
      LCERecyclerView lceview = ViewBindings.findChildViewById(rootView, id);
      if (lceview == null) {
        break missingId;
      }

      id = R.id.search_layout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.text_filtered_results;
      TextView textFilteredResults = ViewBindings.findChildViewById(rootView, id);
      if (textFilteredResults == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root type
      // throws ClassCastException here, not the missing-view error.
      return new ActivityFilterSearchBinding((RelativeLayout) rootView, bottomBar,
          buttonApplyFilter, layoutEmpty, layoutSaveShadow, lceview, searchLayout,
          textFilteredResults);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
