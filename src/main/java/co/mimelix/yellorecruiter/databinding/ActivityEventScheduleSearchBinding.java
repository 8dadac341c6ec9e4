/*
 * Binds the event-schedule search screen: bind finds child views by id and stores them, wrapping
 * the included date-calendar layout in its own ItemCalendarItemsDateBinding rather than storing it
 * as a bare view. Three lookups are required and abort with a NullPointerException naming the
 * missing id; the other five may be absent and stay null. Unlike the other screens, the root is
 * kept as a plain View with no cast, so any root view type is accepted.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;
import co.mimelix.yellorecruiter.views.eventschedule.EventScheduleDetailsView;

import com.google.android.material.navigation.NavigationView;

public final class ActivityEventScheduleSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Not checked in bind, so callers must handle null when the inflated layout lacks a drawer. The
   * same applies to framelayoutKiosk, navigationView, viewEventScheduleDetails and viewMaster.
   */
  @Nullable
  public final DrawerLayout drawerLayout;

  @Nullable
  public final FrameLayout framelayoutKiosk;

  /**
   * A nested binding over the included view, so its children are reached through this object's own
   * fields.
   */
  @NonNull
  public final ItemCalendarItemsDateBinding layoutDateCalendarItem;

  @NonNull
  public final EmptySearchView layoutEmpty;

  @NonNull
  public final LCERecyclerView lceview;

  @Nullable
  public final NavigationView navigationView;

  @Nullable
  public final EventScheduleDetailsView viewEventScheduleDetails;

  @Nullable
  public final FrameLayout viewMaster;

  private ActivityEventScheduleSearchBinding(@NonNull View rootView,
      @Nullable DrawerLayout drawerLayout, @Nullable FrameLayout framelayoutKiosk,
      @NonNull ItemCalendarItemsDateBinding layoutDateCalendarItem,
      @NonNull EmptySearchView layoutEmpty, @NonNull LCERecyclerView lceview,
      @Nullable NavigationView navigationView,
      @Nullable EventScheduleDetailsView viewEventScheduleDetails,
      @Nullable FrameLayout viewMaster) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.framelayoutKiosk = framelayoutKiosk;
    this.layoutDateCalendarItem = layoutDateCalendarItem;
    this.layoutEmpty = layoutEmpty;
    this.lceview = lceview;
    this.navigationView = navigationView;
    this.viewEventScheduleDetails = viewEventScheduleDetails;
    this.viewMaster = viewMaster;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventScheduleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventScheduleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_event_schedule_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventScheduleSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.framelayout_kiosk;
      FrameLayout framelayoutKiosk = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_date_calendar_item;
      // The include's root must be present before it can be wrapped, so this check comes before
      // the nested bind call.
      View layoutDateCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateCalendarItem == null) {
        break missingId;
      }
      // Delegates to ItemCalendarItemsDateBinding.bind to resolve the included layout's own
      // children; any exception thrown there propagates out of this method.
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

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_event_schedule_details;
      EventScheduleDetailsView viewEventScheduleDetails = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_master;
      FrameLayout viewMaster = ViewBindings.findChildViewById(rootView, id);

      // rootView is passed as is, since the field type is View and no cast is needed.
      return new ActivityEventScheduleSearchBinding(rootView, drawerLayout, framelayoutKiosk,
          binding_layoutDateCalendarItem, layoutEmpty, lceview, navigationView,
          viewEventScheduleDetails, viewMaster);
    }
    // Reached only through a break, with id naming the first required view that was missing. For
    // example, it names lceview when layout_date_calendar_item and layout_empty were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
