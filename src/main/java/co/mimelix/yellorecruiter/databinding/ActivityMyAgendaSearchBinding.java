/*
 * Binds the views of the activity_my_agenda_search layout, which has both required and optional
 * children. inflate creates the layout and passes its root to bind. bind throws a
 * NullPointerException naming the first required view it cannot find, while absent optional views
 * are stored as null. The date row is an included layout, so it is found as a plain View and
 * wrapped in its own ItemCalendarItemsDateBinding.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.AgendaItemDetailsView;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivityMyAgendaSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is null whenever the current layout has no divider, so callers must check it before use,
   * as with viewAgendaItemDetails and viewMaster.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final ItemCalendarItemsDateBinding layoutDateCalendarItem;

  @NonNull
  public final EmptySearchView layoutEmpty;

  @NonNull
  public final LCERecyclerView lceview;

  @Nullable
  public final AgendaItemDetailsView viewAgendaItemDetails;

  @Nullable
  public final FrameLayout viewMaster;

  private ActivityMyAgendaSearchBinding(@NonNull View rootView, @Nullable View divider,
      @NonNull ItemCalendarItemsDateBinding layoutDateCalendarItem,
      @NonNull EmptySearchView layoutEmpty, @NonNull LCERecyclerView lceview,
      @Nullable AgendaItemDetailsView viewAgendaItemDetails, @Nullable FrameLayout viewMaster) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutDateCalendarItem = layoutDateCalendarItem;
    this.layoutEmpty = layoutEmpty;
    this.lceview = lceview;
    this.viewAgendaItemDetails = viewAgendaItemDetails;
    this.viewMaster = viewMaster;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is kept as a plain View and never cast, so bind accepts any root type for this
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityMyAgendaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAgendaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_agenda_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAgendaSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional view, may be absent in some layout variants
      id = R.id.divider;
      // No null check follows, so a missing divider does not end binding. id is overwritten by the
      // next lookup and is never reported for this view.
      View divider = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_date_calendar_item;
      View layoutDateCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateCalendarItem == null) {
        break missingId;
      }
      // The field holds this wrapper, not the included View, and the included view's inner views
      // are resolved by ItemCalendarItemsDateBinding.bind.
      ItemCalendarItemsDateBinding binding_layoutDateCalendarItem = ItemCalendarItemsDateBinding.bind(layoutDateCalendarItem);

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

      // Optional views, may be absent in some layout variants
      id = R.id.view_agenda_item_details;
      // These lookups come after every required check, so nothing after them can break. Absent
      // views reach the constructor as null.
      AgendaItemDetailsView viewAgendaItemDetails = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_master;
      FrameLayout viewMaster = ViewBindings.findChildViewById(rootView, id);

      return new ActivityMyAgendaSearchBinding(rootView, divider, binding_layoutDateCalendarItem,
          layoutEmpty, lceview, viewAgendaItemDetails, viewMaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
