/*
 * Butter Knife binder that fills the activity's view fields from a root view and clears them again
 * on unbind. The required views throw if missing; the details view, drawer and navigation view are
 * looked up as optional and may stay null, which is why the activity checks them. The binder keeps
 * the activity until unbind is called, and unbind may run only once.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.search;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;
import co.mimelix.yellorecruiter.views.eventschedule.EventScheduleDetailsView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * View binder for Butterknife.
 */
public class EventScheduleSearchActivity_ViewBinding implements Unbinder {
  private EventScheduleSearchActivity target;

  public EventScheduleSearchActivity_ViewBinding(EventScheduleSearchActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public EventScheduleSearchActivity_ViewBinding(EventScheduleSearchActivity target,
      View source) {
    this.target = target;

    // Each required lookup passes a field description used in the error message if the ID is
    // missing or of the wrong type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lceview, "field 'recyclerView'", LCERecyclerView.class);
    target.emptySearchView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptySearchView'", EmptySearchView.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.dateCalendarItemView = Utils.findRequiredView(source, R.id.layout_date_calendar_item, "field 'dateCalendarItemView'");
    target.dateCalendarItemText = Utils.findRequiredViewAsType(source, R.id.text_date_calendar_item, "field 'dateCalendarItemText'", TextView.class);
    // Left null when the layout lacks the inline details view.
    target.eventScheduleDetailsView = Utils.findOptionalViewAsType(source, R.id.view_event_schedule_details, "field 'eventScheduleDetailsView'", EventScheduleDetailsView.class);
    target.drawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.kioskModeView = Utils.findOptionalViewAsType(source, R.id.navigation_view, "field 'kioskModeView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    EventScheduleSearchActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the activity no longer holds views after unbind.
    target.appBarLayout = null;
    target.recyclerView = null;
    target.emptySearchView = null;
    target.toolbar = null;
    target.dateCalendarItemView = null;
    target.dateCalendarItemText = null;
    target.eventScheduleDetailsView = null;
    target.drawerLayout = null;
    target.kioskModeView = null;
  }
}
