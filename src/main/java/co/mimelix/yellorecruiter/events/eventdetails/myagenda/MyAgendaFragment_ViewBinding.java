/*
 * Binds the views of a MyAgendaFragment layout onto the fragment's fields and wires the search and
 * refresh views to the fragment's click methods, then undoes all of it in unbind. The constructor
 * looks up each view in source by id and fails with the quoted field description if one is absent.
 * The two clickable views are also kept in this object's own fields so unbind can detach their
 * listeners. unbind may run only once, because the second call finds target already cleared.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptyRecyclerView;

public class MyAgendaFragment_ViewBinding implements Unbinder {
  private MyAgendaFragment target;

  /**
   * Kept only so unbind can remove the search view's click listener; view7f090522 plays the same
   * role for the refresh view.
   */
  private View view7f090518;

  private View view7f090522;

  public MyAgendaFragment_ViewBinding(final MyAgendaFragment target, View source) {
    this.target = target;

    View view;
    // The list and empty views use the platform's android.R ids rather than app ids, so the layout
    // must declare them with those ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'recyclerView'", EmptyRecyclerView.class);
    target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading_my_agenda, "field 'loadingLayout'");
    target.contentLayout = Utils.findRequiredView(source, R.id.layout_content_my_agenda, "field 'contentLayout'");
    target.empty = Utils.findRequiredView(source, android.R.id.empty, "field 'empty'");
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.text_empty_date, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_my_agenda_search, "field 'myAgendaSearch' and method 'searchClicked'");
    target.myAgendaSearch = view;
    view7f090518 = view;
    // Clicks on the search view are forwarded to the fragment through a debouncing listener rather
    // than calling the presenter directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked();
      }
    });
    target.myAgendaSearchText = Utils.findRequiredView(source, R.id.text_search, "field 'myAgendaSearchText'");
    view = Utils.findRequiredView(source, R.id.view_refresh, "field 'myAgendaSearchRefresh' and method 'refreshClicked'");
    target.myAgendaSearchRefresh = view;
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshClicked();
      }
    });
    target.dateCalendarItemText = Utils.findRequiredViewAsType(source, R.id.text_date_calendar_item, "field 'dateCalendarItemText'", TextView.class);
    target.dateCalendarItemView = Utils.findRequiredView(source, R.id.layout_date_calendar_item, "field 'dateCalendarItemView'");
  }

  @Override
  public void unbind() {
    MyAgendaFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently
    // nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.contentLayout = null;
    target.empty = null;
    target.emptyText = null;
    target.myAgendaSearch = null;
    target.myAgendaSearchText = null;
    target.myAgendaSearchRefresh = null;
    target.dateCalendarItemText = null;
    target.dateCalendarItemView = null;

    // Detaching the listeners drops the anonymous listeners that still hold the fragment, so the
    // views no longer reference it.
    view7f090518.setOnClickListener(null);
    view7f090518 = null;
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
  }
}
