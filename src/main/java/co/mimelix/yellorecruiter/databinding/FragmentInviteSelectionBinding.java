/*
 * Connects the invite selection layout to typed fields along the same path: inflate builds
 * R.layout.fragment_invite_selection and passes its root to bind. bind finds five child views by
 * id and throws NullPointerException naming the first one missing. One lookup differs: the view at
 * layout_date_calendar_item is wrapped in an ItemCalendarItemsDateBinding, so callers reach that
 * included layout through a nested binding object instead of a raw view.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once.
 */
public final class FragmentInviteSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout frameTextSearch;

  /**
   * Nested binding built from the view found at layout_date_calendar_item, not the view itself.
   */
  @NonNull
  public final ItemCalendarItemsDateBinding layoutDateCalendarItem;

  @NonNull
  public final LCERecyclerView lcerecyclerview;

  @NonNull
  public final TextView textSearch;

  private FragmentInviteSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull FrameLayout frameTextSearch,
      @NonNull ItemCalendarItemsDateBinding layoutDateCalendarItem,
      @NonNull LCERecyclerView lcerecyclerview, @NonNull TextView textSearch) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.frameTextSearch = frameTextSearch;
    this.layoutDateCalendarItem = layoutDateCalendarItem;
    this.lcerecyclerview = lcerecyclerview;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent only supplies layout params here; attaching, when asked for, happens separately, so
    // bind still receives the layout's root.
    View root = inflater.inflate(R.layout.fragment_invite_selection, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.frame_text_search;
      FrameLayout frameTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameTextSearch == null) {
        break missingId;
      }

      id = R.id.layout_date_calendar_item;
      // Looked up as a plain View because it only serves as the argument to
      // ItemCalendarItemsDateBinding.bind below.
      View layoutDateCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateCalendarItem == null) {
        break missingId;
      }
      // Bound right after its null check and before the remaining lookups, so any exception from
      // this nested bind surfaces before lcerecyclerview and text_search are checked.
      ItemCalendarItemsDateBinding binding_layoutDateCalendarItem = ItemCalendarItemsDateBinding.bind(layoutDateCalendarItem);

      id = R.id.lcerecyclerview;
      LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lcerecyclerview == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root is another type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentInviteSelectionBinding((RelativeLayout) rootView, bottomBar,
          frameTextSearch, binding_layoutDateCalendarItem, lcerecyclerview, textSearch);
    }
    // id holds the failed lookup's value, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
