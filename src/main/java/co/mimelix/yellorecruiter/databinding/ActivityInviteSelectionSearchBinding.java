/*
 * Gives typed access to the invite selection search layout: a RelativeLayout root with a bottom
 * bar, a date item, an empty-search view, a save area with its shadow, a list view and two text
 * views. inflate creates the tree and bind resolves each child by id in the order declared. One
 * child is an included layout, and it is exposed as its own binding object rather than as a raw
 * view. Any missing id stops binding with an exception naming it.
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
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivityInviteSelectionSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * Holds a nested binding for the included date layout rather than a View. Callers reach that
   * layout's children through this object.
   */
  @NonNull
  public final ItemCalendarItemsDateBinding layoutDateCalendarItem;

  @NonNull
  public final EmptySearchView layoutEmpty;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final View layoutSaveShadow;

  @NonNull
  public final LCERecyclerView lceview;

  @NonNull
  public final TextView textSelectedCount;

  @NonNull
  public final TextView textSubmit;

  private ActivityInviteSelectionSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull ItemCalendarItemsDateBinding layoutDateCalendarItem,
      @NonNull EmptySearchView layoutEmpty, @NonNull LinearLayout layoutSave,
      @NonNull View layoutSaveShadow, @NonNull LCERecyclerView lceview,
      @NonNull TextView textSelectedCount, @NonNull TextView textSubmit) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.layoutDateCalendarItem = layoutDateCalendarItem;
    this.layoutEmpty = layoutEmpty;
    this.layoutSave = layoutSave;
    this.layoutSaveShadow = layoutSaveShadow;
    this.lceview = lceview;
    this.textSelectedCount = textSelectedCount;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteSelectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteSelectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.activity_invite_selection_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteSelectionSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.layout_date_calendar_item;
      // The included layout is first found as a plain View under the id given to it in this
      // layout, then handed to its own binding class.
      View layoutDateCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateCalendarItem == null) {
        break missingId;
      }
      // This runs before the remaining lookups. Anything thrown while binding the included layout
      // therefore comes from that call, not from the error path below.
      ItemCalendarItemsDateBinding binding_layoutDateCalendarItem = ItemCalendarItemsDateBinding.bind(layoutDateCalendarItem);

      id = R.id.layout_empty;
      EmptySearchView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_save;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layout_save_shadow;
      View layoutSaveShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveShadow == null) {
        break missingId;
      }

      id = R.id.lceview;
      // Its declared type is LCERecyclerView, so a plain view with this id would throw
      // ClassCastException at this assignment rather than return null.
      LCERecyclerView lceview = ViewBindings.findChildViewById(rootView, id);
      if (lceview == null) {
        break missingId;
      }

      id = R.id.text_selected_count;
      TextView textSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedCount == null) {
        break missingId;
      }

      id = R.id.text_submit;
      TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // Eight children were found, and one of them is passed on in its wrapped form. The root must
      // be a RelativeLayout, or the cast throws.
      return new ActivityInviteSelectionSearchBinding((RelativeLayout) rootView, bottomBar,
          binding_layoutDateCalendarItem, layoutEmpty, layoutSave, layoutSaveShadow, lceview,
          textSelectedCount, textSubmit);
    }
    // For example, if layout_save is absent, id still holds that value, and the message ends in
    // id/layout_save. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
