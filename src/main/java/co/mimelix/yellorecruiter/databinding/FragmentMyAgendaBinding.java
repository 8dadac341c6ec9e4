/*
 * Binds the fragment_my_agenda layout into typed fields, following the same inflate-then-bind
 * path: bind locates each required child, builds the object, and throws if any child is missing.
 * Two of the children are included sub-layouts. For each of these, bind wraps the found view in
 * that sub-layout's own binding class through the class's bind method and stores the wrapper.
 * Callers then reach the inner views through layoutDateCalendarItem and viewMyAgendaSearch.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class FragmentMyAgendaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutContentMyAgenda;

  /**
   * Holds a nested binding, not a view; it is built from the child whose id is
   * layout_date_calendar_item.
   */
  @NonNull
  public final ItemCalendarItemsDateBinding layoutDateCalendarItem;

  @NonNull
  public final FrameLayout layoutLoadingMyAgenda;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ViewSearchWithRefreshBinding viewMyAgendaSearch;

  private FragmentMyAgendaBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutContentMyAgenda,
      @NonNull ItemCalendarItemsDateBinding layoutDateCalendarItem,
      @NonNull FrameLayout layoutLoadingMyAgenda, @NonNull ProgressBar progressbar,
      @NonNull ViewSearchWithRefreshBinding viewMyAgendaSearch) {
    this.rootView = rootView;
    this.layoutContentMyAgenda = layoutContentMyAgenda;
    this.layoutDateCalendarItem = layoutDateCalendarItem;
    this.layoutLoadingMyAgenda = layoutLoadingMyAgenda;
    this.progressbar = progressbar;
    this.viewMyAgendaSearch = viewMyAgendaSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly; the
   * inflater itself is told never to attach.
   */
  @NonNull
  public static FragmentMyAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAgendaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content_my_agenda;
      RelativeLayout layoutContentMyAgenda = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentMyAgenda == null) {
        break missingId;
      }

      id = R.id.layout_date_calendar_item;
      // Looked up as a plain View, because the nested binding's bind, called next, is what maps
      // its inner children.
      View layoutDateCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateCalendarItem == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, before the remaining lookups. This
      // wrapper, not the raw view, is what goes to the constructor.
      ItemCalendarItemsDateBinding binding_layoutDateCalendarItem = ItemCalendarItemsDateBinding.bind(layoutDateCalendarItem);

      id = R.id.layout_loading_my_agenda;
      FrameLayout layoutLoadingMyAgenda = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingMyAgenda == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.view_my_agenda_search;
      View viewMyAgendaSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewMyAgendaSearch == null) {
        break missingId;
      }
      // As with the date item, the search view is replaced by its nested binding before the
      // constructor call.
      ViewSearchWithRefreshBinding binding_viewMyAgendaSearch = ViewSearchWithRefreshBinding.bind(viewMyAgendaSearch);

      // The cast matches the LinearLayout root field; a root of another type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentMyAgendaBinding((LinearLayout) rootView, layoutContentMyAgenda,
          binding_layoutDateCalendarItem, layoutLoadingMyAgenda, progressbar, binding_viewMyAgendaSearch);
    }
    // id still holds the lookup that failed, so the message names that view and not the last one
    // in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
