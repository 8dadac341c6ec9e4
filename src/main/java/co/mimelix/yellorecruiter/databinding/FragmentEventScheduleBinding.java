/*
 * Binds the fragment_event_schedule layout, a RelativeLayout with a bottom bar, a recycler view
 * and two included sub-layouts, into a holder of typed references. inflate builds the tree and
 * defers to bind, which checks each required view in order and wraps each include in its own
 * nested binding. The first missing view ends the lookup with an exception naming its id.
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
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class FragmentEventScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final ItemCalendarItemsDateBinding layoutDateCalendarItem;

  @NonNull
  public final LCERecyclerView lcerecyclerview;

  @NonNull
  public final ViewSearchWithRefreshBinding viewSearch;

  private FragmentEventScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar,
      @NonNull ItemCalendarItemsDateBinding layoutDateCalendarItem,
      @NonNull LCERecyclerView lcerecyclerview, @NonNull ViewSearchWithRefreshBinding viewSearch) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.layoutDateCalendarItem = layoutDateCalendarItem;
    this.lcerecyclerview = lcerecyclerview;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.layout_date_calendar_item;
      // The include is required: unlike an optional include, a null result breaks out and throws
      // rather than leaving the field null.
      View layoutDateCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateCalendarItem == null) {
        break missingId;
      }
      // Binding the included view's contents can itself throw if the item_calendar_items_date
      // children are missing, before the remaining outer views are checked.
      ItemCalendarItemsDateBinding binding_layoutDateCalendarItem = ItemCalendarItemsDateBinding.bind(layoutDateCalendarItem);

      id = R.id.lcerecyclerview;
      LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lcerecyclerview == null) {
        break missingId;
      }

      id = R.id.view_search;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // Like the calendar include, this nested bind validates the search layout's own children and
      // may throw from inside it.
      ViewSearchWithRefreshBinding binding_viewSearch = ViewSearchWithRefreshBinding.bind(viewSearch);

      return new FragmentEventScheduleBinding((RelativeLayout) rootView, bottomBar,
          binding_layoutDateCalendarItem, lcerecyclerview, binding_viewSearch);
    }
    // id still holds the id of the view whose lookup failed, so the message points at that view
    // rather than at the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
