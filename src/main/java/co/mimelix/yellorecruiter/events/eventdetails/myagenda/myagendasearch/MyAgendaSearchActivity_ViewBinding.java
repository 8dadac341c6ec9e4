/*
 * Sets MyAgendaSearchActivity's view fields to the views found by id, and nulls them again on
 * unbind. Every view is required, so a missing id fails at bind time. The one exception is the
 * agenda details view, which is looked up optionally and left null when the layout lacks it. That
 * null is what sends the activity to separate details screens.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.myagendasearch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.AgendaItemDetailsView;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class MyAgendaSearchActivity_ViewBinding implements Unbinder {
  private MyAgendaSearchActivity target;

  public MyAgendaSearchActivity_ViewBinding(MyAgendaSearchActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyAgendaSearchActivity_ViewBinding(MyAgendaSearchActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lceview, "field 'recyclerView'", LCERecyclerView.class);
    target.emptySearchView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptySearchView'", EmptySearchView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.dateCalendarItemText = Utils.findRequiredViewAsType(source, R.id.text_date_calendar_item, "field 'dateCalendarItemText'", TextView.class);
    target.dateCalendarItemView = Utils.findRequiredView(source, R.id.layout_date_calendar_item, "field 'dateCalendarItemView'");
    // An optional lookup, so layouts without this id bind successfully and leave the field null.
    target.agendaItemDetailsView = Utils.findOptionalViewAsType(source, R.id.view_agenda_item_details, "field 'agendaItemDetailsView'", AgendaItemDetailsView.class);
  }

  @Override
  public void unbind() {
    MyAgendaSearchActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptySearchView = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.dateCalendarItemText = null;
    target.dateCalendarItemView = null;
    target.agendaItemDetailsView = null;
  }
}
