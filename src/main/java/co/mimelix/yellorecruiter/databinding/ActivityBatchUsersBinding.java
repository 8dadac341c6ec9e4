/*
 * Holds direct references to the views of the activity_batch_users layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and hand its root to bind. bind can
 * also take a view that was inflated elsewhere. bind looks up six required children by id and
 * builds the holder through the private constructor. Callers place getRoot in the window and reach
 * the children through the public final fields, which never change after construction.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.list.batch.search.BatchSearchView;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivityBatchUsersBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BatchSearchView batchSearchView;

  @NonNull
  public final CheckBox checkboxSelectAll;

  @NonNull
  public final View layoutSaveShadow;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final LCERecyclerView lcerecyclerview;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityBatchUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull BatchSearchView batchSearchView, @NonNull CheckBox checkboxSelectAll,
      @NonNull View layoutSaveShadow, @NonNull LinearLayout layoutSelectAll,
      @NonNull LCERecyclerView lcerecyclerview, @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.batchSearchView = batchSearchView;
    this.checkboxSelectAll = checkboxSelectAll;
    this.layoutSaveShadow = layoutSaveShadow;
    this.layoutSelectAll = layoutSelectAll;
    this.lcerecyclerview = lcerecyclerview;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent,
    // while a non-null parent still supplies layout params. Attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_batch_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchUsersBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves id holding the first
    // missing view in lookup order. If two views are absent, only the earlier one is reported.
    missingId: {
      id = R.id.batch_search_view;
      BatchSearchView batchSearchView = ViewBindings.findChildViewById(rootView, id);
      if (batchSearchView == null) {
        break missingId;
      }

      id = R.id.checkbox_select_all;
      CheckBox checkboxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_save_shadow;
      View layoutSaveShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveShadow == null) {
        break missingId;
      }

      id = R.id.layout_select_all;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.lcerecyclerview;
      LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lcerecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityBatchUsersBinding((RelativeLayout) rootView, batchSearchView,
          checkboxSelectAll, layoutSaveShadow, layoutSelectAll, lcerecyclerview, toolbar);
    }
    // getResourceName turns the int into its package:type/entry name. For example, a missing
    // toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
