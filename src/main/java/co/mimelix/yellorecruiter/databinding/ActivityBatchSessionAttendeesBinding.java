/*
 * Gives typed access to the views of the activity_batch_session_attendees layout: a batch search
 * view, a select-all row with its checkbox, a save shadow, a list and a toolbar. Both inflate
 * methods inflate the layout and pass its root to bind; bind can also be called on an existing
 * tree. bind looks up the six views by id in field order and throws a NullPointerException naming
 * the first one it cannot find. Only when all are present does it call the private constructor, so
 * every field of an instance is non-null and the root is always a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.list.batch.search.BatchSearchView;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivityBatchSessionAttendeesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BatchSearchView batchSearchView;

  @NonNull
  public final CheckBox checkboxSelectAll;

  /**
   * Typed as plain View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View layoutSaveShadow;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final LCERecyclerView lcerecyclerview;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance; the argument order must match the call in
   * bind.
   */
  private ActivityBatchSessionAttendeesBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received as the root.
    return rootView;
  }

  @NonNull
  public static ActivityBatchSessionAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchSessionAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it; the
    // manual addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_batch_session_attendees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchSessionAttendeesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The lookup order decides which id is named when several are absent: with both
      // batch_search_view and toolbar missing, only batch_search_view is reported.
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

      // All six lookups have passed here; the cast still throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityBatchSessionAttendeesBinding((RelativeLayout) rootView, batchSearchView,
          checkboxSelectAll, layoutSaveShadow, layoutSelectAll, lcerecyclerview, toolbar);
    }
    // Reached only through a break, so id is the failed lookup; getResourceName turns it into the
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
